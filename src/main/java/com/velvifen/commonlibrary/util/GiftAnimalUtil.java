/*
 * Builds a temporary overlay that pairs a gift picture with a count picture, animates it into the
 * middle of the screen, and removes it when its fade ends. startAnimal drops the pair in from
 * below the bottom edge, and incomAnim drops it from the top. After that drop, both methods shrink
 * and regrow the pictures while the whole overlay fades over four seconds. The static fields carry
 * the last decor view and each method's last overlay between calls, so clear() and later calls can
 * find what is still on screen. Every call creates, animates or removes views, so it belongs on
 * the UI thread.
 */
package com.velvifen.commonlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.BaseApp;

import java.lang.ref.WeakReference;

/**
 * Shows a gift image beside its count image as a full-window overlay on the activity's decor view.
 * The static fields point weakly at the current overlays, so each new call removes the earlier overlay
 * before adding its own, and a finished activity can still be collected.
 */
public class GiftAnimalUtil {

    /**
     * Side of the square used for centering. Each offset is (screen size - 650) / 2, so a 1080 x
     * 1920 screen gives x = 215 and a final y = 635.
     */
    private static int giftWidth = 650;
    /**
     * Decor view of the activity passed to the most recent call; only clear() reads it back.
     */
    private static WeakReference<ViewGroup> decorView = new WeakReference<>(null);
    /**
     * Overlay added by the latest startAnimal call. incomAnim and clear() also detach it.
     */
    private static WeakReference<LinearLayout> linearLayout = new WeakReference<>(null);
    /**
     * Overlay added by the latest incomAnim call. Whether it is still set decides if incomAnim
     * cleans up first.
     */
    private static WeakReference<LinearLayout> incomlinearLayout = new WeakReference<>(null);

    /**
     * 礼物出场（从顶部弹入）
     */
    public static void incomAnim(final Activity activity, String res, String num) {
        // The listeners below capture this weak reference rather than the activity parameter
        // itself.
        final WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(activity);
        final ViewGroup decorView = (ViewGroup) activityWeakReference.get().getWindow().getDecorView();
        GiftAnimalUtil.decorView = new WeakReference<>(decorView);
        LinearLayout linearLayout = GiftAnimalUtil.linearLayout.get(), lastIncomLayout = GiftAnimalUtil.incomlinearLayout.get();
        // Cleanup runs only when an earlier incomAnim overlay is still referenced, and then the
        // startAnimal overlay is removed as well. When none is referenced, any startAnimal overlay
        // stays where it is.
        if (null != lastIncomLayout) {
            if (null != linearLayout) {
                linearLayout.clearAnimation();
                linearLayout.getChildAt(0).clearAnimation();
                decorView.removeView(linearLayout);
            }
            lastIncomLayout.clearAnimation();
            lastIncomLayout.getChildAt(0).clearAnimation();
            decorView.removeView(lastIncomLayout);
        }

        final ImageView leftImage = new ImageView(activityWeakReference.get());
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final ImageView rightImage = new ImageView(activityWeakReference.get());
        rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // No orientation is set, so the LinearLayout default of horizontal places the count to the
        // right of the gift.
        final LinearLayout incomlinearLayout = new LinearLayout(activityWeakReference.get());
        GiftAnimalUtil.incomlinearLayout = new WeakReference<>(incomlinearLayout);
        incomlinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        incomlinearLayout.addView(leftImage);//ADD左边的图片
        incomlinearLayout.addView(rightImage);//ADD右边的图片
        decorView.addView(incomlinearLayout);
        // GiftNumsUtil picks the count drawable from num and leaves the view empty for values it
        // does not list.
        GiftNumsUtil.startNumnsAnim(BaseApp.getInstance(), rightImage, num);
        Glide.with(BaseApp.getInstance()).load(res)
                .into(leftImage);     //设置图

        // addView above gave each image layout params, which are edited in place here: 450 x 450
        // for the gift and 200 x 150 for the count.
        leftImage.getLayoutParams().width = 450;
        leftImage.getLayoutParams().height = 450;
        rightImage.getLayoutParams().width = 200;
        rightImage.getLayoutParams().height = 150;

        // Fades from opaque to invisible over 4000 ms. Fill-after keeps the overlay invisible
        // until the end listener detaches it.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(4000);
        alphaAnimation.setFillAfter(true);


        // Absolute pixel deltas with a bounce over one second. x stays at (width - 650) / 2 while
        // y runs from 0 to (height - 650) / 2, for example x = 215 and y from 0 to 635 on a 1080 x
        // 1920 screen.
        Animation animation = new TranslateAnimation(
                Animation.ABSOLUTE,
                (DisplayUtil.getScreenWidth(activityWeakReference.get()) - giftWidth) / 2,
                Animation.ABSOLUTE,
                (DisplayUtil.getScreenWidth(activityWeakReference.get()) - giftWidth) / 2,
                Animation.ABSOLUTE,
                0,
                Animation.ABSOLUTE,
                (DisplayUtil.getScreenHeight(activityWeakReference.get()) - giftWidth) / 2);
        animation.setDuration(1000);
        animation.setInterpolator(new BounceInterpolator());
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        // One Animation instance drives both images, so they move in step.
        leftImage.startAnimation(animation);
        rightImage.startAnimation(animation);

        // Each run lasts 1000 ms, and repeat count 2 in reverse mode gives three runs: shrink,
        // grow back, then shrink again. Fill-after leaves the pictures at half size about 3 s in,
        // while the 4 s fade is still running.
        Animation scaleAnimation = new ScaleAnimation(1, 0.5f, 1, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);//缩小到0.5倍，再反向恢复
        scaleAnimation.setDuration(1000);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setRepeatMode(Animation.REVERSE);//反向执行
        scaleAnimation.setRepeatCount(2);//重复次数
        scaleAnimation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starting a new animation on a view replaces the translate. The images are
                // therefore moved by the translate's end deltas first; without this they would
                // jump back to their laid-out spot when the scale begins.
                leftImage.offsetTopAndBottom((DisplayUtil.getScreenHeight(activityWeakReference.get()) - giftWidth) / 2);
                leftImage.offsetLeftAndRight((DisplayUtil.getScreenWidth(activityWeakReference.get()) - giftWidth) / 2);
                rightImage.offsetTopAndBottom((DisplayUtil.getScreenHeight(activityWeakReference.get()) - giftWidth) / 2);
                rightImage.offsetLeftAndRight((DisplayUtil.getScreenWidth(activityWeakReference.get()) - giftWidth) / 2);
                leftImage.startAnimation(scaleAnimation);
                rightImage.startAnimation(scaleAnimation);
                // The fade runs on the parent at the same time as the scale runs on the children.
                incomlinearLayout.startAnimation(alphaAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This is the only place where the overlay leaves the screen after playing. One
                // whose fade never ends stays until the next call or clear().
                leftImage.clearAnimation();
                rightImage.clearAnimation();
                incomlinearLayout.clearAnimation();
                decorView.removeView(incomlinearLayout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /*礼物出场*/
    public static void startAnimal(final Activity activity, String res, String num) {
        // Any exception while building or starting the overlay, such as one from a null activity,
        // is printed rather than thrown. incomAnim does not do this.
        try {
            final WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(activity);
            // Kept weakly in a static field so that clear() can detach the overlays later. Each call
            // overwrites it.
            final ViewGroup decorView = (ViewGroup) activityWeakReference.get().getWindow().getDecorView();
            GiftAnimalUtil.decorView = new WeakReference<>(decorView);
            // Only the earlier startAnimal overlay is removed here. An incomAnim overlay stays
            // until its own fade ends, a later incomAnim call, or clear().
            LinearLayout lastLayout = GiftAnimalUtil.linearLayout.get();
            if (null != lastLayout) {
                lastLayout.clearAnimation();
                lastLayout.getChildAt(0).clearAnimation();
                lastLayout.getChildAt(1).clearAnimation();
                decorView.removeView(lastLayout);
            }

            final ImageView leftImage = new ImageView(activityWeakReference.get());
            leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final ImageView rightImage = new ImageView(activityWeakReference.get());
            rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
            final LinearLayout linearLayout = new LinearLayout(activityWeakReference.get());
            GiftAnimalUtil.linearLayout = new WeakReference<>(linearLayout);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(leftImage);//ADD左边的图片
            linearLayout.addView(rightImage);//ADD右边的图片

            decorView.addView(linearLayout);

            Glide.with(BaseApp.getInstance()).load(res)
                    .into(leftImage);     //设置图
            GiftNumsUtil.startNumnsAnim(BaseApp.getInstance(), rightImage, num);
            leftImage.getLayoutParams().width = 450;
            leftImage.getLayoutParams().height = 450;
            rightImage.getLayoutParams().width = 200;
            rightImage.getLayoutParams().height = 150;

            final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(4000);
            alphaAnimation.setFillAfter(true);


            // Same path as in incomAnim, except y starts at the full screen height, so the pair
            // rises from below the bottom edge: on a 1920 px screen it moves from 1920 to 635.
            Animation animation = new TranslateAnimation(
                    Animation.ABSOLUTE,
                    (DisplayUtil.getScreenWidth(activityWeakReference.get()) - giftWidth) / 2,
                    Animation.ABSOLUTE,
                    (DisplayUtil.getScreenWidth(activityWeakReference.get()) - giftWidth) / 2,
                    Animation.ABSOLUTE,
                    DisplayUtil.getScreenHeight(activity),
                    Animation.ABSOLUTE,
                    (DisplayUtil.getScreenHeight(activityWeakReference.get()) - giftWidth) / 2);
            animation.setDuration(1000);
            animation.setInterpolator(new BounceInterpolator());
            animation.setRepeatCount(0);
            animation.setFillAfter(true);
            leftImage.startAnimation(animation);
            rightImage.startAnimation(animation);

            Animation scaleAnimation = new ScaleAnimation(1, 0.5f, 1, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);//缩小到0.5倍，再反向恢复
            scaleAnimation.setDuration(1000);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
            scaleAnimation.setRepeatMode(Animation.REVERSE);//反向执行
            scaleAnimation.setRepeatCount(2);//重复次数
            scaleAnimation.setFillAfter(true);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    leftImage.offsetTopAndBottom((DisplayUtil.getScreenHeight(activityWeakReference.get()) - giftWidth) / 2);
                    leftImage.offsetLeftAndRight((DisplayUtil.getScreenWidth(activityWeakReference.get()) - giftWidth) / 2);
                    rightImage.offsetTopAndBottom((DisplayUtil.getScreenHeight(activityWeakReference.get()) - giftWidth) / 2);
                    rightImage.offsetLeftAndRight((DisplayUtil.getScreenWidth(activityWeakReference.get()) - giftWidth) / 2);
                    leftImage.startAnimation(scaleAnimation);
                    rightImage.startAnimation(scaleAnimation);
                    linearLayout.startAnimation(alphaAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The removal is wrapped so that a failure here is printed and does not escape
                    // the animation callback.
                    try {
                        leftImage.clearAnimation();
                        rightImage.clearAnimation();
                        linearLayout.clearAnimation();
                        decorView.removeView(linearLayout);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Detaches both overlays from the decor view stored by the last startAnimal or incomAnim call. Errors are
     * printed, not thrown.
     */
    public static void clear() {
        try {
            // A decor view that has been collected reads as null. Removing a stored overlay from
            // it then throws, and the catch below prints the error.
            ViewGroup decorView = GiftAnimalUtil.decorView.get();
            LinearLayout linearLayout = GiftAnimalUtil.linearLayout.get(), incomlinearLayout = GiftAnimalUtil.incomlinearLayout.get();
            if (null != linearLayout) {
                linearLayout.clearAnimation();
                linearLayout.getChildAt(0).clearAnimation();
                linearLayout.getChildAt(1).clearAnimation();
                decorView.removeView(linearLayout);
            }
            if (null != incomlinearLayout) {
                incomlinearLayout.clearAnimation();
                incomlinearLayout.getChildAt(0).clearAnimation();
                // Both children are read by index. If either is missing, the call throws before
                // the overlay is removed, and the catch prints it.
                incomlinearLayout.getChildAt(1).clearAnimation();
                decorView.removeView(incomlinearLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
