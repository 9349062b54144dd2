/*
 * Creates the Retrofit API on every call and subscribes through the base presenter's
 * addSubScription. It then maps the outcome onto the caller's Action. A reply marked successful
 * passes its data to successCallback, while a reply the server marks failed passes desc and code
 * to failureCallback.
 */
package io.agora.openduo.network.presenter;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

import io.agora.openduo.network.models.RtmTokenModel;
import io.reactivex.Observable;
import retrofit2.http.GET;

/** Asks the server for the signed-in user's signalling token. */
public class AgoraPresenter<T> extends BasePresenter<T> {
    interface AgoraApi {
        @GET("agora/rtmToken")
        Observable<BaseResult<RtmTokenModel>> rtmToken();
    }

    public void getRtmToken(final Action<RtmTokenModel> callback) {
        addSubScription(ApiFactory.retrofit().create(AgoraApi.class).rtmToken(), new ApiCallBack<BaseResult<RtmTokenModel>>() {
            @Override
            public void onSuccess(BaseResult<RtmTokenModel> result) {
                if (result.isSuccess()) {
                    callback.successCallback(result.data);
                } else {
                    // Server refusals and transport failures (onFailure below) reach the same
                    // failureCallback, told apart only by message and code.
                    callback.failureCallback(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                callback.failureCallback(msg, errorCode);
            }

            // Nothing needs doing after either outcome.
            @Override
            public void onFinish() {
            }
        });
    }
}
