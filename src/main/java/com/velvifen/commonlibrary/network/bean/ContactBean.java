/*
 * Paged contact list made of an offset and a list of ResultBean profiles. Each profile holds age,
 * city, distance, gender, head image, height, job, login label, nickname, signature, id, uid,
 * image count, level, a chat-up count and several boolean flags. The result list starts empty
 * rather than null. ResultBean derives one value, online state, by comparing the login label with
 * a fixed string; every other member just stores or returns a field.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactBean {

    private int offset;
    /**
     * Starts as an empty ArrayList so getResult is non-null on a fresh object; setResult may still
     * replace it with null.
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
     * Every field is a String, int or boolean, so implementing Serializable needs nothing more.
     */
    public static class ResultBean implements Serializable {

        private String addtime;
        private int age;
        private String city;
        /**
         * Kept as text, so any numeric sorting or comparison would need parsing first.
         */
        private String distance;
        private String gender;
        private String headImage;
        private String height;
        /**
         * Stored separately from uid; nothing here derives one from the other.
         */
        private int id;
        private int imageCount;
        /**
         * The getter is isSVip and the setter is setSVip, so the accessor names do not simply
         * prefix the field name.
         */
        private boolean isSVip;
        private String job;
        private String loginLabel;
        private String nickName;
        private String signature;
        private int uid;
        private boolean collect;
        private boolean precise;
        private boolean real;
        /**
         * The only public field in ResultBean, so it can be read or written directly as well as
         * through isVideoCert and setVideoCert.
         */
        public boolean videoCert;
        private int level;
        /**
         * The explicit zero matches the int default; the value changes only through setChatUp.
         */
        private int chatUp = 0;

        public String getAddtime() {
            return addtime;
        }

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

        public int getId() {
            return id;
        }

        public int getImageCount() {
            return imageCount;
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

        public String getSignature() {
            return signature;
        }

        public int getUid() {
            return uid;
        }

        public boolean isCollect() {
            return collect;
        }

        /**
         * True only when loginLabel equals the fixed label exactly, character for character; a
         * label with extra spaces gives false. Calling equals on the literal means a null label
         * returns false instead of throwing.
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

        public boolean isVideoCert() {
            return videoCert;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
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

        public void setCollect(boolean collect) {
            this.collect = collect;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setImageCount(int imageCount) {
            this.imageCount = imageCount;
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

        public void setPrecise(boolean precise) {
            this.precise = precise;
        }

        public void setReal(boolean real) {
            this.real = real;
        }

        /**
         * Assigns without this. because the parameter SVip differs from the field isSVip.
         */
        public void setSVip(boolean SVip) {
            isSVip = SVip;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setVideoCert(boolean videoCert) {
            this.videoCert = videoCert;
        }
    }

}
