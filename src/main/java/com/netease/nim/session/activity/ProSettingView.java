/*
 * Declares the callbacks ProSettingPresenter invokes on success. The boolean parameters are values
 * the caller passed in, not server data.
 */
package com.netease.nim.session.activity;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.UserIMSettingBean;

public interface ProSettingView extends IBaseView {
    void onUserImSettingSuccess(UserIMSettingBean data);

    void onAttentionCancelSuccess(boolean dataBoolean);

    void onAddBlackCancelSuccess(boolean dataBoolean);
}
