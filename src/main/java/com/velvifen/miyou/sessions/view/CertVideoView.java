/*
 * View callbacks for video certification: data, start, and a result carrying two ids.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.CertVideoBean;

public interface CertVideoView extends IBaseView {

    void showCertVideo(CertVideoBean bean);

    void showCertVideoResult(String secretId, String bizId);

    void showCertVideoStart();
}
