/*
 * Shows a bottom-sheet dialog with two swipeable pages (quick replies and hot chat topics) under a
 * tab strip. onCreateView inflates the layout and finds the indicator and pager. onViewCreated
 * then calls initData, which builds the tab list and passes it to initTabView to wire the adapter,
 * the tab strip and the page listener. onStart makes the sheet fill its parent. After layout, it
 * fetches the sheet behavior, sets its peek height and installs a callback that keeps the sheet
 * collapsed. Where no Context was supplied, sizes fall back on the host activity or a fixed pixel
 * value.
 */
package com.netease.nim.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.base.adapter.BaseTabLayoutPagerAdapter;
import com.velvifen.commonlibrary.util.DisplayUtil;
import com.velvifen.commonlibrary.util.indicator.IndicatorUtils;
import com.velvifen.commonlibrary.util.indicator.MyScaleTransitionPagerTitleView;
import com.netease.nim.uikit.business.session.fragment.HotChatTopicFragment;
import com.netease.nim.uikit.business.session.fragment.SwiftMessageFragment;
import com.netease.nim.uikit.dialog.utils.ViewPagerBottomSheetBehavior;
import com.netease.nim.uikit.dialog.utils.ViewPagerBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SwiftMessageBottomDialog extends ViewPagerBottomSheetDialogFragment {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private MagicIndicator magicIndicator;
    private ViewPager viewpager;
    /**
     * Set by the one-argument constructor; when null, the tab strip is skipped and sizes use the
     * fallbacks below.
     */
    private Context context;


    public SwiftMessageBottomDialog(Context context) {
        this.context = context;

    }


    /**
     * Needs the views from onCreateView, so it is only reached through onViewCreated; titles and
     * fragments are matched by list position, so beanList must hold exactly two entries in the
     * same order as the fragments added below.
     */
    private void initTabView(final List<TabBean> beanList) {
        //初始化Fragment
        mTitles.clear();

        for (int i = 0; i < beanList.size(); i++) {
            mTitles.add(beanList.get(i).getTitle());
        }
        mFragments.clear();
        mFragments.add(SwiftMessageFragment.newInstance(getContext()));
        mFragments.add(HotChatTopicFragment.newInstance(getContext()));


        // The title list is copied into an array for the adapter, while the navigator below reads
        // mTitles directly, so both show the same two labels.
        BaseTabLayoutPagerAdapter adapter = new BaseTabLayoutPagerAdapter(getChildFragmentManager(), mFragments, mTitles.toArray(new String[mTitles.size()]));
        viewpager.setAdapter(adapter);
        if (context != null) {
            CommonNavigator commonNavigator = new CommonNavigator(context);
            // Adjust mode spreads the titles evenly across the strip's width instead of letting it
            // scroll.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = IndicatorUtils.getIndicator(context);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    // The offset is passed as raw pixels, unlike the line height, which is
                    // converted from dp.
                    indicator.setYOffset(10);

                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    MyScaleTransitionPagerTitleView titleView = new MyScaleTransitionPagerTitleView(context);
                    titleView.setMinScale(0.9f);
                    titleView.setNormalColor(getResources().getColor(R.color.common_magic_normal_color));
                    titleView.setSelectedColor(getResources().getColor(R.color.common_magic_selected_color));
                    titleView.setText(mTitles.get(index));
                    titleView.setTextSize(17);
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index is captured per title view, so tapping a title jumps
                            // straight to the page at the same position.
                            viewpager.setCurrentItem(index);
                        }
                    });
                    return titleView;
                }

                @Override
                public int getCount() {
                    return mTitles.size();
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // Binding lets the indicator follow the pager's swipes, while the click listeners
            // drive the pager from the indicator.
            ViewPagerHelper.bind(magicIndicator, viewpager);
        }

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection hands the pager to onPageChange; the scroll and state callbacks
                // are deliberately left empty.
                onPageChange(viewpager);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Filled in only inside the post() runnable of onStart, so it is null before the first layout
     * pass.
     */
    private ViewPagerBottomSheetBehavior mBottomSheetBehavior;

    private ViewPagerBottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Any attempt to drag the sheet is answered by forcing it back to the collapsed state,
            // so the sheet stays at its peek height rather than being dragged away.
            if (newState == ViewPagerBottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {


        }
    };


    /**
     * The Bundle is empty; the Context travels through the constructor, not through the arguments.
     */
    public static SwiftMessageBottomDialog newInstance(Context cxt) {

        Bundle args = new Bundle();

        SwiftMessageBottomDialog fragment = new SwiftMessageBottomDialog(cxt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

        List<TabBean> list = new ArrayList<>();
        list.add(new TabBean(0, "快捷回复"));
        list.add(new TabBean(1, "热聊话题"));
        initTabView(list);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before the superclass builds the Dialog, which is why it comes
        // before the super call.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.netease.nim.uikit.R.style.BottomSheetDialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.netease.nim.uikit.R.layout.dialog_swift_message_topic, container, false);
        magicIndicator = view.findViewById(com.netease.nim.uikit.R.id.magic_indicator);
        viewpager = view.findViewById(com.netease.nim.uikit.R.id.viewpager);
        if (context != null) {
            // The pager gets a fixed height so the sheet has a definite content size.
            viewpager.getLayoutParams().height = DisplayUtil.dip2px(context, 550);
        } else {
            viewpager.getLayoutParams().height = 1375;
        }
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The sheet container is found by id in the dialog's own view tree and stretched to
            // MATCH_PARENT.
            View bottomSheet = dialog.findViewById(com.netease.nim.uikit.R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        final View view = getView();

        // The behavior is read inside post() so that the view has been attached to its parent by
        // the time the runnable runs; before that, getParent() would not yet be the sheet
        // container.
        view.post(new Runnable() {
            @Override
            public void run() {

                final View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams mLayoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                // The cast assumes the sheet's layout params carry a ViewPagerBottomSheetBehavior,
                // which the base dialog class is expected to install.
                mBottomSheetBehavior = (ViewPagerBottomSheetBehavior) mLayoutParams.getBehavior();
                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                int peekHeight;
                if (context != null) {
                    peekHeight = DisplayUtil.dip2px(context, 600);
                    mBottomSheetBehavior.setPeekHeight(peekHeight);
                } else {
                    // Without a stored Context, the activity is used for the dp conversion, and
                    // requireNonNull fails fast if the fragment is detached.
                    peekHeight = DisplayUtil.dip2px(Objects.requireNonNull(getActivity()), 600);
                    mBottomSheetBehavior.setPeekHeight(peekHeight);
                }
                // Clearing the container's background lets the layout's own shape show instead of
                // the sheet's default fill.
                parent.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tab setup runs here, after onCreateView has assigned magicIndicator and viewpager.
        initData();
    }

    /**
     * Holds a tab's label and numeric id; only the title is read when building tabs.
     */
    static class TabBean {

        public TabBean(int type, String title) {
            this.type = type;
            this.title = title;
        }

        String title;
        int type;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }


    /**
     * Fragments recreated by the system use this no-argument constructor; whatever getActivity()
     * returns at construction becomes the stored Context.
     */
    public SwiftMessageBottomDialog() {
        context = getActivity();
    }
}
