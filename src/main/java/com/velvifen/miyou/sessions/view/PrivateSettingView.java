/*
 * View callbacks for private settings on a screen, or for no data.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.PrivateSettingBean;

public interface PrivateSettingView extends IBaseView {

    void showPrivateSetting(PrivateSettingBean bean);

    void onPrivateSettingEmpty();
}
