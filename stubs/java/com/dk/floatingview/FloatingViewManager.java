// Stand-in for DkFloatingView's FloatingViewManager (not served): while shown, the floating view
// sits on top of each resumed activity of the app (placed by the layout params' size and gravity),
// except the excluded activity.
package com.dk.floatingview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FloatingViewManager {
    private static final FloatingViewManager INSTANCE = new FloatingViewManager();
    private Builder config;
    private DkFloatingView.OnFloatClickListener listener;
    private Activity current;
    private DkFloatingView view;
    private boolean shown;

    public static FloatingViewManager get() {
        return INSTANCE;
    }

    public static Builder with(Context context) {
        return new Builder((Application) context.getApplicationContext());
    }

    public void setOnClickListener(DkFloatingView.OnFloatClickListener listener) {
        this.listener = listener;
        if (view != null) view.setOnFloatClickListener(listener);
    }

    public void show() {
        shown = true;
        attach();
    }

    public void hide() {
        shown = false;
        detach();
    }

    private void attach() {
        if (!shown || config == null || current == null || current.getClass() == config.excluded || view != null) return;
        view = new DkFloatingView(current, config.layout);
        if (listener != null) view.setOnFloatClickListener(listener);
        WindowManager.LayoutParams p = config.params;
        FrameLayout.LayoutParams lp = p == null ? new FrameLayout.LayoutParams(-1, -2)
                : new FrameLayout.LayoutParams(p.width, p.height, p.gravity);
        ((ViewGroup) current.getWindow().getDecorView()).addView(view, lp);
    }

    private void detach() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    public static class Builder {
        private final Application app;
        private int layout;
        private Class<? extends Activity> excluded;
        private WindowManager.LayoutParams params;

        Builder(Application app) {
            this.app = app;
        }

        public Builder layout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder excludeActivity(Class<? extends Activity> activity) {
            excluded = activity;
            return this;
        }

        public Builder layoutParams(WindowManager.LayoutParams params) {
            this.params = params;
            return this;
        }

        public void build() {
            FloatingViewManager m = INSTANCE;
            if (m.config == null) app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity activity) {
                    m.current = activity;
                    m.attach();
                }

                public void onActivityPaused(Activity activity) {
                    m.detach();
                    m.current = null;
                }

                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
            m.config = this;
        }
    }
}
