/*
 * Stand-in for the Meiqia customer-service SDK (not served; a hosted chat service, so not rebuilt):
 * a plain screen that says who is asking and that no agent can be reached from this machine.
 */
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public class MQChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Map<?, ?> info = (Map<?, ?>) getIntent().getSerializableExtra("clientInfo");
        text.setText("在线客服\n" + (info == null ? "" : info) + "\n客服暂时无法连接，请稍后再试");
        setContentView(text);
    }
}
