/*
 * Sends the charge screen's four network requests and routes each reply to the attached
 * ChargeView. Each public method returns at once when no view is attached. Otherwise it builds a
 * PayApi call through ApiFactory and registers that call and a callback with addSubScription. Each
 * callback passes a successful result's data to the matching show method. Transport failures and
 * results that fail isSuccess both go to onError with a message and code. The class declares no
 * fields of its own, so the methods do not depend on one another and can be called in any order.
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
import com.velvifen.miyou.sessions.pay.contract.view.ChargeView;

import java.util.LinkedHashMap;

public class ChargePresenter extends AbsBasePresenter<ChargeView> {

    /**
     * Asks the server to prepare an Alipay order for the amount num. The string is sent as given,
     * with no parsing or range check here.
     */
    public void requestAliPay(String num) {
        if (!isViewAttached()) {
            return;
        }
        // An insertion-ordered map, so buildBody receives money before pay_way. For example,
        // requestAliPay("30") yields money = "30" and pay_way = the string form of
        // ChargePayEnum.AliPay.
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
                        // A reply can arrive but still be rejected by the server. In that case its
                        // desc and code go to onError, the same way a transport failure does.
                        if (result.isSuccess()) {
                            getView().showAliPay(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    // Nothing is left to do when the request finishes, because success and failure
                    // are fully handled above.
                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Same flow as requestAliPay, but with the WeChat pay_way and getWxPayData, so the view
     * receives a WxPayBean through showWxPay.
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
     * Loads wallet info with no request body and delivers it to showWallet.
     */
    public void requestWallet() {
        if (!isViewAttached()) {
            return;
        }
        addSubScription(ApiFactory.retrofit().create(PayApi.class).walletData()
                , new ApiCallBack<BaseResult<WalletInfoBean>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        getView().onError(errorMsg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<WalletInfoBean> result) {
                        if (result.isSuccess()) {
                            getView().showWallet(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


	/*
	* 获取支付列表
	* */
    public void requestPayTypeList() {
        // Fetches the available payment methods and delivers them to showPayTypes.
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
