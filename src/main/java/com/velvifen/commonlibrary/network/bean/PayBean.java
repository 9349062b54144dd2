/*
 * Pairs a payment content string with its out_trade_no; neither is checked, and either stays null
 * if never set.
 */
package com.velvifen.commonlibrary.network.bean;

public class PayBean {

    private String content;
    private String out_trade_no;

    public String getContent() {
        return content;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
