/*
 * Renders one GreetingInfoBean entry whose payload describes an image: it reads the URL and size
 * from the loosely typed payload and shows a status overlay. setData round-trips the payload
 * through Gson to JSON text, parses it with org.json and keeps the result in imageData. The
 * tvLookBigImage click handler later reads the URL back from that field to open a full-screen
 * image viewer.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.GreetingInfoBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GreetingImageViewHolder extends BaseViewHolder<GreetingInfoBean<Object>> {
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.rlShenheing)
    RelativeLayout rlShenheing;
    @BindView(R.id.tvLookBigImage)
    TextView tvLookBigImage;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.ivState)
    ImageView ivState;

    public GreetingImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_greeting_image);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void setData(GreetingInfoBean<Object> data) {
        super.setData(data);
        // getData() is an untyped Object, so it is re-serialized to JSON to read named keys. For
        // example, {"url":"a.jpg","size":120} yields the size text "120KB".
        Gson gson = new Gson();
        String dataStr = gson.toJson(data.getData());
        // Reset before parsing, so a failed parse leaves an empty object rather than the previous
        // row's data; the size text is cleared for the same reason.
        imageData = new JSONObject();
        tvSize.setText("");
        try {
            imageData = new JSONObject(dataStr);
            // A missing key throws a JSONException, which is logged and skips the rest of the try
            // block. The image loads before size is read, so a missing size still shows the image,
            // while a missing url leaves the avatar as a recycled row had it.
            ImageLoader.loadImageWithGender(getContext (), Preferences.getUserGender(), imageData.getString("url"), ivAvatar);
            tvSize.setText(imageData.getInt("size") + "KB");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only statuses 0, 1 and 2 are handled. Status 1 hides the overlay, and 0 and 2 show it
        // with different state drawables. Any other value leaves the overlay as the previous
        // binding left it on a recycled row.
        if (data.getStatus() == 0) {
            rlShenheing.setVisibility(View.VISIBLE);
            ivState.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.greeting_image_shenhe));
        } else if (data.getStatus() == 1) {
            rlShenheing.setVisibility(View.GONE);
        }else if (data.getStatus() == 2) {
            rlShenheing.setVisibility( View.VISIBLE);
            ivState.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.greeting_image_shenhe_refuse));
        }

        // Each bind replaces the listener. The listener reads imageData at click time; if url is
        // absent, the list stays empty and the viewer opens with no images.
        tvLookBigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> dataList = new ArrayList<>();
                try {
                    dataList.add(imageData.getString("url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 预览大图
                com.draggable.library.extension.ImageViewerHelper.INSTANCE.showImages(getContext(), dataList, 0, false);
            }
        });
    }

    /**
     * Set on every setData call and read by the click listener; it is never null once setData has
     * run.
     */
    private JSONObject imageData;
}
