/*
 * Shows a list of image URLs as a swiping, auto-advancing carousel with a row of position dots.
 * setBannerData is the entry point. It tears down the previous timer, queued messages, listener
 * and adapter, then rebuilds in this order: initView (layout, pager, scroller, dot group),
 * initData (adapter, handler), addListener, initRadioButton and startSwitch. The adapter reports
 * an almost endless page count and maps each page to an image by modulo, so the pager can keep
 * moving forward. A Timer thread posts a message every 3.5 seconds to MyHandler, which advances
 * the shared index. Touches pause this, and page changes keep the dots in step.
 */
package com.velvifen.miyou.ui.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.miyou.modules.MainActivity;
import com.xiaoxu.tiancheng.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Banner extends LinearLayout {
    private List<ImageView> mList = new ArrayList<>();
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private MyHandler mHandler;
    /**
     * Absolute pager position, not an image index; it grows past the list size and is reduced with
     * modulo wherever an image or dot is picked.
     */
    private int index = 0;
    /**
     * Dot currently drawn as selected, so setCurrentDot knows which one to switch back to normal.
     */
    private int preIndex = 0;
    /**
     * Written by the touch listener and read on the timer thread; while false, ticks send nothing.
     */
    private boolean isContinue = true;
    private RadioGroup group;
    private Timer timer = new Timer();
    private List<String> data = new ArrayList<>();
    public OnBannerClickListener onBannerClickListener;

    private Context context;

    /**
     * Pauses auto-advance while a finger is down or moving, and resumes it on any other action
     * such as up or cancel.
     */
    View.OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View arg0, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // 按住Banner的时候，不自动轮播
                    isContinue = false;
                    break;
                default:
                    isContinue = true;
                    break;
            }

            // With one image there is nothing to swipe, so the event is consumed here and never
            // reaches the pager, while the parent stays free to intercept it.
            if (data.size() == 1) {
                // 只有一张图时允许父控件拦截事件，并消费当前事件
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }


            return false;
        }
    };

    /**
     * Adds one normal dot per image and marks dot 0 as selected by disabling it and giving it the
     * selected drawable. With a single image the loop returns on its first pass, so the group
     * stays empty and setCurrentDot later finds no child.
     */
    private void initRadioButton(int leng) {
        for (int i = 0; i < leng; i++) {
            ImageView imageView = new ImageView(context);
            if (leng == 1) {
                imageView.setVisibility(View.GONE);
                return;
            }

            imageView.setImageResource(R.drawable.shape_banner_dot_normal);

            imageView.setPadding(20, 0, 0, 0);
            group.addView(imageView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            group.getChildAt(0).setEnabled(false);
        }

        // 默认选中第0页
        ImageView imageView = (ImageView) group.getChildAt(0);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.shape_banner_dot_selected);
        }
    }

    /**
     * Position must already be reduced by modulo. Example with three images: moving from page 5 to
     * page 6 selects dot 0 (6 % 3) and resets dot 2. preIndex only moves when the old dot exists.
     */
    private void setCurrentDot(int position) {
        if (group.getChildAt(position) != null) {
            group.getChildAt(position).setEnabled(false);
            ((ImageView) group.getChildAt(position)).setImageResource(R.drawable.shape_banner_dot_selected);
        }
        if (group.getChildAt(preIndex) != null) {
            group.getChildAt(preIndex).setEnabled(true);
            ((ImageView) group.getChildAt(preIndex)).setImageResource(R.drawable.shape_banner_dot_normal);
            preIndex = position;
        }
    }


    public void addListener() {
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setOnTouchListener(onTouchListener);
    }


    /**
     * Throws ArithmeticException on an empty list because of the modulo below; setBannerData
     * catches it, and then no listener, dots or timer are set up.
     */
    public void initData() {
        pagerAdapter = new PagerAdapter() {//实例化pageradapter

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                mList.remove(object);
            }

            /**
             * @return 获得页面的总数
             */
            @Override
            public int getCount() {


                // Zero or one image give exact counts; two or more report Integer.MAX_VALUE pages
                // so swiping and the timer can keep going forward.
                int count = data.size() == 0 ? 0 :
                        data.size() == 1 ? 1 : Integer.MAX_VALUE;
                return count;
            }

            /**
             * @param container ViewPager
             * @param position  要显示的位置
             * @return 返回呈现给定位置的视图
             */
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Example: page 7 with three images shows image 1. A click reports this image
                // index, with an empty title and url.
                int newPosition = position % data.size();
                ImageView imageView = new ImageView(context);

                RequestOptions options = new RequestOptions();
                ImageLoader.loadPhotoRadiusCircle(context, data.get(newPosition), imageView, 16);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onBannerClickListener != null) {
                            onBannerClickListener.onBannerCLick(newPosition, "", "");
                        }
                    }
                });
                container.addView(imageView);
                mList.add(imageView);
                return imageView;
            }

            /**
             * 判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是原来那个key相对应。
             */
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

        };// end adapter

        mList = new ArrayList<>();
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        index %= data.size();
        viewPager.setCurrentItem(index);

        // The context must be a MainActivity or this cast throws. The handler is tied to the
        // looper of the thread running this method, so timer ticks are applied on that thread.
        mHandler = new MyHandler((MainActivity) context);


    }


    public void initView() {
        removeAllViews();
        RelativeLayout rootview = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.widget_banner, this).findViewById(R.id.rlRoot);
        rootview.getLayoutParams();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(data.size());//预加载数量
        try {
            // Makes each page change animate in 250 ms; if installing fails, the pager keeps its
            // default scroller.
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager
                    .getContext(), new AccelerateInterpolator());
            scroller.setmDuration(250);
            scroller.initViewPagerScroll(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        group =  findViewById(R.id.group);
    }



    public interface OnBannerClickListener {
        void onBannerCLick(int position, String title, String url);
    }


    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
            index = arg0;
            setCurrentDot(index % data.size());
        }


        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }


        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };


    /**
     * Creates a new Timer whose first tick comes after 3 seconds, then every 3.5 seconds. Ticks
     * run on the timer thread and only post message 1, and nothing is sent while paused or with a
     * single image. mHandler must already exist from initData.
     */
    public void startSwitch() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                if (isContinue) {
                    if (data.size() == 1) {
                        return;
                    }
                    mHandler.sendEmptyMessage(1);
                }
            }
        }, 3000, 3500);
    }



    public class MyHandler extends Handler {
        private WeakReference<MainActivity> weakReference;

        public MyHandler(MainActivity mainActivity) {
            this.weakReference = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Advances only while the activity is still reachable; setCurrentItem then triggers
            // onPageSelected, which updates index and the dots.
            if (weakReference.get() != null) {
                index++;
                viewPager.setCurrentItem(index);
            }
            super.handleMessage(msg);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * A cancelled Timer cannot be scheduled again, so only startSwitch, which creates a new one,
     * restarts ticking.
     */
    public void onTimerDestroy() {
        if (timer != null) {
            preIndex = index = 0;
            timer.cancel();
        }
    }

    public void setBannerData(List<String> data) {
        try {
            // When a different list is passed, the list held so far is cleared in place, so a
            // caller still holding that old list sees it emptied.
            if (this.data != data) {
                this.data.clear();
            }
            this.data = data;

            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            mList.clear();
            if (group != null) {
                group.removeAllViews();
            }
            // Drops queued ticks so a message from the old timer cannot move the rebuilt pager.
            if (mHandler != null) {
                mHandler.removeMessages(1);
                mHandler.removeCallbacksAndMessages(null);
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            index = preIndex = 0;
            if (viewPager != null) {
                viewPager.removeOnPageChangeListener(onPageChangeListener);
                viewPager.removeAllViews();
            }
            if (pagerAdapter != null) {
                pagerAdapter = null;
            }

            // Order matters: initView creates the pager and dot group, initData needs the pager,
            // addListener and initRadioButton use both, and startSwitch needs the handler. Any
            // exception is printed and skips the remaining steps.
            initView();
            initData();
            addListener();
            initRadioButton(data.size());
            startSwitch();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Banner(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }//end Banner
}
