/*
 * View callback asking the view to retry.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface RetryView extends IBaseView {

    void onRetry();

}
