/*
 * Dialog that shows a view passed in through setView, placed at the top, bottom or center and
 * sized to wrap its content.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.velvifen.commonlibrary.R;

public class BoxDialog extends Dialog {
    private View view;
    private LocationView locationView = LocationView.CENTER;

    public BoxDialog(@NonNull Context context) {
        super(context, R.style.BoxDialog);
    }

    public BoxDialog(@NonNull Context context, LocationView locationView) {
        super(context, R.style.BoxDialog);
        this.locationView = locationView;
    }

    @SuppressLint("RtlHardcoded")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setView must come before onCreate, which runs on the first show; without a view the
        // dialog gets no content and no gravity or size settings.
        if (view != null) {
            setContentView(view);

            Window window = getWindow();

            switch (locationView) {
                case TOP:
                    window.setGravity(Gravity.TOP);
                    break;
                case BOTTOM:
                    window.setGravity(Gravity.BOTTOM);
                    break;
                case CENTER:
                    window.setGravity(Gravity.CENTER);
                    break;
            }

            // Both sizes wrap content, so the supplied view decides the dialog size.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
        }

    }

    /**
     * Takes effect only if called before the dialog is first created.
     */
    public void setView(View view) {
        this.view = view;
    }

    public enum LocationView {CENTER, TOP, BOTTOM}
}
