/*
 * Loads one page of account records for MoneyDetailView. It skips the request when no view is
 * attached, sends success to showMoneyDetail, and sends any failure or rejected result to onError.
 */
package com.velvifen.miyou.sessions.pay.presenter;

import com.velvifen.commonlibrary.api.PayApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.MoneyDetailListBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.pay.contract.view.MoneyDetailView;

public class MoneyDetailPresenter extends AbsBasePresenter<MoneyDetailView> {

    /**
     * tag and page go unchanged to getUserLogListData. isRefresh is never sent; the callback only
     * captures it and hands it back with the data. For example, requestUserLog(t, 1, true) ends in
     * showMoneyDetail(data, true).
     */
    public void requestUserLog(String tag,int page,boolean isRefresh) {
        if (!isViewAttached()) {
            return;
        }
        addSubScription(ApiFactory.retrofit().create(PayApi.class).getUserLogListData(tag,page)
                , new ApiCallBack<BaseResult<MoneyDetailListBean>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        getView().onError(errorMsg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<MoneyDetailListBean> result) {
                        if (result.isSuccess()) {
                            getView().showMoneyDetail(result.data,isRefresh);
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
