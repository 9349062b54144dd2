/*
 * Parses a custom message body. Type "gift" with a data object becomes CustomGiftAttachment;
 * malformed JSON, other types or missing data fall back to DefaultCustomAttachment holding the raw
 * text.
 */
package com.netease.nim.uikit.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/** Turns a received custom message's JSON ({"type":..., "data":...}) into its attachment. */
public class CustomAttachParser implements MsgAttachmentParser {
    @Override
    public MsgAttachment parse(String json) {
        JSONObject o;
        try {
            o = JSON.parseObject(json);
        } catch (RuntimeException e) {
            return new DefaultCustomAttachment(json);
        }
        String type = o == null ? null : o.getString("type");
        if (CustomGiftAttachment.TYPE.equals(type) && o.getJSONObject("data") != null) {
            return CustomGiftAttachment.fromJson(o.getJSONObject("data"));
        }
        return new DefaultCustomAttachment(json);
    }
}
