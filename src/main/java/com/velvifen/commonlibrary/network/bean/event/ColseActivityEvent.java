/*
 * Carries the context of the screen to close, fixed at construction and read back through
 * getmContext.
 */
package com.velvifen.commonlibrary.network.bean.event;

import android.content.Context;

/**
 * <pre>
 * desc：关闭activity
 * </pre>
 */
public class ColseActivityEvent {

    private final Context mContext;

    public ColseActivityEvent(Context mContext) {
        this.mContext = mContext;
    }

    public Context getmContext() {
        return mContext;
    }
}
