/*
 * Abstract Application base that installs MultiDex in attachBaseContext. In onCreate it stores
 * itself as the static instance, initializes ARouter and registers an ActivityBackgroundLifecycle
 * callback, and onTerminate destroys the ARouter instance. Static helpers expose that instance, a
 * debug flag that returns false, and a male check against the gender saved in Preferences.
 */
package com.velvifen.commonlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;

import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.UserInfoBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ActivityBackgroundLifecycle;

public abstract class BaseApp extends Application {

    protected static final String TAG = BaseApp.class.getSimpleName();

    private static BaseApp instance;

    public static UserInfoBean data = null;

    /**
     * Returns null until onCreate has run, so code running before that point sees no instance.
     */
    public static BaseApp getInstance() {
        return instance;
    }

    private static Activity topActivity;


    /**
     * 是否显示调试日志
     */
    public static boolean isDebug() {
        return false;
    }

    /**
     * 初始化路由
     */
    private void initRouter() {
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    public static boolean isIsMan() {
        // Compares the stored gender string with MALE's toString form; a null stored value gives
        // false because equals is called on the enum's string, not on the stored one.
        return GenderEnum.MALE.toString().equals(Preferences.getUserGender());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can load
        // during the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initRouter, so anything reaching getInstance during router setup already sees
        // this app.
        instance = this;
        initRouter();
        registerActivityLifecycleCallbacks(new ActivityBackgroundLifecycle());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
    }

}
