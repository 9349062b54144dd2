/*
 * Deletes one album image on the server by its id, for an AlbumView. The request is skipped when
 * no view is attached. A successful response tells the view to refresh the album; a
 * server-reported or transport failure is sent to onError with its message and code.
 */
package com.velvifen.miyou.sessions.album.presenter;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.album.mvp.view.AlbumView;

import java.util.HashMap;
import java.util.Map;

public class DeleteImagePresenter extends AbsBasePresenter<AlbumView> {
    
    
    public void deleteImage(final int id) {
        if (!isViewAttached()) return;
        Map<String, Object> params = new HashMap<>();
        // The image id goes in the request body under the key targetId.
        params.put("targetId", id);
        addSubScription(ApiFactory.retrofit().create(MineApi.class).delUserImg(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            
            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }
            
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (baseResult.isSuccess()) {
                    // The presenter leaves reloading the list to the view's refreshAlbum; it keeps
                    // no album state of its own.
                    getView().refreshAlbum();
                    
                } else {
                    // A response that arrives but reports failure carries the server's desc and
                    // code to the view.
                    getView().onError(baseResult.desc, baseResult.code);
                }
            }
            
            @Override
            public void onFinish() {
            
            }
        });
        
        
    }
}
