/*
 * Generic one-method callback that passes one value of type T to a listener.
 */
package com.velvifen.miyou.ui.widget.popview;

public interface Action<T> {
    /**
     * 回调函数
     */
    void onAction(T data);
}
