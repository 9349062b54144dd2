package com.velvifen.miyou.sessions.match.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.HomeUserListBean;

public interface HomeUserView extends IBaseView {

    /**
     * isLoadMore is passed through so the view can tell a follow-up page from a fresh search.
     */
    void showHomeUsers(HomeUserListBean homeUserListBean,boolean isLoadMore);

}
