package com.velvifen.commonlibrary.network.bean;

/**
 * A tag (tab) of the home page; its id selects the users shown.
 */
public class HomeTagBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
