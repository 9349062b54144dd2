/*
 * View callback for a paged system message list, with a refresh flag.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.SystemMSgBean;

public interface SystemMessageView extends IBaseView {

    void showSystemMessages(SystemMSgBean bean, boolean isRefresh);
}
