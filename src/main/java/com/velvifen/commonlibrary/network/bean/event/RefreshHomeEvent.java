/*
 * Marker event with no fields; only its type carries meaning to subscribers.
 */
package com.velvifen.commonlibrary.network.bean.event;

public class RefreshHomeEvent {
    public RefreshHomeEvent() {

    }
}
