/*
 * View callback for a paged dynamic list, with a refresh flag.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;

public interface DynamicListView extends IBaseView {
    void showDynamicList(DynamicListBean bean, boolean isRefresh);
}
