// Stand-in for SVGAPlayer's SVGAImageView (not served; an animation renderer): an ImageView that
// plays its movie. With no frames to render, a started animation finishes on the next frame.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        animating = true;
        new Handler(Looper.getMainLooper()).post(this::stopAnimation);
    }

    public void stopAnimation() {
        animating = false;
    }
}
