/*
 * Maps a sign-in JSON object by its Gson names into flags, a current index, replenishSignConfig
 * options and two reward lists. The nested Reward type describes one entry of rewardList or
 * rewards, and each Reward nests its own rewards list of RewardBean, so the data runs three levels
 * deep. Every accessor reads or writes a single field. All top-level fields are public, so callers
 * can also bypass the accessors.
 */
package com.velvifen.commonlibrary.network.bean.dialog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignInBean {
    /**
     * Read by isShowReplenishSign(); it defaults to false when the key is absent, as do
     * isMustReplenishSign and isSign.
     */
    @SerializedName("isShowReplenishSign")
    public boolean isShowReplenishSign;
    /**
     * Each entry is a ReplenishSignConfig; the list is null, not empty, when the key is missing.
     */
    @SerializedName("replenishSignConfig")
    public List<ReplenishSignConfig> replenishSignConfig;
    /**
     * An int here, whereas ReplenishSignConfig.index is a string; it reads 0 when absent, which
     * cannot be told apart from a 0 that was sent.
     */
    @SerializedName("index")
    public int index;
    // 必须补签
    @SerializedName("isMustReplenishSign")
    public boolean isMustReplenishSign;

    /**
     * rewardList and rewards hold the same Reward type under two different JSON keys; nothing here
     * links or merges them.
     */
    @SerializedName("rewardList")
    public List<Reward> rewardList;

    @SerializedName("rewards")
    public List<Reward> rewards;

    @SerializedName("isSign")
    public boolean isSign;

    public int getIndex() {
        return index;
    }

    public List<ReplenishSignConfig> getReplenishSignConfig() {
        return replenishSignConfig;
    }

    public List<Reward> getRewardList() {
        return rewardList;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public boolean isMustReplenishSign() {
        return isMustReplenishSign;
    }

    public boolean isShowReplenishSign() {
        return isShowReplenishSign;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMustReplenishSign(boolean mustReplenishSign) {
        isMustReplenishSign = mustReplenishSign;
    }

    public void setReplenishSignConfig(List<ReplenishSignConfig> replenishSignConfig) {
        this.replenishSignConfig = replenishSignConfig;
    }

    public void setRewardList(List<Reward> rewardList) {
        this.rewardList = rewardList;
    }

    public void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }

    public void setShowReplenishSign(boolean showReplenishSign) {
        isShowReplenishSign = showReplenishSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    /**
     * One reward entry with a day number, a title, gift fields and its own isSign and
     * isReplenishSign flags. Its fields are package-private, so classes outside this package must
     * go through the accessors.
     */
    public static class Reward {

        @SerializedName("day")
        int day;
        @SerializedName("title")
        String title;
        /**
         * A nested list under the same rewards key as the outer field, but it holds RewardBean
         * rather than Reward.
         */
        @SerializedName("rewards")
        List<RewardBean> rewards;

        @SerializedName("giftName")
        String giftName;
        @SerializedName("giftNum")
        String giftNum;
        @SerializedName("giftIcon")
        String giftIcon;

        @SerializedName("isSign")
        boolean isSign;
        @SerializedName("isReplenishSign")
        boolean isReplenishSign;

        public int getDay() {
            return day;
        }

        public String getTitle() {
            return title;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public List<RewardBean> getRewards() {
            return rewards;
        }

        public boolean isReplenishSign() {
            return isReplenishSign;
        }

        public boolean isSign() {
            return isSign;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setGiftIcon(String giftIcon) {
            this.giftIcon = giftIcon;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
        }

        public void setReplenishSign(boolean replenishSign) {
            isReplenishSign = replenishSign;
        }

        public void setRewards(List<RewardBean> rewards) {
            this.rewards = rewards;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
