/*
 * Abstract base whose single method takes a MotionEvent and returns a boolean.
 */
package com.valletor.multiview;

import android.view.MotionEvent;

abstract class TouchInterceptor {

    public abstract boolean dispatchTouch(MotionEvent evt);
}
