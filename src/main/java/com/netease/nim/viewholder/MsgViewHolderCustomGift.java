/*
 * Shows a gift message in the chat list. inflateContentView looks up the gift layout's views and
 * keeps the price text's starting colors. bindContentView then fills those views from the
 * message's CustomGiftAttachment. Received and sent messages differ in title, background image,
 * price sign and price color, and the gift image loads through Glide. Both bubble background
 * overrides return 0.
 */
package com.netease.nim.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.util.ResourcesUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.extension.CustomGiftAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.xiaoxu.tiancheng.R;

public class MsgViewHolderCustomGift extends MsgViewHolderBase {
    private LinearLayout ll_msg_gift;
    private ImageView iv_icon;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_price;
    /**
     * Read once in inflateContentView, so a received message can put back the layout's own price
     * color after a sent message on the same recycled holder set it to white.
     */
    private ColorStateList defaultPriceColors;

    private CustomGiftAttachment attachment;

    public MsgViewHolderCustomGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_gift;
    }

    @Override
    public void inflateContentView() {
        ll_msg_gift = findViewById(R.id.ll_msg_gift);
        iv_icon = findViewById(R.id.iv_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_price = findViewById(R.id.tv_price);
        defaultPriceColors = tv_price.getTextColors();
    }

    @Override
    public void bindContentView() {
        try {
            MsgAttachment attach = message.getAttachment();
            // If the attachment is some other type, the field keeps what an earlier bind stored,
            // or stays null. A null field makes the calls below throw, and the catch below prints
            // the exception.
            if (attach instanceof CustomGiftAttachment) {
                attachment = (CustomGiftAttachment) attach;
            }
            if (isReceivedMessage()) {
                tv_content.setText(attachment.getContent() + " x " + attachment.getNums());
                // Example: price 10 and count 3 show "+10 x 3 钻石" on a received message and "-10 x
                // 3 钻石" on a sent one.
                tv_price.setText("+" + attachment.getPrice() + " x " + attachment.getNums() + " 钻石");
                tv_title.setText("Ta送来的礼物");
                ll_msg_gift.setBackground(ResourcesUtil.setResourceId(R.mipmap.to_gift_bg));
                tv_price.setTextColor(defaultPriceColors);
            } else {
                tv_content.setText(attachment.getContent() + " x " + attachment.getNums());
                tv_price.setText("-" + attachment.getPrice() + " x " + attachment.getNums() + " 钻石");
                tv_title.setText("送给蜜友的礼物");
                ll_msg_gift.setBackground(ResourcesUtil.setResourceId(R.mipmap.from_gift_bg));
                tv_price.setTextColor(Color.WHITE);
            }

            // The default image is loaded as the thumbnail, so it shows until the gift image
            // arrives.
            Glide.with(context).load(attachment.getImage())
                    .thumbnail(
                            Glide.with(context).load(R.mipmap.img_defaultimg)
                    ).into(iv_icon);

            ll_msg_gift.setOnClickListener(v -> {
            });
        } catch (Exception e) {
            // A failure at any step is only printed, so views set before that step keep their new
            // values and the rest keep old ones.
            e.printStackTrace();
        }
    }

    @Override
    protected int leftBackground() {
        // The gift layout's background comes from ll_msg_gift in bindContentView, not from these
        // overrides.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
