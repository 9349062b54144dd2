/*
 * View callbacks for a hobby list or the case of no hobbies.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.HobitBean;

import java.util.List;

public interface HobbyView extends IBaseView {

    void showHobbyList(List<HobitBean> beans);

    void onHobbyEmpty();
}
