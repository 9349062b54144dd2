/*
 * Carries an updated balance as a nullable Integer, read back through getCash.
 */
package com.velvifen.commonlibrary.network.bean.event;

public class RefreshBalanceEvent {
    public Integer getCash() {
        return balance;
    }

    private Integer balance;

    public RefreshBalanceEvent(Integer balance) {
        this.balance = balance;
    }
}
