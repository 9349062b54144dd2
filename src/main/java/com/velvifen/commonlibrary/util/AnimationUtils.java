/*
 * Builds two looping shake animations for views, one that rocks the view by rotating it about its
 * centre and one that slides it sideways, each shaped by a CycleInterpolator with the caller's
 * count.
 */
package com.velvifen.commonlibrary.util;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /**
     * 实现一个补间动画，使view实现晃动效果<br />
     * 一次run动画开头得重新创建一个animation,否则效果一样耶..
     *
     * @param counts 1表示晃动1下
     * @return
     */
    public static Animation shakeAnimation(int counts) {
        // The rotation is about the view's centre. CycleInterpolator swings between -20 and 20
        // degrees, counts times per 3000 ms pass.
        Animation rotateAnimation = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new CycleInterpolator(counts));
        // It runs until the animation is cleared or cancelled on the view.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(3000);
        return rotateAnimation;
    }

    public static Animation shakeAnimation2(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // The offset swings between -10 and 10 pixels counts times per 1000 ms pass; e.g. counts 2
        // gives two full swings each second.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        // 100000 repeats of one second each make a finite but very long run.
        translateAnimation.setRepeatCount(100000);
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
