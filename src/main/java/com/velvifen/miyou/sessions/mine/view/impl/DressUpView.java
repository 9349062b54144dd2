/*
 * Callbacks through which a dress-up screen receives store data and merchandise lists, each with
 * an isLoading flag, a column list, give results, and dress-up results paired with a status value.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;

import java.util.List;

public interface DressUpView extends IBaseView {
    void onStoreLoaded(StoreBean storeBean,boolean isLoading);
    void onGiveResult(GiveStoreResultBean giveStoreResultBean);
    void onColumnListLoaded(MerchandiseColumuListBean giveStoreResultBean);
    void onDressUpResult(DressUpStoreResultBean giveStoreResultBean, int status);

    void onMerchandiseLoaded(List<MerchandiseBean> merchandiseBeans,boolean isLoading);
}
