/*
 * Builds a two-tab ranking pager for one gender. initData reads the gender from the arguments,
 * creates a RankTab for type 0 and type 1 with titles chosen by gender, and gives each tab a
 * RankSubFragment for that gender and type. The titles and fragments go into a pager adapter on
 * the view pager. initIndicator then builds a tab strip whose count and labels come from the same
 * tabs list, and links it to the pager so taps and swipes stay in step.
 */
package com.velvifen.miyou.sessions.home.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.adapter.BaseTabLayoutPagerAdapter;
import com.velvifen.commonlibrary.base.mvp.BaseFragment;
import com.velvifen.commonlibrary.util.DisplayUtil;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class RankFragment extends BaseFragment {

  @BindView(R.id.magic_indicator3)
  MagicIndicator magicIndicator3;

  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  /**
   * Tab titles in tabs order, filled in initData for the pager adapter.
   */
  private String[] titles = null;

  /**
   * Shared source for the pager pages and the indicator titles, so both use the same index order.
   */
  private List<RankTab> tabs = new ArrayList<>();

  /**
   * Used when no arguments exist; any value other than MALE selects the second title set.
   */
  private String gender = "MALE";

  /**
   * The gender travels in the arguments Bundle, which the framework keeps when the fragment is
   * re-created.
   */
  public static RankFragment newInstance(String gender){
    Bundle args = new Bundle();
    RankFragment fragment = new RankFragment();
    args.putString("EXTRA_GENDER_KEY", gender);
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_rank;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // getString returns null when the key is absent, and null then takes the non-MALE branch
      // below.
      gender = bundle.getString("EXTRA_GENDER_KEY");
    }

    // Comparing from the literal means a null gender yields false instead of throwing.
    if ("MALE".equals(gender)) {
      tabs.add(new RankTab(0, "今日财富"));
      tabs.add(new RankTab(1, "昨日财富"));
    } else {
      tabs.add(new RankTab(0, "今日魅力"));
      tabs.add(new RankTab(1, "昨日魅力"));
    }

    titles = new String[tabs.size()];
    for (int i = 0; i < tabs.size(); i++) {
      titles[i] = tabs.get(i).title;
    }

    List<Fragment> fragments = new ArrayList<>();
    for (int i = 0; i < tabs.size(); i++) {
      RankTab tab = tabs.get(i);
      // Each page gets its tab's type, 0 or 1, together with the same gender.
      fragments.add(RankSubFragment.newInstance(gender, tab.type));
    }

    BaseTabLayoutPagerAdapter pagerAdapter = new BaseTabLayoutPagerAdapter(getChildFragmentManager(), fragments, titles);
    mViewPager.setAdapter(pagerAdapter);
    // Runs after tabs are filled and the pager has its adapter, since the indicator reads tabs and
    // binds to this pager.
    initIndicator();
  }

  private void initIndicator() {
    MagicIndicator magicIndicator = magicIndicator3;
    magicIndicator.setBackgroundResource(R.drawable.shape_rank_bg);
    CommonNavigator commonNavigator = new CommonNavigator(mContext);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return tabs == null ? 0 : tabs.size();
      }
      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        float height = context.getResources().getDimension(R.dimen.rank_sub_navigator_height);
        // The line is the navigator height minus 1dp at top and bottom, and the radius is half of
        // that, giving a pill shape; e.g. a 30px height with 1dp = 3px gives a 24px line with
        // radius 12.
        float roundRadios = (height - net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.0) * 2) / 2;
        indicator.setLineHeight(height - net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.0) * 2);
        indicator.setRoundRadius(roundRadios);
        indicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 1.0));
        indicator.setColors(Color.WHITE);
        return indicator;
      }
      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setText(tabs.get(index).title);
        // The size is converted to px here before it is passed on.
        clipPagerTitleView.setTextSize(DisplayUtil.sp2px(context, 14));
        clipPagerTitleView.setTextColor(Color.parseColor("#FE7C20"));
        clipPagerTitleView.setPadding(DisplayUtil.dip2px(context, 28), 0, DisplayUtil.dip2px(context, 28), 0);
        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping a title moves the pager to that tab's page.
            mViewPager.setCurrentItem(index);
          }
        });
        return clipPagerTitleView;
      }
    });
    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, mViewPager);
  }

  /**
   * Pairs the type sent to the sub-page with the label shown for it.
   */
  static class RankTab {
    public int type;
    public String title;

    public RankTab(int type, String title) {
      this.type = type;
      this.title = title;
    }
  }

}
