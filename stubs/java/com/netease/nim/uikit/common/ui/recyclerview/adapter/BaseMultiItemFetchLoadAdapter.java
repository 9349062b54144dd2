/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** The chat list: one row per message, drawn by the view holder registered for its attachment, else as text or picture. */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<IMMessage> data = new ArrayList<>();

    public List<IMMessage> getData() {
        return data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(24, 12, 24, 12);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IMMessage m = data.get(position);
        FrameLayout row = (FrameLayout) holder.itemView;
        Class<? extends MsgViewHolderBase> c = m.getAttachment() == null ? null : NimUIKit.getMsgItemViewHolder(m.getAttachment().getClass());
        if (c != null) {
            try {
                c.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this).bind(row, m);
                return;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        row.removeAllViews();
        boolean in = m.getDirect() == MsgDirectionEnum.In;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                in ? android.view.Gravity.START : android.view.Gravity.END);
        if (m.getAttachment() instanceof ImageAttachment) {
            ImageAttachment a = (ImageAttachment) m.getAttachment();
            ImageView iv = new ImageView(row.getContext());
            iv.setLayoutParams(new LinearLayout.LayoutParams(320, 320));
            Glide.with(row).load(a.getPath() != null ? a.getPath() : a.getUrl()).into(iv);
            row.addView(iv, new FrameLayout.LayoutParams(320, 320, lp.gravity));
        } else {
            TextView tv = new TextView(row.getContext());
            tv.setText(m.getContent());
            tv.setTextSize(16);
            tv.setPadding(24, 16, 24, 16);
            tv.setBackgroundColor(in ? 0xFFFFFFFF : 0xFF9EEA6A);
            tv.setTextColor(0xFF222222);
            row.addView(tv, lp);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
