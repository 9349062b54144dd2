/* Stand-in for the FaceUnity beauty renderer (beauty.kit.render / com.faceunity, not served by any registry; a native renderer): only the members the app calls. */
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import beauty.kit.render.FURenderer;

/** The beauty panel: a plain panel naming what it controls, tied to the renderer it was given. */
public class FaceUnityView extends FrameLayout {
    private FURenderer renderer;

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("美颜");
        label.setTextColor(0xFFFFFFFF);
        addView(label);
    }

    public void setModuleManager(FURenderer renderer) {
        this.renderer = renderer;
    }

    public FURenderer getModuleManager() {
        return renderer;
    }
}
