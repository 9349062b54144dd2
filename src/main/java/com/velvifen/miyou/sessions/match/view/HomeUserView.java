package com.velvifen.miyou.sessions.match.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.HomeUserListBean;

public interface HomeUserView extends IBaseView {

    /**
     * isRefresh is passed through so the view can treat a refresh differently from other loads.
     */
    void showHomeUsers(HomeUserListBean homeUserListBean,boolean isRefresh);

}
