/*
 * Pages through a list of image URLs full-screen. It creates a zoomable PhotoView for each page on
 * demand, fills it through Glide with a default image as placeholder, and removes it when the
 * pager discards the page. A tap on any photo closes the hosting activity.
 */
package com.velvifen.miyou.sessions.album.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaoxu.tiancheng.R;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    
    private List<String> imageUrls;
    /**
     * Must be an Activity, because a photo tap casts it to Activity in order to finish it.
     */
    private Context context;
    
    public PhotoPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }
    
    @Override
    public int getCount() {
        return imageUrls.size();
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so the key and the page
        // view are matched by identity.
        return view == object;
    }
    
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        String url = imageUrls.get(position);
        Glide.with(context).load(url).thumbnail(Glide.with(context).load(R.mipmap.img_defaultimg)).into(photoView);
        // Added at full width and height so the photo fills the page.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                //点击关闭
                ((Activity) context).finish();
            }
        });
        return photoView;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view added in instantiateItem, so removing it undoes that add.
        container.removeView((View) object);
        
    }
    
    @Override
    public int getItemPosition(Object object) {
        // Keeps the base behaviour, which reports every page as unchanged on notifyDataSetChanged,
        // so existing pages are not rebuilt.
        return super.getItemPosition(object);
    }
}
