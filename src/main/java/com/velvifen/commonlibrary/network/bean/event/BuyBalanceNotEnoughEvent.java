/*
 * Describes a gift purchase that failed for lack of balance. Gift id and count are fixed at
 * construction, while the context and fragment manager are attached afterwards through chainable
 * setters, so a receiver finds them null if the sender skips a setter.
 */
package com.velvifen.commonlibrary.network.bean.event;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * <pre>
 *  desc: 余额不足
 * </pre>
 */
public class BuyBalanceNotEnoughEvent {
    public FragmentManager getFm() {
        return fm;
    }
    public String getGiftId() {
        return giftId;
    }

    public String getGiftNum() {
        return giftNum;
    }

    private String giftId;
    private String giftNum;

    public BuyBalanceNotEnoughEvent(String giftId, String giftNum) {
        this.giftId = giftId;
        this.giftNum = giftNum;
    }
    public Context getContext() {
        return context;
    }

    /**
     * Returns this so both setters can be chained straight onto the constructor call.
     */
    public BuyBalanceNotEnoughEvent setContext(Context context) {
        this.context = context;
        return this;
    }

    private Context context;

    public BuyBalanceNotEnoughEvent setFm(FragmentManager fm) {
        this.fm = fm;
        return this;
    }

    private FragmentManager fm;
}
