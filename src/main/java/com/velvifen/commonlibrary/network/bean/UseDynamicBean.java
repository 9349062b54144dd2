/*
 * Holds a list of ResultBean entries and an offset. Each ResultBean carries profile fields (age,
 * gender, nickname, head image, level, SVip flag), content text, date, distance, like count and
 * state, and media. Media arrives both as plain image URL strings and as MediaDataBean entries
 * with image, thumbnail and video URL. The beans store values as given and derive nothing.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UseDynamicBean {
    /**
     * offset is stored and returned unchanged; nothing here advances it.
     */
    private int offset;
    /**
     * result starts as an empty list, so getResult returns non-null on a fresh bean; setResult can
     * still replace it with null.
     */
    private List<ResultBean> result = new ArrayList<>();

    public int getOffset() {
        return this.offset;
    }

    public List<ResultBean> getResult() {
        return this.result;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One entry. like is an int count while liked is a boolean state. Setting one never updates
     * the other, so a caller toggling a like must change both.
     */
    public static class ResultBean {
        private int age;
        private String content;
        private String date;
        private String distance;
        private String gender;
        private String headImage;
        private int id;
        /**
         * images and mediaData are independent lists with no empty default, so both are null until
         * set.
         */
        private List<String> images;
        /**
         * isSVip is read through isSVip() and written through setSVip(); the field and the getter
         * share the same name.
         */
        private boolean isSVip;
        private int level;
        private int like;
        private boolean liked;
        private List<MediaDataBean> mediaData;
        private String nickName;
        /**
         * showContent is a plain flag; no method here hides content based on it.
         */
        private boolean showContent;
        /**
         * uid is a string while id is an int; they are separate values and nothing ties them
         * together.
         */
        private String uid;

        public int getAge() {
            return this.age;
        }

        public String getContent() {
            return this.content;
        }

        public String getDate() {
            return this.date;
        }

        public String getDistance() {
            return this.distance;
        }

        public String getGender() {
            return this.gender;
        }

        public String getHeadImage() {
            return this.headImage;
        }

        public int getId() {
            return this.id;
        }

        public List<String> getImages() {
            return this.images;
        }

        public int getLevel() {
            return this.level;
        }

        public int getLike() {
            return this.like;
        }

        public List<MediaDataBean> getMediaData() {
            return this.mediaData;
        }

        public String getNickName() {
            return this.nickName;
        }

        public String getUid() {
            return this.uid;
        }

        public boolean isLiked() {
            return this.liked;
        }

        public boolean isSVip() {
            return this.isSVip;
        }

        public boolean isShowContent() {
            return this.showContent;
        }

        public void setAge(int age) {
            this.age = age;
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

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLike(int like) {
            this.like = like;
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

        public void setSVip(boolean isSVip) {
            this.isSVip = isSVip;
        }

        public void setShowContent(boolean showContent) {
            this.showContent = showContent;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * MediaDataBean is Serializable while its enclosing ResultBean is not, so a single media
         * entry can be Java-serialized on its own. thumImage and videoUrl are separate from image,
         * and each may be null.
         */
        public static class MediaDataBean implements Serializable {
            private String image;
            private String thumImage;
            private String videoUrl;

            public String getImage() {
                return this.image;
            }

            public String getThumImage() {
                return this.thumImage;
            }

            public String getVideoUrl() {
                return this.videoUrl;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setThumImage(String thumImage) {
                this.thumImage = thumImage;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
