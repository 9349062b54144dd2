/*
 * Callbacks for the insufficient-balance screen. It gets the same pay-order and pay-type callbacks
 * as the charge screen, but wallet data arrives through showWalletNotEnough.
 */
package com.velvifen.miyou.sessions.pay.contract.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.PayBean;
import com.velvifen.commonlibrary.network.bean.PayTypeBean;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.network.bean.WxPayBean;

public interface NotEnoughView extends IBaseView {

    void showWxPay(WxPayBean wxPayBean);

    void showWalletNotEnough(WalletInfoBean infoBean);

    void showAliPay(PayBean aliPayBean);

    void showPayTypes(PayTypeBean data);
}
