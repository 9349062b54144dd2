/*
 * Lets the user page through their own album and delete the photo being shown. start() passes the
 * list and the start index. initData reads them, creates the confirmation dialog, and then
 * initView builds one MeGalleryFragment per album in a RefreshFragmentPagerAdapter. Confirming a
 * deletion sends the current album's id to DeleteImagePresenter, and the AlbumView callbacks
 * refreshAlbum and onError close out that request. The albums and fragments lists stay
 * index-aligned, and position mirrors the selected page for the "n/total" counter.
 */
package com.velvifen.miyou.sessions.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.AlbumModel;
import com.velvifen.commonlibrary.ui.widget.HackyViewPager;
import com.velvifen.commonlibrary.ui.widget.dialog.DialogWithTitle;
import com.velvifen.miyou.sessions.album.adapter.RefreshFragmentPagerAdapter;
import com.velvifen.miyou.sessions.album.event.AlbumMessageEvent;
import com.velvifen.miyou.sessions.album.fragments.MeGalleryFragment;
import com.velvifen.miyou.sessions.album.presenter.DeleteImagePresenter;
import com.velvifen.miyou.sessions.album.mvp.view.AlbumView;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nim.uikit.common.ToastHelper;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * gallery相册
 */
public class GalleryEditActivity extends AbsBaseActivity<AlbumView,DeleteImagePresenter> implements AlbumView {

    public static String EXTRA_POSITION = "position";
    public static String EXTRA_DATA = "data";

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.tv_gallery_count)
    TextView tvGalleryCount;
    @BindView(R.id.btn_del)
    Button btnDel;

    DialogWithTitle dialog;

    private List<AlbumModel> albums;
    private RefreshFragmentPagerAdapter adapter;
    private int position = 0;

    /**
     * Same order and length as albums; refreshAlbum removes from both lists at one index to keep
     * them matched.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Reads the album under the current page at the moment the user confirms, so the id sent
     * matches the photo on screen.
     */
    private void deleteCurrentImage() {

        int currentItem = viewPager.getCurrentItem();
        AlbumModel model = albums.get(currentItem);
        setDialogSetting(false,false);
        showLoading();
        getPresenter().deleteImage(model.id);
    }

    private void initView() {
        for (AlbumModel album : albums) {
            fragments.add(MeGalleryFragment.newInstance(album));
        }
        adapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        btnBack.setVisibility(View.VISIBLE);
        viewPager.setAdapter(adapter);
        // Calling updateCount here shows the start page's counter before any page change; for
        // example, start index 0 of 3 albums gives "1/3".
        viewPager.setCurrentItem(position);
        updateCount();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                GalleryEditActivity.this.position = position;

                updateCount();

            }
        });
    }

    private void updateCount() {
        // Returns early on an empty list, since get(position) on it would throw.
        if (albums.size() == 0) return;
        AlbumModel model = albums.get(position);
        tvGalleryCount.setText(String.format("%d/%d", GalleryEditActivity.this.position + 1, albums.size()));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_me_gallery;
    }

    public static void start(Context context, int position, List<AlbumModel> albums) {
        Intent intent = new Intent(context, GalleryEditActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_DATA, (Serializable) albums);

        context.startActivity(intent);
    }

    @Override
    public void refreshAlbum() {
        hideLoading();
        dialog.getBoxDialog().dismiss();
        ToastHelper.showToast(mContext, "删除成功");

        int currentItem = viewPager.getCurrentItem();
        AlbumModel model = albums.get(currentItem);
        EventBus.getDefault().post(new AlbumMessageEvent(AlbumMessageEvent.ActionEnum.delete, currentItem, model));
        albums.remove(currentItem);
        fragments.remove(currentItem);
        adapter.notifyDataSetChanged();
        updateCount();
        if(albums.size()==0){
            finish();
        }


    }

    @Override
    protected DeleteImagePresenter createPresenter() {
        return new DeleteImagePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取传入参数
        Intent intent = getIntent();
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        albums = (List<AlbumModel>) intent.getSerializableExtra(EXTRA_DATA);

        // Built once here, before any click can happen, because onViewClicked and refreshAlbum
        // both use it.
        dialog = new DialogWithTitle(GalleryEditActivity.this, "确定要删除照片吗?");

        initView();
    }

    @Override
    public void onError(String error, int errorCode) {
        hideLoading();
        ToastUtils.s(getContext(),""+error);
    }

    @OnClick({R.id.btn_back, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_del:
                // Listeners are reassigned on every delete tap before show. The left button only
                // dismisses the dialog, and the right one starts deleteCurrentImage.
                dialog.setLeftClickListener(v1 -> {
                    dialog.getBoxDialog().dismiss();
                });
                dialog.setRightClickListener(v1 -> {//确定
                    //删除
                    deleteCurrentImage();
                });
                dialog.show();

                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
