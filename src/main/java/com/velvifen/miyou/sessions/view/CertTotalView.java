/*
 * View callback receiving a certification totals bean for display.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.CertTotalBean;

public interface CertTotalView extends IBaseView {

    void showCertTotal(CertTotalBean bean);
}
