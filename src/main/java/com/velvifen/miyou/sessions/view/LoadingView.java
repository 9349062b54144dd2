/*
 * View callback signalling that loading is in progress.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface LoadingView extends IBaseView {

    void onLoading();
}
