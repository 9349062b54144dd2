/*
 * Sends instant-messaging requests to IMApi: content checks, gifts, text and audio/video billing,
 * hang-up, chat-room and sweet-info lookups, and face-data uploads. Most methods gather their
 * fields in a LinkedHashMap and turn it into a JSON body with the Map overload of buildBody. Each
 * subscribes through addSubScription and maps the BaseResult onto the caller's Action: data on
 * success, desc and code on a server rejection, and message and code on a transport failure.
 * Greeting-image upload is a chain of two UserPresenter calls.
 */
package com.velvifen.commonlibrary.im.presenter;

import android.text.TextUtils;

import com.velvifen.commonlibrary.api.IMApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.commonlibrary.util.ToastUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class IMPresenter<T> extends BasePresenter<T> {

    /**
     * Numeric message types; imTextChatSpeed sends MSG_TYPE_TEXT, which starts at 1, as the type
     * field.
     */
    public static int MSG_TYPE_TEXT = 1;
    public static int MSG_TYPE_AUDIO = 2;
    public static int MSG_TYPE_VIDEO = 3;

    /**
     * 检测文字是否违规
     */
    public void imCheck(String targetId, String tips, String content, final Action<T> callback) {
        // The tips argument is sent as type and content is sent as msg, so the server field names
        // differ from the parameter names.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("targetId", targetId);
        params.put("msg", content);
        params.put("type", tips);
        // onSuccess only means a response arrived; isSuccess on the BaseResult then decides
        // whether the caller sees data or the server's desc and code.
        addSubScription(ApiFactory.retrofit().create(IMApi.class).imCheck(buildBody(params)), new ApiCallBack<BaseResult<T>>() {
            @Override
            public void onSuccess(BaseResult<T> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult.data);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Failures reported by ApiCallBack are passed to the caller unchanged.
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 发送礼物
     */
    public void giftSend(String targetId, String giftId, String giftNum, String giftSource, final Action<T> callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("targetId", targetId);
        // The gift keys are lower-case giftid and giftnum, unlike the camel-case targetId beside
        // them.
        params.put("giftid", giftId);
        params.put("giftnum", giftNum);
        // A null or empty giftSource leaves the key out of the body rather than sending it blank.
        if (!TextUtils.isEmpty(giftSource)) {
            params.put("giftSource", giftSource);
        }
        addSubScription(ApiFactory.retrofit().create(IMApi.class).giftSend(buildBody(params)), new ApiCallBack<BaseResult<T>>() {
            @Override
            public void onSuccess(BaseResult<T> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult.data);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 文字计费
     */
    public void imTextChatSpeed(String targetId, final Action<T> callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("targetId", targetId);
        // The type comes from MSG_TYPE_TEXT, so this call posts targetId with type 1.
        params.put("type", MSG_TYPE_TEXT);
        addSubScription(ApiFactory.retrofit().create(IMApi.class).imChatSpeed(buildBody(params)), new ApiCallBack<BaseResult<T>>() {
            @Override
            public void onSuccess(BaseResult<T> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult.data);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Unlike the other methods, a transport failure here only shows a toast with the
                // application Context. callback.failureCallback is not called, so the caller hears
                // only of success or a server rejection.
                ToastUtil.showToast(mContext, msg, 1000);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 音视频通话挂断
     */
    public void agoraimAvHangUp(String cid, int duration, final Action<T> callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("cid", cid);
        params.put("duration", duration);

        addSubScription(ApiFactory.retrofit().create(IMApi.class).agoraimAvHangUp(buildBody(params)), new ApiCallBack<BaseResult<T>>() {
            @Override
            public void onSuccess(BaseResult<T> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult.data);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts to_uid, type and cid to IMApi.agoraimChatSpendMedia. The recipient goes under the
     * snake-case to_uid instead of the targetId used elsewhere, and type is passed as given.
     */
    public void agoraimChatSpendMedia(int type, String toUid, String cid, final Action<T> callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("to_uid", toUid);
        params.put("type", type);
        params.put("cid", cid);

        addSubScription(ApiFactory.retrofit().create(IMApi.class).agoraimChatSpendMedia(buildBody(params)), new ApiCallBack<BaseResult<T>>() {
            @Override
            public void onSuccess(BaseResult<T> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult.data);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Unlike the other IMApi calls here, targetId is passed as a plain argument rather than inside
     * a JSON body.
     */
    public void imChatSweetInfo(String targetId, final Action<T> callback) {
        addSubScription(ApiFactory.retrofit().create(IMApi.class).imChatSweetInfo(targetId), new ApiCallBack<BaseResult<T>>() {
            @Override
            public void onSuccess(BaseResult<T> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult.data);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void imChatRoom(String targetId, final Action<T> callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("targetId", targetId);

        addSubScription(ApiFactory.retrofit().create(IMApi.class).imChatRoom(buildBody(params)), new ApiCallBack<BaseResult<T>>() {
            @Override
            public void onSuccess(BaseResult<T> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult.data);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 音视频，实时计费
     */
    public void imAvForRealTime(String targetId, int type, boolean isAnswer, final Action<T> callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("targetId", targetId);
        params.put("type", type);
        // The isAnswer argument is sent under the key isMaster as a JSON boolean.
        params.put("isMaster", isAnswer);

        addSubScription(ApiFactory.retrofit().create(IMApi.class).imAvForRealTime(buildBody(params)), new ApiCallBack<BaseResult<T>>() {
            @Override
            public void onSuccess(BaseResult<T> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult.data);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 音视频上传人脸识别数据接口
     *
     * @param targetId  目标用户id
     * @param cid       会话id
     * @param interval  统计间隔
     * @param startTime 统计开始时间
     * @param endTime   结束时间
     * @param data      统计数据
     */
    public void avFaceData(int targetId, String cid, int interval, long startTime, long endTime, List<Integer> data, final Action<T> callback) {
        // targetId is an int here, so it is serialised as a number, while the other methods send a
        // string. startTime and endTime go as longs, and data goes as the integer list.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("targetId", targetId);
        params.put("cid", cid);
        params.put("interval", interval);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("data", data);

        addSubScription(ApiFactory.retrofit().create(IMApi.class).uploadAvFaceData(buildBody(params)), new ApiCallBack<BaseResult<T>>() {
            @Override
            public void onSuccess(BaseResult<T> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult.data);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 上传打招呼，聊天图片
     */
    public void uploadGreetingImage(File file, final Action action) {
        // Step one: a fresh UserPresenter fetches upload parameters for TYPE_USER ("user"), so
        // this subscription lives in that presenter's own CompositeDisposable, not this one's.
        // action is a raw Action, so it later accepts the UploadParamsBean without type checks.
        UserPresenter<T> mPresenter = new UserPresenter<>();
        mPresenter.uploadParams(UserPresenter.TYPE_USER, new Action<UploadParamsBean>() {
            @Override
            public void successCallback(UploadParamsBean bean) {
                // Step two starts only after the parameters arrive, because the signed URL comes
                // from them.
                uploadImageToAliyun(bean, file, action);
            }

            @Override
            public void failureCallback(String msg, int code) {
                // An empty failure message is replaced with a generic retry text, so the caller
                // has something to show.
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求异常，请稍后再试";
                }
                action.failureCallback(msg, code);
            }
        });
    }

    /**
     * Uploads the file to the signed URL from bean using another fresh UserPresenter. It then
     * reports the bean itself, not the upload response, to action.successCallback, so the caller
     * keeps the upload parameters.
     */
    protected void uploadImageToAliyun(UploadParamsBean bean, File file, final Action action) {
        String signedUrl = bean.getSignURL();
        final UploadParamsBean params;
        params = bean;
        UserPresenter<T> mPresenter = new UserPresenter<>();
        mPresenter.uploadImage(signedUrl, file, new Action<ResponseBody>() {
            @Override
            public void successCallback(ResponseBody baseResult) {
                action.successCallback(params);
            }

            @Override
            public void failureCallback(String msg, int code) {
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求异常，请稍后再试";
                }
                action.failureCallback(msg, code);
            }
        });
    }

}
