/*
 * Describes one report option by id and content, with a ConfigBean holding the flags showContent
 * and showUploadImage. config starts null, so callers must check it before reading either flag,
 * and both flags default to false when unset.
 */
package com.velvifen.commonlibrary.network.bean;

public class ReportBean {

    private ConfigBean config;
    private String content;
    private int id;

    public ConfigBean getConfig() {
        return config;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static class ConfigBean {

        private boolean showContent;
        private boolean showUploadImage;

        public boolean isShowContent() {
            return showContent;
        }

        public boolean isShowUploadImage() {
            return showUploadImage;
        }

        public void setShowContent(boolean showContent) {
            this.showContent = showContent;
        }

        public void setShowUploadImage(boolean showUploadImage) {
            this.showUploadImage = showUploadImage;
        }
    }
}
