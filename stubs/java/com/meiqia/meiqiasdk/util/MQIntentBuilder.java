/*
 * Stand-in for the Meiqia customer-service SDK (not served): builds the intent of the stand-in
 * chat screen (MQChatActivity), carrying the client information.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.core.MQManager;

import java.util.HashMap;

public class MQIntentBuilder {
    private final Context context;
    private HashMap<String, String> clientInfo = new HashMap<>();

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> info) {
        clientInfo = info;
        return this;
    }

    public Intent build() {
        MQManager.getInstance(context).getClientInfo().putAll(clientInfo);
        return new Intent(context, MQChatActivity.class).putExtra("clientInfo", clientInfo);
    }
}
