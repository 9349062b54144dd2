/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.sdk;

public enum NimHandshakeType {
    V1(1);

    private final int value;

    NimHandshakeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NimHandshakeType value(int value) {
        for (NimHandshakeType t : values()) {
            if (t.value == value) {
                return t;
            }
        }
        return V1;
    }
}
