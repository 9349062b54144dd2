/*
 * Holds one page of recommended users: an offset and a list of ResultBean entries with profile
 * fields, skills and an optional Voiceinfo clip. The page list starts as an empty ArrayList, while
 * skills and voiceinfo start null, so each needs its own null check. Each ResultBean derives one
 * value, isOnline, from its login label; the other members are plain getters and setters.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.ArrayList;
import java.util.List;

public class RecomTalkForBean {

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

        /**
         * uid and numid are separate ints; both read 0 when unset, and nothing here ties one to
         * the other.
         */
        private int uid;
        private int numid;
        private String nickName;
        private String headImage;
        private int level;
        private String gender;
        private int age;
        /**
         * imageCount is a stored number, not counted from any list here, so it can differ from
         * what a caller actually loads.
         */
        private int imageCount;
        private String signature;
        private String distance;
        private String loginLabel;
        private Voiceinfo voiceinfo;
        /**
         * The field keeps its is-prefix, so the accessor is isSVip() and the setter is setSVip().
         */
        private boolean isSVip;
        private String job;
        /**
         * skills has no initializer, so getSkills returns null, not an empty list, until it is
         * set.
         */
        private List<String> skills;

        public int getAge() {
            return age;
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

        public int getNumid() {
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

        public Voiceinfo getVoiceinfo() {
            return voiceinfo;
        }


        /**
         * equals is called on the literal, so a null label gives false; only the exact label text
         * matches, so a label with extra spaces reads as not online.
         */
        public boolean isOnline() {
            return "在线".equals(getLoginLabel());
        }

        public boolean isSVip() {
            return isSVip;
        }

        public void setAge(int age) {
            this.age = age;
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

        public void setNumid(int numid) {
            this.numid = numid;
        }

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

        public void setVoiceinfo(Voiceinfo voiceinfo) {
            this.voiceinfo = voiceinfo;
        }

        /**
         * Voiceinfo is a non-static inner class, so code that creates one needs an enclosing
         * ResultBean instance, as in result.new Voiceinfo().
         */
        public class Voiceinfo {

            private String url;
            /**
             * duration reads 0 when unset; this class does not fix its unit.
             */
            private int duration;
            private String remark;

            public int getDuration() {
                return duration;
            }

            public String getRemark() {
                return remark;
            }

            public String getUrl() {
                return url;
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
