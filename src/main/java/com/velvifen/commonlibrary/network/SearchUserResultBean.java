/*
 * Holds the deserialized user search result as a list of DataBean entries, each with an id, a
 * nickname and a head image.
 */
package com.velvifen.commonlibrary.network;

import java.util.List;

/**
 * Result of the store's user search (mall/searchUser): the matching users.
 */
public class SearchUserResultBean {

    /**
     * Stays null when the JSON carries no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only getters here: entries are filled by the JSON reader, never built by callers.
     */
    public static class DataBean {
        private String id;
        private String nickName;
        private String headImage;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }
    }
}
