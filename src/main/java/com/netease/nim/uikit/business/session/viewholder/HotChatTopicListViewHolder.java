/*
 * Binds one topic string into an inflated row; the row's text view is looked up once in the
 * constructor and only its text is reset on each bind.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.netease.nim.uikit.R;

/** One hot topic of the quick-reply sheet. */
public class HotChatTopicListViewHolder extends BaseViewHolder<String> {
    private final TextView tvContent;

    public HotChatTopicListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_hot_chat_topic);
        tvContent = itemView.findViewById(R.id.tvContent);
    }

    @Override
    public void setData(String data) {
        tvContent.setText(data);
    }
}
