/*
 * Shows five privacy toggles as switch items and keeps them in step with a PrivateSettingBean that
 * the presenter fetches. Every onResume shows the loading state and requests the setting.
 * showPrivateSetting stores the bean and copies its five flags onto the items. A tap flips one
 * flag in that bean, shows the new value on its item and sends the whole bean back to be saved.
 * The presenter answers through onPrivateSettingEmpty or onError.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.PrivateSettingBean;
import com.velvifen.commonlibrary.ui.widget.CommonItemView;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.PrivateSettingPresenter2;
import com.velvifen.miyou.sessions.view.PrivateSettingView;
import com.xiaoxu.tiancheng.R;

/**
 * 隐私
 */
public class PrivateActivity extends AbsBaseActivity<PrivateSettingView, PrivateSettingPresenter2> implements PrivateSettingView {


    @BindView(R.id.item_hide_location)
    CommonItemView itemHideLocation;
    @BindView(R.id.item_hide_level)
    CommonItemView itemHideLevel;
    @BindView(R.id.item_invisible)
    CommonItemView itemInvisible;
    @BindView(R.id.item_hide_rank)
    CommonItemView itemHideRank;
    @BindView(R.id.item_open_luck)
    CommonItemView itemOpenLuck;


    /**
     * Bean loaded by the presenter and then edited in place by taps; it is null until the first
     * showPrivateSetting, so taps before then do nothing.
     */
    private PrivateSettingBean privateSetting;

    @Override
    protected PrivateSettingPresenter2 createPresenter() {
        return new PrivateSettingPresenter2();
    }


    @Override
    public void showPrivateSetting(PrivateSettingBean data) {
        hideLoading();
        // Keeping this same instance matters, because onViewClicked changes this object and sends
        // it back instead of building a new one.
        this.privateSetting = data;

        itemHideLocation.setRightSwitchOpen(privateSetting.hide_location);
        itemHideLevel.setRightSwitchOpen(privateSetting.hide_level);
        itemInvisible.setRightSwitchOpen(privateSetting.invisible);
        itemHideRank.setRightSwitchOpen(privateSetting.hide_rank);
        itemOpenLuck.setRightSwitchOpen(privateSetting.open_luck);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_private;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("隐私列表");
        initView();
        initListener();

    }

    private void initListener() {

    }

    private void initView() {

    }


    @Override
    public void onPrivateSettingEmpty() {
        // This callback carries no data, so it only hides the loading state and shows the success
        // toast.
        hideLoading();
        ToastUtil.s(mContext, "设置成功");
    }

    @Override
    public void onError(String msg, int code) {
        hideLoading();
        ToastUtil.s(getContext(), "" + msg);
    }

    @Override
    public Context getContext() {
        return this;
    }



    @Override
    protected void onResume() {
        // Reloading on every resume makes the switches reflect the latest server copy, including
        // after returning from another screen.
        super.onResume();
        showLoading();
        getPresenter().loadPrivateSetting();
    }

    /**
     * Toggles the tapped item and saves the whole setting.
     */
    @OnClick({ R.id.item_hide_level, R.id.item_hide_location, R.id.item_hide_rank, R.id.item_invisible, R.id.item_open_luck})
    public void onViewClicked(View view) {
        // Taps that arrive before the first load have no bean to edit, so they are dropped rather
        // than saving partial data.
        if (privateSetting == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_hide_level:
                // The new value is the opposite of what the item shows now. For example, if
                // hide_level shows off, it becomes true, the switch turns on and true is saved.
                privateSetting.hide_level = !itemHideLevel.isRightSwitchOpen();
                itemHideLevel.setRightSwitchOpen(privateSetting.hide_level);
                break;

            case R.id.item_hide_location:
                privateSetting.hide_location = !itemHideLocation.isRightSwitchOpen();
                itemHideLocation.setRightSwitchOpen(privateSetting.hide_location);
                break;

            case R.id.item_hide_rank:
                privateSetting.hide_rank = !itemHideRank.isRightSwitchOpen();
                itemHideRank.setRightSwitchOpen(privateSetting.hide_rank);
                break;
            case R.id.item_invisible:
                privateSetting.invisible = !itemInvisible.isRightSwitchOpen();
                itemInvisible.setRightSwitchOpen(privateSetting.invisible);
                break;

            case R.id.item_open_luck:
                privateSetting.open_luck = !itemOpenLuck.isRightSwitchOpen();
                itemOpenLuck.setRightSwitchOpen(privateSetting.open_luck);
                break;

        }
        // Sends all five flags, not just the one that changed, so the server copy matches the bean
        // as a whole.
        getPresenter().savePrivateSetting(privateSetting);
    }

}
