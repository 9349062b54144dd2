package com.velvifen.commonlibrary.network.bean;

/**
 * An image or video of a dynamic or album. The JSON key is spelled thumUrl, as in AlbumModel.
 */
public class MediaDataBean {

    private String type;
    private String thumUrl;
    private String url;
    private String videoUrl;

    public MediaDataBean() {
    }

    public MediaDataBean(String type, String thumUrl, String url, String videoUrl) {
        this.type = type;
        this.thumUrl = thumUrl;
        this.url = url;
        this.videoUrl = videoUrl;
    }

    public String getThumUrl() {
        return thumUrl;
    }

    public String getUrl() {
        return url;
    }
}
