/*
 * Callback the create-post presenter uses once a post is accepted by the server.
 */
package com.velvifen.miyou.sessions.dynamic.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface CreateDynamicView extends IBaseView {
    void onDynamicPublished();
}
