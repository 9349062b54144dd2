/*
 * Fetches one page of a tag's feed and hands it to the attached DynamicListView. A successful
 * response goes to showDynamicList. An unsuccessful response or a request failure goes to onError
 * with its message and code.
 */
package com.velvifen.miyou.modules.dynamic.presenter;

import com.velvifen.commonlibrary.api.DynamicApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.modules.dynamic.view.DynamicListView;

public class DynamicListPresenter extends AbsBasePresenter<DynamicListView> {
    public void loadLists(int tagId, final int offset, final boolean isLoadMore) {
        if (!isViewAttached()) return;
        // offset is sent as given. The view chooses it, for example 0 for a refresh or the last
        // returned offset for a load-more.
        addSubScription(ApiFactory.retrofit().create(DynamicApi.class).getLists(tagId, offset), new ApiCallBack<BaseResult<DynamicListBean>>() {
            public void onSuccess(BaseResult<DynamicListBean> data) {
                if (data.isSuccess()) {
                    // isLoadMore is captured from the call and returned unchanged, so the view
                    // knows whether to replace or append.
                    getView().showDynamicList(data.data, isLoadMore);
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            public void onFailure(String errorMsg, int errorCode) {
                getView().onError(errorMsg, errorCode);
            }

            public void onFinish() {

            }
        });
    }
}
