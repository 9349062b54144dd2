package com.velvifen.miyou.ui.widget.gift.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.GiftListNewBean;

/**
 * 礼物view
 */
public interface GiftListNewView extends IBaseView {

    /**
     * 获取礼物列表-成功
     */
    void onGiftListSuccess(GiftListNewBean giftList);

}
