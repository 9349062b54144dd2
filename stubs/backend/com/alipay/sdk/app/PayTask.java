/*
 * Test-only stand-in for Alipay's PayTask. The app keeps the served SDK; this class comes first on
 * the test class path only, because no Alipay order can be paid under a test. It answers like an
 * order the user did not pay (6001) unless a test sets paid; then it plays Alipay's server, which
 * tells the order's notify_url (the merchant's server) that the trade succeeded, and answers 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
            Uri order = Uri.parse("alipay://pay?" + orderInfo);
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(order.getQueryParameter("notify_url")).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(("out_trade_no=" + order.getQueryParameter("out_trade_no") + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
                }
                c.getResponseCode();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return result;
    }
}
