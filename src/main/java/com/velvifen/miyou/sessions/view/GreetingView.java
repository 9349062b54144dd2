/*
 * View callbacks bracketing a greeting load, with start and end events and a tagged list of
 * greetings.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.GreetingInfoBean;

import java.util.List;

public interface GreetingView extends IBaseView {
    void onGreetingStart();

    void onGreetingEnd();

    void showGreetingList(List<GreetingInfoBean<Object>> beans, String tag);
}
