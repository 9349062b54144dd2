package com.velvifen.commonlibrary.network.bean;

/**
 * The page to open, handed to WebBeanTypeUtil as the JSON {"url": ...}.
 */
public class H5UrlBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
