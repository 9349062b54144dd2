/*
 * Fetches the user's overall certification state for a CertTotalView, using one Retrofit call
 * registered through addSubScription. Nothing is sent when no view is attached. A transport
 * failure, or a result whose isSuccess is false, goes to onError; the latter carries the server's
 * desc and code. The data of a successful result goes to showCertTotal.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.AuthorizeApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.CertTotalBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.CertTotalView;

public class CertPresenter extends AbsBasePresenter<CertTotalView> {

    /**
     * 获取认证状态
     */
    public void loadCertState() {
        if (!isViewAttached()) return;

        addSubScription(ApiFactory.retrofit().create(AuthorizeApi.class)
                        .getCertState(),
                new ApiCallBack<BaseResult<CertTotalBean>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<CertTotalBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            // The returned data is forwarded without a null check.
                            getView().showCertTotal(baseResult.data);
                        } else {
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
