/*
 * Drives the insufficient-balance screen. It prepares Alipay or WeChat orders, loads the wallet
 * figures tied to a session and fetches the payment list, reporting each result to NotEnoughView.
 * Each method returns immediately when no view is attached; otherwise it registers a PayApi call
 * with addSubScription. Callbacks pass a successful result's data to the matching show method.
 * Transport failures and results that fail isSuccess both go to onError with a message and code.
 * The class declares no fields, so the calls are independent and can be made in any order.
 */
package com.velvifen.miyou.sessions.pay.presenter;

import com.velvifen.commonlibrary.api.PayApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.PayBean;
import com.velvifen.commonlibrary.network.bean.PayTypeBean;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.network.bean.WxPayBean;
import com.velvifen.commonlibrary.network.bean.enums.ChargePayEnum;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.pay.contract.view.NotEnoughView;

import java.util.LinkedHashMap;

public class NotEnoughPayPresenter extends AbsBasePresenter<NotEnoughView> {

    /**
     * Requests an Alipay order. num becomes the money field exactly as passed, and pay_way is
     * fixed to the string form of ChargePayEnum.AliPay.
     */
    public void requestAliPay(String num) {
        if (!isViewAttached()) {
            return;
        }
        // The LinkedHashMap keeps money ahead of pay_way when buildBody turns the map into the
        // request body.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("money", num);
        map.put("pay_way", ChargePayEnum.AliPay.toString());
        addSubScription(ApiFactory.retrofit().create(PayApi.class).getAliPayData(buildBody(map))
                , new ApiCallBack<BaseResult<PayBean>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        getView().onError(errorMsg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<PayBean> result) {
                        if (result.isSuccess()) {
                            getView().showAliPay(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * The WeChat counterpart of requestAliPay. Only the pay_way value, the getWxPayData call and
     * delivery through showWxPay differ.
     */
    public void requestWxPay(String num) {
        if (!isViewAttached()) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("money", num);
        map.put("pay_way", ChargePayEnum.WxPay.toString());

        addSubScription(ApiFactory.retrofit().create(PayApi.class).getWxPayData(buildBody(map))
                , new ApiCallBack<BaseResult<WxPayBean>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        getView().onError(errorMsg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<WxPayBean> result) {
                        if (result.isSuccess()) {
                            getView().showWxPay(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }



    /**
     * type, sessionId and durationNum are forwarded as-is to getWalletDataNotEnough. Nothing here
     * checks them for null or empty values. The wallet info comes back through
     * showWalletNotEnough.
     */
    public void requestWalletNotEnough(String type,String sessionId,String durationNum) {
        if (!isViewAttached()) {
            return;
        }
        addSubScription(ApiFactory.retrofit().create(PayApi.class).getWalletDataNotEnough(type,sessionId,durationNum)
                , new ApiCallBack<BaseResult<WalletInfoBean>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        getView().onError(errorMsg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<WalletInfoBean> result) {
                        // A request that is answered but unsuccessful is reported with the
                        // server's desc and code, the same way a failed call is.
                        if (result.isSuccess()) {
                            getView().showWalletNotEnough(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    // There is no shared cleanup after the request ends.
                    @Override
                    public void onFinish() {

                    }
                });
    }


	/*
	* 获取支付列表
	* */
    public void requestPayTypeList() {
        // Loads the payment methods the screen can offer. The list arrives in showPayTypes.
        if (!isViewAttached())
            return;
        addSubScription(ApiFactory.retrofit().create(PayApi.class).getPayTypeList(), new ApiCallBack<BaseResult<PayTypeBean>>() {

            @Override
            public void onFailure(String errorMsg, int code) {
                getView().onError(errorMsg, code);
            }

            @Override
            public void onSuccess(BaseResult<PayTypeBean> result) {
                if (result.isSuccess()) {
                    getView().showPayTypes(result.data);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
