/*
 * View callback asking the view to refresh.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface RefreshView extends IBaseView {

    void onRefresh();
}
