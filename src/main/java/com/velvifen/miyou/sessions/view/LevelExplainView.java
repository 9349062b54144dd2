/*
 * View callback receiving level explanation data for display.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.LevelBeanExplain;

public interface LevelExplainView extends IBaseView {

    void showLevelExplain(LevelBeanExplain bean);
}
