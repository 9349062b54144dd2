/*
 * Static helpers for message lists. One turns an attachment into a short bracketed preview label.
 * The other checks whether an account matches the service account constant in CodeCons.
 */
package com.netease.nim.uikit.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvifen.commonlibrary.base.CodeCons;
import com.netease.nim.uikit.extension.CustomGiftAttachment;
import com.netease.nim.uikit.extension.DefaultCustomAttachment;
import com.netease.nim.uikit.extension.RedPacketAttachment;
import com.netease.nim.uikit.extension.SnapChatAttachment;
import com.netease.nim.uikit.extension.StickerAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class NIMMessageHandleUtils {
  /**
   * 获取 对应的文本消息
   *
   * @param attachment attachment
   * @return String
   */
  public static String getMsgAttachmentDigest(MsgAttachment attachment) {
    // The checks run in this order, so an attachment that is an instance of more than one of these
    // types gets the first matching label.
    if (attachment instanceof StickerAttachment) {
      return "[贴图]";
    } else if (attachment instanceof SnapChatAttachment) {
      return "[阅后即焚]";
    } else if (attachment instanceof CustomGiftAttachment) {
      return "[礼物]";
    } else if (attachment instanceof RedPacketAttachment) {
      return "[红包]";
    } else if (attachment instanceof DefaultCustomAttachment) {
      // For generic custom attachments the content is parsed as JSON, and its "title" is returned
      // only when it is a string. Any exception while parsing or reading is swallowed, so bad
      // content falls through to null.
      DefaultCustomAttachment defaultCustomAttachment = ((DefaultCustomAttachment) attachment);
      try {
        String content = defaultCustomAttachment.getContent();
        JSONObject jsonObject = JSON.parseObject(content);
        Object title = jsonObject.get("title");
        if (title instanceof String) {
          return ((String) title);
        }
      } catch (Exception ignored) {
      }
    }
    // A null result means no digest. Unknown types and a null attachment end up here, because
    // instanceof is false for null.
    return null;
  }

  /**
   * 判断是否是客服消息
   *
   * @param account account
   * @return boolean
   */
  public static boolean isServiceAccount(String account) {
    String serviceId = CodeCons.SERVICE_MESSAGE_ID;
    // Calling equals on the constant means a null account yields false, provided the constant
    // itself is set.
    return serviceId.equals(account);
  }
}
