/*
 * View callback receiving the user's level data for display.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.MineLevelBean;

public interface MineLevelView extends IBaseView {
    void showMineLevel(MineLevelBean beans);
}
