/*
 * Drives the home screen. initData registers for EventBus, wires the match and rank buttons,
 * builds the rank list (which also triggers the presenter's home-data load), adds the first
 * TV-wall entry to the ViewFlipper and asks for location permission, while onResume loads the tab
 * tags as long as no tab page exists yet. The presenter answers through the HomeView callbacks:
 * showHomeTags builds the pager, showHomeData fills the rank list, the banner and the switch that
 * gates both match buttons, and onJoinMatchSuccess opens the match screen. Broadcasts arriving on
 * the main thread become TV-wall messages in a small pool of reused TextViews and may lock the
 * description label for a countdown. Time between onResume and onPause is reported as an analytics
 * event.
 */
package com.velvifen.miyou.modules.home;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.helper.CircleBitmapUtil;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.adapter.BaseTabLayoutPagerAdapter;
import com.velvifen.commonlibrary.base.mvp.AbsBaseFragment;
import com.velvifen.commonlibrary.network.bean.H5UrlBean;
import com.velvifen.commonlibrary.network.bean.HomeActivityBean;
import com.velvifen.commonlibrary.network.bean.HomeDataInfoBean;
import com.velvifen.commonlibrary.network.bean.HomeRankInfoBean;
import com.velvifen.commonlibrary.network.bean.HomeTVBean;
import com.velvifen.commonlibrary.network.bean.HomeTagBean;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.commonlibrary.network.socket.beans.business.BroadcastBean;
import com.velvifen.commonlibrary.ui.widget.MagicIndicator;
import com.velvifen.commonlibrary.ui.widget.webview.WebBeanTypeUtil;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.MetaDataUtil;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.velvifen.miyou.app.AppContext;
import com.velvifen.miyou.modules.home.fragments.UserFragment;
import com.velvifen.miyou.modules.home.presenter.HomePresenter;
import com.velvifen.miyou.modules.home.view.HomeView;
import com.velvifen.miyou.modules.home.viewholder.HomeRankListViewHolder;
import com.velvifen.miyou.sessions.home.activity.MatchNewActivity;
import com.velvifen.miyou.sessions.home.activity.RankActivity;
import com.velvifen.miyou.sessions.user.adapter.banner.UserDetailBannerAdapter;
import com.velvifen.miyou.ui.widget.MyClickableSpan;
import com.velvifen.miyou.ui.widget.MyImageSpan;
import com.velvifen.miyou.ui.widget.NetImageSpanCallback;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.xiaoxu.tiancheng.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.agora.openduo.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends AbsBaseFragment<HomeView, HomePresenter> implements HomeView {
    /**
     * Set only by showHomeData, so until the first home data arrives both match buttons just show
     * the "not open yet" toast.
     */
    private boolean matchCallEnabled;
    private RecyclerArrayAdapter<HomeRankInfoBean> rankAdapter;
    /**
     * Points at the TextView most recently filled by showTvMessage; it moves on with every
     * message, which is why the image callback captures its own copy.
     */
    private TextView currentTvView;
    private BaseTabLayoutPagerAdapter tabPagerAdapter;
    /**
     * The BindView fields are assigned by HomeFragment_ViewBinding from the inflated layout and
     * set back to null by its unbind.
     */
    @BindView(R.id.magicIndicatorLL)
    LinearLayout magicIndicatorLL;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.lbs_park_tips)
    RelativeLayout lbsParkTips;
    /**
     * Despite its id, this view starts the video match, which needs both microphone and camera.
     */
    @BindView(R.id.iv_audio_match)
    View matchVideo;
    @BindView(R.id.co_left)
    View matchAudio;
    @BindView(R.id.co_rank)
    View rankBtn;
    @BindView(R.id.rvRankList)
    EasyRecyclerView rvRankList;
    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.ivClosedBanner)
    ImageView ivClosedBanner;
    @BindView(R.id.tv_tv_des)
    TextView tv_tv_des;
    @BindView(R.id.vf)
    ViewFlipper vf;
    /**
     * Keeps tv_tv_des disabled while a lock-type broadcast is shown; replaced by each new lock and
     * cancelled by any non-lock broadcast.
     */
    private CountDownTimer lockTimer;
    /**
     * One page per home tag; onResume treats an empty list as "tags not loaded yet" and asks the
     * presenter for them.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Coarse and fine location, shared by the start-up request, the check on the page at index 2
     * and the settings shortcut on the tip view.
     */
    String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Builds one title and one UserFragment per tag in list order and passes them to the pager
     * adapter and the indicator. For tags [A, B, C] this gives three pages and an offscreen limit
     * of 3, and selecting C (index 2) runs the location logic.
     */
    private void initTabView(List<HomeTagBean> datas) {
        tabTitles.clear();
        for (int i = 0; i < datas.size(); i++) {
            tabTitles.add(datas.get(i).getName());
            tabFragments.add(UserFragment.newInstance(datas.get(i).getId()));
        }
        String[] strings = tabTitles.toArray(new String[tabTitles.size()]);
        tabPagerAdapter = new BaseTabLayoutPagerAdapter(getChildFragmentManager(), tabFragments, strings);
        mViewPager.setAdapter(tabPagerAdapter);
        magicIndicator.init(mContext, tabTitles, mViewPager);
        // A limit equal to the page count keeps every UserFragment alive while swiping instead of
        // recreating it.
        mViewPager.setOffscreenPageLimit(tabFragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the page at index 2 needs location; selecting any other page hides the
                // location tip again.
                if (position == 2) {
                    if (XXPermissions.hasPermission(mContext, locationPermissions)) {//判断是否有权限
                        startLocation();    //有权限以后在嵌入位置权限管理及定位
                    } else {
                        XXPermissions.with(mContext)
                                .permission(locationPermissions)
                                .request(new OnPermission() {
                                    @Override
                                    public void hasPermission(List<String> permissions, boolean isAll) {
                                        if (isAll) {
                                            startLocation();//上述代码会调挂起我们设置的权限弹窗，获取权限以后在执行定位代码
                                        }
                                    }

                                    // Only a quick denial shows the tip; after an ordinary denial
                                    // nothing changes, so the request is made again the next time
                                    // index 2 is selected.
                                    @Override
                                    public void noPermission(List<String> permissions, boolean quick) {
                                        if (quick) {// 是否有不再提醒的选项，有的话就显示无权限显示
                                            lbsParkTips.setVisibility(View.VISIBLE);
                                            L.e("定位功能未开启");
                                        }
                                    }
                                });
                    }
                } else {
                    lbsParkTips.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tapping the tip opens the permission settings screen for the location permissions
        // instead of requesting them again.
        lbsParkTips.setOnClickListener(v -> XXPermissions.startPermissionActivity(mContext, locationPermissions));
    }

    /**
     * 位置信息获取权限
     */
    private void requestLocationPermission() {
        // Builds whose channel metadata contains this marker string never prompt for location at
        // start-up.
        if (MetaDataUtil.getChannel(mContext).contains("toutiao")) {
            return;
        }
        // When permission is already held this method does nothing; location is started on this
        // path only from the grant callback.
        if (!XXPermissions.hasPermission(mContext, locationPermissions)) {
            XXPermissions.with(mContext)
                    .permission(locationPermissions)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            if (isAll) {
                                startLocation();//上述代码会调挂起我们设置的权限弹窗，获取权限以后在执行定位代码
                            }
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean quick) {
                            if (quick) {// 是否有不再提醒的选项，有的话就显示无权限显示
                                L.e("定位功能未开启");
                            }
                        }
                    });
        }
    }

    /**
     * Picks a view from the pool for the new message and returns it styled. With fewer than two
     * pooled views, a new TextView is created and added to the flipper. From two on, the first
     * pooled view that the flipper is not currently showing is reused, so the visible message is
     * never overwritten. Example: pool [entry, msg1] with the entry showing reuses msg1. With msg1
     * showing, it reuses the entry view, whose help-page click listener is cleared here.
     */
    private TextView showTvMessage(HomeTVBean bean) {
        if (tvViews.size() >= 2) {
            for (int i = 0; i < tvViews.size(); i++) {
                if (vf.getCurrentView() != tvViews.get(i)) {
                    currentTvView = tvViews.get(i);
                    currentTvView.setOnClickListener(null);
                    break;
                }
            }
        } else {
            currentTvView = new TextView(getContext());
            tvViews.add(currentTvView);
            vf.addView(currentTvView);
        }

        // Styling is reapplied on every call because a reused view may be the plain entry view,
        // which has no line count or line spacing set.
        currentTvView.setTextColor(Color.BLACK);
        currentTvView.setTextSize(15);
        currentTvView.setLines(2);
        currentTvView.setLineSpacing(2, 1.15f);
        currentTvView.setEnabled(true);
        currentTvView.setGravity(Gravity.CENTER_VERTICAL);
        currentTvView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Only the first small_tv_messages item is read, so the list must hold at least one entry.
        List<HomeTVBean.SmallTvMessagesDTO.ListDTO.ReplaceTextDTO> replaceTexts = bean.getSmall_tv_messages().get(0).getList().getReplace_text();
        String source = bean.getSmall_tv_messages().get(0).getList().getContent();
        SpannableString spannable = new SpannableString(source);
        // Each replace-text entry styles every literal occurrence of its text, adding colour,
        // size, image and click spans only for fields that are non-empty. Example: content "A sent
        // B" with replace text "A" in red colours range 0..1.
        for (int i = 0; i < replaceTexts.size(); i++) {
            String textRegex = replaceTexts.get(i).getText();
            // Each replace text is matched literally and every occurrence in the content gets the
            // styling.
            Pattern textPattern = Pattern.compile(Pattern.quote(textRegex));

            Matcher textMatcher = textPattern.matcher(source);
            while (textMatcher.find()) {
                int start = textMatcher.start();
                int end = textMatcher.end();
                String textColor = replaceTexts.get(i).getColor();
                if (!TextUtils.isEmpty(textColor)) {
                    // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known colour name and
                    // throws IllegalArgumentException otherwise.
                    ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.parseColor(textColor));
                    spannable.setSpan(textColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                String font_size = replaceTexts.get(i).getFont_size();
                if (!TextUtils.isEmpty(font_size)) {
                    // The true flag makes the size dp rather than px, and Integer.parseInt throws
                    // on a non-numeric font_size.
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(Integer.parseInt(font_size), true);
                    spannable.setSpan(sizeSpan, start, end, 0);
                }
                String imgUrls = replaceTexts.get(i).getImg_url();
                if (!TextUtils.isEmpty(imgUrls)) {
                    // The image side falls back to 12 when image_size is empty.
                    int err = 12;

                    String size = replaceTexts.get(i).getImage_size();
                    int sizeNum;
                    if (!TextUtils.isEmpty(size)) {
                        sizeNum = Integer.parseInt(size);
                    } else {
                        sizeNum = err;
                    }
                    // A bundled head icon, cropped to a circle sizeNum dp wide, is handed to
                    // MyImageSpan together with the URL and the size. When the span reports
                    // success, the text is set again so the view picks up the changed span.
                    Bitmap img = BitmapFactory.decodeResource(requireContext().getResources(), R.drawable.head_icon_1);
                    img = CircleBitmapUtil.toCircle(img, ScreenUtil.dip2px(sizeNum));
                    // Captured because currentTvView may already point at another view by the time
                    // onSuccess runs.
                    final TextView targetTvView = currentTvView;
                    spannable.setSpan(new MyImageSpan(requireContext(), imgUrls, sizeNum, img, new NetImageSpanCallback() {
                        @Override
                        public void onSuccess() {
                            targetTvView.setText(spannable);
                            Log.d("WebSocketService", "展示图片");
                        }
                    }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                String jump_url = replaceTexts.get(i).getJump_url();
                if (!TextUtils.isEmpty(jump_url)) {
                    // Clicking the segment wraps jump_url in an H5UrlBean, serialises it with Gson
                    // and lets WebBeanTypeUtil open the matching screen.
                    spannable.setSpan(new MyClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            H5UrlBean h5UrlBean = new H5UrlBean();
                            h5UrlBean.setUrl(jump_url);
                            WebBeanTypeUtil.jumpActivity((new Gson()).toJson(h5UrlBean), requireContext());
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // ClickableSpan clicks reach onClick only with LinkMovementMethod set. It is
                    // set only when some segment has a jump URL, and a reused view keeps it from
                    // earlier messages.
                    currentTvView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }

        currentTvView.setText(spannable);
        return currentTvView;
    }

    /**
     * Stores the given url in the arguments under the "url" key.
     */
    public static HomeFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Sets up the horizontal rank list and the banner's close button, then requests home data. The
     * request comes last because showHomeData calls rankAdapter.addAll, so the adapter must exist
     * before the data arrives.
     */
    private void initRankList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvRankList.setLayoutManager(linearLayoutManager);
        rankAdapter = new RecyclerArrayAdapter<HomeRankInfoBean>(mContext) {
            @Override
            public HomeRankListViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeRankListViewHolder(parent);
            }
        };
        rvRankList.setAdapterWithProgress(rankAdapter);
        rvRankList.setAdapterWithProgress(rankAdapter);
        rvRankList.setVerticalScrollBarEnabled(false);
        rvRankList.setHorizontalScrollBarEnabled(false);

        // Closing slides the banner and its button 80 dp to the right over 800 ms and clears
        // AppContext.enabledC. With that flag false, later showHomeData calls hide the banner
        // instead of showing it.
        ivClosedBanner.setOnClickListener(v -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(homeBanner, "translationX", com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(80f));
            animator.setDuration(800);
            animator.start();
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivClosedBanner, "translationX", com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(80f));
            animator2.setDuration(800);
            animator2.start();
            AppContext.enabledC = false;
        });
        getPresenter().loadHomeData();
    }

    /**
     * Both match buttons first check matchCallEnabled. Video then requests microphone and camera,
     * audio requests only the microphone, and the callback object starts the match once all are
     * granted. The rank button opens the rank screen without any check.
     */
    private void initMatchButtons() {
        matchVideo.setOnClickListener(view -> {
            if (!matchCallEnabled) {
                ToastUtil.showShortToast(getContext(), "暂时未开放");
                return;
            }
            String[] permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
            };
            XXPermissions.with(mContext)
                    .permission(permissions)
                    .request(new VideoPermissionCallback(this, permissions));
        });
        matchAudio.setOnClickListener(view -> {
            if (!matchCallEnabled) {
                ToastUtil.showShortToast(getContext(), "暂时未开放");
                return;
            }
            String[] permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO
            };
            XXPermissions.with(mContext)
                    .permission(permissions)
                    .request(new AudioPermissionCallback(this, permissions));
        });
        rankBtn.setOnClickListener(view -> startActivity(new Intent(getContext(), RankActivity.class)));
    }

    /**
     * Adds the first view of the TV-wall pool, a bold help line that opens the TV-wall web page.
     * The description label above opens the same page.
     */
    private void initTvWallEntry() {
        TextView tvView = new TextView(getContext());
        tvView.setTextColor(Color.BLACK);
        tvView.setGravity(Gravity.CENTER_VERTICAL);
        tvView.setTextSize(15);
        tvView.setText("如何使用电视墙功能?");
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startWebView(getActivity(), H5RouterUtil.getTVWallHtml());
            }
        });
        tvView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvViews.add(tvView);
        vf.addView(tvView);
        tv_tv_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startWebView(getActivity(), H5RouterUtil.getTVWallHtml());
            }
        });
    }

    /**
     * Package-private so the permission callbacks in this package can pass "AUDIO" or "VIDEO" on
     * to the presenter.
     */
    final void startMatch(String type) {
        getPresenter().joinMatch2(type);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The location client lives on the application object. A null client is skipped, and
        // exceptions from startLocation are caught and printed, so a location failure does not
        // crash a page change or the permission callback.
        AMapLocationClient mlocationClient = ((AppContext) BaseApp.getInstance()).locationClient;
        if (mlocationClient != null) {
            try {
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 倒计时
     */
    private void startLockCountdown(String lockSecond) {
        // countingDown becomes true on the first tick and false in onFinish or on a non-lock
        // broadcast, so a timer still counting is cancelled before it is replaced.
        if (countingDown) {
            lockTimer.cancel();
        }
        // lockSecond is a whole number of seconds as text; "10" gives a 10000 ms timer ticking
        // every 1000 ms, and Long.parseLong throws on anything else.
        lockTimer = new CountDownTimer(Long.parseLong(lockSecond) * 1000, 1000) {

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check matters because unbind can clear tv_tv_des while the timer is
                // still running.
                if (tv_tv_des != null) {
                    tv_tv_des.setText(String.format("锁屏中(%ds)", millisUntilFinished / 1000));
                    tv_tv_des.setEnabled(false);
                    countingDown = true;
                }
            }

            @Override
            public void onFinish() {
                if (tv_tv_des != null) {
                    tv_tv_des.setText("如何上电视？");
                    tv_tv_des.setEnabled(true);
                    countingDown = false;
                }
            }
        };
        lockTimer.start();
    }

    /**
     * Called by the presenter after loadHomeTags.
     */
    @Override
    public void showHomeTags(List<HomeTagBean> list) {
        initTabView(list);
    }

    @Override
    public void showHomeData(HomeDataInfoBean bean) {
        // Rank items are appended with addAll rather than replaced, so each call adds to whatever
        // the list already holds.
        matchCallEnabled = bean.isSwitchMatchCall();
        //初始化排行榜
        if (bean.getRankInfoBeanList() != null && bean.getRankInfoBeanList().size() > 0) {
            rankAdapter.addAll(bean.getRankInfoBeanList());
        }
        //初始化banner
        if (bean.getActivityData() != null && bean.getActivityData().size() > 0 && AppContext.enabledC) {
            // activityList is refilled in the same order as the image URLs, so a banner click
            // position indexes straight into it.
            activityList.clear();
            activityList.addAll(bean.getActivityData());
            List<String> datas = new ArrayList<>();
            for (int i = 0; i < activityList.size(); i++) {
                datas.add("" + activityList.get(i).getImg_url());
            }
            UserDetailBannerAdapter bannerAdapter = new UserDetailBannerAdapter(mContext);
            homeBanner.setAdapter(bannerAdapter);

            // Rotates every 3000 ms and is bound to this fragment's lifecycle through the
            // observer.
            homeBanner.setDatas(datas)
                    .addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setIndicator(new CircleIndicator(mContext))
                    .setLoopTime(3000);
            homeBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    H5UrlBean h5UrlBean = new H5UrlBean();
                    h5UrlBean.setUrl((activityList.get(position).getUrl()));
                    WebBeanTypeUtil.jumpActivity((new Gson()).toJson(h5UrlBean), requireContext());
                }
            });
            homeBanner.setVisibility(View.VISIBLE);
            ivClosedBanner.setVisibility(View.VISIBLE);
        } else {
            homeBanner.setVisibility(View.GONE);
            ivClosedBanner.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    /**
     * The isRegistered check avoids registering twice, which EventBus rejects with an exception.
     * Registration comes first so broadcasts can reach onBroadcastBean.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // 注册EventBus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initMatchButtons();
        initRankList();
        initTvWallEntry();
        requestLocationPermission();
    }

    @Override
    public void onJoinMatchSuccess(Object o, String type) {
        MatchNewActivity.start(mContext, type);
    }

    /**
     * Banner source list, kept so click positions can be mapped back to each activity's URL.
     */
    private List<HomeActivityBean> activityList = new ArrayList<>();
    /**
     * Views cycled through the ViewFlipper: the help entry plus at most one message view added by
     * showTvMessage.
     */
    private List<TextView> tvViews = new ArrayList<>();
    /**
     * True while the lock countdown has ticked at least once and not yet finished or been
     * cancelled.
     */
    private boolean countingDown = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastBean(BroadcastBean o) {
        HomeTVBean homeTVBean = JSON.parseObject(o.getContent(), HomeTVBean.class);
        showTvMessage(homeTVBean);
        vf.showNext();
        String showType = homeTVBean.getSmall_tv_messages().get(0).getShowType();
        if (!TextUtils.isEmpty(showType) && showType.equals("2")) {
            String lockSecond = homeTVBean.getSmall_tv_messages().get(0).getShowTime();
            startLockCountdown(lockSecond);
        } else {
            if (lockTimer != null) {
                lockTimer.cancel();
            }
            countingDown = false;
            tv_tv_des.setText("如何上电视？");
            tv_tv_des.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (((AppContext) BaseApp.getInstance()).locationClient != null) {
            ((AppContext) BaseApp.getInstance()).locationClient.stopLocation();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides loading, then posts the code and message as a DialogEvent so a subscriber on the event
     * bus can show them.
     */
    @Override
    public void onError(String message, int code) {
        hideLoading();
        EventBus.getDefault().post(new DialogEvent(code, message));
    }

    /**
     * Wall-clock millis of the latest onResume; 0 until the first resume.
     */
    private long lastResumeTime = 0;
    private long pauseTime = 0;

    @Override
    public void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        long duration = (pauseTime - lastResumeTime) / 1000;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("time", "" + UmengEventUtil.sectionTime(duration));
        UmengEventUtil.onEvent(BaseApp.getInstance(), "tab_home_duration", paramsMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
        if (tabFragments.size() == 0) {
            getPresenter().loadHomeTags();
        }
    }
}
