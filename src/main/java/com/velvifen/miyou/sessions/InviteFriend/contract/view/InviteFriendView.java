/*
 * Declares the callbacks a view implements to receive invite data: an info bean, a list of log
 * entries, a reward string, and a bitmap with a title.
 */
package com.velvifen.miyou.sessions.InviteFriend.contract.view;

import android.graphics.Bitmap;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.InviteFriendInfoBean;
import com.velvifen.commonlibrary.network.bean.InviteLogBean;

import java.util.List;

public interface InviteFriendView extends IBaseView {

    void showInviteInfo(InviteFriendInfoBean data);

    void showInviteLog(List<InviteLogBean> data);

    void showReward(String data);

    void onInviteSuccess(Bitmap bitmap,String title);
}
