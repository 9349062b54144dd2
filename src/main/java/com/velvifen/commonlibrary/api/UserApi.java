/*
 * Retrofit calls for user details, the chat-up gesture, upload settings, image upload and level
 * data. uploadParams returns an UploadParamsBean for a given type. uploadImage PUTs a body to a
 * full URL the caller passes and returns the raw ResponseBody instead of a BaseResult.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.LevelBeanExplain;
import com.velvifen.commonlibrary.network.bean.MineLevelBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.bean.UserDetailsBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserApi {
    /**
     * 获取用户信息
     *
     * @param userId 用户id
     * @return 获取用户详细信息
     */
    @GET("user/userDetail")
    Observable<BaseResult<UserDetailsBean>> userDetailsData(@Query("userId") String userId);

    /**
     * 发送聊一下表情动画
     * @param body body
     * @return 聊一下
     */
    @POST("/api/chatUp")
    Observable<BaseResult<Object>> chatUpUser(@Body RequestBody body);

    /**
     * 上传参数
     * @return 文件
     */
    @GET("upload/getUploadParams")
    Observable<BaseResult<UploadParamsBean>> uploadParams(@Query("type") String type);


    @PUT
    Observable<ResponseBody> uploadImage(@Url String url, @Body RequestBody body);


    /**
     * 用户等级
     */
    @GET("/web/level/index")
    Observable<BaseResult<MineLevelBean>> getMineLevel();

    /**
     * 经验值
     */
    @GET("/web/level/levelList")
    Observable<BaseResult<LevelBeanExplain>> getLevelExplain(@Query("listType") String listType);
}
