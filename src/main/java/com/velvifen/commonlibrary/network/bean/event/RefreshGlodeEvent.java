/*
 * Carries an updated cash amount as a nullable Integer, read through getCash.
 */
package com.velvifen.commonlibrary.network.bean.event;

public class RefreshGlodeEvent {
    public Integer getCash() {
        return cash;
    }

    private Integer cash;

    public RefreshGlodeEvent(Integer cash) {
        this.cash = cash;
    }
}
