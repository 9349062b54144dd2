package com.velvifen.commonlibrary.network.bean;

/**
 * Result of goods/use: the goods put on or taken off, and its new status ("1" = worn, "0" = not).
 */
public class DressUpStoreResultBean {

    private String goods_id;
    private String status;

    public String getGoods_id() {
        return goods_id;
    }

    public String getStatus() {
        return status;
    }
}
