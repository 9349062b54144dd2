package com.velvifen.miyou.sessions.pay;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only stand-in for the Alipay app, used where a test pays: the user pays the order, Alipay's
 * server notifies the order's notify_url (the merchant's server) that the trade succeeded, and the
 * SDK reports resultStatus 9000. Nothing outside the tests can load it.
 */
@Implements(PayTask.class)
public class ShadowPayTask {

    @Implementation
    protected void __constructor__(Activity activity) {
    }

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) throws IOException {
        System.out.println("DBG shadow " + orderInfo);
        Uri order = Uri.parse("alipay://pay?" + orderInfo);
        HttpURLConnection c = (HttpURLConnection) new URL(order.getQueryParameter("notify_url")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("out_trade_no=" + order.getQueryParameter("out_trade_no") + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
        }
        c.getResponseCode();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + order.getQueryParameter("out_trade_no") + "\"}}");
        return result;
    }
}
