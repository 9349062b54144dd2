/*
 * Holds one attached view and a CompositeDisposable, created on first use, for RxJava requests
 * started through addSubScription. That method checks connectivity with the view's Context,
 * subscribes on the io scheduler and delivers results on the Android main thread. Callers attach a
 * view first, check isViewAttached before each request, and call detach when finished, which drops
 * the view and disposes pending subscribers. The two buildBody helpers turn request parameters
 * into UTF-8 JSON request bodies.
 */
package com.velvifen.commonlibrary.base.presenter;

import com.alibaba.fastjson.JSON;
import com.velvifen.commonlibrary.base.view.IBaseView;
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

public class AbsBasePresenter<V extends IBaseView> {
    private V mView;

    /**
     * Created by the first request that finds a network; subscribers stay in it until unDisposable
     * runs, because nothing here removes finished ones.
     */
    private CompositeDisposable mCompositeDisposable;

    //绑定view，一般在初始化中调用该方法
    public void attachView(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }

    /**
     * 是否与View建立连接
     * 每次调用业务请求的时候都要先调用方法
     */
    public boolean isViewAttached() {
        return mView != null;
    }

    public void detach() {
        mView = null;
        unDisposable();
    }

    public void unDisposable() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear() disposes every added subscriber but keeps the container usable, so the
            // presenter can be attached again and reused.
            mCompositeDisposable.clear();
        }
    }

    /**
     * 添加订阅
     */
    public void addSubScription(Observable observable, DisposableObserver subscriber) {
        try {
            // A view must be attached: with a null mView the exception lands in the catch below
            // and is only printed, so the subscriber gets no callback.
            if (NetWorkUtils.isNetworkAvailable(mView.getContext())) {
                if (mCompositeDisposable == null) {
                    mCompositeDisposable = new CompositeDisposable();
                }

                mCompositeDisposable.add(subscriber);
                observable.compose(upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                        .subscribeWith(subscriber);
            } else
                subscriber.onError(new Throwable("当前网络不可用"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Map argument selects this overload at compile time and is serialised with org.json; other
     * objects go through fastjson below.
     */
    protected static RequestBody buildBody(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    protected static RequestBody buildBody(Object map) {
        String jsonObject = JSON.toJSONString(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
    }

}
