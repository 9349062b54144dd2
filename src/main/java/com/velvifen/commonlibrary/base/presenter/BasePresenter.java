/*
 * Base for presenters that report to an Action callback instead of a view. Connectivity is checked
 * with the Context from BaseApp.getInstance(). Each request subscribes on the io scheduler and
 * delivers results on the main thread, and pending subscribers are tracked in a
 * CompositeDisposable. Subclasses build JSON bodies with buildBody and wrap responses in an
 * ApiCallBack that forwards to the Action.
 */
package com.velvifen.commonlibrary.base.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.util.NetWorkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class BasePresenter<T> {

    protected Context mContext = null;

    private CompositeDisposable mCompositeDisposable;


    /**
     * Result sink for one request: successCallback receives the payload, and failureCallback
     * receives a message and a code.
     */
    public interface Action<T> {
        void successCallback(T t);

        void failureCallback(String msg, int code);
    }

    public BasePresenter() {
        mContext = BaseApp.getInstance();
    }




    //添加订阅
    @SuppressLint("CheckResult")
    public void addSubScription(Observable observable, DisposableObserver subscriber) {
        try {
            if (NetWorkUtils.isNetworkAvailable(mContext)) {
                if (mCompositeDisposable == null) {
                    mCompositeDisposable = new CompositeDisposable();
                }

                mCompositeDisposable.add(subscriber);
                // doFinally removes the subscriber once the stream terminates or is disposed.
                // delete() does not dispose it; it only keeps the container from filling with
                // finished requests.
                observable.compose(upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                        .doFinally(() -> mCompositeDisposable.delete(subscriber))
                        .subscribeWith(subscriber);
            } else {
                // When offline, no request is made and the subscriber's onError is called directly
                // with a fixed message.
                subscriber.onError(new Throwable("当前网络不可用"));
            }
        } catch (Exception e) {
             e.printStackTrace();
        }
    }

    protected static RequestBody buildBody(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    protected static RequestBody buildBody(Object map) {
        String jsonObject = JSON.toJSONString(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
    }

}
