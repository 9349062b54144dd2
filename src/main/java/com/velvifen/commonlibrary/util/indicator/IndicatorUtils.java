package com.velvifen.commonlibrary.util.indicator;

import android.content.Context;

import com.velvifen.commonlibrary.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The app's tab underline: a short line of a fixed width in the selected tab colour.
 */
public class IndicatorUtils {

    public static LinePagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 16));
        indicator.setColors(context.getResources().getColor(R.color.common_magic_selected_color));
        return indicator;
    }
}
