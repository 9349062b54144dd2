/*
 * Runs the home screen's network calls and hands each result to a HomeView. Every public load
 * method checks that a view is attached, creates a HomeApi from ApiFactory's Retrofit instance,
 * and passes the request with a callback to addSubScription. A network failure, or a response
 * whose isSuccess() is false, goes to the view's onError. A good response goes to one show method.
 * loadDialog also limits how often each popup type appears, using expiry timestamps kept in SP, so
 * it is the only method here whose result depends on saved state.
 */
package com.velvifen.miyou.modules;

import com.alibaba.fastjson.JSON;
import com.velvifen.commonlibrary.api.HomeApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.FirstRechangeBean;
import com.velvifen.commonlibrary.network.bean.ToadyFateDataBean;
import com.velvifen.commonlibrary.network.bean.dialog.DialogBean;
import com.velvifen.commonlibrary.network.bean.dialog.PosterBean;
import com.velvifen.commonlibrary.network.bean.dialog.RegisterNewUserBean;
import com.velvifen.commonlibrary.network.bean.dialog.SignInBean;
import com.velvifen.commonlibrary.network.bean.dialog.SignRewardBean;
import com.velvifen.commonlibrary.network.bean.dialog.VersionUpdateBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.SP;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class HomePresenter extends AbsBasePresenter<HomeView> {


    public void loadFirstRecharge() {
        // Without an attached view the method returns at once, so no request is sent and no
        // callback runs.
        if (!isViewAttached()) return;

        // The service is created again on every call and is not cached in the presenter.
        HomeApi apiService = ApiFactory.retrofit().create(HomeApi.class);
        addSubScription(apiService.getIsShowFirstRecharge("1"),
                new ApiCallBack<BaseResult<FirstRechangeBean>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        // Transport failures pass on the callback's own message and code, while
                        // server-side rejections below pass on result.desc and result.code.
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<FirstRechangeBean> result) {
                        if (result.isSuccess()) {
                            // result.data goes to the view as it is, so a successful response with
                            // no data reaches showFirstRecharge as null.
                            getView().showFirstRecharge(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Asks the server which popup to show and sends it to the matching view method, unless that
     * popup's saved expiry time has not yet passed.
     */
    public void loadDialog() {
        if (!isViewAttached()) return;

        HomeApi apiService = ApiFactory.retrofit().create(HomeApi.class);
        addSubScription(apiService.getDialogData(),
                new ApiCallBack<BaseResult<DialogBean>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<DialogBean> result) {
                        if (result.isSuccess()) {
                            // A successful response without data ends here with no view call and
                            // no error report.
                            if (result.data == null) return;
                            DialogBean dialogBean = result.data;
                            int expiredTime = dialogBean.getExpiredTime();
                            String type = dialogBean.getType();
                            // getData() is written back to a JSON string with fastjson so each
                            // case can parse it into its own bean class; when getData() is null
                            // the string stays empty.
                            String dataString = "";
                            if (dialogBean.getData() != null) {
                                dataString = JSON.toJSONString(dialogBean.getData());
                            }
                            // The account is read only so the register-task expiry key can be kept
                            // separately for each user.
                            String userAccount = Preferences.getUserAccount();
                            switch (type) {
                                case "update":
                                    VersionUpdateBean versionUpdateBean = JSON.parseObject(dataString, VersionUpdateBean.class);
                                    if (versionUpdateBean == null) break;
                                    // A forced update is shown every time, with no expiry check
                                    // and no expiry saved, and returns without reaching the break.
                                    if (versionUpdateBean.isForce()) {
                                        getView().showVersionUpdate(versionUpdateBean);
                                        return;
                                    }
                                    // The popup is shown when nothing is saved yet (0) or when the
                                    // current time in seconds is past the saved value: saved 1000
                                    // and now 1001 shows it, while now 999 does not.
                                    int updateTime = (int) SP.get("expired_time_update", 0);
                                    if (updateTime == 0 || System.currentTimeMillis() / 1000 > updateTime) {
                                        getView().showVersionUpdate(versionUpdateBean);
                                        // The saved value is the server's expiredTime, read before
                                        // the switch, so the next showing waits until the clock
                                        // passes that server time.
                                        SP.put("expired_time_update", expiredTime);
                                    }
                                    break;
                                case "register_task":
                                    // Unlike the update and poster keys, this key ends with the
                                    // user account, so each account on the device has its own
                                    // expiry.
                                    int registerTaskTime = (int) SP.get("expired_time_register_task_" + userAccount, 0);
                                    if (registerTaskTime == 0 || System.currentTimeMillis() / 1000 > registerTaskTime) {
                                        RegisterNewUserBean registerNewUserBean = JSON.parseObject(dataString, RegisterNewUserBean.class);
                                        getView().showRegisterNewUser(registerNewUserBean);
                                        SP.put("expired_time_register_task_" + userAccount, expiredTime);
                                    }
                                    break;
                                case "sign_in":
                                    // Sign-in has no saved expiry and is shown on every successful
                                    // load.
                                    SignInBean signInBean = JSON.parseObject(dataString, SignInBean.class);
                                    getView().showSignIn(signInBean);
                                    break;
                                case "poster":
                                    int posterTime = (int) SP.get("expired_time_poster", 0);
                                    if (posterTime == 0 || System.currentTimeMillis() / 1000 > posterTime) {
                                        PosterBean posterBean = JSON.parseObject(dataString, PosterBean.class);
                                        getView().showPoster(posterBean);
                                        SP.put("expired_time_poster", expiredTime);
                                    }
                                    break;
                                default:
                                    // Any type not listed above, such as a type added on the
                                    // server, only triggers showUnknownDialog and saves nothing.
                                    getView().showUnknownDialog();
                            }
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads today's fate data and passes it to showTodayFate. loadReloadTodayFate uses the same
     * view method but a different endpoint.
     */
    public void loadTodayFate() {
        if (!isViewAttached()) return;

        HomeApi apiService = ApiFactory.retrofit().create(HomeApi.class);
        addSubScription(apiService.getTodayFateData(),
                new ApiCallBack<BaseResult<ToadyFateDataBean>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<ToadyFateDataBean> result) {
                        if (result.isSuccess()) {
                            getView().showTodayFate(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Calls getReloadTodayFateData and sends the result to the same showTodayFate as
     * loadTodayFate, so the view cannot tell which call it came from.
     */
    public void loadReloadTodayFate() {
        if (!isViewAttached()) return;

        HomeApi apiService = ApiFactory.retrofit().create(HomeApi.class);
        addSubScription(apiService.getReloadTodayFateData(),
                new ApiCallBack<BaseResult<ToadyFateDataBean>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<ToadyFateDataBean> result) {
                        if (result.isSuccess()) {
                            getView().showTodayFate(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The sign-in reward goes to showSignReward, a separate view method from the sign-in popup
     * sent by loadDialog.
     */
    public void loadSignInData() {
        if (!isViewAttached()) return;

        HomeApi apiService = ApiFactory.retrofit().create(HomeApi.class);
        addSubScription(apiService.signInData(),
                new ApiCallBack<BaseResult<SignRewardBean>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<SignRewardBean> result) {
                        if (result.isSuccess()) {
                            getView().showSignReward(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 一键打招呼
     *
     * @param uids 要打招呼的用户 uid 列表
     */
    public void oneKeyGreeting(ArrayList<String> uids) {
        if (!isViewAttached()) {
            return;
        }
        // The uid list goes into the request map unchanged under "uids", and buildBody turns the
        // map into the request body.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("uids", uids);
        HomeApi apiService = ApiFactory.retrofit().create(HomeApi.class);
        addSubScription(apiService.oneKeyGreeting(buildBody(map)),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        if (result.isSuccess()) {
                            // The reply is typed as Object, so the view gets the raw data without
                            // any parsing.
                            getView().showOneKeyGreeting(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
