/*
 * View callback signalling success.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface SuccessView extends IBaseView {

    void onSuccess();

}
