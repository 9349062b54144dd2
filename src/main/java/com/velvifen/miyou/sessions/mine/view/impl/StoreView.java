/*
 * Callbacks for a store screen, with the same three members as GiveStoreView: store data and
 * merchandise lists with an isLoading flag, and a give outcome.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;

import java.util.List;

public interface StoreView extends IBaseView {
    void onStoreLoaded(StoreBean storeBean, boolean isLoading);

    void onGiveResult(GiveStoreResultBean giveStoreResultBean);

    void onMerchandiseLoaded(List<MerchandiseBean> merchandiseBeans,boolean isLoading);
}
