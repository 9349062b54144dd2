/*
 * Stand-in for the SecVerify one-click login SDK (not served): the app's own sign-in page content
 * (SecVerify.setAdapterClass) derives from this; the page calls onCreate once when it opens.
 */
package com.mob.secverify.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.mob.secverify.SecVerify;

public abstract class AuthPageAdapter {
    /** Fills container; maskedPhone is the carrier's number of this machine, e.g. 138****0000. */
    public abstract void onCreate(Activity page, ViewGroup container, String maskedPhone);

    /** Signs in with this machine's number. */
    protected final void login() {
        SecVerify.requestToken();
    }

    /** Leaves the page for another way of signing in. */
    protected final void cancel() {
        SecVerify.cancel();
    }
}
