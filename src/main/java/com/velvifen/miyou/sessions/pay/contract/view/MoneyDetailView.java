/*
 * Receives one page of account records, plus whether that page answers a refresh request.
 */
package com.velvifen.miyou.sessions.pay.contract.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.MoneyDetailListBean;

public interface MoneyDetailView extends IBaseView {

    void showMoneyDetail(MoneyDetailListBean data,boolean isRefresh);

}
