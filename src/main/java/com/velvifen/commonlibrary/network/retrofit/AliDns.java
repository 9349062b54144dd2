package com.velvifen.commonlibrary.network.retrofit;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Host name resolution of the API client. The HTTPDNS service that resolved the app's hosts is not
 * available, so names are resolved by the system resolver (the server is on this machine).
 */
public class AliDns implements Dns {

    public AliDns(Context context) {
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
