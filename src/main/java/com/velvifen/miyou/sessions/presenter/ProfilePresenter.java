/*
 * Edits profile fields and uploads pictures and an avatar, reporting each outcome to the attached
 * UserFixView. The single-field setters and loadUserInfo each send one request and choose a view
 * callback from the server's success flag, sending failures to onError. An avatar upload is a
 * chain: uploadHeadImage fetches upload parameters for the head_img key, uploadSignedImage sends
 * the file to the signed URL it receives, and saveAvatar2 stores the final URL. uploadMedia runs
 * the same steps for a list of media. uploadMediaItem adds each finished upload to a batch list
 * shared by that call, and once the batch is complete, uploadPendingImages saves every final URL
 * through uploadPic.
 */
package com.velvifen.miyou.sessions.presenter;

import android.text.TextUtils;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.api.SettingApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.bean.UserFixBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.commonlibrary.util.UploadUtils;
import com.velvifen.miyou.sessions.view.UserFixView;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 个人资料编辑逻辑。
 */
public class ProfilePresenter extends AbsBasePresenter<UserFixView> {



    /**
     * 保存身高信息。
     *
     * @param stature 身高值
     */
    public void setHeight(int stature) {
        if (!isViewAttached()) return;

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("height", stature);
        // buildBody turns the map into the request body here, while setBirthday builds its JSON
        // body inline.
        addSubScription(ApiFactory.retrofit().create(SettingApi.class).editHeight(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    // Height and weight saves both end in onFixStart with no arguments, so the
                    // callback alone does not tell the view which field was saved.
                    getView().onFixStart();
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
     * 保存城市信息。
     *
     * @param cityName 城市名称
     */
    public void setCity(String cityName) {
        if (!isViewAttached()) return;

        // A plain HashMap is enough because the body holds only one key, so key order cannot
        // matter.
        Map<String, Object> params = new HashMap<>();
        params.put("city", cityName);
        addSubScription(ApiFactory.retrofit().create(SettingApi.class).editProfileCity(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    getView().onFixFailed();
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
     * 保存体重信息。
     *
     * @param weight 体重值
     */
    public void setWeight(int weight) {
        if (!isViewAttached()) return;

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("weight", weight);
        addSubScription(ApiFactory.retrofit().create(SettingApi.class).editWeight(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    getView().onFixStart();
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
     * 从服务端加载用户编辑信息。
     */
    public void loadUserInfo() {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(MineApi.class).getEditUserInfo(), new ApiCallBack<BaseResult<UserFixBean>>() {
            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onSuccess(BaseResult<UserFixBean> result) {
                if (result.isSuccess()) {
                    // On success the whole UserFixBean in result.data goes to showUserFix
                    // unchanged.
                    getView().showUserFix(result.data);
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
     * 保存头像地址到服务端。
     *
     * @param avatarUrl 上传后的头像地址
     */
    public void saveAvatar2(String avatarUrl) {
        if (!isViewAttached()) return;

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("headImage", avatarUrl);
        addSubScription(ApiFactory.retrofit().create(SettingApi.class).saveAvatar(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    // The same avatarUrl that was sent is passed back to the view when the save
                    // succeeds.
                    getView().showFixError(avatarUrl);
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
     * 将上传后的图片地址保存至服务端。
     *
     * @param picUrl 上传后的图片地址
     */
    public void uploadPic(String picUrl) {
        if (!isViewAttached()) return;

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("image", picUrl);
        addSubScription(ApiFactory.retrofit().create(MineApi.class).uploadPics(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    // Each picture save reports its own picUrl, so saving n pictures produces n
                    // separate view callbacks, one per request.
                    getView().showFixWarning(picUrl);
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
     * 逐个保存已上传图片的地址。
     *
     * @param list 已上传图片参数列表
     */
    public void uploadPendingImages(List<UploadParamsBean> list) {
        // There is no view check here; each uploadPic call checks on its own, so if the view
        // detaches partway through, the remaining URLs are skipped without any callback. An empty
        // list sends nothing.
        for (UploadParamsBean model : list) {
            uploadPic(model.getFinalUrl());
        }
    }

    /**
     * 设置生日。
     *
     * @param birthday 生日字符串
     */
    public void setBirthday(String birthday) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("birthday", birthday);
        // The birthday string is sent as given; its format is not checked here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        addSubScription(ApiFactory.retrofit().create(SettingApi.class).editBirthday(body), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    getView().onFixEnd();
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
     * 上传单张头像图片。
     *
     * @param file 头像文件
     */
    public void uploadHeadImage(File file) {
        if (!isViewAttached()) return;
        // A new UploadPresenter is created for this request only, and its result comes back
        // through the Action rather than through a view of its own.
        UploadPresenter<UserFixView> presenter = new UploadPresenter<>();
        presenter.uploadParams("head_img", new BasePresenter.Action<UploadParamsBean>() {
            @Override
            public void successCallback(UploadParamsBean entity) {
                // On success the chain continues with the returned entity and the same file, and
                // uploadSignedImage checks the view again before it starts the second request.
                uploadSignedImage(entity, file);
            }

            @Override
            public void failureCallback(String msg, int code) {
                // The view is checked again because this callback runs after the request returns,
                // and by then the view may have been detached.
                if (isViewAttached()) {
                    getView().onError(msg, code);
                }
            }
        });
    }

    /**
     * 按签名地址上传头像文件，成功后保存头像地址。
     */
    protected void uploadSignedImage(UploadParamsBean entity, File file) {
        if (!isViewAttached()) return;
        // The file is sent to getSignURL, while the address saved afterwards is getFinalUrl, so
        // the two URLs from one entity serve different steps.
        String uploadUrl = entity.getSignURL();
        UploadPresenter<UserFixView> presenter = new UploadPresenter<>();
        presenter.uploadImage(uploadUrl, file, new BasePresenter.Action<ResponseBody>() {
            @Override
            public void successCallback(ResponseBody response) {
                // The avatar address is saved only after the file upload succeeds, so saveAvatar2
                // is not called when the upload fails.
                saveAvatar2(entity.getFinalUrl());
            }

            @Override
            public void failureCallback(String msg, int code) {
                // A null or empty message is replaced with a fixed fallback text, so the view
                // always receives non-empty text to show.
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求异常，请稍后再试";
                }
                if (isViewAttached()) {
                    getView().onError(msg, code);
                }
            }
        });
    }

    /**
     * 为每个可用的媒体文件获取上传参数并上传。
     */
    public void uploadMedia(List<LocalMedia> selectList, String key) {
        if (!isViewAttached()) return;
        // A new list is used so that entities from an earlier batch are not counted toward this
        // batch's total.
        final List<UploadParamsBean> batch = new ArrayList<>();

        // Items are counted in a first pass because the completion threshold must be known before
        // any callback can arrive. Example: three selected items, one of them without a path, give
        // total 2, so the batch is saved once two uploads have succeeded.
        int pathCount = 0;
        for (LocalMedia media : selectList) {
            if (UploadUtils.getMediaPath(media) != null) {
                pathCount++;
            }
        }
        // The count is copied into a final local so the anonymous callbacks can capture it. If no
        // item has a path, total is 0 and no request is started.
        final int total = pathCount;

        for (LocalMedia media : selectList) {
            String path = UploadUtils.getMediaPath(media);
            // Items are skipped by the same test as in the counting pass, so the number of chains
            // started equals total.
            if (path == null) {
                continue;
            }
            UploadPresenter<UserFixView> presenter = new UploadPresenter<>();
            // Each item gets its own upload-parameter request with the same key; the requests are
            // independent and nothing here orders their callbacks.
            presenter.uploadParams(key, new BasePresenter.Action<UploadParamsBean>() {
                @Override
                public void successCallback(UploadParamsBean entity) {
                    // Every item is handed the same total, the number of items with a path.
                    uploadMediaItem(entity, new File(path), total, batch);
                }

                @Override
                public void failureCallback(String msg, int code) {
                    if (TextUtils.isEmpty(msg)) {
                        msg = "请求异常，请稍后再试";
                    }
                    if (isViewAttached()) {
                        getView().onError(msg, code);
                    }
                }
            });
        }
    }

    /**
     * 上传单个媒体文件；全部上传完成后保存所有地址。
     */
    protected void uploadMediaItem(UploadParamsBean entity, File file, int total, List<UploadParamsBean> batch) {
        if (!isViewAttached()) return;
        String uploadUrl = entity.getSignURL();
        UploadPresenter<UserFixView> presenter = new UploadPresenter<>();
        presenter.uploadImage(uploadUrl, file, new BasePresenter.Action<ResponseBody>() {
            @Override
            public void successCallback(ResponseBody response) {
                // batch is shared by every chain of one uploadMedia call, so each successful
                // upload adds one entity. Example: with total 2, the first success leaves size 1
                // and nothing is saved; the second makes size 2, and uploadPendingImages then
                // saves both URLs.
                batch.add(entity);
                if (batch.size() >= total) {
                    uploadPendingImages(batch);
                }
            }

            @Override
            public void failureCallback(String msg, int code) {
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求异常，请稍后再试";
                }
                if (isViewAttached()) {
                    getView().onError(msg, code);
                }
            }
        });
    }

}
