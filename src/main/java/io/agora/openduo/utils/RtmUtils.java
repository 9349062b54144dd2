/*
 * Keeps one process-wide RTM login going. init fetches a token from the server and logs the
 * application's RtmClient in. On the first success it starts two main-thread timers: an
 * online-status check every 30 s and a token renewal every hour. Login failures either renew the
 * token or schedule another login 10 s later, limited by the static loginCount. removeTimerHandler
 * cancels both timers and clears the flags.
 */
package io.agora.openduo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ToastHelper;

import io.agora.openduo.OpenDuoApplication;
import io.agora.openduo.network.models.RtmTokenModel;
import io.agora.openduo.network.presenter.AgoraPresenter;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class RtmUtils {

    private static final String TAG2 = "RtmUtils";
    private static RtmUtils instance;

    // 登录次数，达到上限后不再重试登录
    static int loginCount = 0;

    /**
     * The retry paths call initAgoraRtm only while loginCount is below this; the first call from
     * init is not gated.
     */
    private static final int loginRryCount = 10;
    /**
     * Delay in milliseconds before logging in again after failure codes 5, 7 or 9.
     */
    private static final int loginTimeoutInterval = 10 * 1000;
    /**
     * Guards init so only one initAgoraRtm starts per cycle. removeTimerHandler swaps in a fresh
     * false instance, which re-arms it.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Seconds between online checks, multiplied by 1000 for postDelayed.
     */
    int timeInvite = 30;
    boolean isLogin = false;
    boolean isCheckLoginTimerInit = false;
    boolean isUpdateTokenTimerInit = false;
    /**
     * Set by init and read by the timer runnables, so they use the last context passed in.
     */
    private Context mContext = null;

    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Queries the account stored in Preferences, not the uid that came with the token. When the
     * query succeeds but the account is not online (null or false), nothing is reposted and the
     * check stops.
     */
    Runnable checkLoginRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                String peerIds = String.valueOf(Preferences.getUserAccount());
                Set<String> batchIds = new HashSet<>();
                batchIds.add(peerIds);
                RtmClient rtmCli = ((OpenDuoApplication) BaseApp.getInstance()).rtmClient();
                rtmCli.queryPeersOnlineStatus(batchIds, new ResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        Log.e(TAG2, "rtm onFailure: " + errorInfo.toString());
                        if (loginCount < loginRryCount) {
                            initAgoraRtm(mContext);
                            // Reposting here keeps the check alive while retries remain; once
                            // loginCount reaches 10 the chain ends.
                            handler.postDelayed(checkLoginRunnable, timeInvite * 1000);
                            Log.e(TAG2, "剩余重试次数:" + (loginRryCount - loginCount));
                        }
                    }

                    @Override
                    public void onSuccess(Map<String, Boolean> peersStatus) {
                        // The key must be the same string put in batchIds.
                        Boolean onlineStatus = peersStatus.get(peerIds);
                        if (null != onlineStatus && onlineStatus) {
                            Log.e(TAG2, "rtm onSuccess: 用户已经登录");
                            handler.postDelayed(checkLoginRunnable, timeInvite * 1000);
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception here, such as a ClassCastException from the application cast, ends
                // this run without reposting.
                e.printStackTrace();
            }
        }
    };

    /**
     * One hour, in seconds.
     */
    int updateTokenTimeInvite = 60 * 60;
    Handler updateTokenHandler = new Handler(Looper.getMainLooper());
    Runnable updateTokenRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG2, "rtm updateTokenRunnable run: token 更新啦~");
            agoraRtmRenew(mContext);
            // Reposts whatever the renewal result, so renewal repeats hourly until
            // removeTimerHandler.
            updateTokenHandler.postDelayed(updateTokenRunnable, updateTokenTimeInvite * 1000);
        }
    };

    /**
     * Lazily created singleton; synchronized so concurrent first calls share one instance.
     */
    public static synchronized RtmUtils getInstance() {
        if (instance == null) {
            instance = new RtmUtils();
        }
        return instance;
    }

    /**
     * Fetches a fresh token and calls renewToken on the existing session instead of logging in
     * again. It leaves loginCount and the timers untouched.
     */
    final void agoraRtmRenew(Context context) {
        AgoraPresenter<?> presenter = new AgoraPresenter<>();
        presenter.getRtmToken(new BasePresenter.Action<RtmTokenModel>() {

            @Override
            public void failureCallback(String msg, int code) {
                Log.e(TAG2, "failureCallback: code:" + code + ",msg:" + msg);
                ToastHelper.showToast(context, "rtm 登录失败");
            }

            @Override
            public void successCallback(RtmTokenModel rtmTokenModel) {
                String rtmToken = rtmTokenModel.getToken();
                String userId = String.valueOf(rtmTokenModel.getUid());
                OpenDuoApplication application = (OpenDuoApplication) BaseApp.getInstance();
                // The uid and token are saved before the renew result arrives, so after a failed
                // renew the stored token is newer than the session's.
                SPUtils.saveUserId(context, userId);
                SPUtils.saveRtmToken(context, rtmToken);
                RtmClient rtmCli = application.rtmClient();
                rtmCli.renewToken(rtmToken, new ResultCallback<Void>() {
                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        isLogin = false;
                        Log.e(TAG2, "rtm client login " + "renew failed:" + errorInfo.getErrorDescription());
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        isLogin = true;
                        Log.e(TAG2, "rtm client login " + "renew success");
                    }
                });
            }
        });
    }

    /**
     * The attempt is counted before the network call, so a failed token fetch still uses up one
     * try. That failure path schedules no further login.
     */
    final void initAgoraRtm(Context context) {
        loginCount++;
        AgoraPresenter<?> presenter = new AgoraPresenter<>();
        presenter.getRtmToken(new BasePresenter.Action<RtmTokenModel>() {
            @Override
            public void failureCallback(String msg, int code) {
                Log.e(TAG2, "rtm failureCallback:" + msg);
                ToastHelper.showToast(context, "rtm 登录失败");
            }

            @Override
            public void successCallback(RtmTokenModel rtmTokenModel) {
                String rtmToken = rtmTokenModel.getToken();
                String userId = String.valueOf(rtmTokenModel.getUid());
                OpenDuoApplication application = (OpenDuoApplication) BaseApp.getInstance();
                SPUtils.saveUserId(context, userId);
                SPUtils.saveRtmToken(context, rtmToken);
                RtmClient rtmCli = application.rtmClient();
                rtmCli.login(rtmToken, userId, new ResultCallback<Void>() {

                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e(TAG2, "rtm client login " + "success");
                        isLogin = true;

                        // These flags stop repeated successful logins from posting duplicate
                        // timers; removeTimerHandler clears them.
                        if (!isUpdateTokenTimerInit) {
                            isUpdateTokenTimerInit = true;
                            Log.e(TAG2, "rtm onSuccess: 初始化更新token定时器 1h 更新一次");
                            updateTokenHandler.postDelayed(updateTokenRunnable, updateTokenTimeInvite * 1000);
                        }
                        if (!isCheckLoginTimerInit) {
                            isCheckLoginTimerInit = true;
                            handler.postDelayed(checkLoginRunnable, timeInvite * 1000);
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        isLogin = false;
                        Log.e(TAG2, "rtm client login " + "failed:" + errorInfo.getErrorDescription());
                        // 按登录错误码处理
                        switch (errorInfo.getErrorCode()) {
                            case 6:
                            case 8:
                                agoraRtmRenew(context);
                                break;
                            case 5:
                            case 7:
                            case 9:
                                //10秒后重新登录
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (loginCount < loginRryCount) {
                                            initAgoraRtm(context);
                                        }
                                    }
                                }, loginTimeoutInterval);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * removeTimerHandler resets initialized first, so each init call, not only the first, starts a
     * new login.
     */
    public void init(Context context) {
        removeTimerHandler();
        mContext = context;
        if (initialized.compareAndSet(false, true)) {
            initAgoraRtm(mContext);
        }
    }

    /**
     * Leaves the RtmClient session and loginCount as they are.
     */
    public void removeTimerHandler() {
        handler.removeCallbacks(checkLoginRunnable);
        updateTokenHandler.removeCallbacks(updateTokenRunnable);
        isLogin = false;
        isCheckLoginTimerInit = false;
        isUpdateTokenTimerInit = false;
        initialized = new AtomicBoolean(false);
    }

}
