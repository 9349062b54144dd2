/*
 * Builds one shared Retrofit instance on first use. It is backed by an OkHttp client with
 * debug-only body logging, a 10 MB disk cache, 30-second timeouts, custom TLS and DNS, and
 * interceptors that add headers and choose between network and cache. init must run before
 * retrofit(), because the client captures the cache it creates and the offline check and DNS use
 * its context; later init calls do not change an already built client. Online requests always go
 * to the network and their responses are marked fresh for 10 seconds, while offline requests are
 * served only from cache, accepting entries up to 28 days stale.
 */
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

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    /**
     * Stays null until retrofit() is first called, then holds the single shared instance.
     */
    public static Retrofit mRetrofit;
    private static final int DEFAULT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;
    private static File cacheDirectory;
    private static Cache cache;

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
        cacheDirectory = new File(mContext.getApplicationContext().getCacheDir().getAbsolutePath(), "MyCache");
        // 10 * 1024 * 1024 gives a 10,485,760-byte limit for the MyCache directory under the app
        // cache dir.
        cache = new Cache(cacheDirectory, 10 * 1024 * 1024);
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network counts as offline, as does one that exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static Retrofit retrofit() {
        // The client is built only on the first call; later calls return the same instance.
        if (mRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Full bodies are logged only in debug builds, since BODY level prints every request
            // and response in full.
            if (BaseApp.isDebug()) {
                //Http请求的日志信息
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;

                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor
                        .Logger() {

                    @Override
                    public void log(String message) {
                        Log.i("Http请求参数：", message);
                    }
                });
                loggingInterceptor.setLevel(level);
                // Added as the first application interceptor, the logger sees each request before
                // the cache and header interceptors change it, so logged requests lack the common
                // headers.
                builder.addInterceptor(loggingInterceptor);

            }
            //先设置缓存
            builder.cache(cache);
            //设置超时

            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

            builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);


            //错误重连
            builder.retryOnConnectionFailure(true);
            //设置https证书


            builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager());

            //设置https域名验证
            builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
            //缓存拦截器，增强用户体验、省去重复请求，增加反应时间。
            //添加一个网络拦截器（不是必须的）
            builder.addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    //在有网的时候，还是获取实时的数据，想保存最新的，每次替换为最新的cache
                    Request request = chain.request();
                    // As a network interceptor this runs only for responses fetched from the
                    // server, so responses served from the cache are not rewritten.
                    Response originalResponse = chain.proceed(request);

                    CacheControl.Builder cacheBuilder = new CacheControl.Builder();
                    cacheBuilder.maxAge(10, TimeUnit.SECONDS);
                    CacheControl cacheControl = cacheBuilder.build();

                    Response.Builder responseBuilder = originalResponse.newBuilder();
                    responseBuilder.removeHeader("Pragma");
                    responseBuilder.removeHeader("Cache-Control");
                    responseBuilder.header("Cache-Control", cacheControl.toString());
                    return responseBuilder.build();
                }

            });

            //在没有网的时候，走缓存
            //设置获取数据缓存的策略
            //有网时候的设置缓存拦截器，无网时候的设置缓存拦截器
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();

                    // Offline requests are limited to the cache; with onlyIfCached and no usable
                    // entry OkHttp answers with a 504 response instead of contacting the server.
                    if (!isNetworkConnected(mContext)) {

                        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
                        cacheBuilder.onlyIfCached();
                        // 60 * 60 * 24 * 28 = 2,419,200 seconds, so entries up to 28 days past
                        // expiry are still accepted.
                        cacheBuilder.maxStale(60 * 60 * 24 * 28, TimeUnit.SECONDS);
                        CacheControl cacheControl = cacheBuilder.build();
                        Request.Builder requestBuilder = request.newBuilder();
                        requestBuilder.cacheControl(cacheControl);
                        request = requestBuilder.build();


                    } else {
                        // Online requests bypass cached copies, so the 10-second max-age never
                        // serves stale data while connected; their responses are still stored for
                        // later offline use.
                        builder.cacheControl(CacheControl.FORCE_NETWORK);
                        request = builder.build();


                    }
                    return chain.proceed(request);
                }

            });
            // Added after the cache interceptor, so headers and signature are applied to the
            // request that already carries its cache policy.
            builder.addInterceptor(new AddHeadersInterceptor());//动态增加通用的Header
            //自定义DNS解析
            builder.dns(new AliDns(mContext));
            OkHttpClient client = builder.build();
            // The base URL comes from ApiConfig, and responses are parsed with Gson and returned
            // as RxJava 2 types.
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
