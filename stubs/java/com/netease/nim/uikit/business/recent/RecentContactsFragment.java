/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/** The conversations, newest first: avatar, name, last message, time and unread count. */
public class RecentContactsFragment extends Fragment {
    private RecentContactsCallback callback;
    private final List<RecentContact> items = new ArrayList<>();
    private RecyclerView list;
    private TextView empty;
    private final Observer<List<RecentContact>> changed = this::show;

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        empty = new TextView(getContext());
        empty.setText("还没有会话");
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, 48, 0, 48);
        root.addView(empty);
        list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new Adapter());
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changed, true);
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS && list != null) {
                    show(result);
                    if (callback != null) {
                        callback.onRecentContactsLoaded();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changed, false);
        list = null;
    }

    private void show(List<RecentContact> recents) {
        items.clear();
        items.addAll(recents);
        int unread = 0;
        List<String> unknown = new ArrayList<>();
        for (RecentContact r : recents) {
            unread += r.getUnreadCount();
            if (NimUIKit.getUserInfoProvider().getUserInfo(r.getContactId()) == null) {
                unknown.add(r.getContactId());
            }
        }
        for (String a : unknown) {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(a, (success, user, code) -> refresh());
        }
        refresh();
        if (callback != null) {
            callback.onUnreadCountChange(unread);
        }
    }

    private void refresh() {
        if (list != null) {
            empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            list.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Here only images get a fixed text, and only attachments are passed to the callback;
     * getDigestOfTipMsg is never called. The real UIKit asks it for tip messages and has its own
     * texts for more message types.
     */
    private String digest(RecentContact r) {
        if (r.getMsgType() == MsgTypeEnum.image) {
            return "[图片]";
        }
        if (r.getAttachment() != null && callback != null) {
            String d = callback.getDigestOfAttachment(r, r.getAttachment());
            return d != null ? d : r.getContent();
        }
        return r.getContent();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(24, 20, 24, 20);
            row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(96, 96));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(24, 0, 24, 0);
            texts.addView(new TextView(parent.getContext()));
            texts.addView(new TextView(parent.getContext()));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout right = new LinearLayout(parent.getContext());
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            right.addView(new TextView(parent.getContext()));
            TextView badge = new TextView(parent.getContext());
            badge.setBackgroundColor(0xFFE53935);
            badge.setTextColor(0xFFFFFFFF);
            badge.setPadding(12, 0, 12, 0);
            right.addView(badge);
            row.addView(right);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecentContact r = items.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            NimUserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(r.getContactId());
            ImageView avatar = (ImageView) row.getChildAt(0);
            LinearLayout texts = (LinearLayout) row.getChildAt(1);
            LinearLayout right = (LinearLayout) row.getChildAt(2);
            // The time set below is always HH:mm, even for messages from earlier days, where the
            // real UIKit shows a date.
            String alias = NimUIKit.getContactProvider().getAlias(r.getContactId());
            ((TextView) texts.getChildAt(0)).setText(alias != null && !alias.isEmpty() ? alias : user != null ? user.getName() : r.getContactId());
            ((TextView) texts.getChildAt(1)).setText(digest(r));
            ((TextView) right.getChildAt(0)).setText(DateFormat.format("HH:mm", r.getTime()));
            TextView badge = (TextView) right.getChildAt(1);
            // Counts above 99 are shown in full, where the real UIKit shows 99+.
            badge.setText(String.valueOf(r.getUnreadCount()));
            badge.setVisibility(r.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            avatar.setBackgroundColor(0xFFCCCCCC);
            if (user != null && user.getAvatar() != null) {
                Glide.with(avatar).load(user.getAvatar()).into(avatar);
            }
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItemClick(r);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
