package com.velvifen.commonlibrary.base;

/**
 * The server addresses. One setting points them all at the backend: the system property "miyou.server"
 * (default http://127.0.0.1:18080/, this machine), which the backend replacement sets when it picks its port.
 */
public class ApiConfig {

    public static String getBaseUrl() {
        return System.getProperty("miyou.server", "http://127.0.0.1:18080/");
    }

    public static String getBaseUrlWithApi() {
        return getBaseUrl() + "api/";
    }

    public static String getH5Url() {
        return getBaseUrl() + "h5/";
    }

    public static String getProtocolUrl() {
        return getBaseUrl();
    }

    /** The socket.io server of the TV wall, served beside the REST API. */
    public static String getWs() {
        return System.getProperty("miyou.socket", "http://127.0.0.1:18081/");
    }
}
