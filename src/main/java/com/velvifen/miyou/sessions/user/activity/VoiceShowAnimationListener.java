/*
 * Resets the voice-show screen's record view once an animation finishes. Start and repeat events
 * are ignored.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.animation.Animation;

class VoiceShowAnimationListener implements Animation.AnimationListener {
    /**
     * Held so that the end callback can reach the activity whose record view it resets.
     */
    final EditUserVoiceShowActivity activity;


    VoiceShowAnimationListener(EditUserVoiceShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.resetRecordView();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
