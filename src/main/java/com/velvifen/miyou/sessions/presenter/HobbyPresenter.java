/*
 * Loads the selectable interest tags and saves the user's chosen tag ids, each with one request
 * whose result goes to the attached HobbyView. Both methods return without sending anything when
 * no view is attached, and they register their call through addSubScription. A response whose
 * success flag is false passes its desc and code to onError, and transport failures reach onError
 * with the callback's own message and code. The two methods share no state, so they can be called
 * in any order.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.HobitBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.HobbyView;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 兴趣标签选择逻辑。
 */
public class HobbyPresenter extends AbsBasePresenter<HobbyView> {

    /**
     * 保存用户所选兴趣。
     */
    public void saveHobbies(int[] hobbyIds) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The whole id array goes under the single key tagIds; an empty array still produces a
        // request.
        params.put("tagIds", hobbyIds);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        addSubScription(ApiFactory.retrofit().create(MineApi.class).fixHobit(body), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    // Success is reported through onHobbyEmpty with no payload, so the view learns
                    // only that the save went through.
                    getView().onHobbyEmpty();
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
     * 从服务端获取兴趣列表。
     */
    public void loadHobbies() {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(MineApi.class).getHobitBean(), new ApiCallBack<BaseResult<List<HobitBean>>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<List<HobitBean>> result) {
                if (result.isSuccess()) {
                    // result.data is passed on unchanged, so the view shows exactly the list the
                    // server returned, including an empty one.
                    getView().showHobbyList(result.data);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
