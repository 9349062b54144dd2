/*
 * Callbacks through which the well-being reward screen receives loaded data and the results of
 * sign-in and reward-claim requests; through IBaseView it also takes that interface's shared
 * callbacks.
 */
package com.velvifen.miyou.sessions.wellbeingReward.view;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.WellBeingRewardInfo;
import com.velvifen.commonlibrary.network.bean.dialog.SignInBean;
import com.velvifen.commonlibrary.network.bean.dialog.SignRewardBean;

public interface WellBeingRewardView extends IBaseView {
    void showWellBeingInfo(WellBeingRewardInfo info);

    void showSignInList(SignInBean info);

    void showSignReward(SignRewardBean data);

    void showRewardDetail(SignRewardBean data);

    /**
     * Both result callbacks receive a BaseResult whose payload type is Object.
     */
    void onSignInResult(BaseResult<Object> object);

    void onRewardClaimResult(BaseResult<Object> data);
}
