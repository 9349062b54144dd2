/*
 * Shows MediaDataBean items as rounded thumbnails and, once previewImages has been called, opens a
 * full-screen viewer over all items' URLs starting at the tapped position. List cells load
 * getThumUrl while the viewer gets getUrl, so the cells and the preview can show different images.
 */
package com.velvifen.miyou.modules.dynamic.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.network.bean.MediaDataBean;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.draggable.library.extension.ImageViewerHelper;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<MediaDataBean, ImageAdapter.ViewHolder> {


    public ImageAdapter(List<MediaDataBean> dataList) {
        super(R.layout.adapter_item_image, dataList);
    }

    public void previewImages(Context context) {
        // Registering replaces any earlier item click listener. The list is read at tap time, so
        // items added later are included, and an empty list opens nothing.
        setOnItemClickListener((baseQuickAdapter, view, i) -> {
            List<MediaDataBean> imageList = getData();
            if (imageList.size() > 0) {
                List<String> images = new ArrayList<>();
                for (MediaDataBean img : imageList) {
                    images.add(img.getUrl());
                }
                // The viewer starts at index i of the URL list, in getData order.
                ImageViewerHelper.INSTANCE.showImages(context, images, i, false);
            }
        });
    }


    @Override
    protected void convert(ViewHolder helper, MediaDataBean item) {
        Context context = getContext();
        // The default mipmap loads as a thumbnail request, so it shows until the network image
        // arrives. Corners are rounded with a radius of 30 pixels.
        Glide.with(context).load(item.getThumUrl()).thumbnail(Glide.with(context).load(R.mipmap.img_defaultimg)).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(helper.image);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.image)
        NiceImageView image;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
