/*
 * Deserialized page of system messages: an offset plus a list of message entries.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.List;

/**
 * A page of system messages; offset is where the next page starts.
 */
public class SystemMSgBean {

    private int offset;
    /**
     * Null when the JSON has no result field.
     */
    private List<ResultBean> result;

    public int getOffset() {
        return offset;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One message. Every field is a read-only string, including timeline, which is kept as sent
     * and not parsed into a time.
     */
    public static class ResultBean {
        private String title;
        private String content;
        private String timeline;
        private String tips;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTimeline() {
            return timeline;
        }

        public String getTips() {
            return tips;
        }

        public String getUrl() {
            return url;
        }
    }
}
