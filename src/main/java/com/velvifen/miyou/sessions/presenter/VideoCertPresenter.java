/*
 * Handles video certification for a CertVideoView: reading the current state, uploading the image
 * or video file, and submitting the final URLs. An upload is two steps chained through callbacks.
 * uploadCertFile asks UploadPresenter for upload parameters. uploadCertImage then sends the file
 * to the signed URL from those parameters and gives the view the final URL together with the file
 * type. postVideoCert sends an image URL and a video URL to the server. The upload callbacks check
 * again that the view is attached before they report.
 */
package com.velvifen.miyou.sessions.presenter;

import android.text.TextUtils;

import com.velvifen.commonlibrary.api.AuthorizeApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.CertVideoBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.CertVideoView;

import java.io.File;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

public class VideoCertPresenter extends AbsBasePresenter<CertVideoView> {

    /**
     * 视频认证状态
     */
    public void loadVideoCertState() {
        // The state query is skipped entirely when no view is attached.
        if (!isViewAttached()) return;

        addSubScription(ApiFactory.retrofit().create(AuthorizeApi.class)
                        .getVideoCertState(),
                new ApiCallBack<BaseResult<CertVideoBean>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<CertVideoBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            // The certification data is forwarded without a null check.
                            getView().showCertVideo(baseResult.data);
                        } else {
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 提交视频认证
     */
    public void postVideoCert(String url, String videoUrl) {
        // Returns before building the parameters when the view is gone.
        if (!isViewAttached()) {
            return;
        }
        // Insertion order is kept: url is sent as image_url, then videoUrl as video_url.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("image_url", url);
        params.put("video_url", videoUrl);
        addSubScription(ApiFactory.retrofit().create(AuthorizeApi.class)
                        .postVideoCertData(buildBody(params)),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<Object> baseResult) {
                        if (baseResult.isSuccess()) {
                            // Success only signals that certification has started; no data comes
                            // back.
                            getView().showCertVideoStart();
                        } else {
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 上传认证文件
     */
    protected void uploadCertImage(UploadParamsBean uploadParamsBean, String type, File  file) {
        // Within this class it runs only from uploadCertFile's success callback, once the upload
        // parameters are known.
        if (!isViewAttached()) return;
        // The file goes to this signed URL; the view later receives getFinalUrl instead, not this
        // address.
        String signURL = uploadParamsBean.getSignURL();
        new UploadPresenter<CertVideoView>()
                .uploadImage(signURL, file, new BasePresenter.Action<ResponseBody>() {
                    @Override
                    public void successCallback(ResponseBody responseBody) {
                        // The upload can outlast the screen, so attachment is checked again before
                        // the view is touched.
                        if (isViewAttached()) {
                            getView().showCertVideoResult(uploadParamsBean.getFinalUrl(), type);
                        }
                    }

                    @Override
                    public void failureCallback(String msg, int code) {
                        // A null or empty message is replaced by a fixed fallback text, so onError
                        // never receives a blank message.
                        if (TextUtils.isEmpty(msg)) {
                            msg = "请求异常，请稍后再试";
                        }
                        if (isViewAttached()) {
                            getView().onError(msg, code);
                        }
                    }
                });
    }

    public void uploadCertFile(String type, File file) {
        if (!isViewAttached()) return;
        // Only the type "cert_video_image" requests "user" parameters; every other type, null
        // included, requests "video". Calling equals on the literal keeps a null type from
        // throwing.
        String params = "cert_video_image".equals(type) ? "user" : "video";
        new UploadPresenter<CertVideoView>().uploadParams(params, new BasePresenter.Action<UploadParamsBean>() {
            @Override
            public void successCallback(UploadParamsBean uploadParamsBean) {
                // The same type and file move on to the second step, so showCertVideoResult can
                // report which kind of upload finished.
                uploadCertImage(uploadParamsBean, type, file);
            }

            @Override
            public void failureCallback(String msg, int code) {
                // Same fallback as the file step, so a failure in either step reaches the view
                // with a non-empty message.
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求异常，请稍后再试";
                }
                if (isViewAttached()) {
                    getView().onError(msg, code);
                }
            }
        });
    }

}
