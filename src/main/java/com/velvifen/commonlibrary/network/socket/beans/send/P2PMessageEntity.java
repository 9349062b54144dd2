/*
 * Value holder for one point-to-point message; create() turns its message, sender uid and
 * recipient into the JSON object that SocketClient.sendP2P emits under the "p2p" event.
 */
package com.velvifen.commonlibrary.network.socket.beans.send;

import org.json.JSONException;
import org.json.JSONObject;

public class P2PMessageEntity {

    private String message;
    private String uid;
    private String toUid;

    public P2PMessageEntity(String message, String uid, String toUid) {
        this.message = message;
        this.uid = uid;
        this.toUid = toUid;
    }

    public JSONObject create() {
        JSONObject obj = new JSONObject();
        // On a JSONException the partly filled object is still returned; a null field value makes
        // put leave that key out.
        try {
            obj.put("message", this.message);
            obj.put("uid", this.uid);
            obj.put("toUid", this.toUid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }


    public String getMessage() {
        return message;
    }

    public String getToUid() {
        return toUid;
    }

    public String getUid() {
        return uid;
    }

}
