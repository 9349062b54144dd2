/*
 * Holds a user's level summary, with each public field bound by Gson to the JSON key named in its
 * SerializedName annotation. The int fields stay 0 when nothing sets them, so a missing
 * "nextLevel" or "needed" reads as 0 rather than failing. The fields are public and also have
 * getters and setters, so both routes read and write the same value.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

public class MineLevelBean {

    @SerializedName("nick_name")
    public String nick_name;
    @SerializedName("head_image")
    public String head_image;
    @SerializedName("level")
    public int level;
    @SerializedName("nextLevel")
    public int nextLevel;
    /**
     * needed, total and current are stored as received; nothing here checks that current is at
     * most total, or derives needed from the others.
     */
    @SerializedName("needed")
    public int needed;
    @SerializedName("total")
    public int total;
    @SerializedName("current")
    public int current;
    @SerializedName("listUrl")
    public String listUrl;

    public int getCurrent() {
        return current;
    }

    public String getHead_image() {
        return head_image;
    }

    public int getLevel() {
        return level;
    }

    public String getListUrl() {
        return listUrl;
    }

    public int getNeeded() {
        return needed;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public void setNeeded(int needed) {
        this.needed = needed;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
