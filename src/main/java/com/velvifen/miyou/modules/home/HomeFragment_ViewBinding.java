/*
 * Connects HomeFragment's annotated view fields to views found by id in the inflated layout, and
 * releases them again. The constructor assigns all twelve fields through findRequiredView or
 * findRequiredViewAsType, which throw with the quoted field name when the id is missing or the
 * view has the wrong type. unbind sets the same twelve fields to null and may run only once.
 */
package com.velvifen.miyou.modules.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.MagicIndicator;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.magicIndicatorLL = Utils.findRequiredViewAsType(source, R.id.magicIndicatorLL, "field 'magicIndicatorLL'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.lbsParkTips = Utils.findRequiredViewAsType(source, R.id.lbs_park_tips, "field 'lbsParkTips'", RelativeLayout.class);
        // These three are bound as plain View, so no type check is made; matchVideo comes from
        // iv_audio_match and matchAudio from co_left.
        target.matchVideo = Utils.findRequiredView(source, R.id.iv_audio_match, "field 'matchVideo'");
        target.matchAudio = Utils.findRequiredView(source, R.id.co_left, "field 'matchAudio'");
        target.rankBtn = Utils.findRequiredView(source, R.id.co_rank, "field 'rankBtn'");
        target.rvRankList = Utils.findRequiredViewAsType(source, R.id.rvRankList, "field 'rvRankList'", EasyRecyclerView.class);
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
        target.ivClosedBanner = Utils.findRequiredViewAsType(source, R.id.ivClosedBanner, "field 'ivClosedBanner'", ImageView.class);
        target.tv_tv_des = Utils.findRequiredViewAsType(source, R.id.tv_tv_des, "field 'tv_tv_des'", TextView.class);
        target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes the check above throw on any later
        // unbind call.
        this.target = null;

        target.magicIndicatorLL = null;
        target.magicIndicator = null;
        target.mViewPager = null;
        target.lbsParkTips = null;
        target.matchVideo = null;
        target.matchAudio = null;
        target.rankBtn = null;
        target.rvRankList = null;
        target.homeBanner = null;
        target.ivClosedBanner = null;
        target.tv_tv_des = null;
        target.vf = null;
    }
}
