/*
 * Callbacks a charge screen implements so its presenter can hand back wallet info, the list of
 * payment types and a prepared WeChat or Alipay order.
 */
package com.velvifen.miyou.sessions.pay.contract.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.PayBean;
import com.velvifen.commonlibrary.network.bean.PayTypeBean;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.network.bean.WxPayBean;

public interface ChargeView extends IBaseView {


    void showWallet(WalletInfoBean infoBean);

    void showWxPay(WxPayBean wxPayBean);

    void showAliPay(PayBean aliPayBean);


    void showPayTypes(PayTypeBean data);
}
