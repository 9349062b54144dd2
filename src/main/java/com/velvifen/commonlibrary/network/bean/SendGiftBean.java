/*
 * Carries one gift's data for sending: id, title, content, image, swf, price, sending account,
 * count, target identifier, source, and flags for dialog use and background gifts. It can be
 * filled field by field through the setters after the empty constructor, or mostly at once through
 * the eleven-argument constructor. Both paths write the same fields. Nothing checks or converts
 * values, so price stays a string exactly as given.
 */
package com.velvifen.commonlibrary.network.bean;

public class SendGiftBean {
    /**
     * isBgGift and position are public; isBgGift also has an accessor pair, while position has
     * none. Neither constructor sets isBgGift, so it stays false until assigned.
     */
    public boolean isBgGift = false;
    public int position = 0;

    public SendGiftBean() {

    }

    private String giftId;
    private String title;
    private String content;
    private String image;
    private String swf;
    private String price ;
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getGiftNums() {
        return giftNums;
    }

    public void setGiftNums(int giftNums) {
        this.giftNums = giftNums;
    }

    /**
     * giftNums is declared after its accessors, which Java allows; with the empty constructor it
     * defaults to 0.
     */
    private int giftNums;
    private String identifier;
    private String source;
    private boolean dialog;

    public boolean isDialog() {
        return dialog;
    }

    public void setDialog(boolean dialog) {
        this.dialog = dialog;
    }

    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }

    public boolean isBgGift() {
        return isBgGift;
    }

    public void setBgGift(boolean bgGift) {
        this.isBgGift = bgGift;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSwf() {
        return swf;
    }

    public void setSwf(String swf) {
        this.swf = swf;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    /**
     * Maps its arguments onto fields in order, with renames: id goes to giftId, img to image, uid
     * to identifier and isdialog to dialog. isBgGift and source are left at their defaults, false
     * and null.
     */
    public SendGiftBean(int position, String id,String title, String content,String
            img,String swf, String price, String account,int giftNums,String uid, boolean isdialog) {
        this.position = position;
        this.giftId = id;
        this.title = title;
        this.content = content;
        this.image = img;
        this.swf = swf;
        this.price = price;
        this.account = account;
        this.giftNums = giftNums;
        this.identifier = uid;
        this.dialog = isdialog;
    }
}
