package io.agora.openduo.pip.util;

import android.view.View;
import android.view.ViewGroup;

public class Utils {
    /** Takes view out of the layout that holds it, if any. */
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
