/*
 * Stand-in for MobSDK (com.mob), which is not served by any public registry: it keeps the user's
 * answer to the privacy policy, which the one-click login stand-in (SecVerify) asks for before it
 * talks to the carrier.
 */
package com.mob;

public class MobSDK {
    private static boolean granted;

    /** Records whether the user agreed to the privacy policy; done (may be null) runs afterwards. */
    public static void submitPolicyGrantResult(boolean grant, Runnable done) {
        granted = grant;
        if (done != null) {
            done.run();
        }
    }

    public static boolean isPolicyGranted() {
        return granted;
    }
}
