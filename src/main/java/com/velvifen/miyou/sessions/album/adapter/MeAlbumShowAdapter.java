/*
 * Binds the user's own album photos into a list. Each row loads its thumbnail with rounded corners
 * and shows a review-status label only for items still in review or rejected. Tapping a row opens
 * the gallery editor at that position, but only after bindItemClick has been called.
 */
package com.velvifen.miyou.sessions.album.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvifen.commonlibrary.base.adapter.CommonBaseQuickAdapter;
import com.velvifen.commonlibrary.network.bean.AlbumModel;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.miyou.sessions.album.GalleryEditActivity;
import com.xiaoxu.tiancheng.R;

import java.util.List;

/**
 * 展示我的相册
 */

public class MeAlbumShowAdapter extends CommonBaseQuickAdapter<AlbumModel, BaseViewHolder> {
    
    
    public MeAlbumShowAdapter(List<AlbumModel> albumList, int showType) {
        super(R.layout.adapter_item_me_album, albumList);
    }
    
    public void bindItemClick(final Context context) {
        // Passes the whole current data list with the tapped position, so the editor can page
        // through every album item starting from the one tapped.
        setOnItemClickListener((adapter, view, position) -> GalleryEditActivity.start(context, position, getData()));
    }
    
    @Override
    protected void convert(BaseViewHolder helper, AlbumModel item) {
        // Finds the item's index in the adapter data and reads the model back from that index.
        int itemPosition = getItemPosition(item);
        List<AlbumModel> data1 = getData();
        final Context context = getContext();
        final AlbumModel albumModel = data1.get(itemPosition);
        NiceImageView imageOptimize = (NiceImageView) helper.findView(R.id.tv_album_image);
        
        // The default image is loaded as a thumbnail request, so it shows until the real thumbnail
        // arrives; Glide's corner radius of 30 is in pixels.
        Glide.with(context)
                .load(albumModel.thumUrl)
                .thumbnail(Glide.with(context).load(R.mipmap.img_defaultimg))
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(30)))
                .into(imageOptimize);
        
        TextView tv_album_title = (TextView) helper.findView(R.id.tv_album_title);
        // 0: 审核中, 2: 审核未通过
        int status = albumModel.status;
        // Every branch sets visibility, so a recycled row never keeps a label left from an earlier
        // item; any status other than 0 or 2 hides the label.
        if (status == 0) {
            tv_album_title.setVisibility(View.VISIBLE);
            tv_album_title.setText(R.string.album_status_checking);
        } else if (status == 2) {
            tv_album_title.setVisibility(View.VISIBLE);
            tv_album_title.setText(R.string.album_status_reject);
        } else {
            tv_album_title.setVisibility(View.GONE);
        }
        // Applied on every bind, whether or not the label is visible.
        tv_album_title.setBackgroundResource(R.drawable.bg_album_pedding_radius);
        
        
    }
    
    public void onPositionChanged(int position) {
    }
}
