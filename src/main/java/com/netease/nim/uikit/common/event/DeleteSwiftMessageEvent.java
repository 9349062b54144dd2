package com.netease.nim.uikit.common.event;

import com.velvifen.commonlibrary.network.bean.SwiftMessageListBean;

/** The user asked to delete a quick reply. */
public class DeleteSwiftMessageEvent {
    private final SwiftMessageListBean data;

    public DeleteSwiftMessageEvent(SwiftMessageListBean data) {
        this.data = data;
    }

    public SwiftMessageListBean getData() {
        return data;
    }
}
