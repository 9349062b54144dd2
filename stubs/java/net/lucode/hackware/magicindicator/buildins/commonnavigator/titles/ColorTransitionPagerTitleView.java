// Stand-in for MagicIndicator's ColorTransitionPagerTitleView (not served): a title that takes
// its selected colour when its page is selected (the stand-in switches without the fade).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
