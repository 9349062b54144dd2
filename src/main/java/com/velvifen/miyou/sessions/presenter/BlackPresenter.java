/*
 * Loads the blacklist page by page, and adds or removes one user from it, on behalf of a
 * BlackListView. The list request goes through LoginApi and the add/remove request through
 * MineApi. Both are Retrofit calls registered with addSubScription. The caller's refresh flag and
 * list position are not sent to the server. They are carried unchanged into the view callbacks
 * alongside the result.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.BlackBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.BlackListView;

import java.util.LinkedHashMap;

public class BlackPresenter extends AbsBasePresenter<BlackListView> {

    /**
     * 获取黑名单
     */
    public void loadBlackState(int page, boolean refresh) {
        // Only the page number is sent; refresh comes back with the data to showBlackList.
        if (!isViewAttached()) return;

        addSubScription(ApiFactory.retrofit().create(LoginApi.class)
                .blackData(page),
                new ApiCallBack<BaseResult<BlackBean>>() {

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<BlackBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            // The refresh value is the one captured when this call was made, so
                            // overlapping requests each return their own flag.
                            getView().showBlackList(baseResult.data, refresh);
                        } else {
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 添加或移除黑名单
     */
    public void addOrRemoveBlack(String opType, Integer targetId, int pos) {
        if (!isViewAttached()) return;

        // LinkedHashMap keeps the keys in insertion order, opType then targetId, when buildBody
        // turns them into the request body.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("opType", opType);
        // targetId is a boxed Integer, so a null id is stored as a null map value rather than
        // rejected here.
        params.put("targetId", targetId);

        addSubScription(ApiFactory.retrofit().create(MineApi.class)
                        .addAndDelBlackList(buildBody(params)),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        if (baseResult.isSuccess()) {
                            // Only the row position returns to the view; opType is not echoed
                            // back, so the caller has to know which operation it requested.
                            getView().showBlackCount(pos);

                        } else {
                            // A refused add or remove leaves the position unused and reports the
                            // server's desc and code.
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
