/*
 * Holds one page of money-detail records: an offset and a list of Result entries, each field bound
 * by Gson through SerializedName. The list starts as an empty ArrayList, so if nothing assigns
 * result, getResult returns an empty list rather than null. getResult hands back the stored list
 * itself, so changes made through it show in the bean.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MoneyDetailListBean {
    /**
     * offset is kept as received; it is not derived from the size of result.
     */
    @SerializedName("offset")
    public int offset;
    @SerializedName("result")
    public List<Result> result = new ArrayList<>();

    public int getOffset() {
        return offset;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("uid")
        public int uid;
        @SerializedName("desc")
        public String desc;
        /**
         * numStr holds the amount as text, so any sign or formatting in it is kept exactly as
         * sent; uid and toUid are ints and read 0 when absent.
         */
        @SerializedName("numStr")
        public String numStr;
        @SerializedName("time")
        public String time;
        @SerializedName("toNickName")
        public String toNickName;
        @SerializedName("toUid")
        public int toUid;

        public String getDesc() {
            return desc;
        }

        public String getNumStr() {
            return numStr;
        }

        public String getTime() {
            return time;
        }

        public String getToNickName() {
            return toNickName;
        }

        public int getToUid() {
            return toUid;
        }

        public int getUid() {
            return uid;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setNumStr(String numStr) {
            this.numStr = numStr;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public void setToUid(int toUid) {
            this.toUid = toUid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
