package com.velvifen.commonlibrary.network.socket.beans.receive;

import com.alibaba.fastjson.JSONArray;

/**
 * A broadcast payload as read with fastjson: data holds objects with "_method_" and "content".
 */
public class SocketReceiveBean {

    private JSONArray data;

    public JSONArray getData() {
        return data;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }
}
