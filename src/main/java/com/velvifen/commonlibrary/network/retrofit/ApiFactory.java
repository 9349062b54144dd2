package com.velvifen.commonlibrary.network.retrofit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.b0;
import okhttp3.e0;
import okhttp3.g0;
import okhttp3.h_2;
import okhttp3.i;
import okhttp3.i0;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    public static Retrofit mRetrofit;
    private static final int DEFAULT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;
    private static File cacheDirectory;
    private static h_2 cache;

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
        cacheDirectory = new File(mContext.getApplicationContext().getCacheDir().getAbsolutePath(), "MyCache");
        cache = new h_2(cacheDirectory, 10 * 1024 * 1024);
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static Retrofit retrofit() {
        if (mRetrofit == null) {
            e0.b_2 builder = new e0.b_2();

            if (BaseApp.isDebug()) {
                //Http请求的日志信息
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;

                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor
                        .a_2() {

                    @Override
                    public void log(String message) {
                        Log.i("Http请求参数：", message);
                    }
                });
                loggingInterceptor.c(level);
                builder.a(loggingInterceptor);

            }
            //先设置缓存
            builder.d(cache);
            //设置超时

            builder.e(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

            builder.m(WRITE_TIMEOUT, TimeUnit.SECONDS);
            builder.j(READ_TIMEOUT, TimeUnit.SECONDS);


            //错误重连
            builder.k(true);
            //设置https证书


            builder.l(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager());

            //设置https域名验证
            builder.h(SSLSocketClient.getHostnameVerifier());
            //缓存拦截器，增强用户体验、省去重复请求，增加反应时间。
            //添加一个网络拦截器（不是必须的）
            builder.b(new b0() {
                @Override
                public i0 intercept(b0.a_2 chain) throws IOException {
                    //在有网的时候，还是获取实时的数据，想保存最新的，每次替换为最新的cache
                    g0 request = chain.request();
                    i0 originalResponse = chain.proceed(request);

                    i.a_2 cacheBuilder = new i.a_2();
                    cacheBuilder.b(10, TimeUnit.SECONDS);
                    i cacheControl = cacheBuilder.a();

                    i0.a_2 responseBuilder = originalResponse.Q();
                    responseBuilder.q("Pragma");
                    responseBuilder.q("Cache-Control");
                    responseBuilder.i("Cache-Control", cacheControl.toString());
                    return responseBuilder.c();
                }

            });

            //在没有网的时候，走缓存
            //设置获取数据缓存的策略
            //有网时候的设置缓存拦截器，无网时候的设置缓存拦截器
            builder.a(new b0() {
                @Override
                public i0 intercept(b0.a_2 chain) throws IOException {
                    g0 request = chain.request();
                    g0.a_2 builder = request.h();

                    if (!isNetworkConnected(mContext)) {

                        i.a_2 cacheBuilder = new i.a_2();
                        cacheBuilder.e();
                        cacheBuilder.c(60 * 60 * 24 * 28, TimeUnit.SECONDS);
                        i cacheControl = cacheBuilder.a();
                        g0.a_2 requestBuilder = request.h();
                        requestBuilder.c(cacheControl);
                        request = requestBuilder.b();


                    } else {
                        builder.c(i.n);
                        request = builder.b();


                    }
                    return chain.proceed(request);
                }

            });
            builder.a(new AddHeadersInterceptor());//动态增加通用的Header
            //自定义DNS解析
            builder.f(new AliDns(mContext));
            e0 client = builder.c();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.getBaseUrlWithApi())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return mRetrofit;
    }

}
