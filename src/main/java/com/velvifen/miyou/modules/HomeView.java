/*
 * Lists the callbacks HomePresenter uses to send results to the home screen, with one method for
 * each kind of data or popup. Errors reach the view through onError, which comes from IBaseView.
 */
package com.velvifen.miyou.modules;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.FirstRechangeBean;
import com.velvifen.commonlibrary.network.bean.ToadyFateDataBean;
import com.velvifen.commonlibrary.network.bean.dialog.PosterBean;
import com.velvifen.commonlibrary.network.bean.dialog.RegisterNewUserBean;
import com.velvifen.commonlibrary.network.bean.dialog.SignInBean;
import com.velvifen.commonlibrary.network.bean.dialog.SignRewardBean;
import com.velvifen.commonlibrary.network.bean.dialog.VersionUpdateBean;

public interface HomeView extends IBaseView {

    void showTodayFate(ToadyFateDataBean dataBean);

    void showVersionUpdate(VersionUpdateBean versionUpdateBean);

    void showRegisterNewUser(RegisterNewUserBean registerNewUserBean);

    void showSignIn(SignInBean signInBean);

    void showPoster(PosterBean posterBean);

    /**
     * Called when loadDialog gets a popup type that none of its cases match.
     */
    void showUnknownDialog();

    void showSignReward(SignRewardBean signRewardBean);

    /**
     * Gets the unparsed data from a successful greeting request.
     */
    void showOneKeyGreeting(Object body);

    void showFirstRecharge(FirstRechangeBean firstRechangeBean);
}
