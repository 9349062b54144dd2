// Stand-in for MagicIndicator's IPagerIndicator (not served): drawn under the selected title; it
// gets the titles' bounds after each layout.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> dataList);

    void onPageSelected(int position);
}
