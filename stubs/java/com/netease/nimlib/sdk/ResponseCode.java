/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    /** Refused because the receiver has the sender on its black list. */
    int RES_IN_BLACK_LIST = 7101;
    /** Server not reachable. */
    int RES_ETIMEOUT = 408;
    int RES_EXCEPTION = 1000;
}
