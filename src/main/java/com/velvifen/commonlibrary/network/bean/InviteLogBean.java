/*
 * Holds one invite log entry: a nick name, a head image and ctime, all strings stored without
 * parsing. ctime in particular is not turned into a date here.
 */
package com.velvifen.commonlibrary.network.bean;

public class InviteLogBean {

    private String nick_name;
    private String head_image;
    private String ctime;

    public String getCtime() {
        return ctime;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
