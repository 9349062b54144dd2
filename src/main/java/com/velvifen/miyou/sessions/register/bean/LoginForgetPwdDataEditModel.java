package com.velvifen.miyou.sessions.register.bean;

/**
 * The password reset (LoginForgetPwdActivity), posted as JSON to user/forgetPasswd.
 */
public class LoginForgetPwdDataEditModel {
    public String phone;
    public String checkcode;
    public String newPassword;
}
