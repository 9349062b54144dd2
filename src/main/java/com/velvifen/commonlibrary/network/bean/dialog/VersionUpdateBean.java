package com.velvifen.commonlibrary.network.bean.dialog;

/**
 * The "update" dialog's data, read with fastjson: the new version's code, apk url, notes and
 * whether the update is forced.
 */
public class VersionUpdateBean {

    private int versionCode;
    private String url;
    private String content;
    private boolean force;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
