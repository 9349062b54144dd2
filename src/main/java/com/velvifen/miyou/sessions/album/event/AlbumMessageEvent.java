/*
 * Carries one album change (an action, a list position and the album) as an EventBus payload. An
 * instance can also be the subscriber: when a registered instance receives an event on the main
 * thread, it passes that event's fields to its own listener.
 */
package com.velvifen.miyou.sessions.album.event;

import com.velvifen.commonlibrary.network.bean.AlbumModel;
import com.velvifen.commonlibrary.network.bean.event.BaseEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumMessageEvent extends BaseEvent {

    private ActionEnum action;
    private int position;
    private AlbumModel album;

    public AlbumMessageEvent() {
    }

    private AlbumChangeListener listener;

    public void setListener(AlbumChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 收到事件后策略，在主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlbumMessageEvent event) {
        // With no listener set, the event is dropped silently. The values passed on come from the
        // incoming event, not from this instance.
        if (listener != null) {
            listener.onAlbumChanged(event.action, event.position, event.album);
        }
    }

    public enum ActionEnum {
        delete, update, add
    }

    public AlbumMessageEvent(ActionEnum actionEnum, int position, AlbumModel album) {
        this.action = actionEnum;
        this.position = position;
        this.album = album;
    }

    public interface AlbumChangeListener {
        void onAlbumChanged(ActionEnum action, int position, AlbumModel album);
    }

}
