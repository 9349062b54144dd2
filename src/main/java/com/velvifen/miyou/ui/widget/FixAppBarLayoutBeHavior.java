/*
 * Adjusts how an AppBarLayout reacts to nested flings. onNestedPreScroll records whether the
 * latest scroll had a positive dy. onNestedFling uses that record to correct the fling direction
 * and, for RecyclerViews, to decide whether the fling counts as consumed, then hands on to the
 * standard behavior.
 */
package com.velvifen.miyou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBeHavior extends AppBarLayout.Behavior {
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;

    public FixAppBarLayoutBeHavior() {

    }

    public FixAppBarLayoutBeHavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // fling方向与最近一次滚动方向相反时，反转flingY
        float flingY = velocityY;
        // A fling whose sign differs from the last recorded scroll direction is flipped; a zero
        // velocity is left as it is.
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            flingY = -velocityY;
        }


        if (target instanceof RecyclerView && flingY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // For a negative fling, consumed is true only when the first attached child is past
            // adapter position 3. For example, position 10 gives true and position 2 gives false.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, flingY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        this.isPositive = dy > 0;
    }
}
