/*
 * Carries a single public flag, open_luck, set at construction.
 */
package com.velvifen.commonlibrary.network.bean.event;

public class TodayLuckEvent {
    public TodayLuckEvent(boolean open_luck) {
        this.open_luck = open_luck;
    }

    public boolean open_luck;
}
