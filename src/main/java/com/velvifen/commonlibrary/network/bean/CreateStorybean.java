/*
 * Carries text content, an integer visibility value and a list of image strings. The image list
 * starts empty, so items can be added without first calling setImages, and getImages returns that
 * same list rather than a copy.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.ArrayList;
import java.util.List;

public class CreateStorybean {
    private String content;
    private int visible;
    private List<String> images = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public int getVisible() {
        return visible;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
