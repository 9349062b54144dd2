package com.velvifen.miyou.modules.mine.bean;

/**
 * text is what getXBannerTitle() returns; value is exposed as Object through getValue.
 */
public class MineOptionBean implements com.stx.xhb.androidx.entity.BaseBannerInfo {
    public String value, text;

    public Object getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public String getXBannerTitle() {
        return text;
    }
}
