/*
 * Carries cash, gift and balance strings. All three constructor arguments are Strings in that
 * order, so arguments passed in the wrong order still compile.
 */
package com.velvifen.commonlibrary.network.bean;

public class WalletEvent {
    public String cash;
    public String gift;
    public String balance;

    public WalletEvent(String cash, String gift, String balance) {
        this.cash = cash;
        this.gift = gift;
        this.balance = balance;
    }
}
