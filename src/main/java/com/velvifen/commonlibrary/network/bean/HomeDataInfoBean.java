/*
 * Holds the home screen payload: a list of activity entries, a list of ranking entries and one
 * boolean flag, each read and written through plain accessors with no checks.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.List;

public class HomeDataInfoBean {
    private List<HomeActivityBean> activityData;//活动信息
    private List<HomeRankInfoBean> rankData;//活动榜单
    /**
     * Defaults to false until a value is set.
     */
    private boolean switch_match_call;

    public List<HomeActivityBean> getActivityData() {
        return activityData;
    }

    /**
     * Returns rankData as stored, so it is null until set.
     */
    public List<HomeRankInfoBean> getRankInfoBeanList() {
        return rankData;
    }

    public boolean isSwitchMatchCall() {
        return switch_match_call;
    }

    public void setActivityData(List<HomeActivityBean> activityData) {
        this.activityData = activityData;
    }

    public void setRankInfoBeanList(List<HomeRankInfoBean> rankInfoBeanList) {
        this.rankData = rankInfoBeanList;
    }

    public void setSwitch_match_call(boolean switch_match_call) {
        this.switch_match_call = switch_match_call;
    }
}
