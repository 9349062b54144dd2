/*
 * Runs the post check request and reports the outcome to the attached DynamicCheckView. A response
 * with isSuccess calls onCheckSuccess. An unsuccessful response or a request failure goes to
 * onError with a message and code.
 */
package com.velvifen.miyou.modules.dynamic.presenter;

import com.velvifen.commonlibrary.api.DynamicApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.modules.dynamic.view.DynamicCheckView;

public class DynamicCheckPresenter extends AbsBasePresenter<DynamicCheckView> {
    public void checkDynamic() {
        // With no attached view the request is not sent, because every callback goes through
        // getView().
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(DynamicApi.class).dynamicCheck(), new ApiCallBack<BaseResult<DynamicListBean>>() {
            public void onSuccess(BaseResult<DynamicListBean> data) {
                if (data.isSuccess()) {
                    // The returned DynamicListBean payload is dropped. The view only learns that
                    // the check passed.
                    getView().onCheckSuccess();
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            public void onFailure(String errorMsg, int errorCode) {
                getView().onError(errorMsg, errorCode);
            }

            public void onFinish() {

            }
        });
    }
}
