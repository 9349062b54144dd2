/*
 * Ties EventBus registration to the lifecycle this object observes. It registers on start and
 * unregisters on destroy, so events still arrive while the owner is stopped but not after it is
 * destroyed.
 */
package com.velvifen.commonlibrary.network.bean.event;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @introduce 监听生命周期事件
 */

public abstract class BaseEvent implements LifecycleObserver {

    private final static String TAG = "BaseEvent";

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The check stops a second start, after a stop, from registering the same object twice,
        // which EventBus rejects; register also needs the subclass to declare a @Subscribe method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.i(TAG, "onStop: ");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
