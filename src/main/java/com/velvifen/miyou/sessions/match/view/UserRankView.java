/*
 * Declares one callback that delivers a list of UserRankBean entries to the view.
 */
package com.velvifen.miyou.sessions.match.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.UserRankBean;

import java.util.List;

public interface UserRankView extends IBaseView {

    void showUserRank(List<UserRankBean> userRankBeans);
}
