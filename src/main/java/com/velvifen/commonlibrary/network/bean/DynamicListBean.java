/*
 * Paged list that Gson fills from JSON: an offset and a list of Result entries. Each entry holds
 * personal fields (age, gender, head image, nickname, level, uid), a content string, date,
 * distance text, like count and liked state, visibility as an int and a string, top and self
 * flags, an avatar frame icon and a list of MediaDataBean items. Both lists start empty, so they
 * are non-null unless replaced. Result computes two answers from its fields, isGirl from gender
 * and isSvga from the frame icon's suffix, while isVisible returns the raw int.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DynamicListBean {

    @SerializedName("offset")
    public int offset;
    /**
     * Empty by default; if the JSON has no result key, Gson leaves this initial list in place,
     * while an explicit JSON null replaces it with null.
     */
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

    /**
     * Unlike the ResultBean types in BlackBean and ContactBean, this class does not implement
     * Serializable.
     */
    public static class Result {

        @SerializedName("age")
        public int age;
        @SerializedName("content")
        public String content;
        @SerializedName("date")
        public String date;
        /**
         * Distance values are text, so no numeric handling happens in this class.
         */
        @SerializedName("distance")
        public String distance;
        @SerializedName("distanceCity")
        public String distanceCity;
        /**
         * Parsed into GenderEnum. isGirl() gives false when this field is null.
         */
        @SerializedName("gender")
        public GenderEnum gender;
        @SerializedName("headImage")
        public String headImage;
        @SerializedName("id")
        public int id;
        /**
         * Gson binds the key isSelf to this field; the accessors are named isSelf and setSelf.
         */
        @SerializedName("isSelf")
        public boolean isSelf;
        @SerializedName("isTop")
        public boolean isTop;
        @SerializedName("level")
        public int level;
        @SerializedName("likeNum")
        public int likeNum;
        /**
         * Stored independently of likeNum, so updating one does not adjust the other.
         */
        @SerializedName("liked")
        public boolean liked;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("status")
        public int status;
        @SerializedName("uid")
        public int uid;
        /**
         * Raw int returned by isVisible; visibleStr is a separate String field, and nothing here
         * keeps the two in step.
         */
        @SerializedName("visible")
        public int visible;
        @SerializedName("visibleStr")
        public String visibleStr;
        /**
         * Starts empty, but a JSON null replaces it with null, so readers of getMediaData may
         * still need a null check.
         */
        @SerializedName("mediaData")
        public List<MediaDataBean> mediaData = new ArrayList<>();
        /**
         * Input to isSvga; a null value makes isSvga return false.
         */
        @SerializedName("avatarFrameIcon")
        public String avatarFrameIcon;

        public int getAge() {
            return age;
        }

        public String getAvatarFrameIcon() {
            return avatarFrameIcon;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistanceCity() {
            return distanceCity;
        }

        public GenderEnum getGender() {
            return gender;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public List<MediaDataBean> getMediaData() {
            return mediaData;
        }

        public String getNickName() {
            return nickName;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public String getVisibleStr() {
            return visibleStr;
        }

        /**
         * Compares the string values, which matches comparing the constants because each value is
         * unique. A null gender gives false.
         */
        public boolean isGirl() {
            // Example: MALE or UNKNOWN yields a value that differs from FEMALE, so both give
            // false.
            return gender != null && GenderEnum.FEMALE.getValue().equals(gender.getValue());
        }

        public boolean isLiked() {
            return liked;
        }

        public boolean isSelf() {
            return isSelf;
        }

        /**
         * Case-sensitive suffix test: frame.svga gives true, while frame.SVGA or frame.png gives
         * false.
         */
        public boolean isSvga() {
            // Needed because calling endsWith on a null String would throw NullPointerException.
            if (avatarFrameIcon == null) {
                return false;
            }
            return avatarFrameIcon.endsWith(".svga");
        }

        public boolean isTop() {
            return isTop;
        }

        /**
         * Despite the is prefix, this returns the stored int visibility, not a boolean.
         */
        public int isVisible() {
            return visible;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatarFrameIcon(String avatarFrameIcon) {
            this.avatarFrameIcon = avatarFrameIcon;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDistanceCity(String distanceCity) {
            this.distanceCity = distanceCity;
        }

        public void setGender(GenderEnum gender) {
            this.gender = gender;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setMediaData(List<MediaDataBean> mediaData) {
            this.mediaData = mediaData;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * The parameter is named self, and it is written into the isSelf field.
         */
        public void setSelf(boolean self) {
            isSelf = self;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTop(boolean top) {
            isTop = top;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setVisible(int visible) {
            this.visible = visible;
        }

        public void setVisibleStr(String visibleStr) {
            this.visibleStr = visibleStr;
        }

    }
}
