/*
 * Maps a JSON object holding a task_id string and a rewards list of Reward entries, each of which
 * keeps a gift name, count and icon as strings.
 */
package com.velvifen.commonlibrary.network.bean.dialog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterNewUserBean {
    @SerializedName("task_id")
    public String taskId;
    /**
     * Null when the rewards key is absent, since no default list is set.
     */
    @SerializedName("rewards")
    public List<Reward> rewards;

    public List<Reward> getRewards() {
        return rewards;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Reward repeats the giftName, giftNum and giftIcon keys used by ReplenishSignConfig and
     * SignInBean.Reward, but it is a separate class, so instances of one cannot stand in for the
     * others. Its fields are package-private, so classes in this package can read them without the
     * getters.
     */
    public static class Reward {

        @SerializedName("giftName")
        String giftName;
        @SerializedName("giftNum")
        String giftNum;
        @SerializedName("giftIcon")
        String giftIcon;

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftNum() {
            return giftNum;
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
    }
}
