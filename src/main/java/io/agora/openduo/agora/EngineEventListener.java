/*
 * Receives Agora RTC engine callbacks and RTM signalling callbacks and routes them to the UI. Each
 * forwarded event goes only to the most recently registered IEventListener. When none is
 * registered, it goes to the current activity if that activity implements IEventListener. Along
 * the way the class keeps GlobalConfig's "agora calling" flag in step with call state, and it
 * shows or cancels one incoming-call notification held under a fixed id. An incoming invitation
 * flows through onRemoteInvitationReceived, then openPage, then acceptInvitationStep1 (caller
 * profile lookup), then acceptInvitationStep2 (real-time check), and ends in a notification, the
 * callee screen, or both.
 */
package io.agora.openduo.agora;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.GlobalConfig;
import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.base.CodeCons;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.im.presenter.IMPresenter;
import com.velvifen.commonlibrary.im.presenter.UserPresenter;
import com.velvifen.commonlibrary.network.bean.ImAvInfoBean;
import com.velvifen.commonlibrary.network.bean.UserDetailsBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.preference.UserPreferences;
import com.velvifen.commonlibrary.util.ActivityStack;
import com.velvifen.commonlibrary.util.ThreadUtils;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import io.agora.openduo.OpenDuoApplication;
import io.agora.openduo.network.models.UserModel;
import io.agora.openduo.pip.util.PIPManager;
import io.agora.openduo.utils.AVChatUtils;
import io.agora.openduo.utils.RtcUtils;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EngineEventListener extends IRtcEngineEventHandler implements RtmClientListener, RtmCallEventListener {
    private static final String TAG = EngineEventListener.class.getSimpleName();
    /**
     * Acts as a stack: every forwarding method reads only the last element, so the listener
     * registered most recently receives events and earlier ones are bypassed until it is removed.
     */
    private List<IEventListener> mListeners = new ArrayList<>();
    private NotificationManager notificationManager;
    /**
     * Holds the notification built most recently. Once built it stays non-null, so from then on
     * every cancelNotification call reaches the NotificationManager.
     */
    private Notification incomingCallNotification;
    /**
     * Used both as the notification id and as the PendingIntent request code, so each new incoming
     * call replaces the previous notification instead of stacking another one.
     */
    private static final int INCOMING_CALL_NOTIFY_ID = 1025;

    /**
     * 网络质量提示的最小间隔
     */
    private final static int MIN_DELAY_TIME = 10000;  // 10s
    /**
     * Static, so the ten-second throttle is shared by every instance; starting at 0 means the
     * first check is never treated as too fast.
     */
    private static long lastShowTime = 0;

    public EngineEventListener() {
        // Uses the application context from BaseApp, so the manager is available before any
        // activity exists and holds no activity reference.
        notificationManager = (NotificationManager) BaseApp.getInstance().
                getSystemService(Context.NOTIFICATION_SERVICE);
    }


    // 获取来电方资料
    private void acceptInvitationStep1(Context context, RemoteInvitation remoteInvitation) {
        // The RTM caller id doubles as the account passed to the profile request, and the same id
        // is reused later for the real-time check.
        String account = remoteInvitation.getCallerId();
        // The request is asynchronous. On failure the code only logs, so that invitation never
        // reaches step 2 and no notification or call screen appears.
        new UserPresenter<UserDetailsBean>().userDetail(account, new BasePresenter.Action<UserDetailsBean>() {
            @Override
            public void failureCallback(String msg, int code) {
                Log.e(TAG, "userDetail-failureCallback: msg" + msg + ",code:" + code);
            }

            @Override
            public void successCallback(UserDetailsBean bean) {
                // Converts the numeric uid to a String for UserModel; nickname, avatar and age
                // come straight from the fetched profile.
                UserModel userModel = new UserModel(String.valueOf(bean.getUid()),
                        bean.getNickName(), bean.getHeadImage(), bean.getAge());
                acceptInvitationStep2(context, remoteInvitation, userModel);
            }
        });
    }

    // 实时音视频校验
    private void acceptInvitationStep2(Context context, RemoteInvitation remoteInvitation, UserModel userModel) {
        // Set before the network request so that onRemoteInvitationReceived ignores any further
        // invitation that arrives while this one is still being checked.
        GlobalConfig.getInstance().setAgoraCalling(true);
        // Whether the call is video or audio is read from the invitation content, and that one
        // result sets both the channel type and the IM media type.
        boolean video = RtcUtils.isVideo(remoteInvitation.getContent());
        ChannelType channelType = video ? ChannelType.VIDEO : ChannelType.AUDIO;

        int mediaType = video ? IMPresenter.MSG_TYPE_VIDEO : IMPresenter.MSG_TYPE_AUDIO;
        new IMPresenter<ImAvInfoBean>().imAvForRealTime(remoteInvitation.getCallerId(), mediaType,
                false, new BasePresenter.Action<ImAvInfoBean>() {
                    @Override
                    public void failureCallback(String msg, int code) {
                        Log.e(TAG, "imAvForRealTime-failureCallback: msg" + msg + ",code:" + code);
                        // This code drops the invitation silently: no notification and no callee
                        // screen. The calling flag set above is left as it is.
                        if (code == CodeCons.IM_CHAT_NO_REMIND) {
                            return;
                        }

                        GlobalConfig.getInstance().setAgoraCalling(true);
                        // An ImAvInfoBean with an empty message is built so that the failure path
                        // can reuse the same notification and callee-screen calls as the success
                        // path, without server data.
                        ImAvInfoBean imAvInfoBean = new ImAvInfoBean();
                        imAvInfoBean.setMsg("");
                        // On Android 10 (Q) and above with the app in the background, the call is
                        // announced through a full-screen notification. In every other case the
                        // callee screen is started directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground()) {
                            buildIncomingCallingNotification(remoteInvitation, userModel, imAvInfoBean, channelType);
                            notificationManager.notify(INCOMING_CALL_NOTIFY_ID, incomingCallNotification);
                            if (!AppForegroundWatcherCompat.isBackground()) {
                                AVChatUtils.startCallee(context, remoteInvitation.getContent(), userModel, imAvInfoBean, channelType);
                            }
                        } else {
                            AVChatUtils.startCallee(context, remoteInvitation.getContent(), userModel, imAvInfoBean, channelType);
                        }
                    }

                    @Override
                    public void successCallback(ImAvInfoBean imAvInfoBean) {
                        GlobalConfig.getInstance().setAgoraCalling(true);
                        // On Android 10 and above the notification is always posted. When the app
                        // is in the foreground, the callee screen is also started, so a foreground
                        // call gets both. Below Q only the screen is started.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            buildIncomingCallingNotification(remoteInvitation, userModel, imAvInfoBean, channelType);
                            notificationManager.notify(INCOMING_CALL_NOTIFY_ID, incomingCallNotification);
                            if (!AppForegroundWatcherCompat.isBackground()) {
                                AVChatUtils.startCallee(context, remoteInvitation.getContent(), userModel, imAvInfoBean, channelType);
                            }
                        } else {
                            AVChatUtils.startCallee(context, remoteInvitation.getContent(), userModel, imAvInfoBean, channelType);
                        }
                    }
                });
    }

    private void buildIncomingCallingNotification(RemoteInvitation remoteInvitation, UserModel userModel,
                                                  ImAvInfoBean imAvInfoBean, ChannelType channelType) {
        // The label ends up in the notification text; for example, a video call gives
        // "视频通话中,轻击以继续".
        String content = "语音";
        if (channelType == ChannelType.VIDEO) {
            content = "视频";
        }

        OpenDuoApplication app = (OpenDuoApplication) BaseApp.getInstance();
        // FLAG_UPDATE_CURRENT with the fixed request code makes the system reuse one PendingIntent
        // and replace its extras, so tapping always opens the latest caller's data. The intent is
        // built from whichever activity is currently on top of ActivityStack.
        PendingIntent contentIntent = PendingIntent.getActivity(app, INCOMING_CALL_NOTIFY_ID,
                AVChatUtils.createIntent(ActivityStack.getCurrentActivity(), remoteInvitation.getContent(),
                        userModel, imAvInfoBean, 1, channelType), PendingIntent.FLAG_UPDATE_CURRENT);
        // The title is the caller's nickname, and the text combines the call label with a tap
        // hint. The launcher icon serves as both the small and the large icon.
        incomingCallNotification = makeIncomingCallNotificationBuilder(contentIntent, userModel.nickname,
                String.format("%s通话中,轻击以继续", content), userModel.nickname + " " + userModel.nickname,
                R.drawable.ic_launcher).build();
    }

    /**
     * Skips the NotificationManager until a notification has been built at least once. After that,
     * every call cancels the fixed id, whether or not one is still showing.
     */
    private void cancelNotification() {
        if (incomingCallNotification != null) {
            notificationManager.cancel(INCOMING_CALL_NOTIFY_ID);
        }
    }

    // 距上次提示不足 MIN_DELAY_TIME 时返回 true，否则记录本次时间
    public static boolean isFastShow() {
        long nowTime = System.currentTimeMillis();
        // Worked example: lastShowTime 0 and now 1,000,000 gives a gap above 10,000, so the call
        // is not fast and 1,000,000 is recorded. A call at 1,004,000 is fast and leaves the record
        // unchanged; one at 1,012,000 is not fast again. The window is measured from the last
        // accepted show, not from the last call.
        boolean isFast = (nowTime - lastShowTime) < MIN_DELAY_TIME;
        if (!isFast) {
            lastShowTime = nowTime;
        }
        return isFast;
    }

    /**
     * The top listener is told first. The invitation is then stored in the application's global
     * state, where onRemoteInvitationCanceled later compares caller ids. Finally the two-step
     * accept flow starts with the current activity as context.
     */
    public void openPage(RemoteInvitation remoteInvitation) {
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onRemoteInvitationReceived(remoteInvitation);
        }
        ((OpenDuoApplication) BaseApp.getInstance()).global().setRemoteInvitation(remoteInvitation);
        acceptInvitationStep1(ActivityStack.getCurrentActivity(), remoteInvitation);
    }

    private NotificationCompat.Builder makeIncomingCallNotificationBuilder(PendingIntent pendingIntent, String title,
                                                                           String message, String ticker, int smallIcon) {
        Context context = BaseApp.getInstance();
        // Channel id and name come from string resources so that the builder and the channel
        // registration use the same id.
        String CHANNEL_ID = context.getString(R.string.default_incoming_call_notification_id);
        CharSequence CHANNEL_NAME = context.getString(R.string.default_incoming_call_channel_name);
        // Notification channels exist only from Android 8 (O). Registering a channel id that
        // already exists does not create a duplicate, so calling this for every incoming call is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Channel description");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, CHANNEL_ID);
        nb.setWhen(System.currentTimeMillis());
        nb.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon));
        nb.setSmallIcon(smallIcon);
        nb.setContentTitle(title);
        nb.setContentText(message);
        // Ongoing stops the user from swiping the notification away. It goes away when it is
        // tapped (auto-cancel) or when cancelNotification runs on a call-state callback.
        nb.setAutoCancel(true);
        nb.setOngoing(true);
        // Default sound, vibration and lights, together with maximum priority, make the
        // notification alert like a ringing call.
        nb.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        nb.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        nb.setPriority(NotificationCompat.PRIORITY_MAX);
        nb.setCategory(NotificationCompat.CATEGORY_CALL);
        // A full-screen intent with CATEGORY_CALL lets the system open the call screen directly
        // when the device is locked or idle. The same intent also serves as the ordinary tap
        // target.
        nb.setFullScreenIntent(pendingIntent, true);
        nb.setContentIntent(pendingIntent);
        return nb;
    }

    /**
     * 提示网络质量
     *
     * @param context 弹出提示的上下文
     * @param quality 网络质量数值
     * @param uid     对应用户 uid
     */
    private void showNetworkQualityMsg(Context context, int quality, int uid) {
        // An empty prefix means the message is about the local user; the "对方" prefix marks a
        // report about the other party.
        String content = "";
        String currentUserAccount = Preferences.getUserAccount();
        // With no stored account the toast is skipped, because the uid comparison below is
        // impossible.
        if (currentUserAccount == null) {
            return;
        }

        // The stored account must be numeric; Integer.parseInt throws NumberFormatException
        // otherwise. Any uid that differs from it is treated as the other party.
        if (Integer.parseInt(currentUserAccount) != uid) {
            content = "对方";
        }

        // Only the very bad, bad, poor and down levels produce a toast. Better levels and unknown
        // values fall to default and show nothing.
        switch (quality) {
            case Constants.QUALITY_VBAD:
                Toast.makeText(context, content + "质量非常差", Toast.LENGTH_SHORT).show();
                break;
            case Constants.QUALITY_BAD:
                Toast.makeText(context, content + "网络不畅", Toast.LENGTH_SHORT).show();
                break;
            case Constants.QUALITY_POOR:
                Toast.makeText(context, content + "网络不稳定", Toast.LENGTH_SHORT).show();
                break;
            case Constants.QUALITY_DOWN:
                Toast.makeText(context, content + "已经掉线", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    @Override
    public void onConnectionStateChanged(int state, int reason) {
        Log.i(TAG, "onConnectionStateChanged: +++++++ status:" + state + ",reason:" + reason);
        // The same forwarding pattern appears in most callbacks below: the last registered
        // listener gets the event. With no listener, the top activity gets it only if it
        // implements IEventListener; otherwise the event is dropped.
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onConnectionStateChanged(state, reason);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onConnectionStateChanged(state, reason);
            }
        }
    }

    @Override
    public void onError(int i) {
        super.onError(i);
        Log.i(TAG, "onError: +++++++ i:" + i);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.i(TAG, "onJoinChannelSuccess: +++++++ uid:" + uid + ",channel:" + channel);
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onJoinChannelSuccess(channel, uid, elapsed);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onJoinChannelSuccess(channel, uid, elapsed);
            }
        }
        // Set after forwarding, so listeners handling the join still see the flag in its previous
        // state.
        GlobalConfig.getInstance().setAgoraCalling(true);
    }

    @Override
    public void onLastmileQuality(int quality) {
        super.onLastmileQuality(quality);
        Log.i(TAG, "onLastmileQuality: +++++++++" + quality);
    }

    @Override
    public void onLeaveChannel(RtcStats rtc) {
        super.onLeaveChannel(rtc);
        Log.i(TAG, "onLeaveChannel: +++++++");
        // Leaving the RTC channel always clears the calling flag, regardless of how the call
        // ended.
        GlobalConfig.getInstance().setAgoraCalling(false);
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String content) {
        Log.i(TAG, "onLocalInvitationAccepted: +++++++ uid:" + localInvitation.getCalleeId()
                + ",channel:" + localInvitation.getContent());
        // An accepted outgoing invitation counts as an active call, and any incoming-call
        // notification is removed before listeners react.
        GlobalConfig.getInstance().setAgoraCalling(true);
        cancelNotification();
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onLocalInvitationAccepted(localInvitation, content);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onLocalInvitationAccepted(localInvitation, content);
            }
        }
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        Log.i(TAG, "onLocalInvitationCanceled: +++++++ uid:" + localInvitation.getCalleeId()
                + ",channel:" + localInvitation.getContent());
        // A cancelled outgoing invitation ends the call attempt: the flag is cleared and the
        // notification is removed.
        GlobalConfig.getInstance().setAgoraCalling(false);
        cancelNotification();
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onLocalInvitationCanceled(localInvitation);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onLocalInvitationCanceled(localInvitation);
            }
        }
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
        Log.i(TAG, "onLocalInvitationFailure: +++++++ uid:" + localInvitation.getCalleeId()
                + ",channel:" + localInvitation.getContent() + ",errorCode:" + errorCode);
        // A failed outgoing invitation also clears the flag and removes the notification before
        // the error code reaches listeners.
        GlobalConfig.getInstance().setAgoraCalling(false);
        cancelNotification();
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onLocalInvitationFailure(localInvitation, errorCode);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onLocalInvitationFailure(localInvitation, errorCode);
            }
        }
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        Log.i(TAG, "onLocalInvitationReceivedByPeer: +++++++ uid:" + localInvitation.getCalleeId()
                + ",channel:" + localInvitation.getContent());
        // Delivery to the peer keeps the flag set, so this device is still busy and ignores
        // incoming invitations while ringing out.
        GlobalConfig.getInstance().setAgoraCalling(true);
        cancelNotification();
        int size = mListeners.size();
        if (size > 0) {
            // The RTM "received by peer" event reaches listeners under the name
            // onLocalInvitationReceived.
            mListeners.get(size - 1).onLocalInvitationReceived(localInvitation);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onLocalInvitationReceived(localInvitation);
            }
        }
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String content) {
        Log.i(TAG, "onLocalInvitationRefused: +++++++ uid:" + localInvitation.getCalleeId()
                + ",channel:" + localInvitation.getContent());
        // A refusal by the callee clears the flag, so a new incoming invitation can be accepted
        // again.
        GlobalConfig.getInstance().setAgoraCalling(false);
        cancelNotification();
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onLocalInvitationRefused(localInvitation, content);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onLocalInvitationRefused(localInvitation, content);
            }
        }
    }

    /**
     * The video and RTC statistics callbacks only call through to the base handler and add no
     * behaviour here.
     */
    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        super.onLocalVideoStats(stats);
    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, String s) {
        // Plain RTM messages are only logged and are not forwarded to any listener.
        Log.i(TAG, "onMessageReceived: +++++++");
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
        Log.i(TAG, "onNetworkQuality: ++++++++ uid:" + uid + ",txQuality:" + txQuality
                + ",rxQuality:" + rxQuality);
        OpenDuoApplication app = (OpenDuoApplication) BaseApp.getInstance();
        // Agora reports uid 0 for the local user, so only remote users' quality can trigger a
        // toast, and only txQuality is passed on. Because isFastShow runs before the uid test, a
        // local report still starts a new ten-second window.
        if (!isFastShow() && uid != 0) {
            // Toasts must be shown on the main thread, so the message is posted through
            // ThreadUtils with the application context.
            ThreadUtils.runOnUIThread(() -> showNetworkQualityMsg(app, txQuality, uid));
        }
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
        Log.i(TAG, "onPeersOnlineStatusChanged: +++++++");
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onPeersOnlineStatusChanged(map);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onPeersOnlineStatusChanged(map);
            }
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
        Log.i(TAG, "onRejoinChannelSuccess: +++++++ uid:" + uid + ",channel:" + channel);
        // A rejoin after a dropped connection marks the call active again, without notifying
        // listeners.
        GlobalConfig.getInstance().setAgoraCalling(true);
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onRemoteAudioStateChanged(uid, state, reason, elapsed);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onRemoteAudioStateChanged(uid, state, reason, elapsed);
            }
        }
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        Log.i(TAG, "onRemoteInvitationAccepted: +++++++ uid:" + remoteInvitation.getCallerId() +
                ",channel:" + remoteInvitation.getContent());
        // Accepting an incoming invitation marks the call active and removes the incoming-call
        // notification.
        GlobalConfig.getInstance().setAgoraCalling(true);
        cancelNotification();
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onRemoteInvitationAccepted(remoteInvitation);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onRemoteInvitationAccepted(remoteInvitation);
            }
        }
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        Log.i(TAG, "onRemoteInvitationCanceled: +++++++ uid:" + remoteInvitation.getCallerId() +
                ",channel:" + remoteInvitation.getContent());
        // The stored invitation is the one saved by openPage. A cancel from any other caller is
        // ignored completely, which leaves the flag and the notification of the current call
        // untouched.
        RemoteInvitation invitation = ((OpenDuoApplication) (BaseApp.getInstance())).global()
                .getRemoteInvitation();
        if (invitation != null && invitation.getCallerId().equals(remoteInvitation.getCallerId())) {
            GlobalConfig.getInstance().setAgoraCalling(false);
            cancelNotification();
            int size = mListeners.size();
            if (size > 0) {
                mListeners.get(size - 1).onRemoteInvitationCanceled(remoteInvitation);
            } else {
                Activity activity = ActivityStack.getCurrentActivity();
                if (activity instanceof IEventListener) {
                    ((IEventListener) activity).onRemoteInvitationCanceled(remoteInvitation);
                }
            }
        }
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
        Log.i(TAG, "onRemoteInvitationFailure: +++++++ uid:" + remoteInvitation.getCallerId() +
                ",channel:" + remoteInvitation.getContent() + ",errorCode:" + errorCode);
        // A failed incoming invitation clears the flag and removes the notification, then forwards
        // the error code.
        GlobalConfig.getInstance().setAgoraCalling(false);
        cancelNotification();
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onRemoteInvitationFailure(remoteInvitation, errorCode);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onRemoteInvitationFailure(remoteInvitation, errorCode);
            }
        }
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        Log.i(TAG, "onRemoteInvitationReceived: +++++++ uid:" + remoteInvitation.getCallerId() +
                ",channel:" + remoteInvitation.getContent());
        // A set calling flag means this device is busy, so a second caller's invitation is dropped
        // without any notification or screen.
        if (GlobalConfig.getInstance().isAgoraCalling()) {
            return;
        }

        // 通知开关关闭时不提示
        if (!UserPreferences.getNotificationToggle()) {
            return;
        }

        // Records that the call arrived while the app was in the background, for use elsewhere
        // through GlobalConfig. The flag is only ever set here, never cleared.
        if (AppForegroundWatcherCompat.isBackground()) {
            GlobalConfig.getInstance().setCallFromBackground(true);
        }

        openPage(remoteInvitation);
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        Log.i(TAG, "onRemoteInvitationRefused: +++++++ uid:" + remoteInvitation.getCallerId() +
                ",channel:" + remoteInvitation.getContent());
        // Refusing an incoming invitation clears the flag and removes the notification before
        // listeners react.
        GlobalConfig.getInstance().setAgoraCalling(false);
        cancelNotification();
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onRemoteInvitationRefused(remoteInvitation);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onRemoteInvitationRefused(remoteInvitation);
            }
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onRemoteVideoStateChanged(uid,
                    state, reason, elapsed);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onRemoteVideoStateChanged(uid,
                        state, reason, elapsed);
            }
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        super.onRemoteVideoStats(stats);
    }

    @Override
    public void onRtcStats(RtcStats rtc) {
        super.onRtcStats(rtc);
    }

    @Override
    public void onTokenExpired() {
        Log.i(TAG, "onTokenExpired: +++++++");
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onTokenExpired();
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onTokenExpired();
            }
        }
    }

    @Override
    public void onUserEnableLocalVideo(int uid, boolean enabled) {
        super.onUserEnableLocalVideo(uid, enabled);
        Log.i(TAG, "onUserEnableLocalVideo: +++++++ uid:" + uid + ",enabled:" + enabled);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Log.i(TAG, "onUserJoined: +++++++ uid:" + uid);
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onUserJoined(uid, elapsed);
        } else {
            Activity activity = ActivityStack.getCurrentActivity();
            if (activity instanceof IEventListener) {
                ((IEventListener) activity).onUserJoined(uid, elapsed);
            }
        }
        // A remote user joining marks the call active after listeners have been told.
        GlobalConfig.getInstance().setAgoraCalling(true);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Log.i(TAG, "onUserOffline: +++++++ uid:" + uid);
        // With a listener registered, that listener handles the remote user leaving. Without one,
        // an active call is torn down here: the call page is finished, and any floating
        // picture-in-picture window is stopped and reset on the UI thread.
        GlobalConfig config = GlobalConfig.getInstance();
        int size = mListeners.size();
        if (size > 0) {
            mListeners.get(size - 1).onUserOffline(uid, reason);
        } else {
            if (config.isAgoraCalling()) {
                ActivityStack.finishAgoraCallPage();
                if (PIPManager.getInstance().isStartFloatWindow()) {
                    ThreadUtils.runOnUIThread(() -> {
                        PIPManager.getInstance().stopFloatWindow();
                        PIPManager.getInstance().reset();
                    });
                }
            }
        }
        // Runs on both branches, so any remote user going offline always ends the call state.
        config.setAgoraCalling(false);
    }

    @Override
    public void onWarning(int i) {
        super.onWarning(i);
        Log.i(TAG, "onWarning: +++++++ i:" + i);
    }

    /**
     * RTM file messages, image messages and media transfer progress are accepted and ignored.
     */
    @Override
    public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

    }

    @Override
    public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

    }

    @Override
    public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress,
                                         long l) {

    }

    @Override
    public void onMediaDownloadingProgress(RtmMediaOperationProgress
                                                   rtmMediaOperationProgress, long l) {

    }

    public void registerEventListener(IEventListener listener) {
        // Duplicates are skipped, so re-registering a listener that is already present does not
        // move it to the top of the stack.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeEventListener(IEventListener listener) {
        // After removal, the previously registered listener, if any, becomes the one that receives
        // events.
        mListeners.remove(listener);
    }

}
