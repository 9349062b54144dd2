package com.velvifen.miyou.modules.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of the Mine tab's shortcut grid or menu list: icon and title resources. Menu rows are
 * item type 1 (MineBotAdapter's row layout) with the icon and the arrow shown, no right icon or text.
 */
public class MineBotModel implements MultiItemEntity {
    private final int iconRes;
    private final int titleRes;

    public MineBotModel(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    /** The icon resource. */
    public int getIconRes() {
        return iconRes;
    }

    /** The right-hand icon resource, 0 for none. */
    public int getRightIconRes() {
        return 0;
    }

    /** The right-hand text, null for none. */
    public String getRightText() {
        return null;
    }

    /** Whether the icon shows. */
    public boolean isIconShown() {
        return true;
    }

    /** Whether the arrow shows. */
    public boolean isArrowShown() {
        return true;
    }

    /** The title string resource. */
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
