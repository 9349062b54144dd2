/*
 * Start and end notifications for an avatar animation.
 */
package com.velvifen.commonlibrary.ui.widget.discussionavatarview;

public interface DiscussionAvatarListener {
    void onAnimationStart();
    void onAnimationEnd();
}
