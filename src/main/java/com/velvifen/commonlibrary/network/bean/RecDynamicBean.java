/*
 * Holds one page of recommended posts: an offset and a list of ResultBean posts, each with author
 * details, like and follow state, text content and a list of MediaDataBean items. The outer list
 * starts empty, while each post's mediaData starts null, so a post with no media list must be
 * handled apart from an empty page. Only MediaDataBean implements Serializable, so a media item
 * can pass through Java serialization on its own, but a whole post cannot.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecDynamicBean {

    private int offset;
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

    public static class ResultBean {

        private String date;
        private String nickName;
        /**
         * liked and like are set separately: setLiked does not touch like and setLike does not
         * touch liked, so both must be updated if they are meant to agree.
         */
        private boolean liked;
        private int age;
        private String headImage;
        private int like;
        /**
         * distance is text, so it is shown as sent and cannot be sorted numerically without
         * parsing.
         */
        private String distance;
        private int level;
        private int id;
        private String content;
        private String gender;
        private boolean follow;
        /**
         * The field keeps its is-prefix in its own name, so the accessor is isSVip() and the
         * setter is setSVip(); code that looks the field up by name must use "isSVip".
         */
        private boolean isSVip;
        /**
         * showContent defaults to false when nothing sets it.
         */
        private boolean showContent;
        private int uid;


        /**
         * Unlike result, this list has no initializer: getMediaData returns null until it is set,
         * so callers need a null check before iterating.
         */
        private List<MediaDataBean> mediaData;

        public int getAge() {
            return age;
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

        public String getGender() {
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

        public int getLike() {
            return like;
        }

        public List<MediaDataBean> getMediaData() {
            return mediaData;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUid() {
            return uid;
        }

        public boolean isFollow() {
            return follow;
        }

        public boolean isLiked() {
            return liked;
        }

        public boolean isSVip() {
            return isSVip;
        }

        public boolean isShowContent() {
            return showContent;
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

        public void setFollow(boolean follow) {
            this.follow = follow;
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

        public void setSVip(boolean SVip) {
            isSVip = SVip;
        }

        public void setShowContent(boolean showContent) {
            this.showContent = showContent;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }


        /**
         * Each field is an independent string; nothing links thumImage to image or requires
         * videoUrl, so any of them may be null.
         */
        public static class MediaDataBean implements Serializable {

            private String image;
            private String thumImage;
            private String videoUrl;


            public String getImage() {
                return image;
            }

            public String getThumImage() {
                return thumImage;
            }

            public String getVideoUrl() {
                return videoUrl;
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
