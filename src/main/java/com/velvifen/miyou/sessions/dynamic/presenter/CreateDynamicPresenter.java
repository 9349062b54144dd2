/*
 * Sends a new post to the server. The content, visibility, image URLs and pinned flag go into one
 * ordered map, which buildBody turns into the request body. A successful result tells the view the
 * post was published. A failed result and a failed request both end in the view's onError.
 */
package com.velvifen.miyou.sessions.dynamic.presenter;

import com.velvifen.commonlibrary.api.DynamicApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.dynamic.view.CreateDynamicView;

import java.util.LinkedHashMap;
import java.util.List;

public class CreateDynamicPresenter extends AbsBasePresenter<CreateDynamicView> {

    /**
     * If no view is attached, the method returns at once, so no request is sent and no callback
     * runs.
     */
    public void createDynamic(String content, int visible, List<String> dynamicImage, boolean isTop) {
        if (!isViewAttached()) {
            return;
        }
        // A LinkedHashMap keeps the keys in insertion order, which is the order buildBody receives
        // them.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("content", content);
        map.put("visible", visible);
        // The list is put into the map as is, so any empty list or null goes into the body
        // unchanged.
        map.put("images", dynamicImage);
        map.put("isTop", isTop);

        addSubScription(ApiFactory.retrofit().create(DynamicApi.class).postCreate(buildBody(map)),
                new ApiCallBack<BaseResult<DynamicListBean>>() {

                    @Override
                    public void onSuccess(BaseResult<DynamicListBean> result) {
                        // A response can arrive yet still report failure, so isSuccess sends that
                        // case to onError with the server's desc and code.
                        if (result.isSuccess()) {
                            getView().onDynamicPublished();
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Transport-level failures take the same onError path as failed results.
                        getView().onError(message, code);
                    }

                    // Nothing runs after either outcome.
                    @Override
                    public void onFinish() {

                    }
                });
    }

}
