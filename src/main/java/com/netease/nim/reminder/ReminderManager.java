package com.netease.nim.reminder;

import com.velvifen.commonlibrary.network.bean.UnreadBean;

import org.greenrobot.eventbus.EventBus;

/** Passes the total of unread messages on to whoever shows it (the main tab badge hears UnreadBean). */
public class ReminderManager {
    private static final ReminderManager INSTANCE = new ReminderManager();
    private int unread = -1;

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    public void updateSessionUnreadNum(int unreadNum) {
        if (unreadNum != unread) {
            unread = unreadNum;
            EventBus.getDefault().post(new UnreadBean(unreadNum));
        }
    }
}
