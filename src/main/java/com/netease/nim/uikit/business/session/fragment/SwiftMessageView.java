/*
 * Callbacks the presenter uses to deliver results: one success method per request, plus onError
 * from IBaseView for server and transport failures.
 */
package com.netease.nim.uikit.business.session.fragment;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.SwiftMessageListBean;

import java.util.List;

public interface SwiftMessageView extends IBaseView {

    void getSwiftMessageSuccess(List<SwiftMessageListBean> list);

    void addSwiftMessageSuccess();

    void delSwiftMessageSuccess();

    void getHotChatTopicListSuccess(List<String> list);
}
