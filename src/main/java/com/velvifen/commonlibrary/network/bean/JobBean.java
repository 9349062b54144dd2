package com.velvifen.commonlibrary.network.bean;

/**
 * A job to choose from.
 */
public class JobBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
