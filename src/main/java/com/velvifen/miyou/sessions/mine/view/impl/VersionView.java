/*
 * Receives a version check's outcome: a parsed VersionBean, or word that none was found.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.VersionBean;

public interface VersionView extends IBaseView {

    void onVersionLoaded(VersionBean versionBean);

    void onVersionNotFound();

}
