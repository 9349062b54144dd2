/*
 * Holds a reward summary as plain mutable data: identity fields, three integer amounts, a
 * WIncomeDTO of income texts, two flags and two task lists. Nothing is computed here, and every
 * accessor reads or writes one field directly. Both lists share the TasksDTO type, so code that
 * renders one list can render the other.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.List;

public class WellBeingRewardInfo {

    private String uid;
    /**
     * balance, gift and cash are ints that read 0 when never set, while the income figures in
     * WIncomeDTO are strings.
     */
    private int balance;
    private int gift;
    private int cash;
    private String gender;
    private WIncomeDTO w_income;
    /**
     * The isCert field is exposed as isCert() and setCert(); the setter drops the is prefix but
     * writes the same field.
     */
    private boolean isCert;
    private boolean show_invite_code;
    /**
     * Neither list is initialised, so getTasks and getDailyTasks return null until a setter or a
     * deserializer fills them.
     */
    private List<TasksDTO> tasks;
    private List<TasksDTO> dailyTasks;

    public int getBalance() {
        return balance;
    }

    public int getCash() {
        return cash;
    }

    public List<TasksDTO> getDailyTasks() {
        return dailyTasks;
    }

    public String getGender() {
        return gender;
    }

    public int getGift() {
        return gift;
    }

    public List<TasksDTO> getTasks() {
        return tasks;
    }

    public String getUid() {
        return uid;
    }

    public WIncomeDTO getW_income() {
        return w_income;
    }

    public boolean isCert() {
        return isCert;
    }

    public boolean isShow_invite_code() {
        return show_invite_code;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setCert(boolean cert) {
        isCert = cert;
    }

    public void setDailyTasks(List<TasksDTO> dailyTasks) {
        this.dailyTasks = dailyTasks;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setShow_invite_code(boolean show_invite_code) {
        this.show_invite_code = show_invite_code;
    }

    public void setTasks(List<TasksDTO> tasks) {
        this.tasks = tasks;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setW_income(WIncomeDTO w_income) {
        this.w_income = w_income;
    }

    /**
     * All three income values are held as text and returned unchanged, so any formatting or
     * parsing is left to the caller.
     */
    public static class WIncomeDTO {

        private String d_income;
        private String yes_income;
        private String m_income;

        public String getD_income() {
            return d_income;
        }

        public String getM_income() {
            return m_income;
        }

        public String getYes_income() {
            return yes_income;
        }

        public void setD_income(String d_income) {
            this.d_income = d_income;
        }

        public void setM_income(String m_income) {
            this.m_income = m_income;
        }

        public void setYes_income(String yes_income) {
            this.yes_income = yes_income;
        }
    }

    /**
     * num is a string while id and status are ints; an unset int reads 0, which callers cannot
     * tell apart from a 0 that was actually sent.
     */
    public static class TasksDTO {

        private String title;
        private String subtitle;
        private String unit;
        private String num;
        private String icon;
        private int status;
        private int id;
        private String router;
        private String action;

        public String getAction() {
            return action;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getRouter() {
            return router;
        }

        public int getStatus() {
            return status;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
