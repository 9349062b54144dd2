package com.velvifen.miyou.modules.mine.bean;

/**
 * text is what a() returns; value is exposed as Object through getValue.
 */
public class MineOptionBean implements com.stx.xhb.androidx.h.a_2 {
    public String value, text;

    public Object getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public String a() {
        return text;
    }
}
