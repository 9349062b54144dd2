package io.agora.openduo.network.models;

/** A signalling token for the user uid. */
public class RtmTokenModel {
    private String token;
    private int uid;

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }
}
