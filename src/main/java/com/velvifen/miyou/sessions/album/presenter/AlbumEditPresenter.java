/*
 * Sends album and user actions to the server for a ChatRoomView: block or unblock, follow or
 * unfollow, chat room lookup, user details and photo uploads. Each request method returns at once
 * when no view is attached, builds its parameters and subscribes the call through the base class.
 * A success goes to a view callback; a server-reported or transport failure goes to onError. Photo
 * uploads run in stages: uploadMedia fetches upload parameters per file, and uploadFile puts each
 * file to its signed URL. Once the whole batch has succeeded, uploadAllPics posts each final URL
 * through uploadPic.
 */
package com.velvifen.miyou.sessions.album.presenter;

import android.text.TextUtils;

import com.velvifen.commonlibrary.api.IMApi;
import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.ImChatRoomBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.bean.UserDetailsBean;
import com.velvifen.commonlibrary.network.bean.enums.OpTypeEnum;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.miyou.sessions.presenter.UploadPresenter;
import com.velvifen.miyou.sessions.view.ChatRoomView;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AlbumEditPresenter extends AbsBasePresenter<ChatRoomView> {
    
    
    
    /**
     * @param opType
     * @param targetId
     * @description 拉黑/取消拉黑
     */
    public void addOrRemoveBlackList(final OpTypeEnum opType, Integer targetId) {
        // Returning early means no request is made and no callback fires while the view is
        // detached.
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // LinkedHashMap keeps opType ahead of targetId in the request body.
        params.put("opType", opType.getValue());
        params.put("targetId", targetId);
        addSubScription(ApiFactory.retrofit().create(MineApi.class).addAndDelBlackList(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (baseResult.isSuccess()) {
                    // Passes true when the request was an add and false for any other opType, so
                    // the view can tell which way the block list changed.
                    getView().onAddBlackCancelSuccess(opType == OpTypeEnum.add);
                } else {
                    getView().onError(baseResult.desc, baseResult.code);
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
    
    /**
     * 关注/取消关注
     */
    public void updateAttention(final OpTypeEnum opType, Integer targetId) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> maps = new LinkedHashMap<>();
        maps.put("opType", opType.getValue());
        maps.put("targetId", targetId);
        // Builds the JSON body here instead of through buildBody, serialising the map with
        // org.json as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(maps).toString());
        addSubScription(ApiFactory.retrofit().create(MineApi.class).attentionCancel(body), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }
            
            @Override
            public void onSuccess(BaseResult<Object> mineInformationBaseResult) {
                if (mineInformationBaseResult.isSuccess()) {
                    // Hands back the opType that was sent, so the view knows whether it was a
                    // follow or an unfollow.
                    getView().onOpType(opType);
                } else {
                    getView().onError(mineInformationBaseResult.desc,
                            mineInformationBaseResult.code);
                }
            }
            
            @Override
            public void onFinish() {
            
            }
        });
    }
    
    
    /**
     * 请求聊天室信息
     */
    public void loadImChatRoom(int targetId) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("targetId", targetId);
        addSubScription(ApiFactory.retrofit().create(IMApi.class).imChatRoom(buildBody(params)), new ApiCallBack<BaseResult<ImChatRoomBean>>() {
            @Override
            public void onSuccess(BaseResult<ImChatRoomBean> baseResult) {
                if (baseResult.isSuccess()) {
                    getView().showChatRoom(baseResult.data);
                } else {
                    // A server-reported failure here goes to onOpResult, not onError, while
                    // transport failures below still use onError.
                    getView().onOpResult(baseResult.desc, baseResult.code);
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
    
    /**
     * 加载用户详细信息
     */
    public void loadUserDetails(int userId) {
        if (!isViewAttached()) return;
        // The user id is passed as a call argument instead of in a request body.
        addSubScription(ApiFactory.retrofit().create(MineApi.class).userDetailsData(userId), new ApiCallBack<BaseResult<UserDetailsBean>>() {
            @Override
            public void onSuccess(BaseResult<UserDetailsBean> baseResult) {
                if (baseResult.isSuccess()) {
                    getView().showUserDetails(baseResult.data);
                } else {
                    getView().onError(baseResult.desc, baseResult.code);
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
    
    
    public void uploadPic(final String image) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // image is the final URL of one uploaded file; each call posts one URL.
        params.put("image", image);
        addSubScription(ApiFactory.retrofit().create(MineApi.class).uploadPics(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (baseResult.isSuccess()) {
                    // On success the view is given the same URL that was posted.
                    getView().showUserError(image);
                } else {
                    getView().onError(baseResult.desc, baseResult.code);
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
    
    public void uploadAllPics(List<UploadParamsBean> list) {
        // Sends one request per batch entry, each independent; a failed one reports through
        // onError without stopping the rest.
        for (UploadParamsBean object : list) {
            uploadPic(object.getFinalUrl());
        }
    }
    
    public void uploadMedia(List<LocalMedia> medias, String mediaType
    ) {
        if (!isViewAttached()) return;
        // A new list is used so that uploads from an earlier batch do not count toward this
        // batch.
        final List<UploadParamsBean> batch = new ArrayList<>();
        // Counts the media whose path resolves before starting any upload, so total is fixed
        // before the first callback can run. For example, three items with one null path give a
        // total of 2. After both file uploads succeed, the batch reaches 2 and the URLs are
        // posted.
        int count = 0;
        for (LocalMedia m : medias) {
            // UploadUtils.getMediaPath decides which items take part; the same null check below
            // keeps the counted items and the started items the same.
            if (UploadUtils.getMediaPath(m) != null) {
                count++;
            }
        }
        // With no resolvable path, total is 0 and the loop below starts no upload, so nothing
        // reaches the view.
        final int total = count;
        for (final LocalMedia media : medias) {
            final String path = UploadUtils.getMediaPath(media);
            if (path == null) {
                continue;
            }
            // Each file gets its own UploadPresenter and its own parameter request. These complete
            // in any order, and all of them share batch and total.
            new UploadPresenter<>().uploadParams(mediaType, new BasePresenter.Action<UploadParamsBean>() {
                @Override
                public void successCallback(UploadParamsBean data) {
                    // size is the count of media with a resolvable path. The batch is submitted
                    // once that many uploads have succeeded.
                    uploadFile(data, new File(path), total, batch);
                }
                
                @Override
                public void failureCallback(String msg, int code) {
                    // An empty server message is replaced by a generic retry message before it
                    // reaches the view.
                    msg = TextUtils.isEmpty(msg) ? "请求异常，请稍后再试" : msg;
                    getView().onError(msg, code);
                }
            });
        }
    }
    
    protected void uploadFile(final UploadParamsBean params, File file, final int size, final List<UploadParamsBean> batch) {
        if (!isViewAttached()) return;
        // The signed URL from the parameter request is where the file bytes are sent.
        final String signUrL = params.getSignURL();
        new UploadPresenter<>().uploadImage(signUrL, file, new BasePresenter.Action<ResponseBody>() {
            @Override
            public void successCallback(ResponseBody data) {
                // params is added only after its file upload succeeds, so batch holds only the
                // parameters of uploaded files.
                batch.add(params);
                // 全部文件上传完成后再提交图片地址
                if (batch.size() >= size) {
                    uploadAllPics(batch);
                }
               
                
            }
            
            @Override
            public void failureCallback(String msg, int code) {
                // A failed file is not added to the batch, so it never counts toward size.
                msg = TextUtils.isEmpty(msg) ? "请求异常，请稍后再试" : msg;
                getView().onError(msg, code);
            }
        });
    }
    
}
