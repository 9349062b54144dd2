package com.velvifen.commonlibrary.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Plays a gift's SVGA animation over the whole screen; one at a time, the view is removed once the
 * animation has finished.
 */
public class SVgaUtil {

    private static final SVgaUtil INSTANCE = new SVgaUtil();

    private SVGAImageView playing;

    public static SVgaUtil getInstance() {
        return INSTANCE;
    }

    public void startAnimal(Activity activity, String url) {
        clear();
        ViewGroup root = activity.findViewById(android.R.id.content);
        SVGAImageView view = new SVGAImageView(activity);
        view.setTag(url);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playing = view;
        view.startAnimation();
        view.post(new Runnable() {
            @Override
            public void run() {
                if (view.isAnimating()) {
                    view.postDelayed(this, 100);
                } else if (playing == view) {
                    clear();
                }
            }
        });
    }

    /** Stops and removes the animation that is showing. */
    public void clear() {
        if (playing != null) {
            playing.stopAnimation();
            if (playing.getParent() instanceof ViewGroup) {
                ((ViewGroup) playing.getParent()).removeView(playing);
            }
            playing = null;
        }
    }
}
