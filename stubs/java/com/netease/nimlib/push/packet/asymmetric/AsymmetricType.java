/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.push.packet.asymmetric;

/** A connection setting kept in the app's preferences; only the default is offered. */
public enum AsymmetricType {
    DEFAULT(0);

    private final int value;

    AsymmetricType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AsymmetricType value(int value) {
        for (AsymmetricType t : values()) {
            if (t.value == value) {
                return t;
            }
        }
        return DEFAULT;
    }
}
