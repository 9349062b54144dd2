/*
 * Maps a JSON object by its Gson names into two address strings, width and height ints and a force
 * flag, each with a plain getter and setter.
 */
package com.velvifen.commonlibrary.network.bean.dialog;

import com.google.gson.annotations.SerializedName;

public class PosterBean {
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("url")
    public String url;
    /**
     * width and height read 0 when their keys are absent; an int ratio such as width / height
     * would then throw ArithmeticException.
     */
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    /**
     * Reads false when the force key is absent.
     */
    @SerializedName("force")
    public boolean force;

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
