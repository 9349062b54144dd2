/*
 * Declares one callback that receives match information as an untyped Object.
 */
package com.velvifen.miyou.sessions.match.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

/**
 * 匹配状态
 */

public interface MatchStateView extends IBaseView {

    void showMatchInfo(Object matchInfoBean);


}
