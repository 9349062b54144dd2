/*
 * Holds one leaderboard row: a user's picture, name, rank position, numeric score, a separate
 * score string and a uid. Gson maps each JSON key named in @SerializedName onto its field.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

public class UserRankBean {
    @SerializedName(value = "headImage")
    public String headImage;
    @SerializedName(value = "nickName")
    public String nickName;
    @SerializedName(value = "rank")
    public int rank;
    @SerializedName(value = "score")
    public int score;
    /**
     * scoreStr is stored separately from score, and nothing here derives one from the other.
     */
    @SerializedName(value = "scoreStr")
    public String scoreStr;
    /**
     * uid is private while the other fields are public, but Gson maps fields whatever their access
     * level.
     */
    @SerializedName(value = "uid")
    private int uid;

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public String getScoreStr() {
        return scoreStr;
    }

    public int getUid() {
        return uid;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreStr(String scoreStr) {
        this.scoreStr = scoreStr;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
