/*
 * View callbacks reporting whether an action succeeded or failed.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface OperationView extends IBaseView {

    void onActionSuccess();

    void onActionFailure();
}
