/*
 * Loads one page of the user's dynamic list for a DynamicListView. page and pageSize are sent to
 * the server. isRefresh is not sent; it is only returned with the data to showDynamicList.
 * Transport failures and results that fail the server's isSuccess check go to onError.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.DynamicApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.DynamicListView;

public class DynamicPresenter extends AbsBasePresenter<DynamicListView>  {

    /**
     * 获取用户动态列表
     */
    public void loadUserDynamic(int page, int pageSize, boolean isRefresh) {
        // Returns before building the request if no view is attached.
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(DynamicApi.class)
                        .getUserDynamic(page, pageSize),new ApiCallBack<BaseResult<DynamicListBean>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<DynamicListBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            // isRefresh is the value captured when this call started, so each page
                            // result carries the flag of its own request.
                            getView().showDynamicList(baseResult.data,isRefresh);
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
