package com.velvifen.commonlibrary.network.bean.event;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.h_2;
import androidx.lifecycle.p;

import org.greenrobot.eventbus.c_2;

/**
 * @introduce 监听生命周期事件
 */

public abstract class BaseEvent implements h_2 {

    private final static String TAG = "BaseEvent";

    @p(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!c_2.c().h(this)) {
            c_2.c().n(this);
        }
    }

    @p(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.i(TAG, "onStop: ");
    }

    @p(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (c_2.c().h(this)) {
            c_2.c().p(this);
        }
    }

}
