/*
 * Callbacks that deliver store data and merchandise lists, each with an isLoading flag, and the
 * outcome of a give as a GiveStoreResultBean.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;

import java.util.List;

public interface GiveStoreView extends IBaseView {
    void onStoreLoaded(StoreBean storeBean,boolean isLoading);
    void onMerchandiseLoaded(List<MerchandiseBean> merchandiseBeans, boolean isLoading);
    void onGiveResult(GiveStoreResultBean giveStoreResultBean);
}
