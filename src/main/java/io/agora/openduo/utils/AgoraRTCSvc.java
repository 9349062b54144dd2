/*
 * Runs the call clock on the main thread. start posts the tick to a main-looper handler, and the
 * tick reposts itself every 1000 ms until stop removes it. seconds counts ticks and is the length
 * reported at hang-up. Listeners can be swapped at any time, since each tick reads the current
 * one.
 */
package io.agora.openduo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.im.presenter.IMPresenter;
import com.velvifen.commonlibrary.network.bean.ImChatSpeedBean;
import com.velvifen.commonlibrary.network.bean.RtcBalanceBean;
import com.velvifen.commonlibrary.util.ActivityStack;
import com.velvifen.commonlibrary.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The running call's clock and per-minute billing: each second the elapsed time goes to the
 * NextCallback; at the start of each minute the minute is paid (IMApi agoraim/chatSpendMedia) and
 * the price goes to the money listener. A refused payment (e.g. 44002, balance too low) is posted as
 * RtcBalanceBean and ends the call; stop() reports the call's length (agoraim/avHangUp).
 */
public class AgoraRTCSvc {
    public interface NextCallback {
        void onNext(long elapsedMillis);
    }

    public interface OnRefreshMoneyListener {
        void onRefresh(ImChatSpeedBean bean);
    }

    private final Context context;
    private final String channel;
    private final boolean video;
    private final String peerId;
    /**
     * The main looper keeps ticks, callbacks and toasts on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NextCallback nextCallback;
    private OnRefreshMoneyListener moneyListener;
    private long startedAt;
    private int seconds;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Payment happens at ticks 0, 60, 120 and so on, so the first minute is paid at once
            // and a 61-second call pays twice.
            if (seconds % 60 == 0) {
                payMinute();
            }
            if (nextCallback != null) {
                // Elapsed time comes from the wall clock since start, so late ticks do not add
                // drift to what is shown.
                nextCallback.onNext(System.currentTimeMillis() - startedAt);
            }
            // The count rises after the payment check; after the first tick seconds is 1.
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    public AgoraRTCSvc(Context context, String channel, boolean video, String peerId) {
        this.context = context;
        this.channel = channel;
        this.video = video;
        this.peerId = peerId;
    }

    public String getChannel() {
        return channel;
    }

    public void setNextCallback(NextCallback nextCallback) {
        this.nextCallback = nextCallback;
    }

    public void setOnRefreshMoneyListener(OnRefreshMoneyListener listener) {
        this.moneyListener = listener;
    }

    public void start() {
        running = true;
        startedAt = System.currentTimeMillis();
        // post rather than postDelayed runs the first tick, and its payment, on the next loop
        // pass.
        handler.post(tick);
    }

    private void payMinute() {
        int type = video ? IMPresenter.MSG_TYPE_VIDEO : IMPresenter.MSG_TYPE_AUDIO;
        new IMPresenter<ImChatSpeedBean>().agoraimChatSpendMedia(type, peerId, channel, new BasePresenter.Action<ImChatSpeedBean>() {
            @Override
            public void successCallback(ImChatSpeedBean bean) {
                if (moneyListener != null) {
                    moneyListener.onRefresh(bean);
                }
            }

            @Override
            public void failureCallback(String msg, int code) {
                // A refusal that arrives after stop is ignored, so a hang-up posts no balance
                // event and closes no page.
                if (!running) {
                    return;
                }
                ToastUtil.s(context, msg);
                EventBus.getDefault().post(new RtcBalanceBean(code, msg));
                ActivityStack.finishAgoraCallPage();
            }
        });
    }

    public void stop() {
        // The guard makes stop safe to call twice, and the hang-up is reported only once.
        if (running) {
            running = false;
            handler.removeCallbacks(tick);
            // The length is the number of ticks run, e.g. 3 after three ticks; the reply is
            // ignored either way.
            new IMPresenter<Object>().agoraimAvHangUp(channel, seconds, new BasePresenter.Action<Object>() {
                @Override
                public void successCallback(Object o) {
                }

                @Override
                public void failureCallback(String msg, int code) {
                }
            });
        }
    }
}
