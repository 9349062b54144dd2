/*
 * Lets the user choose who can see a dynamic from a list the server provides. initData reads the
 * preselected id from the "visible" extra (default 1), sets up the list and submit listeners, then
 * asks PublishPermissionPresenter to load the options. showPublishSettings fills the adapter,
 * highlights the current id and resolves selectedBean. Tapping a row updates selectedId,
 * selectedBean and the highlight, and submit returns selectedBean under "bean" with RESULT_OK.
 * ModifyPublishSettingActivity overrides initView and initListener.
 */
package com.velvifen.miyou.sessions.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.PublishSettingBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.dynamic.adapter.PublishSettingAdapter;
import com.velvifen.miyou.sessions.dynamic.presenter.PublishPermissionPresenter;
import com.velvifen.miyou.sessions.dynamic.view.PublishPermissionView;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

public class PublishSettingActivity extends AbsBaseActivity<PublishPermissionView, PublishPermissionPresenter> implements PublishPermissionView {

    @Override
    protected PublishPermissionPresenter createPresenter() {
        return new PublishPermissionPresenter();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private PublishSettingAdapter adapter = null;

    List<PublishSettingBean> settingList = new ArrayList<>();

    /**
     * selectedId and selectedBean are read by subclasses and ModifySettingCallback. selectedBean
     * stays null until the list loads with a match or a row is tapped.
     */
    protected int selectedId;
    protected PublishSettingBean selectedBean;


    //从给定的settinglist中找出当前的选中bean,默认选中id=1
    private PublishSettingBean findSelectedBean() {

        if (settingList.size() == 0) {
            return null;
        }

        // Linear scan in which the first matching id wins. For example, selectedId 2 over ids
        // [1,2,3] returns the second bean.
        for (PublishSettingBean bean :
                settingList) {
            if (bean.getId() == selectedId) {
                return bean;
            }
        }

        //没有匹配时返回null
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("谁可以看");
        initView();
        initListener();

        // Loading starts only after initListener has created the adapter, because
        // showPublishSettings writes to it.
        getPresenter().loadPublishPermission();
    }

    void initListener() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new PublishSettingAdapter();
        recyclerView.setAdapter(adapter);

        //监听列表
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the adapter's own data, which is the list passed to setNewInstance in
                // showPublishSettings.
                List<PublishSettingBean> data = (List<PublishSettingBean>) adapter.getData();
                selectedBean = data.get(position);
                selectedId = selectedBean.getId();
                // Refers to the activity's adapter field, since the callback parameter with the
                // same name shadows it.
                PublishSettingActivity.this.adapter.setSelectedId(selectedBean.getId());
            }
        });


        //监听提交按钮
        tvSubmit.setOnClickListener(v -> {
            Intent intent = getIntent();
            // If no row matched and none was tapped, a null bean is returned. PostDynamicActivity
            // then leaves its visibility unchanged.
            intent.putExtra("bean", selectedBean);
            setResult(RESULT_OK, intent);
            finish();
        });

    }

    protected void initView() {

        // Defaults to 1 when the caller passes no "visible" extra.
        selectedId = getIntent().getIntExtra("visible", 1);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_publish_setting;
    }

    @Override
    public void onError(String message, int code) {
        hideLoading();
        ToastUtil.showShortToast(mContext, "" + message);
    }

    @Override
    public void showPublishSettings(List<PublishSettingBean> contentList) {

        hideLoading();

        // The list is stored as given so that findSelectedBean can search it.
        this.settingList = contentList;

        this.adapter.setNewInstance(contentList);

        // The highlight and selectedBean follow the preselected id. If no option has that id,
        // selectedBean becomes null.
        this.adapter.setSelectedId(selectedId);

        // 寻找其中被选中的bean
        this.selectedBean = this.findSelectedBean();

    }

    @Override
    public Context getContext() {
        return this;
    }
}
