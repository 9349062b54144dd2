/*
 * Loads the list of publish settings for the post screen and hands it to the view. A successful
 * result passes its data to showPublishSettings. A failed result or a failed request goes to the
 * view's onError.
 */
package com.velvifen.miyou.sessions.dynamic.presenter;

import com.velvifen.commonlibrary.api.DynamicApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.PublishSettingBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.dynamic.view.PublishPermissionView;

import java.util.List;

public class PublishPermissionPresenter extends AbsBasePresenter<PublishPermissionView> {

    /**
     * If no view is attached, nothing is sent and no callback follows.
     */
    public void loadPublishPermission() {
        if (!isViewAttached()) {
            return;
        }
        // The endpoint takes no arguments; the request and its callback are passed to
        // addSubScription.
        addSubScription(ApiFactory.retrofit().create(DynamicApi.class).getDynamicPermission(),
                new ApiCallBack<BaseResult<List<PublishSettingBean>>>() {

                    @Override
                    public void onSuccess(BaseResult<List<PublishSettingBean>> result) {
                        if (result.isSuccess()) {
                            // result.data is forwarded as it is, whether it is empty or null.
                            getView().showPublishSettings(result.data);
                        } else {
                            // A failed result forwards its desc and code, the same shape onFailure
                            // passes.
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        getView().onError(message, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
