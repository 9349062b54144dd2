package com.velvifen.miyou.sessions.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.velvifen.commonlibrary.api.HomeApi;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.VersionBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mine.view.impl.VersionView;

import okhttp3.ResponseBody;

public class VersionPresenter extends AbsBasePresenter<VersionView> {

    /**
     * Does nothing if no view is attached. The raw body is parsed with fastjson, and a null data
     * field or any non-zero code counts as no version.
     */
    public void checkVersion3() {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(HomeApi.class).checkVersion(), new ApiCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {

                try {
                    VersionBean versionBean = JSON.parseObject(data.bytes(), VersionBean.class);
                    if(versionBean.data == null || versionBean.code != 0){
                        getView().onVersionNotFound();
                        return;
                    }

                    getView().onVersionLoaded(versionBean);
                } catch (Exception e) {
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
