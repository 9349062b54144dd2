/*
 * Pairs the add and del operations with string codes equal to their constant names, read back
 * through getValue.
 */
package com.velvifen.commonlibrary.network.bean.enums;

/**
 * @introduce 操作类型
 */
public enum OpTypeEnum {

    add("add"),
    del("del");

    private String name;

    OpTypeEnum(String name) {
        this.name = name;
    }

    public String getValue() {
        return name;
    }
}
