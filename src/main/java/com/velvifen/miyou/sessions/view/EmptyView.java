/*
 * View callback signalling that there is nothing to show.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface EmptyView extends IBaseView {

    void onEmpty();
}
