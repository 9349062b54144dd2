/*
 * View callback for version update data, with a flag set when the check comes from settings.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.dialog.VersionUpdateBean2;

public interface VersionUpdateView extends IBaseView {

    void showVersionUpdate(VersionUpdateBean2 bean, boolean isSetting);
}
