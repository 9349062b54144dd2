/*
 * Carries the display data for a quick-match prompt: an avatar, a title, a chatting line and a
 * list of content lines. tips_content starts as an empty ArrayList and stays non-null until
 * replaced, and getTips_content returns that same list, not a copy.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.ArrayList;
import java.util.List;

public class QuickMatchBean {
    private String avatar;
    private String tips_title;
    private String tips_chatting;
    private List<String> tips_content = new ArrayList<>();

    public String getAvatar() {
        return this.avatar;
    }

    public String getTips_chatting() {
        return this.tips_chatting;
    }

    public List<String> getTips_content() {
        return this.tips_content;
    }

    public String getTips_title() {
        return this.tips_title;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTips_chatting(String tips_chatting) {
        this.tips_chatting = tips_chatting;
    }

    public void setTips_content(List<String> tips_content) {
        this.tips_content = tips_content;
    }

    public void setTips_title(String tips_title) {
        this.tips_title = tips_title;
    }
}
