/*
 * Carries the task to claim; WellbeingRewardActivity receives it and passes the task id to the
 * presenter.
 */
package com.velvifen.miyou.sessions.wellbeingReward.event;

import com.velvifen.commonlibrary.network.bean.WellBeingRewardInfo;

public class TaskRewardEvent {

    private WellBeingRewardInfo.TasksDTO task;

    public TaskRewardEvent(WellBeingRewardInfo.TasksDTO task) {
        this.task = task;
    }

    public WellBeingRewardInfo.TasksDTO getTask() {
        return task;
    }
}
