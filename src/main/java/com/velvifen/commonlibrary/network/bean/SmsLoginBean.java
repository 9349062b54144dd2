/*
 * Holds the result of an SMS login: a numeric id, two token strings, profile basics and a share
 * URL, plus flags for phone binding, password absence and registration completion. Values are
 * stored and returned unchanged, with no checks.
 */
package com.velvifen.commonlibrary.network.bean;

public class SmsLoginBean {
    private boolean bindphone;
    private String face;
    private String g2_token;
    private String gender;
    /**
     * id is a long, unlike the int ids in the other beans here, so it can hold values above the
     * int range.
     */
    private long id;
    private String nickName;
    private boolean noPassword;
    private String phone;
    private boolean registerFinish;
    private String shareUrl;
    private String token;

    /**
     * The boolean flags are exposed through getX rather than isX methods, so code looking for
     * isBindphone, isNoPassword or isRegisterFinish will not find them.
     */
    public boolean getBindphone() {
        return bindphone;
    }

    public void setBindphone(boolean bindphone) {
        this.bindphone = bindphone;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getG2_token() {
        return g2_token;
    }

    public void setG2_token(String g2_token) {
        this.g2_token = g2_token;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean getNoPassword() {
        return noPassword;
    }

    public void setNoPassword(boolean noPassword) {
        this.noPassword = noPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean getRegisterFinish() {
        return registerFinish;
    }

    public void setRegisterFinish(boolean registerFinish) {
        this.registerFinish = registerFinish;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
