/*
 * Holds a JSON message that fastjson binds through the JSONField names "type" and "data". The
 * nested Data object carries a channel name, a channel type and a peer id. Plain getters and
 * setters are the only access path, and fastjson can use them to fill or read the object.
 */
package com.netease.nim.location.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MatchMessageModel {

    @JSONField(name = "data")
    private Data data;

    @JSONField(name = "type")
    private int type;

    public Data getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Inner payload whose three fields bind to the "channel", "channelType" and "peerId" keys of
     * the nested JSON object.
     */
    public static class Data {

        @JSONField(name = "channel")
        private String channel;

        @JSONField(name = "channelType")
        private int channelType;

        /**
         * A primitive int, so a missing "peerId" key leaves it at 0, not null.
         */
        @JSONField(name = "peerId")
        private int peerId;

        public String getChannel() {
            return channel;
        }

        public int getChannelType() {
            return channelType;
        }

        public int getPeerId() {
            return peerId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setPeerId(int peerId) {
            this.peerId = peerId;
        }

    }

}
