/*
 * View contract for the feed: receives one page and whether to append it, plus IBaseView error
 * reporting.
 */
package com.velvifen.miyou.modules.dynamic.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;

public interface DynamicListView extends IBaseView {
    void showDynamicList(DynamicListBean bean, boolean isLoadMore);
}
