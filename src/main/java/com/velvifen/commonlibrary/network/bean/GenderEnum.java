/*
 * Three constants, each built with a string equal to its own name, so getValue() returns the same
 * text as name() for every constant.
 */
package com.velvifen.commonlibrary.network.bean;

public enum GenderEnum {
    FEMALE("FEMALE"),
    MALE("MALE"),
    UNKNOWN("UNKNOWN"),
    ;
    private String name;

    private GenderEnum(String name) {
        this.name = name;
    }

    public String getValue() {
        return name;
    }
}
