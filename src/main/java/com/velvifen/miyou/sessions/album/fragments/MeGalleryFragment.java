/*
 * Shows one album image in a PhotoView from the fragment_me_gallery layout. The AlbumModel given
 * to newInstance travels through the argument Bundle, and initData loads its url with Glide, using
 * a default image as the thumbnail. Unlike GalleryFragment, no tap listener is set, so tapping the
 * photo does not close the activity.
 */
package com.velvifen.miyou.sessions.album.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.base.mvp.BaseFragment;
import com.velvifen.commonlibrary.network.bean.AlbumModel;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaoxu.tiancheng.R;

public class MeGalleryFragment extends BaseFragment {

    public static String ARG_DATA = "data";
    private AlbumModel album;

    @BindView(R.id.iv_gallery)
    PhotoView ivGallery;

    public static MeGalleryFragment newInstance(AlbumModel album) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_DATA, album);
        MeGalleryFragment fragment = new MeGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on creation through newInstance. A missing argument makes album.url throw below.
        album = (AlbumModel) getArguments().getSerializable(ARG_DATA);

        ivGallery.setVisibility(View.VISIBLE);

        Glide.with(this.mContext)
                .load(album.url)
                .thumbnail(
                        Glide.with(this.mContext)
                                .load(R.mipmap.img_defaultimg)
                )
                .into(ivGallery);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_me_gallery;
    }
}
