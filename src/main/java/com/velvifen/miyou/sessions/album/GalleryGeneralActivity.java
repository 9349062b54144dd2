/*
 * Shows a full-screen, swipeable gallery of plain image URL or path strings. start() passes the
 * strings and a start index, and initData reads them. initView hands the strings to a
 * PhotoPagerAdapter, jumps to the start page, and keeps the position field and "n/total" counter
 * in step with scrolling. It shares its layout with the album-model gallery, its window gets a
 * black status bar and is marked secure, and the back button finishes the activity.
 */
package com.velvifen.miyou.sessions.album;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.velvifen.commonlibrary.ui.widget.HackyViewPager;
import com.velvifen.commonlibrary.util.StatusBarUtil;
import com.velvifen.miyou.sessions.album.adapter.PhotoPagerAdapter;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;

/**
 * gallery相册
 */
public class GalleryGeneralActivity extends BaseActivity {

    public static String EXTRA_POSITION = "position";
    public static String EXTRA_DATA = "data";

    @BindView(R.id.vp_gallery)
    HackyViewPager viewPager;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.gallery_bar)
    RelativeLayout galleryBar;
    @BindView(R.id.tv_gallery_count)
    public TextView tvGalleryCount;

    private ArrayList<String> imageUrls;
    private int position = 0;

    /**
     * The strings travel as a string ArrayList extra, so no Serializable cast is needed.
     */
    public static void start(Context context, int position, ArrayList<String> photoPaths) {
        Intent intent = new Intent(context, GalleryGeneralActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putStringArrayListExtra(EXTRA_DATA, photoPaths);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_c_gallery;
    }

    private void initView() {
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, imageUrls);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position, false);
        //显示返回键
        btnBack.setVisibility(View.VISIBLE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                GalleryGeneralActivity.this.position = position;
                tvGalleryCount.setText(String.format("%d/%d", GalleryGeneralActivity.this.position + 1, imageUrls.size()));
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取传入参数
        Intent intent = getIntent();
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        // Must be non-null, because initView passes it to the adapter and reads its size for the
        // counter.
        imageUrls = intent.getStringArrayListExtra(EXTRA_DATA);

        initView();
        StatusBarUtil.setFullStatusBarColor(getWindow(), Color.BLACK, false);
        // FLAG_SECURE keeps these images out of screenshots and off non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }

}
