package com.velvifen.commonlibrary.network.bean;

/**
 * An activity entry of the home page: the image to show and the page its click opens.
 */
public class HomeActivityBean {

    private String img_url;
    private String url;

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }
}
