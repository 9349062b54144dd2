/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.push.net.lbs;

/** A connection setting kept in the app's preferences; only the default is offered. */
public enum IPVersion {
    DEFAULT(0);

    private final int value;

    IPVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static IPVersion value(int value) {
        for (IPVersion t : values()) {
            if (t.value == value) {
                return t;
            }
        }
        return DEFAULT;
    }
}
