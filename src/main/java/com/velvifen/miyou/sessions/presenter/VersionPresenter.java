/*
 * Asks the server for the latest app version and hands the answer to a VersionUpdateView, along
 * with a flag that says whether the payload is usable. Requests are skipped while no view is
 * attached. Failures go to onError as in the other presenters.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.HomeApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.dialog.VersionUpdateBean2;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.VersionUpdateView;

public class VersionPresenter extends AbsBasePresenter<VersionUpdateView> {

    /**
     * 检测版本
     */
    public void checkVersion2() {
        // Without an attached view the version check is not sent at all.
        if (!isViewAttached()) return;

        addSubScription(ApiFactory.retrofit().create(HomeApi.class)
                        .checkVersion(),
                new ApiCallBack<BaseResult<VersionUpdateBean2>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<VersionUpdateBean2> baseResult) {
                        if (baseResult.isSuccess()) {
                            // isOkay requires both a non-null payload and code 0. For example, a
                            // successful result whose data is null gives false, and the view is
                            // still called with that null data.
                            boolean  isOkay = baseResult.data != null && baseResult.code==0;
                            getView().showVersionUpdate(baseResult.data, isOkay);
                        } else {
                            // An unsuccessful result never reaches showVersionUpdate; only onError
                            // is called.
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
