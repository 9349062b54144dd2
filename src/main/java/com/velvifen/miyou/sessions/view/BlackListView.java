/*
 * View callbacks for a paged blacklist and its total count.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.BlackBean;

public interface BlackListView extends IBaseView {
    void showBlackList(BlackBean bean, boolean isRefresh);

    void showBlackCount(int blackCount);
}
