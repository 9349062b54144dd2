package com.velvifen.commonlibrary.network.socket.beans.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A broadcast to send: the params given, as the JSON object emitted with "broadcast".
 */
public class BroadcastMessageEntity {

    private final JSONObject obj = new JSONObject();

    public BroadcastMessageEntity param(String key, String value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject create() {
        return obj;
    }
}
