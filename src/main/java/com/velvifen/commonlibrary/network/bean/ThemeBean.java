/*
 * Holds values bound from JSON: the kefu list, kefuTel, memoLevel, rank, shipinliaojia, siliao,
 * summer and wxAppId. The fields that carry fastjson JSONField names are public; the rest are
 * private and have setters.
 */
package com.velvifen.commonlibrary.network.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ThemeBean {
    /**
     * Each JSONField name equals its field name, which pins the JSON key so that renaming a field
     * would not change the binding.
     */
    @JSONField(name = "kefu")
    public List<String> kefu;
    @JSONField(name = "kefuTel")
    public String kefuTel;
    private String memoLevel;
    private String rank;
    private String shipinliaojia;
    private String siliao;
    /**
     * kefuTel, summer and wxAppId have getters but no setters, so they can only be written
     * directly through their public fields.
     */
    @JSONField(name = "summer")
    public int summer;
    @JSONField(name = "wxAppId")
    public String wxAppId;

    public List<String> getKefu() {
        return this.kefu;
    }

    public String getKefuTel() {
        return this.kefuTel;
    }

    public String getMemoLevel() {
        return this.memoLevel;
    }

    public String getRank() {
        return this.rank;
    }

    public String getShipinliaojia() {
        return this.shipinliaojia;
    }

    public String getSiliao() {
        return this.siliao;
    }

    public int getSummer() {
        return this.summer;
    }

    public String getWxAppId() {
        return this.wxAppId;
    }

    public void setKefu(List<String> kefu) {
        this.kefu = kefu;
    }

    public void setMemoLevel(String memoLevel) {
        this.memoLevel = memoLevel;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setShipinliaojia(String shipinliaojia) {
        this.shipinliaojia = shipinliaojia;
    }

    public void setSiliao(String siliao) {
        this.siliao = siliao;
    }
}
