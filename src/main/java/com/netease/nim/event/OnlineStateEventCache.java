/*
 * Holds one static map from account to state behind synchronized methods; only this package writes
 * it, and null from a read means unknown.
 */
package com.netease.nim.event;

import java.util.HashMap;
import java.util.Map;

/** The online states last learned, by account. */
public class OnlineStateEventCache {
    private static final Map<String, OnlineState> STATES = new HashMap<>();

    public static synchronized OnlineState getOnlineState(String account) {
        return STATES.get(account);
    }

    static synchronized void put(String account, OnlineState state) {
        STATES.put(account, state);
    }
}
