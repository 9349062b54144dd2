/*
 * Shows a quick reply's content. Tapping delete posts a DeleteSwiftMessageEvent carrying that
 * bean; the holder itself does not remove the row from the list.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.event.DeleteSwiftMessageEvent;
import com.velvifen.commonlibrary.network.bean.SwiftMessageListBean;

import org.greenrobot.eventbus.EventBus;

/** One of the user's quick replies, with a delete button. */
public class SwiftMessageListViewHolder extends BaseViewHolder<SwiftMessageListBean> {
    private final TextView tvContent;
    private final TextView tvDelete;

    public SwiftMessageListViewHolder(ViewGroup parent, RecyclerArrayAdapter<SwiftMessageListBean> adapter) {
        super(parent, R.layout.item_swift_message);
        tvContent = itemView.findViewById(R.id.tvContent);
        tvDelete = itemView.findViewById(R.id.tvDelete);
    }

    @Override
    public void setData(SwiftMessageListBean data) {
        tvContent.setText(data.getContent());
        // The click listener is replaced on each bind, so a recycled row deletes the bean it now
        // shows rather than the one it showed before.
        tvDelete.setOnClickListener(v -> EventBus.getDefault().post(new DeleteSwiftMessageEvent(data)));
    }
}
