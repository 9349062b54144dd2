/*
 * Carries one gift message's fields as strings and converts them to and from the wire JSON. toJson
 * nests every field under "data" beside the "gift" type, and fromJson, which CustomAttachParser
 * calls with that data object, reads the same keys back, so the two sets of key names must stay
 * matched.
 */
package com.netease.nim.uikit.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A gift sent in a chat: which gift, how many, its price and pictures; travels as {"type":"gift","data":{...}}. */
public class CustomGiftAttachment implements MsgAttachment {
    public static final String TYPE = "gift";
    /**
     * The first three fields are public as well as behind accessors; every field is a string, nums
     * and price included, so no number parsing happens here.
     */
    public String giftId;
    public String nums;
    public String source;
    private String title;
    private String content;
    private String price;
    private String image;
    private String swf;
    private String identifier;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        data.put("giftId", giftId);
        data.put("nums", nums);
        data.put("source", source);
        data.put("title", title);
        data.put("content", content);
        data.put("price", price);
        data.put("image", image);
        data.put("swf", swf);
        data.put("identifier", identifier);
        JSONObject o = new JSONObject();
        o.put("type", TYPE);
        o.put("data", data);
        return o.toJSONString();
    }

    /**
     * Package-private, so only code in this package builds gifts from JSON; getString gives null
     * for an absent key and the text of a number, so "nums":2 becomes "2".
     */
    static CustomGiftAttachment fromJson(JSONObject data) {
        CustomGiftAttachment a = new CustomGiftAttachment();
        a.giftId = data.getString("giftId");
        a.nums = data.getString("nums");
        a.source = data.getString("source");
        a.title = data.getString("title");
        a.content = data.getString("content");
        a.price = data.getString("price");
        a.image = data.getString("image");
        a.swf = data.getString("swf");
        a.identifier = data.getString("identifier");
        return a;
    }
}
