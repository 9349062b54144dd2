/*
 * Stand-in for the Meiqia customer-service SDK (not served; a hosted service, so not rebuilt): it
 * keeps the client information the app hands over, which the stand-in chat screen shows.
 */
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.callback.OnClientInfoCallback;

import java.util.HashMap;
import java.util.Map;

public class MQManager {
    private static final MQManager INSTANCE = new MQManager();
    private final Map<String, String> clientInfo = new HashMap<>();

    public static MQManager getInstance(Context context) {
        return INSTANCE;
    }

    public void updateClientInfo(HashMap<String, String> info, OnClientInfoCallback callback) {
        clientInfo.putAll(info);
        callback.onSuccess();
    }

    public Map<String, String> getClientInfo() {
        return clientInfo;
    }
}
