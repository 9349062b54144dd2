/*
 * Callbacks for a friend-search screen. Besides the store, merchandise, column-list and dress-up
 * callbacks also found in DressUpView, it receives user search results and pages of nearby friends
 * with an isRefresh flag.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.StoreBean;

import java.util.List;

public interface FriendSearchView extends IBaseView {
    void onStoreLoaded(StoreBean storeBean, boolean isLoading);
    void onGiveResult(GiveStoreResultBean giveStoreResultBean);
    void onSearchResult(SearchUserResultBean storeBean);
    void onColumnListLoaded(MerchandiseColumuListBean giveStoreResultBean);
    void onDressUpResult(DressUpStoreResultBean giveStoreResultBean, int status);
    void onMerchandiseLoaded(List<MerchandiseBean> merchandiseBeans, boolean isLoading);
    void onNearFriendsLoaded(NearFriendResult storeBean, boolean isRefresh);
    /**
     * onGiveResult, onGiveResult2 and onGiveSent all take a GiveStoreResultBean, so the callback
     * that is invoked is the only thing that tells the three give outcomes apart.
     */
    void onGiveResult2(GiveStoreResultBean storeBean);
    void onGiveSent(GiveStoreResultBean giveStoreResultBean);
}
