package com.velvifen.miyou.modules.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.reminder.ReminderManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.adapter.BaseTabLayoutPagerAdapter;
import com.velvifen.commonlibrary.base.mvp.BaseFragment;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.indicator.IndicatorUtils;
import com.velvifen.commonlibrary.util.indicator.MyScaleTransitionPagerTitleView;
import com.velvifen.miyou.modules.msg.fragments.FriendsFragment;
import com.velvifen.miyou.modules.msg.fragments.MsgFragment;
import com.velvifen.miyou.sessions.user.activity.NoticeMsgActivity;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import io.agora.openduo.OpenDuoApplication;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * The messages tab: the recent chats (MsgFragment) and the intimate friends (FriendsFragment) as
 * two pages, whether this user can be called (signed in for calls), and the notification settings.
 */
public class HomeMsgFragment extends BaseFragment {
    @BindView(R.id.magicIndicatorLL)
    LinearLayout magicIndicatorLL;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_is_online)
    LinearLayout llIsOnline;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.tv_online_status)
    TextView tvOnlineStatus;

    /** The recent chats last loaded, and whether a load has come back. */
    List<RecentContact> pendingRecentContacts;
    boolean recentRequesting;

    public static HomeMsgFragment newInstance(String tag) {
        Bundle b = new Bundle();
        b.putString("tag", tag);
        HomeMsgFragment fragment = new HomeMsgFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String[] titles = {"消息", "亲密好友"};
        List<Fragment> pages = new ArrayList<>();
        pages.add(MsgFragment.newInstance("msg"));
        pages.add(FriendsFragment.newInstance("friends"));
        mViewPager.setAdapter(new BaseTabLayoutPagerAdapter(getChildFragmentManager(), pages, titles));
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MyScaleTransitionPagerTitleView title = new MyScaleTransitionPagerTitleView(context);
                title.setNormalColor(getResources().getColor(R.color.common_magic_normal_color));
                title.setSelectedColor(getResources().getColor(R.color.common_magic_selected_color));
                title.setText(titles[index]);
                title.setTextSize(18);
                title.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorUtils.getIndicator(context);
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        ivSetting.setOnClickListener(v -> startActivity(new Intent(mContext, NoticeMsgActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RecentContactsLoadCallback(this));
        showOnline();
    }

    /** Shows whether the call signalling has this user signed in. */
    private void showOnline() {
        String me = Preferences.getUserAccount();
        OpenDuoApplication app = (OpenDuoApplication) BaseApp.getInstance();
        if (me == null || app.rtmClient() == null) {
            return;
        }
        app.rtmClient().queryPeersOnlineStatus(Collections.singleton(me), new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(Map<String, Boolean> status) {
                setOnline(Boolean.TRUE.equals(status.get(me)));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                setOnline(false);
            }
        });
    }

    private void setOnline(boolean online) {
        if (tvOnlineStatus != null) {
            ivOnline.setImageResource(online ? R.drawable.online_oval : R.drawable.online_no_oval);
            tvOnlineStatus.setText(online ? "在线" : "离线");
        }
    }

    /** Group chats carry @-mentions; the app has none, so there is nothing to mark. */
    void updateOfflineContactAited(RecentContact recent) {
    }

    /** The tab badge shows the unread total as soon as the tab is back, before the list page is built. */
    void onRecentContactsLoaded() {
        int unread = 0;
        for (RecentContact r : pendingRecentContacts) {
            unread += r.getUnreadCount();
        }
        ReminderManager.getInstance().updateSessionUnreadNum(unread);
    }
}
