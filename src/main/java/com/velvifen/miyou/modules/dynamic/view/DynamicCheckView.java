/*
 * View contract for the post check: a success callback plus IBaseView error reporting.
 */
package com.velvifen.miyou.modules.dynamic.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface DynamicCheckView extends IBaseView {
    void onCheckSuccess();
}
