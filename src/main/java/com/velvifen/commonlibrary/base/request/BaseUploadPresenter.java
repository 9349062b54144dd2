/*
 * Runs a two-step upload for a BaseUploadView. getSignUrl fetches upload parameters from LoginApi
 * and hands them to onUploadParamsSuccess, and the view then calls requestSignUrl with the
 * returned address and the file. Both steps return early when no view is attached. Both pass
 * isGreetingImage through unchanged, so the view can tell which upload finished. Failures from
 * either step go to the view's onError.
 */
package com.velvifen.commonlibrary.base.request;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

import io.reactivex.observers.DisposableObserver;

import java.io.File;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 文件上传Presenter
 */

public class BaseUploadPresenter<V extends BaseUploadView> extends AbsBasePresenter<V> {
    /**
     * 获取上传参数
     *
     * @param isGreetingImage 是否是上传打招呼的图片
     */
    public void getSignUrl(String type, final boolean isGreetingImage) {
        if (!isViewAttached()) {
            return;
        }
        addSubScription(ApiFactory.retrofit().create(LoginApi.class).uploadParams(type), new ApiCallBack<BaseResult<UploadParamsBean>>() {
            @Override
            public void onSuccess(BaseResult<UploadParamsBean> model) {
                // A response that arrives but is not successful is reported with the server's desc
                // and code.
                if (model.isSuccess()) {
                    getView().onUploadParamsSuccess(model.data, isGreetingImage);
                } else {
                    getView().onError(model.desc, model.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                getView().onError(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 请求后台上传
     *
     * @param url             上传地址
     * @param file            要上传的文件
     * @param isGreetingImage 是否是上传打招呼的图片
     */
    public void requestSignUrl(String url, File file, final boolean isGreetingImage) {
        if (!isViewAttached()) {
            return;
        }
        // The body carries the raw file bytes with no media type.
        RequestBody requestFile = RequestBody.create(null, file);
        try {
            addSubScription(ApiFactory.retrofit().create(LoginApi.class).getSignUrlData(url, requestFile), new DisposableObserver<ResponseBody>() {

                @Override
                public void onError(Throwable e) {
                    // The code passed here is the Throwable's hashCode, not a server status, so it
                    // will not match any server error code.
                    getView().onError("网络异常，请重试", e.hashCode());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(ResponseBody responseBodyBaseResult) {
                    // The response body is not read; reaching onNext counts as success.
                    getView().onSignUrlSuccess(isGreetingImage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
