/* Stand-in for the SecVerify one-click login SDK (not served): whether the sign-in page could open. */
package com.mob.secverify;

public interface PageCallback {
    /** code is SecVerify.PAGE_OPENED when the page opened, else why it could not. */
    void pageCallback(int code, String desc);
}
