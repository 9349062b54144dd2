/*
 * Upload view that adds a completion callback to BaseUploadView.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.request.BaseUploadView;

public interface FileUploadView extends BaseUploadView {

    void onUploadComplete();
}
