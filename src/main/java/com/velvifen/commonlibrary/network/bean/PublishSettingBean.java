package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;

/**
 * A visibility choice for a dynamic (id is sent as "visible").
 */
public class PublishSettingBean implements Serializable {

    private int id;
    private String title;
    private String subTitle;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
