/*
 * Submits a real-name verification form for a RefreshView, and tells the view to refresh once the
 * server accepts it. The five inputs go into a parameter map that is passed straight to
 * nameAuthorizeData. The presenter calls that use a body here wrap their map with buildBody first;
 * this one does not. Failures go to onError as in the other presenters.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.AuthorizeApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.RefreshView;

import java.util.LinkedHashMap;

public class NameAuthPresenter extends AbsBasePresenter<RefreshView> {

    public void submitNameAuth(String phoneNumber, String name, String idCard, String image1, String image2) {
        if (!isViewAttached()) {
            return;
        }
        // Keys are the field names sent to the server. The map keeps them in insertion order and
        // stores every value as given, null included.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("phone", phoneNumber);
        params.put("name", name);
        params.put("id_card", idCard);
        params.put("image1", image1);
        params.put("image2", image2);
        addSubScription(ApiFactory.retrofit().create(AuthorizeApi.class)
                        .nameAuthorizeData(params),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        if (baseResult.isSuccess()) {
                            // Success carries no data; the view only receives the signal to
                            // reload.
                            getView().onRefresh();
                        } else {
                            // The server's refusal is passed on with its own desc and code.
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
