/*
 * Describes a matched user as a JSON message with a numeric "type" and a nested "data" object. The
 * nested object holds display fields (avatar frame, head image, nickname, price text) and
 * identifiers such as matchId and uid. Both classes implement Serializable, so the whole object
 * can go through Java serialization. The gender is kept as raw text, and isGirl derives a boolean
 * from it.
 */
package com.netease.nim.location.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.velvifen.commonlibrary.network.bean.GenderEnum;

import java.io.Serializable;

public class MatchUserInfoModel implements Serializable {

    @JSONField(name = "data")
    private Data data;

    @JSONField(name = "type")
    private int type;

    public Data getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Must be Serializable too: serializing the outer object also writes this field, and Java
     * serialization throws NotSerializableException for any member that isn't.
     */
    public static class Data implements Serializable{

        @JSONField(name = "avatarFrameIcon")
        private String avatarFrameIcon;
        /**
         * Kept as the raw string from the JSON rather than an enum, so an unknown value still
         * binds and isGirl returns false for it.
         */
        @JSONField(name = "gender")
        private String gender;
        @JSONField(name = "headImage")
        private String headImage;
        @JSONField(name = "matchId")
        private String matchId;
        /**
         * A primitive int, so it reads 0 when the key is absent.
         */
        @JSONField(name = "msgType")
        private int msgType;
        @JSONField(name = "nickName")
        private String nickName;
        @JSONField(name = "priceStr")
        private String priceStr;
        /**
         * A String, unlike the int uid of the level/message payload.
         */
        @JSONField(name = "uid")
        private String uid;

        public String getAvatarFrameIcon() {
            return avatarFrameIcon;
        }

        /**
         * Puts the enum's value on the left of equals, so a null gender returns false instead of
         * throwing. For example, gender set to the FEMALE value gives true, and any other text
         * gives false.
         */
        public boolean isGirl(){
            return GenderEnum.FEMALE.getValue().equals(gender);
        }

        public String getGender() {
            return gender;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getMatchId() {
            return matchId;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatarFrameIcon(String avatarFrameIcon) {
            this.avatarFrameIcon = avatarFrameIcon;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

    }

}
