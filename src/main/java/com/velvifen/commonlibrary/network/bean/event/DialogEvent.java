/*
 * Carries a dialog action as a public integer code and message pair.
 */
package com.velvifen.commonlibrary.network.bean.event;

/**
 * @introduce 对话框操作
 */
public class DialogEvent {
    public DialogEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int code;
    public String msg;
}
