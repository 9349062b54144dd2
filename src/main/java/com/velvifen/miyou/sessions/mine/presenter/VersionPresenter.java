/*
 * Runs one version check: it requests the latest version through the retrofit HomeApi and passes
 * the outcome to the attached VersionView as loaded, as not found, or as an error with its message
 * and code.
 */
package com.velvifen.miyou.sessions.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.velvifen.commonlibrary.api.HomeApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.VersionBean;
import com.velvifen.commonlibrary.network.bean.dialog.VersionUpdateBean2;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mine.view.impl.VersionView;


public class VersionPresenter extends AbsBasePresenter<VersionView> {

    /**
     * Does nothing if no view is attached. The answer is read again with fastjson as a VersionBean,
     * and a null data field or any non-zero code counts as no version.
     */
    public void checkVersion3() {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(HomeApi.class).checkVersion(), new ApiCallBack<BaseResult<VersionUpdateBean2>>() {
            @Override
            public void onSuccess(BaseResult<VersionUpdateBean2> data) {

                try {
                    // Gson writes the whole BaseResult<VersionUpdateBean2> back out as JSON, and
                    // fastjson reads that JSON as a VersionBean, so a field carries over only
                    // where its JSON name matches in both classes.
                    VersionBean versionBean = JSON.parseObject(new Gson().toJson(data), VersionBean.class);
                    if(versionBean.data == null || versionBean.code != 0){
                        getView().onVersionNotFound();
                        return;
                    }

                    getView().onVersionLoaded(versionBean);
                } catch (Exception e) {
                    // An exception here, whether from parsing or from a view callback, is only
                    // printed, and the view then gets no callback for this check.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
