/*
 * Maps a version-check response through fastjson. The top level has code and data; data holds
 * type, expiredTime and a nested data block with version, content, url and a force flag.
 */
package com.velvifen.commonlibrary.network.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class VersionBean {

    @JSONField(name = "code")
    public int code;
    @JSONField(name = "data")
    public Data data;

    public static class Data {

        @JSONField(name = "type")
        public String type;
        @JSONField(name = "data")
        public Data2 data;
        @JSONField(name = "expiredTime")
        public String expiredTime;


    }

    public static class Data2 {

        @JSONField(name = "version")
        public String version;
        @JSONField(name = "content")
        public String content;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "force")
        public boolean force;
    }
}
