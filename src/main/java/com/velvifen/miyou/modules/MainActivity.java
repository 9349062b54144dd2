/*
 * Hosts the app's four-tab main screen and serves as the hub for app-wide EventBus events.
 * initData binds views, then either forwards a pending IM notification and stops, or builds the
 * four fragments, creates notification channels, starts the RTM helper, asks HomePresenter for
 * today's fate list and binds the socket service. HomePresenter answers through the HomeView
 * callbacks, which show sign-in, poster, fate, new-user, update and recharge dialogs. Subscribers
 * open gift, call, recharge and certification screens on whichever activity ActivityStack reports
 * as current. socketBound and AppContext.isColdStart tie service binding and start-type tracking
 * to the lifecycle.
 */
package com.velvifen.miyou.modules;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindViews;

import app.annotation.AnnotationBinder;
import app.annotation.IntField;
import app.update.UpdateChecker;
import ui.keyboard.StatusBarHelper;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.GlobalConfig;
import com.velvifen.commonlibrary.base.ApiConfig;
import com.velvifen.commonlibrary.base.CodeCons;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.im.presenter.IMPresenter;
import com.velvifen.commonlibrary.network.bean.AudioVideoEvent;
import com.velvifen.commonlibrary.network.bean.CashCountBean;
import com.velvifen.commonlibrary.network.bean.FirstRechangeBean;
import com.velvifen.commonlibrary.network.bean.FreeVideoBean;
import com.velvifen.commonlibrary.network.bean.H5UrlBean;
import com.velvifen.commonlibrary.network.bean.ImChatSpeedBean;
import com.velvifen.commonlibrary.network.bean.JumpMainBean;
import com.velvifen.commonlibrary.network.bean.M2G;
import com.velvifen.commonlibrary.network.bean.RecentViewBean;
import com.velvifen.commonlibrary.network.bean.RtcBalanceBean;
import com.velvifen.commonlibrary.network.bean.SendGiftBean;
import com.velvifen.commonlibrary.network.bean.SwiftChatUserBean;
import com.velvifen.commonlibrary.network.bean.ToadyFateDataBean;
import com.velvifen.commonlibrary.network.bean.TokenAccount;
import com.velvifen.commonlibrary.network.bean.UnreadBean;
import com.velvifen.commonlibrary.network.bean.dialog.PosterBean;
import com.velvifen.commonlibrary.network.bean.dialog.RegisterNewUserBean;
import com.velvifen.commonlibrary.network.bean.dialog.SignInBean;
import com.velvifen.commonlibrary.network.bean.dialog.SignRewardBean;
import com.velvifen.commonlibrary.network.bean.dialog.VersionUpdateBean;
import com.velvifen.commonlibrary.network.bean.event.BgGiftChangeEvent;
import com.velvifen.commonlibrary.network.bean.event.BuyBalanceNotEnoughEvent;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.commonlibrary.network.bean.event.GiftAnimalEvent;
import com.velvifen.commonlibrary.network.bean.event.RefreshDynamicEvent;
import com.velvifen.commonlibrary.network.bean.event.RefreshHomeEvent;
import com.velvifen.commonlibrary.network.bean.event.SendImGiftEvent;
import com.velvifen.commonlibrary.network.socket.SocketIOService;
import com.velvifen.commonlibrary.network.socket.beans.business.BroadcastBean;
import com.velvifen.commonlibrary.network.socket.beans.business.P2PBean;
import com.velvifen.commonlibrary.network.socket.socket.SocketMessageListener;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.dialog.BalanceDialogActivity;
import com.velvifen.commonlibrary.ui.widget.dialog.CertDialogActivity;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonOneBtnDialog;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonThreeDialog;
import com.velvifen.commonlibrary.ui.widget.webview.WebBeanTypeUtil;
import com.velvifen.commonlibrary.util.ActivityStack;
import com.velvifen.commonlibrary.util.ActivityStartUtil;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.FragmentSwitcher;
import com.velvifen.commonlibrary.util.GiftAnimalUtil;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.SVgaUtil;
import com.velvifen.commonlibrary.util.StrUtils;
import com.velvifen.commonlibrary.util.ThreadUtils;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.TodayUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.app.AppContext;
import com.velvifen.miyou.modules.dynamic.DynamicFragment;
import com.velvifen.miyou.modules.home.HomeFragment;
import com.velvifen.miyou.modules.mine.MineFragment;
import com.velvifen.miyou.modules.msg.HomeMsgFragment;
import com.velvifen.miyou.sessions.home.activity.MatchUserInfoActivity;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.pay.GiftPayBottomSheet;
import com.velvifen.miyou.sessions.register.activity.LoginMainActivity;
import com.velvifen.miyou.sessions.user.activity.CertRealActivity;
import com.velvifen.miyou.sessions.user.activity.CertVideoActivity;
import com.velvifen.miyou.sessions.user.activity.SystemMessageActivity;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;
import com.velvifen.miyou.ui.widget.dialog.DialogNewUser;
import com.velvifen.miyou.ui.widget.dialog.DialogPoster;
import com.velvifen.miyou.ui.widget.dialog.DialogSignIn;
import com.velvifen.miyou.ui.widget.dialog.DialogSignInReward;
import com.velvifen.miyou.ui.widget.dialog.FirstReChargeNewDialog;
import com.velvifen.miyou.ui.widget.dialog.TodayFateDialog;
import com.velvifen.miyou.ui.widget.gift.DialogNewGiftFragment;
import com.velvifen.miyou.ui.widget.gift.event.ClosedGiftDialogEvent;
import com.google.gson.Gson;
import com.netease.nim.location.model.MatchUserInfoModel;
import com.netease.nim.session.SessionHelper;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.util.NIMMessageHandleUtils;
import com.netease.nim.uikit.extension.CustomGiftAttachment;
import com.netease.nim.uikit.preference.login.LogoutHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.xiaoxu.tiancheng.R;

import io.agora.openduo.activities.MikeCallingInterface;
import io.agora.openduo.utils.AVChatUtils;
import io.agora.openduo.utils.RtmUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面Activity
 * 包含 首页、动态、消息、我的
 */
public class MainActivity extends AbsBaseActivity<HomeView, HomePresenter> implements HomeView {
    //初始化 首页、动态、消息、我的 tab的视图
    @IntField(R.id.ll_home)
    LinearLayout homeTab;
    /**
     * Tab at index 1; its click shows the dynamic fragment.
     */
    @IntField(R.id.ll_store)
    LinearLayout storeTab;
    @IntField(R.id.rl_msg)
    RelativeLayout msgTab;
    @IntField(R.id.ll_mine)
    LinearLayout mineTab;
    /**
     * Icons ordered by tab index 0 to 3, the same order as tabTitles, because selectTab walks both
     * arrays with one index.
     */
    @BindViews
            ({R.id.iv_home, R.id.iv_store, R.id.iv_msg, R.id.iv_mine})
    ImageView[] imageViews;
    /**
     * Titles in the same index order as imageViews; the array must be at least as long as
     * imageViews, or selectTab goes out of bounds.
     */
    @BindViews
            ({R.id.tv_home, R.id.tv_store, R.id.tv_msg, R.id.tv_mine})
    TextView[] tabTitles;

    //未读消息
    @IntField(R.id.tvUnReadFrame)
    FrameLayout unreadFrame;
    /**
     * Shown and hidden together with unreadFrame by onUnreadEvent, and holds the badge text.
     */
    @IntField(R.id.tvUnRead)
    TextView unreadText;


    // 定义 Fragment TAG
    private String homeTag = "homeFragment";
    /**
     * Each tag is passed both to newInstance and to addFragment, and tab clicks look the fragment
     * up again by the same tag, so the three uses must match.
     */
    private String dynamicTag = "storyFragment";
    private String msgTag = "msgFragment";
    private String mineTag = "mineFragment";
    private FragmentSwitcher fragmentSwitcher;
    private HomeFragment homeFragment;
    private DynamicFragment dynamicFragment;
    private HomeMsgFragment msgFragment;
    private MineFragment mineFragment;
    /**
     * Starts at 0, so the selectTab(0) call during setup counts as a repeat selection of the home
     * tab.
     */
    private int currentTab = 0;

    //通过 Intent 传递跳转
    public static void start(Context context, Intent extras) {
        // The caller's extras travel with the start request, and initData receives them as its
        // Bundle.
        ActivityStartUtil.startMain(context, MainActivity.class, extras);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }


    /**
     * Runs when the activity is created; the order matters because view binding must finish before
     * the tabs are wired, and the IM notification check can end setup early.
     */
    @Override
    protected void initData(Bundle extras) {
        //创建透明的状态栏
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarMode(this, true, true);
        // Fills the @IntField views; every later step that touches homeTab, unreadText and the
        // others depends on this call.
        AnnotationBinder.bind(this);

        // Only a launch without extras that carries an IM notification returns here. In that case
        // the fragments, tab listeners, notification channels, RTM init, fate request and socket
        // binding are all skipped, and socketBound stays false.
        if (extras == null && handleNimIntent()) return;

        // Today's formatted date is written under both preference keys on every normal start, so
        // any check comparing those keys with today sees that the day is already marked.
        String date = TodayUtil.getDateFormat().format(new Date());
        SP.put("欢迎使用app首次弹窗", date);
        SP.put("first_remind_cert", date);
        setupFragmentsAndTabs();

        // Channels must exist before notifications are posted on Android 8 and later, so they are
        // created on every start.
        createNotificationChannels2(this);
        //初始化音视频模块
        RtmUtils.getInstance().init(mContext);

        getPresenter().loadTodayFate();
        // Binding comes last and depends on the stored account and token; without them no socket
        // is bound.
        bindSocketService();
    }


    //设置选中的tab
    private void selectTab(int tabIndex) {
        //重复点击当前tab时刷新页面
        if (currentTab == tabIndex) {
            // Tapping the already-selected tab refreshes it: tab 0 posts RefreshHomeEvent and tab
            // 1 posts RefreshDynamicEvent, while tabs 2 and 3 only re-apply the selection state.
            if (tabIndex == 0) {
                EventBus.getDefault().post(new RefreshHomeEvent());
            } else if (tabIndex == 1) {
                EventBus.getDefault().post(new RefreshDynamicEvent());
            }
        }
        // The tab is recorded before the loop, so the next call can detect a repeat tap.
        currentTab = tabIndex;
        // Example: tabIndex 2 marks only the message icon as selected and gives only its title the
        // selected color; the other three get the normal color.
        for (int i = 0; i < imageViews.length; i++) {
            //设置图片的选中状态
            imageViews[i].setSelected(tabIndex == i);
            //设置tab文字颜色
            tabTitles[i].setTextColor(getResources().getColor(tabIndex == i ? R.color.tab_selected_color : R.color.tab_normal_color));
        }
    }


    /*
     * 设置Fragment和Tabs
     */
    private void setupFragmentsAndTabs() {
        // Fragments are placed into the main_body container, and the switcher keeps them indexed
        // by tag.
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.main_body);
        homeFragment = HomeFragment.newInstance(homeTag);
        dynamicFragment = DynamicFragment.newInstance(dynamicTag);
        msgFragment = HomeMsgFragment.newInstance(msgTag);
        mineFragment = MineFragment.newInstance(mineTag);

        // All four fragments are registered before any switch, because getFragmentIndex needs the
        // tag to be known.
        fragmentSwitcher.addFragment(homeFragment, homeTag);
        fragmentSwitcher.addFragment(dynamicFragment, dynamicTag);
        fragmentSwitcher.addFragment(msgFragment, msgTag);
        fragmentSwitcher.addFragment(mineFragment, mineTag);
        //默认选中首页
        selectTab(0);

        // Shows the message and mine fragments in turn and then home, so home ends up visible,
        // matching the earlier selectTab(0).
        fragmentSwitcher.switchToFragment(fragmentSwitcher.getFragmentIndex(msgTag));
        fragmentSwitcher.switchToFragment(fragmentSwitcher.getFragmentIndex(mineTag));
        fragmentSwitcher.switchToFragment(fragmentSwitcher.getFragmentIndex(homeTag));

        //设置首页的点击事件
        homeTab.setOnClickListener(view -> {
            // Each tab click does the same three steps in order: update the tab state, log the
            // analytics event, and swap the fragment.
            selectTab(0);
            UmengEventUtil.onEvent(BaseApp.getInstance(), "tab_home");
            fragmentSwitcher.switchToFragment(fragmentSwitcher.getFragmentIndex(homeTag));
        });

        //设置动态的点击事件
        storeTab.setOnClickListener(view -> {
            selectTab(1);
            // This tab logs the same event name as the message tab, so the two cannot be told
            // apart in analytics.
            UmengEventUtil.onEvent(BaseApp.getInstance(), "tab_msg");
            fragmentSwitcher.switchToFragment(fragmentSwitcher.getFragmentIndex(dynamicTag));

        });

        //设置聊天的点击事件
        msgTab.setOnClickListener(view -> {
            selectTab(2);
            UmengEventUtil.onEvent(BaseApp.getInstance(), "tab_msg");
            fragmentSwitcher.switchToFragment(fragmentSwitcher.getFragmentIndex(msgTag));

        });

        //设置我的的点击事件
        mineTab.setOnClickListener(view -> {
            selectTab(3);
            UmengEventUtil.onEvent(BaseApp.getInstance(), "tab_mine");
            fragmentSwitcher.switchToFragment(fragmentSwitcher.getFragmentIndex(mineTag));
        });
    }

    /*
     * 处理通知
     * */
    private boolean handleNimIntent() {
        // Reads the NIM notification payload from the current intent. It returns true when a
        // payload existed and was consumed, even if the session type leads to no screen.
        Intent intent = getIntent();
        if (!intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            return false;
        }

        IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // The extra is removed once read, so a later call on the same intent does not open the
        // session again.
        intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // A missing or unreadable payload returns false, so initData goes on with normal setup.
        if (message == null) {
            return false;
        }

        switch (message.getSessionType()) {
            case P2P:
                // Messages from a service account open SystemMessageActivity instead of a chat
                // session.
                if (NIMMessageHandleUtils.isServiceAccount(message.getFromAccount())) {
                    startActivity(new Intent(MainActivity.this, SystemMessageActivity.class));
                    break;
                }
                SessionHelper.startP2PSession(this, message.getSessionId());
                break;
            // Team messages open the team session by session id; any other session type opens
            // nothing, but the method still returns true.
            case Team:
                SessionHelper.startTeamSession(this, message.getSessionId());
                break;
            default:
                break;
        }

        // True tells initData to skip the rest of its setup.
        return true;
    }

    /**
     * Runs when the activity is already running and receives a new launch, for example when a
     * notification is tapped.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one, so handleNimIntent reads the new payload and not
        // the original launch intent. Its return value is ignored here, so the current screen
        // stays as it is.
        setIntent(intent);
        handleNimIntent();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Presenter callback that ends any loading indicator.
     */
    @Override
    public void onLoadComplete() {
        hideLoading();
    }

    /** A pop-up type this version does not know shows nothing. */
    @Override
    public void showUnknownDialog() {
    }

    /**
     * The click handler shows a loader and asks the presenter for sign-in reward data;
     * showSignReward then hides the loader and closes this dialog.
     */
    @Override
    public void showSignIn(SignInBean bean) {
        try {
            signInDialog.setOnClickListener(view -> {
                //签到奖励
                showLoading();
                getPresenter().loadSignInData();
            });
            signInDialog.setBean(bean);
            // The dialog is one reused instance, so this guard keeps a second call from showing it
            // again while it is already visible; the bean and listener are still refreshed.
            if (!signInDialog.isShow()) {
                signInDialog.show(getSupportFragmentManager());
            }
        } catch (Exception e) {
            // Any failure while showing is printed and otherwise ignored, so no dialog appears.
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run when the activity is constructed, so this instance exists before any
     * presenter callback reaches showSignIn or showSignReward.
     */
    private DialogSignIn signInDialog = new DialogSignIn();

    @Override
    public void showSignReward(SignRewardBean bean) {
        // Ends the loader started by the sign-in click, then swaps the sign-in dialog for the
        // reward dialog.
        hideLoading();
        if (signInDialog != null) {
            signInDialog.dismiss();
        }
        new DialogSignInReward(bean).show(getSupportFragmentManager());
    }

    /**
     * The target url is read once, when the poster is shown, and the click handler keeps it.
     */
    @Override
    public void showPoster(PosterBean bean) {
        try {
            String imageUrl = bean.getImageUrl();
            String url = bean.getUrl();
            DialogPoster dialogPoster = new DialogPoster(MainActivity.this);
            dialogPoster.show();
            dialogPoster.setUrl(imageUrl);
            // A tap wraps the url in an H5UrlBean, turns it into JSON, and lets WebBeanTypeUtil
            // choose the screen to open.
            dialogPoster.getIvPoster().setOnClickListener(v -> {
                H5UrlBean beanNew = new H5UrlBean();
                beanNew.setUrl(url);
                String json = new Gson().toJson(beanNew);
                WebBeanTypeUtil.jumpActivity(json, mContext);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showTodayFate(ToadyFateDataBean bean) {
        // A null or empty data list shows nothing and sets no listeners.
        if (bean.getData() != null && bean.getData().size() > 0) {
            todayFateDialog.setDate(bean);
            // Change asks the presenter for a new batch of users without closing the dialog.
            todayFateDialog.setOnChangeClickListener(view -> {
                //切换
                getPresenter().loadReloadTodayFate();
            });
            // Collects the ids of the users currently ticked in the dialog and sends one greeting
            // request for all of them. If none are ticked, an empty list is still sent. The dialog
            // closes right after the request, without waiting for the result.
            todayFateDialog.setOnGreetingClickListener(view -> {
                //一键 打招呼
                List<SwiftChatUserBean> list = todayFateDialog.getSwiftChatData();
                ArrayList<String> accid = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        accid.add(list.get(i).getId());
                    }
                }
                getPresenter().oneKeyGreeting(accid);
                todayFateDialog.dismiss();
            });
            // The single dialog instance is shown only if it is not already visible.
            if (!todayFateDialog.isShow()) {
                todayFateDialog.show(getSupportFragmentManager());
            }
        }
    }

    /**
     * Reused across calls, so each new set of fate data replaces the old one in the same dialog.
     */
    private TodayFateDialog todayFateDialog = new TodayFateDialog();

    //打招呼成功
    @Override
    public void showOneKeyGreeting(Object o) {
        // Called after a one-key greeting succeeds; the result object is not read.
        ToastUtil.showShortToast(getContext(), "打招呼成功");
    }


    /**
     * Clears the loader and shows the message. The empty-string concatenation turns a null message
     * into the text "null" instead of throwing.
     */
    @Override
    public void onError(String error, int code) {
        hideLoading();
        ToastUtil.showShortToast(getContext(), "" + error);
    }


    /**
     * 发送礼物：先请求扣费，成功后再发送IM消息
     */
    private void sendGiftMessage(final IMMessage message, SendGiftBean sendGiftBean) {
        // The current activity is captured now, before the request, and the success callback later
        // plays the gift animation on it.
        Activity activity = ActivityStack.getCurrentActivity();
        //新的网络请求 消息发送
        IMPresenter imPresenter = new IMPresenter();
        CustomGiftAttachment giftAttachment = (CustomGiftAttachment) message.getAttachment();

        // Charging happens first. The IM message is sent only from successCallback, so a failed
        // charge never delivers a gift message.
        imPresenter.giftSend(message.getSessionId(),
                giftAttachment.getGiftId(), giftAttachment.nums, giftAttachment.source, new BasePresenter.Action<ImChatSpeedBean>() {

                    @Override
                    public void successCallback(ImChatSpeedBean data) {
                        Log.i(TAG, "successCallback  发送礼物扣费成功" + data.toString());

                        // The sweet level from the server is stored globally before any other
                        // listener reacts to the send.
                        GlobalConfig.getInstance().setUserSweetLevel(data.getLevel());


                        // After the charge succeeds, the gift message is sent, the remaining coins
                        // are posted to the wallet, the gift dialog is closed, and a
                        // background-gift change is posted if one applies.
                        sendImMessage(message);
                        //通知钱包 推送剩余的金币
                        EventBus.getDefault().post(new CashCountBean(data.getCash()));
                        //关闭礼物弹窗
                        EventBus.getDefault().post(new ClosedGiftDialogEvent());
                        // Background gifts also post BgGiftChangeEvent with the slot position,
                        // gift id and count. A gift id that is not numeric skips only this event
                        // and leaves the rest of the success path in place.
                        if (sendGiftBean.isBgGift()) {
                            try {
                                EventBus.getDefault().post(new BgGiftChangeEvent(sendGiftBean.position, Integer.parseInt(sendGiftBean.getGiftId()), sendGiftBean.getGiftNums()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // A swf value that is a URL plays as an SVGA animation. Otherwise the
                        // frame animation uses the gift image and count, except for gifts whose
                        // identifier equals GIFT_VIDEO_CARD_FLAG, which get no animation.
                        String js = giftAttachment.getSwf();
                        //调用礼物动画
                        if (!StrUtils.isUrl(js)) {
                            if (!CodeCons.GIFT_VIDEO_CARD_FLAG.equals(giftAttachment.getIdentifier())) {
                                GiftAnimalUtil.startAnimal(activity, "" + giftAttachment.getImage(), giftAttachment.getNums());
                            }
                        } else {
                            //svga动画
                            SVgaUtil.getInstance()
                                    .startAnimal(activity, js);
                        }
                    }

                    @Override
                    public void failureCallback(String errorMsg, int errorCode) {
                        //余额不足
                        if (44002 == errorCode) {
                            EventBus.getDefault()
                                    .post(new BuyBalanceNotEnoughEvent(giftAttachment.giftId, giftAttachment.nums)
                                            .setContext(getContext()).setFm(getSupportFragmentManager()));
                        } else {
                            // Every other error goes to onDialogHandle, which shows the matching
                            // certification dialog or a toast.
                            EventBus.getDefault().post(new DialogEvent(errorCode, errorMsg));
                        }
                    }
                });

    }

    //发送 IM消息
    private void sendImMessage(IMMessage message) {
        // On success the sent IMMessage itself is posted on EventBus, so open chat screens can
        // show it. Failures and exceptions post nothing.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                //发送成功后通知已发送的消息
                EventBus.getDefault().post(message);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Set once the binder connects and cleared on disconnect, so it is null both before binding
     * finishes and when no account is stored.
     */
    SocketIOService socketService;
    /** Whether bindSocketService asked to bind the service, so onDestroy releases the binding. */
    private boolean socketBound;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casting to LocalBinder assumes the service runs in this process and returns that
            // binder type.
            SocketIOService.LocalBinder binder = (SocketIOService.LocalBinder) service;
            socketService = binder.getService();
            // The listener is attached only after connecting, so socket messages that arrive
            // before that are not delivered here.
            socketService.setSocketCallback(socketListener);//设置Socket消息回调
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            socketService = null;
        }
    };

    SocketMessageListener socketListener = new SocketMessageListener() {
        @Override
        public void onConnect(boolean isReconnected) {

        }

        @Override
        public void onDisConnect() {
        }

        // Point-to-point and broadcast messages only show a toast; their content is not read.
        @Override
        public void onP2P(P2PBean p2PBean) {
            Toast.makeText(mContext, "P2P消息", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBroadcast(BroadcastBean broadcastBean) {
            Toast.makeText(mContext, "广播消息", Toast.LENGTH_SHORT).show();
        }

        // TV messages are forwarded unchanged on EventBus for any subscriber that handles
        // BroadcastBean.
        @Override
        public void onTvMsg(BroadcastBean broadcastBean) {
            EventBus.getDefault().post(broadcastBean);
        }
    };

    /**
     * 绑定Socket服务
     */
    public void bindSocketService() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // Binding happens only when both the account and the token are non-empty; otherwise no
        // service is bound and socketBound stays false.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            Intent socketIntent = new Intent(this, SocketIOService.class);
            // The service reads the socket URL, user id and token from these extras.
            socketIntent.putExtra("url", ApiConfig.getWs());
            socketIntent.putExtra("uid", account);
            socketIntent.putExtra("token", token);
            // BIND_AUTO_CREATE starts the service if it is not already running, and it stays alive
            // while this binding exists.
            bindService(socketIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            socketBound = true;
        }
    }

    /*******************************************
     * 事件订阅分界线 *
     *******************************************/


    /**
     * 弹出礼物选择框
     */
    @Subscribe
            (threadMode = ThreadMode.MAIN)
    public void sendGiftDialog(SendImGiftEvent sendImGiftEvent) {
        // The current activity must be an AppCompatActivity; any other type throws
        // ClassCastException at this cast. The gift dialog is shown on top of that activity
        // instead of MainActivity.
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getCurrentActivity();
        DialogNewGiftFragment.newInstance(sendImGiftEvent.getPeerId()).show(activity.getSupportFragmentManager(), "DialogGiftFrag");
    }


    @Subscribe
            (threadMode = ThreadMode.MAIN)
    public void startVideoAudio(AudioVideoEvent event) {
        Activity activity = ActivityStack.getCurrentActivity();
        ChannelType channelType = null;
        // Only the VIDEO type starts a video call; every other type, null included, becomes an
        // audio call.
        if (AudioVideoEvent.AudioVideoEnum.VIDEO == event.type) {
            channelType = ChannelType.VIDEO;
        } else {
            channelType = ChannelType.AUDIO;
        }
        // The peer id is turned into a string, because the call helper takes string ids.
        AVChatUtils.startAudioVideoCall(activity, String.valueOf(event.peerId), channelType);
    }

    //首次充值弹窗.
    @Override
    public void showFirstRecharge(FirstRechangeBean bean) {
        // A null bean shows nothing. Otherwise the dialog opens on the current activity, so it can
        // appear over a screen other than this one.
        if (bean != null) {
            Activity currentActivity = ActivityStack.getCurrentActivity();
            new FirstReChargeNewDialog(currentActivity, bean).show();
        }
    }

    //创建通知栏频道
    public void createNotificationChannels2(Context context) {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IM聊天消息
            String id = context.getString(R.string.default_im_notification_id);
            // Both channels use high importance, so their notifications can pop up on screen.
            // Creating a channel whose id already exists does not add a duplicate, so running this
            // on every start is allowed.
            String name = context.getString(R.string.default_im_channel_name);
            NotificationChannel imChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

            // 音视频来电
            String calid = context.getString(R.string.default_incoming_call_notification_id);
            String calname = context.getString(R.string.default_incoming_call_channel_name);
            NotificationChannel incomingCallChannel = new NotificationChannel(calid, calname, NotificationManager.IMPORTANCE_HIGH);
            List<NotificationChannel> list = new ArrayList<>();
            list.add(imChannel);
            list.add(incomingCallChannel);
            // Both channels are registered in one call; below Android 8 nothing happens because
            // channels do not exist there.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannels(list);
        }
    }

    @Subscribe
            (threadMode = ThreadMode.MAIN)
    public void onUnreadEvent(UnreadBean event) {
        Log.i(TAG, "onUnreadEvent: +++++++" + event.unreadNum);
        // Counts of zero or less hide the badge and its frame; positive counts show both.
        if (event.unreadNum > 0) {
            unreadText.setVisibility(View.VISIBLE);
            unreadFrame.setVisibility(View.VISIBLE);
            // Example: 5 shows "5", and both 99 and 150 show "99+".
            if (event.unreadNum >= 99) {
                unreadText.setText("99+");
            } else {
                unreadText.setText(event.unreadNum + "");
            }
        } else {
            unreadText.setVisibility(View.GONE);
            unreadFrame.setVisibility(View.GONE);
        }
    }


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }


    @Override
    @Subscribe
            (threadMode = ThreadMode.MAIN)
    public void onAuthEvent(TokenAccount account) {
        // Only the toast depends on the code. Every code, including ACCOUNT_EVER_LOGOUT and codes
        // not listed, ends in logout and the login screen.
        hideLoading();
        if (account.code == CodeCons.TOKEN_INVALIDE) {
            ToastUtil.showShortToast(getContext(), "登录已过期,请重新登录~");

        } else if (account.code == CodeCons.ACCOUNT_EVER_HAVE) {
            ToastUtil.showShortToast(getContext(), "您的账号有违规行为，已被封号");
        } else if (account.code == CodeCons.ACCOUNT_EVER_HAVE_ED) {
            ToastUtil.showShortToast(getContext(), "您的账号存在异常,已被冻结");
        } else if (account.code == CodeCons.ACCOUNT_EVER_LOGOUT) {
        }
        // The session is cleared before the login screen opens.
        LogoutHelper.logout();
        LoginMainActivity.launch(mContext);
    }

    //余额不足时弹出充值弹窗
    @Subscribe
            (threadMode = ThreadMode.MAIN)
    public void onBuyBalanceNotEnoughEvent(BuyBalanceNotEnoughEvent event) {
        final Intent intent = new Intent();
        // The gift id and count go into the intent, so the pay sheet knows which gift to retry.
        // The sheet uses the context carried by the event and the fragment manager of the current
        // activity, which must be an AppCompatActivity.
        intent.putExtra("giftId", event.getGiftId());
        intent.putExtra("giftNum", event.getGiftNum());
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getCurrentActivity();
        GiftPayBottomSheet
                .newInstance(event.getContext(), intent)
                .show(activity
                        .getSupportFragmentManager(), "ChargeNotEnoughBottomDialogFragment");
    }


    //根据错误码弹出对应的提示框
    @Subscribe
            (threadMode = ThreadMode.MAIN)
    public void onDialogHandle(DialogEvent event) {
        Activity activity = ActivityStack.getCurrentActivity();
        int errorCode = event.code;
        // Insufficient balance shows a three-button dialog: the right button opens the charge
        // page, and the left one asks the presenter for first-recharge information instead.
        if (44002 == errorCode) {
            //余额不足, 提示去充值
            CommonThreeDialog commonThreeDialog = new CommonThreeDialog(activity, "去充值", "当前余额不足,是否去充值~");
            commonThreeDialog.setRightClickListener(view -> {
                commonThreeDialog.getBoxDialog().dismiss();
                //去充值.
                startActivity(new Intent(mContext, ChargePayNewActivity.class));
            });
            commonThreeDialog.setLeftBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonThreeDialog.getBoxDialog().dismiss();
                    //请求首充信息
                    getPresenter().loadFirstRecharge();
                }
            });
            commonThreeDialog.show();
        } else if (44001 == errorCode) {
            CommonOneBtnDialog oneBtnDialog = new CommonOneBtnDialog(activity, "实名认证", "请先进行实名认证哦~", "去认证");
            oneBtnDialog.setBtnClickListener(view -> {
                oneBtnDialog.getBoxDialog().dismiss();
                startActivity(new Intent(mContext, CertRealActivity.class));
            });
            oneBtnDialog.show();
        } else if (44000 == errorCode) {
            CommonOneBtnDialog oneBtnDialog = new CommonOneBtnDialog(activity, "视频认证", "请先进行视频认证哦~", "去认证");
            oneBtnDialog.setBtnClickListener(view -> {
                oneBtnDialog.getBoxDialog().dismiss();
                startActivity(new Intent(mContext, CertVideoActivity.class));
            });
            oneBtnDialog.show();
        } else {
            // Any other code shows the event message as a toast, with null shown as "null".
            ToastUtil.showShortToast(this.mContext, "" + event.msg);
        }
    }

    //在通话页或聊天页播放礼物动画
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftAnimalHandle(GiftAnimalEvent event) {
        Activity activity = ActivityStack.getCurrentActivity();
        // Animations play only when the current activity is a call screen or a P2P chat and is not
        // finishing; on any other screen the event is dropped.
        if (activity != null && !activity.isFinishing()
                && (activity instanceof MikeCallingInterface || activity instanceof P2PMessageActivity)) {
            String swfUrl = event.getSwfUrl();
            // A non-URL swf clears queued frame animations before playing the incoming one; a URL
            // plays as SVGA.
            if (!StrUtils.isUrl(swfUrl)) {
                GiftAnimalUtil.clear();
                GiftAnimalUtil.incomAnim(Objects.requireNonNull(activity), event.getImageUrl(), event.getNum());
            } else {
                SVgaUtil.getInstance().startAnimal(Objects.requireNonNull(activity), swfUrl);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After the first pause, the app is no longer treated as cold-starting, so the next resume
        // counts as a hot start.
        AppContext.isColdStart = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: on a fresh start isColdStart is still as set elsewhere, and after onDestroy it
        // is true, so no event is logged; after onPause sets it to false, the next resume logs
        // Hot_start.
        if (!AppContext.isColdStart) {
            UmengEventUtil.onEvent(BaseApp.getInstance(), "Hot_start");
        }
        // Pending dialogs are requested on a worker thread on every resume; the HomeView callbacks
        // that show them run on the UI.
        ThreadUtils.runOnSubThread(() -> {
            getPresenter().loadDialog();
        });

        // The stored do-not-disturb flag decides whether the floating view is shown; it defaults
        // to false, which hides it.
        if ((Boolean) SP.get("message_not_disturb", Boolean.FALSE)) {
            com.dk.floatingview.FloatingViewManager.get().show();
        } else {
            com.dk.floatingview.FloatingViewManager.get().hide();
        }
    }

    @Override
    public void showRegisterNewUser(RegisterNewUserBean bean) {
        DialogNewUser dialog = new DialogNewUser();
        // Closing the new-user dialog asks for the next dialog and then dismisses this one.
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().loadDialog();
                dialog.dismiss();
            }

        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showVersionUpdate(VersionUpdateBean versionUpdateBean) {
        try {
            // The four fields are joined with commas for UpdateChecker, for example
            // "12,<url>,<content>,false"; a comma inside the content would add an extra field.
            String url = versionUpdateBean.getVersionCode() + "," + versionUpdateBean.getUrl()
                    + "," + versionUpdateBean.getContent() + "," + versionUpdateBean.isForce();
            UpdateChecker update = new UpdateChecker(ApiConfig.getBaseUrlWithApi() + "/", url, MainActivity.this);
            update.checkUpdate(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only when a bind was requested, which avoids the exception Android throws for an
        // unregistered connection.
        if (socketBound) {
            unbindService(serviceConnection);
        }
        // Pending gift animations are cleared, since they were tied to screens of this session.
        GiftAnimalUtil.clear();
        //下次进入时按冷启动处理
        AppContext.isColdStart = true;
    }


    @Subscribe(
            threadMode = ThreadMode.MAIN)
    public void onCountBean(FreeVideoBean bean) {
        // Turns a free-video notice into an M2G event carrying the same flag and gift id.
        EventBus.getDefault().post(new M2G(bean.isFreeVideoEnter, bean.giftId));
    }


    //匹配用户信息弹窗
    @Subscribe(
            threadMode = ThreadMode.MAIN)
    public void onMatchUserDialog(MatchUserInfoModel.Data data) {
        // The current activity must be an AppCompatActivity, or this cast throws; the match screen
        // opens from it.
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getCurrentActivity();
        MatchUserInfoActivity.start(activity, data);
    }

    /*
    接听到最近浏览用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecentViewBean(RecentViewBean recentViewBean) {
        // userId must be a decimal integer; otherwise Integer.parseInt throws and the profile does
        // not open.
        UserInfoActivity.open(this, Integer.parseInt(recentViewBean.userId));
    }

    /*
    进入对应模块
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpIndex(JumpMainBean jumpMainBean) {
        int index = jumpMainBean.index;
        // performClick runs the same listener as a tap, so the selection state, analytics event
        // and fragment switch all happen. Index 0 goes to home, 2 to dynamic, 3 to messages and 4
        // to mine; 1 and any other value do nothing.
        if (index == 0) {
            //首页
            homeTab.performClick();
        } else if (index == 2) {
            //动态页面
            storeTab.performClick();
        } else if (index == 3) {
            //消息页面
            msgTab.performClick();
        } else if (index == 4) {
            //我的页面
            mineTab.performClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRtcBalanceBean(RtcBalanceBean bean) {
        // Each known code opens its screen one second later through a Handler on the main looper,
        // because this subscriber runs on the main thread. 44002 opens the balance dialog, 44001
        // opens the certification dialog with type 2, 44000 opens it with type 1, and other codes
        // do nothing.
        if (bean.code == 44002) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainActivity.this, BalanceDialogActivity.class);
                    startActivity(intent);
                }
            }, 1 * 1000);
        } else if (bean.code == 44001) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainActivity.this, CertDialogActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }, 1 * 1000);
        } else if (bean.code == 44000) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainActivity.this, CertDialogActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }, 1 * 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGift(SendGiftBean sendGiftBean) {
        //组装数据
        CustomGiftAttachment attachment = new CustomGiftAttachment();
        attachment.setGiftId(sendGiftBean.getGiftId());
        attachment.setTitle(sendGiftBean.getTitle());
        attachment.setContent(sendGiftBean.getContent());
        attachment.setPrice(sendGiftBean.getPrice());
        attachment.setImage(sendGiftBean.getImage());
        attachment.setSwf(sendGiftBean.getSwf());
        attachment.setIdentifier(sendGiftBean.getIdentifier());
        attachment.setSource(sendGiftBean.getSource());
        attachment.setNums(sendGiftBean.getGiftNums() + "");

        // 创建自定义消息
        IMMessage message = MessageBuilder.createCustomMessage(sendGiftBean.getAccount(), SessionTypeEnum.P2P, "送礼物", attachment);
        //自定义消息子类型
        message.setSubtype(100);
        // The message is not sent here: sendGiftMessage charges for the gift first and sends the
        // message only if the charge succeeds.
        sendGiftMessage(message, sendGiftBean);
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen instead of finishing, so MainActivity stays alive in the
        // background.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = null;
            try {
                home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                // Returning true consumes the key. If starting the home intent throws, the code
                // falls through to the default back handling below.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }





}
