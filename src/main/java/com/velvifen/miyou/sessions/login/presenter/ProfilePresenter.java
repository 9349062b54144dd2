/*
 * Supports profile completion for a PhoneBindView: fetching a server-generated nickname,
 * submitting the edited profile and uploading a head image. The upload is a two-step chain.
 * uploadHeadImage asks UploadPresenter for head_img upload parameters, and only on success calls
 * uploadFile, which sends the file to the signed URL and then gives the view the final image URL.
 * Each method returns early, with no request, when no view is attached, and every failure is
 * reported through onError.
 */
package com.velvifen.miyou.sessions.login.presenter;

import android.text.TextUtils;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.login.view.PhoneBindView;
import com.velvifen.miyou.sessions.presenter.UploadPresenter;
import com.velvifen.miyou.sessions.register.bean.UserDataEditModel;

import java.io.File;

import okhttp3.ResponseBody;

public class ProfilePresenter extends AbsBasePresenter<PhoneBindView> {

    public void fetchRandomNickName() {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(LoginApi.class)
                .getRandomNickName(), new ApiCallBack<BaseResult<String>>() {
            @Override
            public void onSuccess(BaseResult<String> baseResult) {
                if (baseResult.isSuccess()) {
                    // On success the nickname string in data is delivered to the view through
                    // onBindError.
                    getView().onBindError(baseResult.data);
                } else {
                    getView().onError(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String s, int code) {
                getView().onError(s, code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void submitUserProfile(UserDataEditModel userDataEditModel) {
        if (!isViewAttached()) return;
        // The whole edit model goes through buildBody. A successful reply carries nothing the
        // presenter uses, so only onBindSuccess is called.
        addSubScription(ApiFactory.retrofit().create(LoginApi.class).userPerfect(AbsBasePresenter.buildBody(userDataEditModel)),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onSuccess(BaseResult<Object> baseResult) {
                        if (baseResult.isSuccess()) {
                            getView().onBindSuccess();
                        } else {
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFailure(String s, int code) {
                        getView().onError(s, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取上传参数后上传头像
     */
    public void uploadHeadImage(final File file) {
        if (!isViewAttached()) return;
        // A new UploadPresenter is created for each call and no reference to it is kept. The file
        // is captured by the callback and used only once the parameters arrive.
        new UploadPresenter<>().uploadParams("head_img", new BasePresenter.Action<UploadParamsBean>() {
            @Override
            public void successCallback(UploadParamsBean paramsBean) {
                uploadFile(paramsBean, file);
            }

            @Override
            public void failureCallback(String message, int code) {
                // A null or empty message is replaced with a fixed fallback text. Attachment is
                // checked again because the reply can come after the view has detached.
                String errorMessage = message;
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = "请求异常，请稍后再试";
                }
                if (isViewAttached()) {
                    getView().onError(errorMessage, code);
                }
            }
        });
    }

    /**
     * 上传图片
     */
    protected void uploadFile(final UploadParamsBean params, File file) {
        if (!isViewAttached()) return;
        // params must be non-null, since getSignURL is read from it before any request is made.
        String encodeUrl = params.getSignURL();
        new UploadPresenter<>().uploadImage(encodeUrl, file, new BasePresenter.Action<ResponseBody>() {
            @Override
            public void successCallback(ResponseBody response) {
                if (isViewAttached()) {
                    // The response body is not read. Success gives the view the final URL from the
                    // same bean that supplied the signed upload URL.
                    getView().onPhoneChecked(params.getFinalUrl());
                }
            }

            @Override
            public void failureCallback(String message, int code) {
                String errorMessage = message;
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = "请求异常，请稍后再试";
                }
                if (isViewAttached()) {
                    getView().onError(errorMessage, code);
                }
            }
        });
    }
}
