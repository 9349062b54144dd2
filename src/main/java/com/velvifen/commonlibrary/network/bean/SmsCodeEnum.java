/*
 * Lists SMS code purposes; getValue returns a string identical to each constant's own name.
 */
package com.velvifen.commonlibrary.network.bean;

public enum SmsCodeEnum {
    REGISTER("REGISTER"), BIND_PHONE("BIND_PHONE"),
    RESET_PSSWD("RESET_PSSWD"), LOGIN("LOGIN");

    private String name;

    SmsCodeEnum(String name) {
        this.name = name;
    }

    public String getValue(){
        return name;
    }
}
