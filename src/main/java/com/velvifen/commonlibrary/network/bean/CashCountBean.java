/*
 * Holds one integer count set by the constructor and exposes it only through a getter, since no
 * setter is declared.
 */
package com.velvifen.commonlibrary.network.bean;

public class CashCountBean {
    private int cashCount;

    public CashCountBean(int cashCount) {
        this.cashCount = cashCount;
    }

    public int getCashCount() {
        return cashCount;
    }
}
