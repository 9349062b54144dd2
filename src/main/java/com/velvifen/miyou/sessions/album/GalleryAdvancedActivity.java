/*
 * Shows a full-screen, swipeable gallery of AlbumModel items. start() packs the start index, the
 * list and a uid into the Intent, and initData reads them back. initView then builds one
 * GalleryFragment per album behind a FragmentListPagerAdapter and jumps to the start page. A page
 * listener keeps the shared position field and the "n/total" counter in step with scrolling. After
 * the pager is built, the window gets a black status bar and is marked secure, and the back button
 * finishes the activity.
 */
package com.velvifen.miyou.sessions.album;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.velvifen.commonlibrary.network.bean.AlbumModel;
import com.velvifen.commonlibrary.ui.widget.HackyViewPager;
import com.velvifen.commonlibrary.util.StatusBarUtil;
import com.velvifen.miyou.sessions.album.adapter.FragmentListPagerAdapter;
import com.velvifen.miyou.sessions.album.fragments.GalleryFragment;
import com.xiaoxu.tiancheng.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GalleryAdvancedActivity extends BaseActivity {
    /**
     * Extra keys shared by start() and initData(); both sides must use these same constants for
     * the values to round-trip.
     */
    public static String EXTRA_POSITION = "position";
    public static String EXTRA_DATA = "data";
    public static String EXTRA_UID = "uid";

    @BindView(R.id.vp_gallery)
    HackyViewPager viewPager;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.gallery_bar)
    RelativeLayout galleryBar;
    @BindView(R.id.tv_gallery_count)
    public TextView tvGalleryCount;

    private List<AlbumModel> albums;
    private int position = 0;

    /**
     * The list is cast to Serializable for putExtra, so it must be a serializable type such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static void start(Context context, int position, List<AlbumModel> albums, int uid) {
        Intent intent = new Intent(context, GalleryAdvancedActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_DATA, (Serializable) albums);
        intent.putExtra(EXTRA_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_c_gallery;
    }

    /**
     * Requires albums to be non-null, so initData must read the data extra first. setCurrentItem
     * with false jumps straight to the start page without a slide animation.
     */
    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        for (AlbumModel album : albums) {
            fragments.add(GalleryFragment.newInstance(album));
        }
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position, false);
        //显示返回键
        btnBack.setVisibility(View.VISIBLE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // currentPage holds the page last reported by onPageScrolled; dragStartPage holds the
            // page at the moment a finger drag began.
            private int currentPage;
            private int dragStartPage;

            @Override
            public void onPageScrollStateChanged(int state) {
                // Recording the page at drag start lets the idle check tell a drag that snapped
                // back from one that changed pages. On page 2 of 5, a partial drag that settles
                // back on 2 logs the message, while the same drag on page 0 or page 4 does not.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragStartPage = currentPage;
                }
                //ViewPager.SCROLL_STATE_IDLE == state 表示已经终止滑动
                if (ViewPager.SCROLL_STATE_IDLE == state
                        && (currentPage == dragStartPage)
                        //currentPage == getCount()-1 表示划到最后一页；currentPage == 0 表示划到第一页
                        && currentPage != 0 && currentPage != viewPager.getAdapter().getCount() - 1) {
                    Log.i(TAG, "onPageScrollStateChanged: +++++++ 滑动到一半时停止滑动，当前停留在第position页");
                    String url = albums.get(position).type;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                currentPage = position;
                GalleryAdvancedActivity.this.position = position;
                tvGalleryCount.setText(String.format("%d/%d", GalleryAdvancedActivity.this.position + 1, albums.size()));
                String url = albums.get(GalleryAdvancedActivity.this.position).type;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        albums = (List<AlbumModel>) intent.getSerializableExtra(EXTRA_DATA);
        int uid = intent.getIntExtra(EXTRA_UID, 0);

        initView();
        // FLAG_SECURE stops the system from capturing this window in screenshots or showing it on
        // non-secure displays.
        StatusBarUtil.setFullStatusBarColor(getWindow(), Color.BLACK, false);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }
}
