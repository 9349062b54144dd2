/*
 * Holds one merchandise record as a flat set of nullable string fields with plain getters and
 * setters, and derives one value of its own: whether the icon ends in the SVGA suffix. Every field
 * is a String, so values such as coin, num or expire_day are kept as text, and any parsing is left
 * to the caller.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so Java computes one from the class
 * shape; adding or removing a field changes it, and instances serialized before the change will
 * not read back.
 */
public class MerchandiseBean implements Serializable {

    private String goods_number;
    private String id;
    private String status;
    private String name;
    private String type;
    private String expire_day;
    /**
     * old_coin and coin are stored side by side, but nothing here compares them or computes one
     * from the other.
     */
    private String old_coin;
    private String coin;
    private String explain;//商品描述
    private String unit_name;//计量单位
    private String bg_color;//背景颜色
    /**
     * The shrink_ pair is set independently of old_coin and coin; no setter updates one pair from
     * the other.
     */
    private String shrink_old_coin;
    private String shrink_coin;
    private String balance;
    private String source;
    private String num;
    private String expire_status;
    private String sub_type;
    private String icon;//图片（或者svga）
    private String swf;

    /**
     * Returns false for a null icon; otherwise it tests only the suffix, case-sensitively. For
     * example, "gift.svga" gives true, while "gift.SVGA", "gift.svga?v=2" and "gift.png" give
     * false.
     */
    public boolean isSvga() {
        if (icon == null) {
            return false;
        }
        return icon.endsWith(".svga");
    }

    public String getBalance() {
        return balance;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getCoin() {
        return coin;
    }

    public String getExpire_day() {
        return expire_day;
    }

    public String getExpire_status() {
        return expire_status;
    }

    public String getExplain() {
        return explain;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getOld_coin() {
        return old_coin;
    }

    public String getShrink_coin() {
        return shrink_coin;
    }

    public String getShrink_old_coin() {
        return shrink_old_coin;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getSwf() {
        return swf;
    }

    public String getType() {
        return type;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setExpire_day(String expire_day) {
        this.expire_day = expire_day;
    }

    public void setExpire_status(String expire_status) {
        this.expire_status = expire_status;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    /**
     * isSvga reads this field on each call, so changing the icon changes its answer at once.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOld_coin(String old_coin) {
        this.old_coin = old_coin;
    }

    public void setShrink_coin(String shrink_coin) {
        this.shrink_coin = shrink_coin;
    }

    public void setShrink_old_coin(String shrink_old_coin) {
        this.shrink_old_coin = shrink_old_coin;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setSwf(String swf) {
        this.swf = swf;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
}
