/*
 * Holds desc, tips, a level with a detail URL, current and next-level numbers, audio and video
 * price strings, plus a MeInfoDTO and a TargetInfoDTO, each with head image, id and nick name.
 * Every method only reads or writes one field, and nothing is computed or checked.
 */
package com.velvifen.commonlibrary.network.bean;

/**
 * 功能：亲密度
 */
public class ImSweetInfoBean {

    private String desc;
    /**
     * level, num, nextLevel and nextNum are stored as given, with no relation enforced between
     * them. A caller computing progress from them must handle any values, including zero.
     */
    private int level;
    /**
     * A URL string stored as given, without validation.
     */
    private String levelDetailUrl;
    private MeInfoDTO meInfo;
    private int nextLevel;
    private int nextNum;
    private int num;
    /**
     * The prices are strings, unlike the int price fields of the other IM beans, so they must be
     * parsed before any arithmetic.
     */
    private String priceAudio;
    private String priceVideo;
    private TargetInfoDTO targetInfo;
    private String tips;

    public String getDesc() {
        return desc;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelDetailUrl() {
        return levelDetailUrl;
    }

    public MeInfoDTO getMeInfo() {
        return meInfo;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public int getNextNum() {
        return nextNum;
    }

    public int getNum() {
        return num;
    }

    public String getPriceAudio() {
        return priceAudio;
    }

    public String getPriceVideo() {
        return priceVideo;
    }

    public TargetInfoDTO getTargetInfo() {
        return targetInfo;
    }

    public String getTips() {
        return tips;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelDetailUrl(String levelDetailUrl) {
        this.levelDetailUrl = levelDetailUrl;
    }

    public void setMeInfo(MeInfoDTO meInfo) {
        this.meInfo = meInfo;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setNextNum(int nextNum) {
        this.nextNum = nextNum;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPriceAudio(String priceAudio) {
        this.priceAudio = priceAudio;
    }

    public void setPriceVideo(String priceVideo) {
        this.priceVideo = priceVideo;
    }

    public void setTargetInfo(TargetInfoDTO targetInfo) {
        this.targetInfo = targetInfo;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Static nested type with the same three fields as TargetInfoDTO. It is a separate type, so
     * the two are not interchangeable in setMeInfo and setTargetInfo.
     */
    public static class MeInfoDTO {

        private String headImage;
        private int id;
        private String nickName;

        public String getHeadImage() {
            return headImage;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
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

    /**
     * Mirrors MeInfoDTO, so a change to one shape must be copied to the other by hand if the two
     * should stay alike.
     */
    public static class TargetInfoDTO {

        private String headImage;
        private int id;
        private String nickName;

        public String getHeadImage() {
            return headImage;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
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
