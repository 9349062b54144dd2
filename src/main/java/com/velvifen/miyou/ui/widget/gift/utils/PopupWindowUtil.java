/*
 * Computes the screen position for a popup next to an anchor view. The popup is right-aligned to
 * the screen edge and placed below the anchor, or above it when the space below is shorter than
 * the popup's measured height.
 */
package com.velvifen.miyou.ui.widget.gift.utils;

import android.content.Context;
import android.view.View;

import com.velvifen.commonlibrary.util.DisplayUtil;

public class PopupWindowUtil {
    /**
     *给定一个anchor，计算出popupWindow的显示位置
     * @param anchor
     * @param popView
     * @return
     */
    public static int[] calculatePopWindowPos(Context context, final View anchor, final View popView){
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchor.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchor.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = DisplayUtil.getScreenHeight(context);
        final int screenWidth = DisplayUtil.getScreenWidth(context);
        // Measuring with UNSPECIFIED lets the content report its natural size before it is
        // attached.
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = popView.getMeasuredHeight();
        final int windowWidth = popView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
