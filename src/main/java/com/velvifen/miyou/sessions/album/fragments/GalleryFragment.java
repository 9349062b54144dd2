/*
 * Shows one album image in a zoomable PhotoView. newInstance stores the AlbumModel in the argument
 * Bundle, and initData reads it back after the views are bound, then loads its url with Glide
 * using a default image as the thumbnail. A tap on the photo closes the hosting activity.
 */
package com.velvifen.miyou.sessions.album.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.base.mvp.BaseFragment;
import com.velvifen.commonlibrary.network.bean.AlbumModel;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaoxu.tiancheng.R;

public class GalleryFragment extends BaseFragment {
    public static String ARG_DATA = "data";
    private AlbumModel album;

    @BindView(R.id.iv_gallery)
    PhotoView ivGallery;

    private void loadImage(String url, ImageView imageView) {

        Glide.with(this.mContext)
                .load(url)
                .thumbnail(
                        Glide.with(this.mContext)
                                .load(R.mipmap.img_defaultimg)
                )
                .into(imageView);
    }

    public static GalleryFragment newInstance(AlbumModel album) {

        Bundle args = new Bundle();
        // AlbumModel has to be Serializable for putSerializable to accept it.
        args.putSerializable(ARG_DATA, album);
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(Bundle savedInstanceState) {

        // Relies on creation through newInstance. Without that argument, getArguments() or album
        // is null and the lines below throw.
        album = (AlbumModel) getArguments().getSerializable(ARG_DATA);


        ivGallery.setVisibility(View.VISIBLE);
        loadImage(album.url, ivGallery);
        // Finishes the whole hosting activity, not just this fragment.
        ivGallery.setOnPhotoTapListener((view, x, y) -> getActivity().finish());

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_gallery;
    }
}
