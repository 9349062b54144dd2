/*
 * Holds invite-a-friend data: reward, share URL and status strings plus a top-ten list of
 * TopTenDTO entries, each with head image, nick name and income.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteFriendInfoBean {

    private String  reward;
    private String  shareUrl;
    /**
     * Status is a string, not a boolean or enum, so callers compare its text.
     */
    private String  status;
    /**
     * Gson's SerializedName pins the JSON key to "top_ten", so renaming the Java field will not
     * change the key Gson reads or writes.
     */
    @SerializedName("top_ten")
    private List<TopTenDTO> top_ten;

    public String getReward() {
        return reward;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStatus() {
        return status;
    }

    public List<TopTenDTO> getTop_ten() {
        return top_ten;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTop_ten(List<TopTenDTO> top_ten) {
        this.top_ten = top_ten;
    }

    public static class TopTenDTO {

        private String head_image;
        private String nick_name;
        /**
         * Income is kept as a string, so it must be parsed before any sum.
         */
        private String income;

        public String getHead_image() {
            return head_image;
        }

        public String getIncome() {
            return income;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
