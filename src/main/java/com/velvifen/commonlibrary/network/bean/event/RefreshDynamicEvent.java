/*
 * Empty marker event: only its type carries meaning to subscribers.
 */
package com.velvifen.commonlibrary.network.bean.event;

public class RefreshDynamicEvent {

}
