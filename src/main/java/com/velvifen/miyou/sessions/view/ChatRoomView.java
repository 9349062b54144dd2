/*
 * View callbacks for a chat room screen: room data, an operation type and its result message with
 * a code, blacklist toggling, and user details or an error.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.ImChatRoomBean;
import com.velvifen.commonlibrary.network.bean.UserDetailsBean;
import com.velvifen.commonlibrary.network.bean.enums.OpTypeEnum;

public interface ChatRoomView extends IBaseView {

    void showChatRoom(ImChatRoomBean beans);

    void onOpType(OpTypeEnum opTypeNullEnum);

    void onOpResult(String message, int code);


    void onAddBlackCancelSuccess(boolean isAddBlack);

    void showUserDetails(UserDetailsBean beans);

    void showUserError(String message);
}
