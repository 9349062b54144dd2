/*
 * Builds the signed-in user's "mine" page: avatar and frame, age and certification badges, contact
 * counts, wallet totals, two menu lists and an image banner. initData asks the presenter for
 * banners and creates both RecyclerViews and every click listener. Each onResume asks again for
 * user info. showUserInfo caches the result in userInfo, which the click handlers later read,
 * copies fields into Preferences and GlobalConfig, and rebuilds both menus from server flags. When
 * the fragment is shown again it can pop an age reminder and a once-per-day certification
 * reminder, and the onResume/onPause pair reports how long the tab stayed visible.
 */
package com.velvifen.miyou.modules.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.GlobalConfig;
import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.bean.BannerBean;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.H5UrlBean;
import com.velvifen.commonlibrary.network.bean.UserInfoBean;
import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonSureDialog;
import com.velvifen.commonlibrary.ui.widget.webview.WebBeanTypeUtil;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.FormatNumUtil;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.TodayUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.modules.mine.adapter.MineBotAdapter;
import com.velvifen.miyou.modules.mine.adapter.MineRecycleViewAdapter;
import com.velvifen.miyou.modules.mine.bean.MineBotModel;
import com.velvifen.miyou.modules.mine.bean.MineOptionBean;
import com.velvifen.miyou.modules.mine.presenter.MineHomePresenter;
import com.velvifen.miyou.modules.mine.view.MineHomeView;
import com.velvifen.miyou.sessions.InviteFriend.InviteFriendActivity;
import com.velvifen.miyou.sessions.mine.ExchangeMallActivity;
import com.velvifen.miyou.sessions.mine.FeedBackActivity;
import com.velvifen.miyou.sessions.mine.SettingNewActivity;
import com.velvifen.miyou.sessions.mine.StoreActivity;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.user.activity.CertActivity;
import com.velvifen.miyou.sessions.user.activity.MineLevelNewActivity;
import com.velvifen.miyou.sessions.user.activity.UserContactActivity;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;
import com.velvifen.miyou.sessions.videoPrice.VideoPriceActivity;
import com.velvifen.miyou.sessions.wellbeingReward.WellBeingRewardFemaleActivity;
import com.velvifen.miyou.sessions.wellbeingReward.WellbeingRewardActivity;
import com.velvifen.miyou.ui.widget.dialog.AgeRemindDialog;
import app.helper.MeiqiaUtil;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.androidx.XBanner;
import com.xiaoxu.tiancheng.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends AbsBaseFragment<MineHomeView, MineHomePresenter> implements MineHomeView {

    /**
     * Gift total from the last wallet received; the male welfare screen gets it as a string when
     * the red-pack entry is tapped.
     */
    private int giftCount;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ivDefaultStore)
    ImageView ivDefaultStore;
    @BindView(R.id.ivDefaultStoreSvga)
    SVGAImageView ivDefaultStoreSvga;
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.iv_user_avatar_state)
    TextView ivUserAvatarState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.iv_sex)
    TextView ivSex;
    @BindView(R.id.iv_real_people)
    ImageView ivRealPeople;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.llFriendInfo)
    LinearLayout llFriendInfo;
    @BindView(R.id.llAttention)
    LinearLayout llAttention;
    @BindView(R.id.llFans)
    LinearLayout llFans;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.ll_jifen)
    ConstraintLayout llJifen;
    @BindView(R.id.tv_jinbi)
    TextView tvJinbi;
    @BindView(R.id.ll_jinbi)
    ConstraintLayout llJinbi;
    @BindView(R.id.rv_mine_bot)
    RecyclerView rvMineBot;
    @BindView(R.id.rv_mine_hore)
    RecyclerView rvMineHore;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.banner)
    XBanner banner;

    /**
     * Kept in the same order as the banner's image models, so a click position indexes straight
     * into this list.
     */
    private List<BannerBean> banners = new ArrayList<>();

    /**
     * 个人资料
     */
    private UserInfoBean userInfo;
    /**
     * Bottom menu adapter; created empty in initView and given a fresh list on every showUserInfo.
     */
    private MineBotAdapter botAdapter = null;

    /**
     * Top four-cell menu adapter; like botAdapter, it gets its items only in showUserInfo, after
     * userInfo is assigned.
     */
    private MineRecycleViewAdapter heroAdapter;


    /**
     * Set in onResume and read in onPause to get the visible duration in milliseconds.
     */
    private long resumeTime = 0,pauseTime=0;


    /**
     * Puts the given url into the fragment arguments under the key "url".
     */
    public static MineFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initListeners() {
        // The account stored in Preferences must be a numeric string, because it is parsed to an
        // int user id to open the user's own profile.
        clTop.setOnClickListener(view -> UserInfoActivity.open(mContext, Integer.parseInt(Preferences.getUserAccount())));
        llJifen.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ChargePayNewActivity.class));
            UmengEventUtil.onEvent(mContext, "mine_pay");
        });
        llJinbi.setOnClickListener(view -> {
            // Before user info arrives, or when the balance mall flag is off, this opens the H5
            // exchange page instead. A missing wallet is sent as a balance of "0".
            if (userInfo != null && userInfo.isShowBalanceMall()) {
                ExchangeMallActivity.launch(mContext, userInfo.getWallet() == null ? "0" : String.valueOf(userInfo.getWallet().getBalance()), "1");
            } else {
                WebViewActivity.startWebView(mContext, H5RouterUtil.getExchangeUrl(), "兑换");
            }
            UmengEventUtil.onEvent(mContext, "mine_exchange");
        });
        llFriendInfo.setOnClickListener(view -> UserContactActivity.start(mContext, ContactEnum.friend));
        llAttention.setOnClickListener(view -> UserContactActivity.start(mContext, ContactEnum.focus));
        llFans.setOnClickListener(view -> UserContactActivity.start(mContext, ContactEnum.fans));
        // Listeners are attached only when the banner view was bound.
        if (banner != null) {
            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    H5UrlBean bean = new H5UrlBean();
                    // position matches banners because showBanners builds the models from the same
                    // list in the same order. The URL is wrapped in an H5UrlBean and sent as JSON
                    // to WebBeanTypeUtil, which picks the screen.
                    bean.setUrl(banners.get(position).getUrl());
                    WebBeanTypeUtil.jumpActivity(new Gson().toJson(bean), requireContext());
                }
            });
        }
    }

    /**
     * 初始化顶部和底部菜单列表
     */
    private void initView() {
        // Four columns, so the four top entries built in showUserInfo fit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvMineHore.setLayoutManager(gridLayoutManager);
        heroAdapter = new MineRecycleViewAdapter(R.layout.item_mine_bot_top);
        rvMineHore.setAdapter(heroAdapter);

        // Each item is routed by its title string resource rather than its position, so adding or
        // hiding entries does not shift the targets. userInfo is non-null here because this list
        // is only filled after showUserInfo stores it.
        heroAdapter.setOnItemClickListener((adapter, view, position) -> {
            MineBotModel mineBotModel = (MineBotModel) adapter.getData().get(position);
            switch (mineBotModel.getTitleRes()) {
                case R.string.mine_wallet_new:
                    startActivity(new Intent(mContext, ChargePayNewActivity.class));
                    UmengEventUtil.onEvent(mContext, "mine_wallet");
                    break;
                case R.string.mine_store_new:
                    // The "1"/"mall" pair here and "2"/"dress" below open the same store activity
                    // with different arguments.
                    StoreActivity.start(mContext, userInfo.getWallet() == null ? "0" : String.valueOf(userInfo.getWallet().getCash())
                            , "1", "mall");
                    UmengEventUtil.onEvent(mContext, "mine_store_new");
                    break;
                case R.string.mine_store:
                    StoreActivity.start(mContext, userInfo.getWallet() == null ? "0" : String.valueOf(userInfo.getWallet().getCash())
                            , "2", "dress");
                    UmengEventUtil.onEvent(mContext, "mine_store");
                    break;
                case R.string.mine_red_pack:
                    // Male accounts open the reward screen with the gift count. All other accounts
                    // open the female variant, which takes no count.
                    if (BaseApp.isIsMan()) {
                        WellbeingRewardActivity.start(mContext, String.valueOf(giftCount));
                    } else {
                        WellBeingRewardFemaleActivity.start(mContext);
                    }
                    UmengEventUtil.onEvent(mContext, "mine_fuli");
                    break;
            }

        });
        // Starts empty; showUserInfo replaces the data through setNewInstance.
        List<MineBotModel> botDatas = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvMineBot.setLayoutManager(linearLayoutManager);
        botAdapter = new MineBotAdapter(botDatas);
        rvMineBot.setAdapter(botAdapter);

        // Routed by title resource like the top menu. Which cases can occur depends on the flags
        // checked in showUserInfo, such as the balance mall and price entries.
        botAdapter.setOnItemClickListener((adapter, view, position) -> {
            MineBotModel mineBotModel = (MineBotModel) adapter.getData().get(position);
            switch (mineBotModel.getTitleRes()) {
                case R.string.mine_share_money:
                    InviteFriendActivity.start2(getContext());
                    break;
                case R.string.mine_balance_mall:
                    ExchangeMallActivity.launch(mContext, userInfo.getWallet() == null ? "0" : String.valueOf(userInfo.getWallet().getBalance()), "1");
                    UmengEventUtil.onEvent(mContext, "mine_exchange");
                    break;
                case R.string.mine_level:
                    startActivity(new Intent(mContext, MineLevelNewActivity.class));
                    break;
                case R.string.mine_price:
                    VideoPriceActivity.start(getActivity());
                    break;
                case R.string.mine_service:
                    MeiqiaUtil.openCustomerService(mContext);
                    UmengEventUtil.onEvent(mContext, "mine_kefu");
                    break;
                case R.string.mine_feedback:
                    startActivity(new Intent(mContext, FeedBackActivity.class));
                    UmengEventUtil.onEvent(mContext, "mine_feedback");
                    break;
                case R.string.mine_setting:
                    startActivity(new Intent(mContext, SettingNewActivity.class));
                    UmengEventUtil.onEvent(mContext, "mine_setting");
                    break;
            }
        });
    }

    /**
     * Static and SVGA frames share one slot: showing one hides the other. Only the static frame
     * URL is saved to Preferences.
     */
    private void loadHeadImageBox(String headImage) {
        Preferences.saveUserHeaderFrame(headImage);
        ivDefaultStore.setVisibility(View.VISIBLE);
        ivDefaultStoreSvga.setVisibility(View.GONE);
        Glide.with(mContext).load(headImage).into(ivDefaultStore);
    }

    /**
     * Shows the SVGA view and hides the static frame, then hands the URL to Glide with the SVGA
     * view as target.
     */
    private void loadHeadImageSvga(String svgaUrl) {
        ivDefaultStore.setVisibility(View.GONE);
        ivDefaultStoreSvga.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(svgaUrl).into(ivDefaultStoreSvga);
    }

    public void loadAvatar(String avatar) {
        // Passes the gender stored in Preferences along with the URL, so the gender written by
        // showUserInfo just before is the one used.
        ImageLoader.loadImageWithGender(mContext, Preferences.getUserGender(), avatar, ivAvatar);
    }

    public void recordResumeTime() {
        resumeTime = System.currentTimeMillis();
    }

    /**
     * Returns true when the stored date parses and its instant is at or before now. An unparsable
     * string counts as not due, so only a parseable past or present date, or today per
     * TodayUtil.IsToday, opens the reminder.
     */
    private boolean isRemindDue(String date) {
        try {
            Date remindDate = TodayUtil.getDateFormat().parse(date);
            return remindDate != null && !remindDate.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Banners are loaded only once per view creation, while user info is reloaded on every
        // resume.
        getPresenter().loadBanners();

        // initView must run before showUserInfo can use heroAdapter and botAdapter, which it
        // creates.
        initView();
        initListeners();
    }

    /**
     * 获取用户个人信息
     */
    @Override
    public void showUserInfo(UserInfoBean bean) {
        userInfo = bean;
        // These preference writes come before loadAvatar and before the menu build, both of which
        // read the stored gender.
        Preferences.saveUserGender(userInfo.getGender());
        Preferences.saveUserNickname(userInfo.getNickName());
        Preferences.saveUserRealName(userInfo.isReal());
        Preferences.saveUserRealVideo(userInfo.isVideo_cert());
        Preferences.saveIsShowSearch(userInfo.isShowSearch());

        // Concatenating with "" turns a null head image into the text "null" instead of passing
        // null to the loader.
        String UserHeaderUrl = bean.getHeadImage() + "";
        loadAvatar(UserHeaderUrl);

        Preferences.saveUserHeaderImage(bean.getHeadImage());
        //头像审核状态
        switch (bean.headImageStatus) {
            case 0:
                ivUserAvatarState.setVisibility(View.VISIBLE);
                ivAvatar.setClickable(false);
                break;
            case 1:
                ivUserAvatarState.setVisibility(View.GONE);
                ivAvatar.setClickable(true);
                break;
            case 2:
                ivAvatar.setClickable(true);
                break;
        }
        tvName.setText(bean.getNickName() + "");
        tvUserId.setText("ID:" + bean.getNumId());

        // Despite its name, ivSex is a TextView: it shows the age on a girl or boy background
        // chosen by isGirl.
        ivSex.setText(bean.getAge() + "");
        ivSex.setVisibility(View.VISIBLE);
        ivSex.setBackgroundResource(bean.isGirl() ? R.mipmap.bg_girl : R.mipmap.bg_boy);
        ivRealPeople.setVisibility(bean.isReal() ? View.VISIBLE : View.GONE);
        ivAuth.setVisibility(bean.isVideo_cert() ? View.VISIBLE : View.GONE);

        tvFriend.setText(bean.getSweet() + "");
        //关注
        tvAttention.setText(bean.getFollowing() + "");
        //粉丝
        tvFans.setText(bean.getFollowers() + "");
        //钱包
        UserInfoBean.WalletBean wallet = bean.getWallet();
        // With no wallet, the amounts and giftCount keep whatever the previous call set.
        if (wallet != null) {
            //余额  钱包
            if (wallet.getCash() > 9999999 || wallet.getGift() > 9999999) {
                tvJifen.setTextSize(14);
                tvJinbi.setTextSize(14);
            } else {
                tvJifen.setTextSize(16);
                tvJinbi.setTextSize(16);

            }
            tvJifen.setText(FormatNumUtil.formatString(wallet.getCash() + ""));
            tvJinbi.setText(FormatNumUtil.formatString(wallet.getGift() + ""));
            giftCount = wallet.getGift();
        }
        // Both lists are rebuilt from scratch on every call, so a flag that turns off removes its
        // entry the next time the page resumes.
        List<MineBotModel> mineBotModels = new ArrayList<>();
        List<MineBotModel> mineHeroModels = new ArrayList<>();
        mineHeroModels.add(new MineBotModel(R.mipmap.ic_mine_wallet_new, R.string.mine_wallet_new));
        mineHeroModels.add(new MineBotModel(R.mipmap.ic_mine_store_new, R.string.mine_store_new));
        mineHeroModels.add(new MineBotModel(R.mipmap.ic_mine_dress_up, R.string.mine_store));
        mineHeroModels.add(new MineBotModel(R.mipmap.ic_mine_will_task_new, R.string.mine_red_pack));

        heroAdapter.setNewInstance(mineHeroModels);

        //赚钱
        if (bean.isShowInviteReward()) {
            mineBotModels.add(new MineBotModel(R.mipmap.ic_mine_share_money_new, R.string.mine_share_money));
        }
        //余额商城
        if (bean.isShowBalanceMall()) {
            mineBotModels.add(new MineBotModel(R.mipmap.ic_mine_balance_mall, R.string.mine_balance_mall));
        }
        //等级
        mineBotModels.add(new MineBotModel(R.mipmap.ic_mine_level, R.string.mine_level));
        //女生  已认证 视频认证才显示

        boolean showMineMoney = GenderEnum.FEMALE.toString().equals(Preferences.getUserGender()) && bean.isReal() && bean.isVideo_cert() && !SP.isCheckMode();
        if (showMineMoney) {
            mineBotModels.add(new MineBotModel(R.mipmap.ic_mine_price, R.string.mine_price));
        }
        //客服
        mineBotModels.add(new MineBotModel(R.mipmap.ic_mine_kefu, R.string.mine_service));
        //反馈
        mineBotModels.add(new MineBotModel(R.mipmap.ic_mine_feedback, R.string.mine_feedback));
        //设置
        mineBotModels.add(new MineBotModel(R.mipmap.ic_mine_setting_new, R.string.mine_setting));

        //头像相关
        String headFrame = userInfo.getAvatarFrameIcon();
        // A blank or null frame URL hides both frame views, so a frame from an earlier load does
        // not stay on screen.
        if (headFrame != null && !TextUtils.isEmpty(headFrame)) {
            if (userInfo.isSvga()) {
                loadHeadImageSvga(headFrame);
            } else {
                loadHeadImageBox(headFrame);
            }
        } else {
            ivDefaultStoreSvga.setVisibility(View.GONE);
            ivDefaultStore.setVisibility(View.GONE);
        }
        // The bottom list is pushed after the frame is set up. Its order is fixed by the adds
        // above: invite, balance mall, level, price, service, feedback, settings.
        botAdapter.setNewInstance(mineBotModels);

        // Certification flags are also published app-wide through the GlobalConfig singleton.
        GlobalConfig.getInstance().setVideoCert(userInfo.isVideo_cert());
        GlobalConfig.getInstance().setRealCert(userInfo.isReal());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onError(String message, int code) {
        // A null message is shown as the text "null" because of the concatenation.
        hideLoading();
        ToastUtil.s(getContext(), message + "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when a hidden fragment is shown again, for example on tab switches, not on
        // first creation.
        if (!hidden) {
            boolean showAgeRemind = (boolean) SP.get("user_age_remind", false);
            if (showAgeRemind) {
                new AgeRemindDialog().show(getChildFragmentManager());
            }
            //未完成实名认证时弹框提醒
            if (userInfo != null) {
                boolean isWoman = GenderEnum.FEMALE.toString().equals(Preferences.getUserGender());
                // True when a female account lacks real-name or video certification outside check
                // mode, meaning a reminder is needed.
                boolean isCert = isWoman && (!userInfo.isReal() || !userInfo.isVideo_cert()) && !SP.isCheckMode();
                // Fires when the stored date is today or earlier. Tomorrow's date is written before the
                // dialog opens, so there is at most one reminder per calendar day.
                String remindDate = (String) SP.get("first_remind_cert", "");
                if (TodayUtil.IsToday(remindDate) || isRemindDue(remindDate)) {
                    // The date test is checked first but the stored date only advances when the
                    // dialog is actually going to show, so certified accounts never consume a
                    // reminder day.
                    if (isCert) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        SP.put("first_remind_cert", TodayUtil.getDateFormat().format(calendar.getTime()));
                        CommonSureDialog sureDialog = new CommonSureDialog(mContext);
                        sureDialog.show();
                        sureDialog.setTvContent("您的账号还未进行完整的实名认证，将影响您的使用体验");
                        sureDialog.setTvSure("去认证");
                        // The confirm button opens certification, logs the event and closes the
                        // dialog. No other dismissal is handled here.
                        sureDialog.getTvSure().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, CertActivity.class));
                                UmengEventUtil.onEvent(mContext, "setting_cert");
                                sureDialog.dismiss();
                            }
                        });
                    }
                }
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        // Whole seconds since the last resume, for example 65400 ms gives 65. The value is
        // bucketed by sectionTime before being sent as the "time" parameter.
        long showTime = (pauseTime - resumeTime) / 1000;
        Map<String, String> map = new HashMap<>();
        map.put("time", "" + UmengEventUtil.sectionTime(showTime));
        UmengEventUtil.onEvent(BaseApp.getInstance(), "tab_mine_duration", map);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The timestamp is set before loading so the duration measured in onPause covers the whole
        // visible period.
        recordResumeTime();
        getPresenter().loadUserInfo();
    }

    @Override
    public void showBanners(List<BannerBean> banner) {
        // A non-empty list replaces banners and builds one MineOptionBean per entry holding its
        // image URL. A null or empty list hides the banner view.
        if (banner != null && banner.size() > 0) {
            banners.clear();
            banners.addAll(banner);
            List models = new ArrayList();
            for (int i = 0; i < banner.size(); i++) {
                MineOptionBean mineOptionBean = new MineOptionBean();
                mineOptionBean.setValue(banner.get(i).getImg_url() + "");
                models.add(mineOptionBean);
            }
            this.banner.setBannerData(models);
            this.banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each model is the MineOptionBean built above. Its value is loaded as a
                    // rounded image with radius 50.
                    ImageLoader.loadPhotoRadiusCircle(mContext, String.valueOf(((MineOptionBean) model).getValue()), (ImageView) view, 50);
                }
            });
        } else {
            this.banner.setVisibility(View.GONE);
        }
    }


    @Override
    protected MineHomePresenter createPresenter() {
        // Called by the base class to supply the presenter that getPresenter returns.
        return new MineHomePresenter();
    }

    @Override
    protected int getLayoutResource() {
        // The layout whose ids the view binding looks up.
        return R.layout.fragment_mine;
    }
}
