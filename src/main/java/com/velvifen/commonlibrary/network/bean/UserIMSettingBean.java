/*
 * Carries one user's chat settings: five boolean flags and two name strings, each with a plain
 * getter and setter. The flags start false and the names start null until set.
 */
package com.velvifen.commonlibrary.network.bean;

public class UserIMSettingBean {
    private boolean isblack;
    private boolean isfeed;
    private boolean isfollow;
    private String nickName;
    private boolean isnopush;
    private boolean isup;
    private String originalName;

    /**
     * nickName and originalName are separate fields, and setting one leaves the other unchanged.
     */
    public String getNickName() {
        return nickName;
    }

    public String getOriginalName() {
        return originalName;
    }

    /**
     * The boolean getters keep the whole field name after the is prefix, so the field isblack is
     * read through isIsblack and written through setIsblack.
     */
    public boolean isIsblack() {
        return isblack;
    }

    public boolean isIsfeed() {
        return isfeed;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public boolean isIsnopush() {
        return isnopush;
    }

    public boolean isIsup() {
        return isup;
    }

    public void setIsblack(boolean isblack) {
        this.isblack = isblack;
    }

    public void setIsfeed(boolean isfeed) {
        this.isfeed = isfeed;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }

    public void setIsnopush(boolean isnopush) {
        this.isnopush = isnopush;
    }

    public void setIsup(boolean isup) {
        this.isup = isup;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }
}
