package com.velvifen.commonlibrary.network.bean;

/**
 * A user in the home page's ranking strip.
 */
public class HomeRankInfoBean {

    private String headImage;

    public String getHeadImage() {
        return headImage;
    }
}
