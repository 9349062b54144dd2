/*
 * Five string fields, cloud, cloudNum, flag, rainbow and rainbowNum, each with a plain getter and
 * setter. The Num fields are strings too, so any numeric use needs parsing by the caller, which
 * can fail on non-numeric text.
 */
package com.velvifen.commonlibrary.network.bean;

public class FirstRechangeBean {

    private String cloud;
    private String cloudNum;
    private String flag;
    private String rainbow;
    private String rainbowNum;

    public String getCloud() {
        return cloud;
    }

    public String getCloudNum() {
        return cloudNum;
    }

    public String getFlag() {
        return flag;
    }

    public String getRainbow() {
        return rainbow;
    }

    public String getRainbowNum() {
        return rainbowNum;
    }

    public void setCloud(String cloud) {
        this.cloud = cloud;
    }

    public void setCloudNum(String cloudNum) {
        this.cloudNum = cloudNum;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setRainbow(String rainbow) {
        this.rainbow = rainbow;
    }

    public void setRainbowNum(String rainbowNum) {
        this.rainbowNum = rainbowNum;
    }
}
