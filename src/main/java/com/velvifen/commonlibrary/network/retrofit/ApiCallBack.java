/*
 * Turns RxJava stream signals into three callbacks. onNext hands each value to onSuccess, and
 * onComplete calls onFinish. onError maps the failure to a message and code for onFailure, or
 * posts a TokenAccount event instead. HTTP errors are sorted first by status code, then by the
 * code inside a JSON error body. Connection-level exceptions share code 25000 and anything else
 * gets 25001. Within this class onFinish is reached only through onComplete, so an error does not
 * trigger it.
 */
package com.velvifen.commonlibrary.network.retrofit;

import android.util.Log;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.CodeCons;
import com.velvifen.commonlibrary.network.bean.TokenAccount;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public abstract class ApiCallBack<M> extends DisposableObserver<M> {

    /**
     * 失败
     *
     * @param errorMsg
     * @param errorCode
     */
    public abstract void onFailure(String errorMsg, int errorCode);

    /**
     * 连接完成
     */
    public abstract void onFinish();

    /**
     * 成功
     *
     * @param model
     */
    public abstract void onSuccess(M model);

    private static final String TAG = "ApiCallBack";

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            // Status codes are checked before the body is read, so 504, the listed server errors
            // and 429 report fixed messages and never parse the response.
            if (e instanceof HttpException) {
                HttpException errorException = (HttpException) e;
                int errorCode = errorException.code();
                if (errorCode == CodeCons.NETWORD_504) {
                    onFailure("网络连接失败，请检查你的网络设置", errorCode);
                    return;
                } else if (errorCode == CodeCons.NETWORD_500
                        || errorCode == CodeCons.NETWORD_502
                        || errorCode == CodeCons.NETWORD_503
                        || errorCode == CodeCons.NETWORD_404
                        || errorCode == CodeCons.NETWORD_403
                        || errorCode == CodeCons.NETWORD_412
                        || errorCode == CodeCons.NETWORD_408) {
                    onFailure("服务器异常，请稍后再试", errorCode);
                    return;
                } else if (errorCode == CodeCons.NETWORD_429) {
                    onFailure("请求频繁~", errorCode);
                    return;
                } else if (errorCode == CodeCons.TOKEN_INVALIDE) {
                    // An invalid token skips onFailure entirely; only subscribers to TokenAccount
                    // hear about it.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TokenAccount(CodeCons.TOKEN_INVALIDE));
                    return;
                }
                String errorMsg = errorException.message();
                // Reading the error body can throw IOException, which the outer catch turns into
                // onFailure with code 25001.
                String errorBody = ((HttpException) e).response().errorBody().string();
                BaseResult baseResult = null;
                try {
                    // A body that is not valid JSON leaves baseResult null and falls through to
                    // the plain HTTP message.
                    baseResult = new Gson().fromJson(errorBody, BaseResult.class);
                } catch (JsonParseException jsonException) {
                    jsonException.printStackTrace();
                }
                if (baseResult != null) {
                    // Two business codes from the body are routed to the TokenAccount event
                    // instead of onFailure; any other code reports the HTTP status message.
                    if (baseResult.code == CodeCons.NO_REGISTER_SEX) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new TokenAccount(CodeCons.NO_REGISTER_SEX));
                        return;
                    } else if (baseResult.code == CodeCons.ACCOUNT_EVER_HAVE) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new TokenAccount(CodeCons.ACCOUNT_EVER_HAVE));
                        return;
                    }
                }
                // The reported code is the HTTP status, not the code parsed from the body.
                onFailure(errorMsg, errorCode);
            } else if (e instanceof UnknownHostException ||
                    e instanceof SocketException
                    || e instanceof SSLHandshakeException
                    || e instanceof IllegalStateException
                    || e instanceof SocketTimeoutException) {

                // IllegalStateException is grouped with the network exceptions, so it also shows
                // the connection message with code 25000.
                Log.e(TAG, "============================");
                e.printStackTrace();
                Log.e(TAG, "============================");
                onFailure("网络连接失败，请检查你的网络设置", 25000);
            } else {

                // Unrecognised errors pass the exception's own message, which may be null.
                onFailure(e.getMessage(), 25001);
            }
        } catch (
                IOException e1) {
            e1.printStackTrace();
            // The message comes from the original exception e, not from e1, so the caller still
            // sees the first failure.
            onFailure(e.getMessage(), 25001);
        }
    }

    @Override
    public void onNext(M m) {
        try {
            // Exceptions thrown by onSuccess are caught and printed here, so they never reach
            // onError and do not end the stream.
            onSuccess(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
