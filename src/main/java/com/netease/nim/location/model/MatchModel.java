/*
 * Mirrors a JSON object with a numeric "type" and a nested "data" object holding a level, a text
 * message and a numeric uid. Fastjson binds each field by its JSONField name through the getters
 * and setters.
 */
package com.netease.nim.location.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MatchModel {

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
     * Nested payload. Its fields stay at 0 or null when the matching key is missing from the JSON.
     */
    public static class Data {

        @JSONField(name = "level")
        private int level;

        @JSONField(name = "msg")
        private String msg;

        /**
         * Stored as an int here but as a String in the user-info payload, so the two uids need
         * conversion before comparing.
         */
        @JSONField(name = "uid")
        private int uid;

        public int getLevel() {
            return level;
        }

        public String getMsg() {
            return msg;
        }

        public int getUid() {
            return uid;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

    }

}
