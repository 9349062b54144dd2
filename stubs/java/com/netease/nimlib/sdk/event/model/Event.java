/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.sdk.event.model;

/** A published state event (such as online state) of an account. */
public interface Event {
    int getEventType();

    String getPublisherAccount();

    long getPublishTime();
}
