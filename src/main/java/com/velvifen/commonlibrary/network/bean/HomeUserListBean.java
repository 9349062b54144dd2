/*
 * Holds one page of a user list: an int offset and a list of Result entries, each describing one
 * user profile with nested voice info. Result and its Voiceinfo are inner, non-static classes, so
 * each instance is tied to an enclosing object and cannot be created without one. Apart from
 * isOnline, every Result method only reads or writes a field.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeUserListBean {
    private int offset;

    /**
     * Starts as an empty ArrayList, so getResult() is non-null on a fresh object. Calling
     * setResult(null) removes that guarantee.
     */
    private List<Result> result = new ArrayList<>();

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
     * Non-static inner class, so building one needs an enclosing list bean, e.g. list.new
     * Result().
     */
    public class Result {

        /**
         * Kept as a string, not a number.
         */
        private String distance;
        private String signature;
        private String nickName;
        private int level;
        private String loginLabel;
        private String headImage;
        private int age;
        private String city;
        private String gender;
        private int uid;
        /**
         * numid is a long while uid is an int, so the two ids have different ranges.
         */
        private long numid;
        private boolean isSVip;
        private String hot;
        private int imageCount;
        /**
         * The explicit 0 equals the int default and only documents the starting value.
         */
        private int chatUp = 0;
        private String job;
        private boolean real;//是否认证用户
        private boolean precise;
        /**
         * Null until set, with no empty-list default as result has.
         */
        private List<String> skills;
        private Voiceinfo voiceinfo;
        /**
         * Starts at 1 rather than 0, so a Result whose status is never assigned reads as 1.
         */
        private int userStatus = 1;
        private String height;
        private String infoLabel;

        public int getAge() {
            return age;
        }

        public int getChatUp() {
            return chatUp;
        }

        public String getCity() {
            return city;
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

        public String getHeight() {
            return height;
        }

        public String getHot() {
            return hot;
        }

        public int getImageCount() {
            return imageCount;
        }

        public String getInfoLabel() {
            return infoLabel;
        }

        public String getJob() {
            return job;
        }

        public int getLevel() {
            return level;
        }

        public String getLoginLabel() {
            return loginLabel;
        }

        public String getNickName() {
            return nickName;
        }

        public long getNumid() {
            return numid;
        }

        public String getSignature() {
            return signature;
        }

        public List<String> getSkills() {
            return skills;
        }

        public int getUid() {
            return uid;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public Voiceinfo getVoiceinfo() {
            return voiceinfo;
        }

        /**
         * True only when loginLabel equals the literal "在线" exactly. Calling equals on the literal
         * means a null label gives false instead of throwing.
         */
        public boolean isOnline() {
            return "在线".equals(getLoginLabel());
        }

        public boolean isPrecise() {
            return precise;
        }

        public boolean isReal() {
            return real;
        }

        public boolean isSVip() {
            return isSVip;
        }

        /**
         * Reads the public videoCert field declared further down, which code can also change
         * directly without the setter.
         */
        public boolean isVideoCert() {
            return videoCert;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setChatUp(int chatUp) {
            this.chatUp = chatUp;
        }

        public void setCity(String city) {
            this.city = city;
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

        public void setHeight(String height) {
            this.height = height;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public void setImageCount(int imageCount) {
            this.imageCount = imageCount;
        }

        public void setInfoLabel(String infoLabel) {
            this.infoLabel = infoLabel;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLoginLabel(String loginLabel) {
            this.loginLabel = loginLabel;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNumid(long numid) {
            this.numid = numid;
        }

        public void setPrecise(boolean precise) {
            this.precise = precise;
        }

        public void setReal(boolean real) {
            this.real = real;
        }

        /**
         * The boolean field is named isSVip, so the setter assigns it without this. because the
         * parameter name differs.
         */
        public void setSVip(boolean SVip) {
            isSVip = SVip;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setSkills(List<String> skills) {
            this.skills = skills;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public void setVideoCert(boolean videoCert) {
            this.videoCert = videoCert;
        }

        public void setVoiceinfo(Voiceinfo voiceinfo) {
            this.voiceinfo = voiceinfo;
        }

        /**
         * Public, unlike the other fields, so code may read or write it without the accessors. It
         * defaults to false.
         */
        public boolean videoCert;

        /**
         * Inner class of Result, so each Voiceinfo is bound to an enclosing Result instance.
         */
        public class Voiceinfo {

            /**
             * Stored as an int, and this class does not fix its unit.
             */
            private int duration;
            private String remark;
            private String url;

            public int getDuration() {
                return this.duration;
            }

            public String getRemark() {
                return this.remark;
            }

            public String getUrl() {
                return this.url;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
