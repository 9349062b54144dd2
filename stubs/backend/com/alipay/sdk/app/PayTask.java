/*
 * Test-only stand-in for Alipay's PayTask. The app keeps the served SDK; this class comes first on
 * the test class path only, because no Alipay order can be paid under a test. It answers like an
 * order the user did not pay (6001) unless a test sets paid; then it plays Alipay's server, which
 * tells the merchant's server (the backend replacement, in this JVM) that the trade succeeded, and
 * answers 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import backend.Backend;
import backend.WalletRoutes;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set by a test that pays; tests reset it. */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        if (paid) {
            WalletRoutes.notifyPaid(Backend.state(), Uri.parse("alipay://pay?" + orderInfo).getQueryParameter("out_trade_no"));
        }
        return result;
    }
}
