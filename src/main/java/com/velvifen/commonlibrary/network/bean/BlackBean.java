/*
 * Paged list of user entries: an offset plus a list of ResultBean items, each holding a gender, a
 * head image, a numeric id and a nickname. The result list starts as an empty ArrayList, so
 * reading it before any data arrives gives an empty list, though setResult can replace it with
 * null. Only the nested item type implements Serializable; BlackBean itself does not.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlackBean {

    private int offset;
    /**
     * Initialised empty so getResult on a fresh object is non-null; getResult hands out this same
     * list object, so edits to it change the bean.
     */
    private List<ResultBean> result = new ArrayList<>();

    public int getOffset() {
        return offset;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * All fields are String or int, so implementing Serializable needs nothing more here.
     */
    public static class ResultBean implements Serializable {

        private String gender;
        private String headImage;
        private int id;
        private String nickName;

        public String getGender() {
            return gender;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
