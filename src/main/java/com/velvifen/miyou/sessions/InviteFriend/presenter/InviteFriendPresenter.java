/*
 * Loads invite-screen data and invite images from the server and routes each outcome to the
 * attached InviteFriendView. Four JSON loads go through InviteFriendApi and come back wrapped in
 * BaseResult, whose isSuccess flag picks between the matching show callback and onError with the
 * result's desc and code. Two image loads go through PayApi, fetch raw bytes from a URL built on
 * ApiConfig's base URL, decode them into a Bitmap with WxShareUtil, and pass it with the caller's
 * title to onInviteSuccess. The class keeps no fields of its own, so each load stands alone and
 * the loads need no set call order.
 */
package com.velvifen.miyou.sessions.InviteFriend.presenter;

import android.graphics.Bitmap;

import com.velvifen.commonlibrary.api.InviteFriendApi;
import com.velvifen.commonlibrary.api.PayApi;
import com.velvifen.commonlibrary.base.ApiConfig;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.InviteFriendInfoBean;
import com.velvifen.commonlibrary.network.bean.InviteLogBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.commonlibrary.util.WxShareUtil;
import com.velvifen.miyou.sessions.InviteFriend.contract.view.InviteFriendView;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Presenter for the invite-friend screen. Every load returns at once, sending no request, when no
 * view is attached. Each result reaches the view through one success callback or onError.
 */
public class InviteFriendPresenter extends AbsBasePresenter<InviteFriendView> {

    /**
     * Server-side failures (isSuccess false) and transport failures both end in onError, so the
     * view handles one error path.
     */
    public void loadInvitePageInfo() {
        if (!isViewAttached()) return;
        // A new InviteFriendApi proxy is created from the shared Retrofit instance on every call,
        // and the request and its callback are handed to addSubScription together.
        addSubScription(ApiFactory.retrofit().create(InviteFriendApi.class).getInvitePageInfo(),
                new ApiCallBack<BaseResult<InviteFriendInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResult<InviteFriendInfoBean> result) {
                        // result.data is passed on without a null check, so the view gets whatever
                        // the server put in data.
                        if (result.isSuccess()) {
                            getView().showInviteInfo(result.data);
                        } else {
                            // desc and code fill the same two arguments that onFailure receives,
                            // so the view handles both kinds of error the same way.
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String e, int code) {
                        getView().onError(e, code);
                    }

                    // Nothing runs after either outcome, on success or failure.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Same flow as loadInvitePageInfo against a different endpoint, feeding the same
     * showInviteInfo callback.
     */
    public void loadInvitePageInfoTianCheng() {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(InviteFriendApi.class).getInvitePageInfoTianCheng(),
                new ApiCallBack<BaseResult<InviteFriendInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResult<InviteFriendInfoBean> result) {
                        if (result.isSuccess()) {
                            // Both page-info loads feed showInviteInfo, so the callback alone does
                            // not tell the view which endpoint answered.
                            getView().showInviteInfo(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String e, int code) {
                        getView().onError(e, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fetches the invite log as a list and forwards it to showInviteLog when isSuccess is true.
     * Otherwise it reports desc and code through onError. The list is not checked for null or
     * empty before it reaches the view.
     */
    public void loadInviteLog() {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(InviteFriendApi.class).getInviteLogData(),
                new ApiCallBack<BaseResult<List<InviteLogBean>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<InviteLogBean>> result) {
                        if (result.isSuccess()) {
                            getView().showInviteLog(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String e, int code) {
                        getView().onError(e, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The body is typed Object and never read. On success only result.desc is passed on, as the
     * reward text.
     */
    public void loadInviteReward() {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(InviteFriendApi.class).getInvitePageReward(),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        if (result.isSuccess()) {
                            getView().showReward(result.desc);
                        } else {
                            // desc serves as the reward text on success and as the error message
                            // here, and only isSuccess tells the two meanings apart.
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String e, int code) {
                        getView().onError(e, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * title is not sent to the server. It is only handed back with the decoded bitmap. The image
     * path is appended to the configured base URL.
     */
    public void getBase64Data(String uid, String token,String title) {
        if (!isViewAttached()) return;
        // The path has no leading slash, so the base URL must end with one for the two to join
        // into the intended path. uid and token travel with the request, but title does not.
        addSubScription(ApiFactory.retrofit().create(PayApi.class).InviteData(ApiConfig.getBaseUrl() + "web/invite/image", uid, token),
                new ApiCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        Bitmap bitmap = null;
                        // If reading or decoding the body throws, the trace is printed and the
                        // view is told through onError.
                        try {
                            // ResponseBody.bytes() reads the whole body into memory before
                            // decoding, and an IOException from that read lands in the catch
                            // below.
                            bitmap = WxShareUtil.Bytes2Bimap(result.bytes());
                            // Decoding and the view callback share one try block, so an exception
                            // thrown inside onInviteSuccess is also caught and reported through
                            // onError.
                            getView().onInviteSuccess(bitmap,title);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The fixed code -1 marks a local read or decode failure. getMessage()
                            // can be null for some exceptions, so the view may receive a null
                            // message.
                            getView().onError(e.getMessage(), -1);
                        }

                    }

                    @Override
                    public void onFailure(String e, int code) {
                        // A transport failure skips decoding entirely, and its message and code
                        // pass through unchanged.
                        getView().onError(e, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Same as getBase64Data except for the image path.
     */
    public void loadTianChengInviteImage(String uid, String token,String title) {
        if (!isViewAttached()) return;
        // Both image loads end in onInviteSuccess, so the title argument is the only thing that
        // lets the view tell the two images apart.
        addSubScription(ApiFactory.retrofit().create(PayApi.class).InviteData(ApiConfig.getBaseUrl() + "web/invite/imageTianCheng", uid, token),
                new ApiCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        Bitmap bitmap = null;
                        try {
                            // Follows the same decode path as getBase64Data, including the -1 code
                            // when reading or decoding throws.
                            bitmap = WxShareUtil.Bytes2Bimap(result.bytes());
                            getView().onInviteSuccess(bitmap,title);
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().onError(e.getMessage(), -1);
                        }

                    }

                    @Override
                    public void onFailure(String e, int code) {
                        getView().onError(e, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
