/*
 * View callbacks for private settings shown in a dialog, or for no data.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.PrivateSettingBean;

public interface PrivateSettingDialogView  extends IBaseView {

    void showPrivateSettingDialog(PrivateSettingBean bean);

    void onPrivateSettingDialogEmpty();
}
