/*
 * Plain holder for the profile form. Gender is a public field with only a setter, while nick name,
 * birthday and head image go through getters and setters; no value is checked or converted here.
 */
package com.velvifen.miyou.sessions.register.bean;

import com.velvifen.commonlibrary.network.bean.GenderEnum;

/**
 * The profile filled in after sign-up (RegisterUserInfoActivity), posted as JSON to user/userPerfect.
 */
public class UserDataEditModel {
    /**
     * Read directly, because there is no getter for it.
     */
    public GenderEnum gender;
    private String nickName;
    /**
     * Kept as whatever string the caller gives; no date format is enforced here.
     */
    private String birthday;
    private String headImage;

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
