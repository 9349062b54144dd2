package com.velvifen.commonlibrary.network.bean;

/**
 * A banner: the image to show and the page its click opens.
 */
public class BannerBean {

    private String img_url;
    private String url;

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }
}
