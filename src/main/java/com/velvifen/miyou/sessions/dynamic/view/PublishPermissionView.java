/*
 * Callback through which the publish-permission presenter delivers the loaded list of publish
 * settings.
 */
package com.velvifen.miyou.sessions.dynamic.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.PublishSettingBean;

import java.util.List;

public interface PublishPermissionView extends IBaseView {
    void showPublishSettings(List<PublishSettingBean> data);
}
