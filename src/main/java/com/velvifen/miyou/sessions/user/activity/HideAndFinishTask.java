/*
 * Runnable that hides the given EditUserInfoActivity's loading indicator and then closes that
 * activity, in that order.
 */
package com.velvifen.miyou.sessions.user.activity;

class HideAndFinishTask implements Runnable {
    final EditUserInfoActivity activity;

    HideAndFinishTask(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideLoading();
        activity.finish();
    }
}
