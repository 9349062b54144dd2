/*
 * Describes one nearby user as string fields plus a selection flag, with two derived checks:
 * isOnline compares the login label with a fixed text, and isSvga tests the avatar frame icon's
 * suffix. Every profile value, including uid and level, is kept as a string.
 */
package com.velvifen.commonlibrary.network.bean;

public class NearFriendsBean {

    private String uid;
    private String nickName;
    private String headImage;
    /**
     * This is a boxed Boolean, so it can hold null. The constructor sets it to false, but
     * setSelected(null) stores null, and unboxing getSelected() then throws a
     * NullPointerException.
     */
    private Boolean isSelected;
    private String level;
    private String signature;
    private String loginLabel;
    private String desc;
    private String sweetLevel;
    private String lastTime;
    private String avatarFrameIcon;

    public NearFriendsBean() {
        isSelected = false;
    }

    public String getAvatarFrameIcon() {
        return avatarFrameIcon;
    }

    public String getDesc() {
        return desc;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getLevel() {
        return level;
    }

    public String getLoginLabel() {
        return loginLabel;
    }

    public String getNickName() {
        return nickName;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public String getSignature() {
        return signature;
    }

    public String getSweetLevel() {
        return sweetLevel;
    }

    public String getUid() {
        return uid;
    }


    /**
     * equals is called on the literal, so a null label gives false instead of throwing; only an
     * exact match counts, and extra spaces or other text give false.
     */
    public boolean isOnline() {
        return "在线".equals(getLoginLabel());
    }

    /**
     * The check is case-sensitive: a null icon gives false, "frame.svga" gives true and
     * "frame.SVGA" gives false.
     */
    public boolean isSvga() {
        if (avatarFrameIcon == null) {
            return false;
        }
        return avatarFrameIcon.endsWith(".svga");
    }

    public void setAvatarFrameIcon(String avatarFrameIcon) {
        this.avatarFrameIcon = avatarFrameIcon;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLoginLabel(String loginLabel) {
        this.loginLabel = loginLabel;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSweetLevel(String sweetLevel) {
        this.sweetLevel = sweetLevel;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
