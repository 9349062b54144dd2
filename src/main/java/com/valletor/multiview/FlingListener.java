/*
 * Callback that receives the remaining fling velocity when scrolling reaches the bottom.
 */
package com.valletor.multiview;

public interface FlingListener {

    void onFlingEnd(int velocity);
}
