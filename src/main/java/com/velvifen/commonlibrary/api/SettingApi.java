/*
 * Retrofit calls for the settings screens: the city list, logout and account removal, single
 * profile field edits, automatic greeting messages and the voice show. Each call returns an RxJava
 * Observable of BaseResult, so no request goes out until something subscribes. Paths without a
 * leading slash are resolved against the client's base URL, and paths that start with a slash are
 * resolved from the host root.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.CityListBean;
import com.velvifen.commonlibrary.network.bean.GreetingInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * saveAvatar uses the same me/editProfile/headImage path as MineApi.fixAvatar, so both methods
 * reach one endpoint.
 */
public interface SettingApi {

    /**
     * 城市列表
     * @return 城市列表
     */
    @GET("me/city/list")
    Observable<BaseResult<List<CityListBean>>> cityList();

    /**
     * 退出登录
     */
    @GET("login/logout")
    Observable<BaseResult<Object>> loginOut();

    /**
     * 注销账户
     */
    @POST("user/writeOff")
    Observable<BaseResult<Object>> cancelAccount();

    /**
     * 编辑个人资料-更改头像
     *
     * @param imgUrl 图片路径
     * @return 编辑头像
     */
    @POST("me/editProfile/headImage")
    Observable<BaseResult<Object>> saveAvatar(@Body RequestBody imgUrl);

    /**
     * 关于我的问题
     *
     * @param body body
     * @return 关于我的问题
     */
    @POST("me/editProfile/userAnswer")
    Observable<BaseResult<Object>> editToMe(@Body RequestBody body);

    /**
     * Signature, height and weight each have their own me/editProfile endpoint. Retrofit sends the
     * caller's RequestBody as it is, so the caller decides the field names and the encoding.
     */
    @POST("me/editProfile/signature")
    Observable<BaseResult<Object>> editSign(@Body RequestBody body);

    /**
     * Like editSign, the result is untyped, so only BaseResult's own fields are useful.
     */
    @POST("me/editProfile/height")
    Observable<BaseResult<Object>> editHeight(@Body RequestBody body);

    /**
     * Same pattern as editHeight, with a separate path for weight.
     */
    @POST("me/editProfile/weight")
    Observable<BaseResult<Object>> editWeight(@Body RequestBody body);

    /**
     * 编辑城市
     * @param body body
     */
    @POST("me/editProfile/edit")
    Observable<BaseResult<Object>> edithCity(@Body RequestBody body);

    /**
     * 编辑生日
     * @param body body
     */
    @POST("me/editProfile/birthday")
    Observable<BaseResult<Object>> editBirthday(@Body RequestBody body);

    /**
     * 编辑所在城市
     * @param body body
     */
    @POST("me/editProfile/city")
    Observable<BaseResult<String>> editProfileCity(@Body RequestBody body);

    /**
     * 获取自动问候语列表
     */
    @GET("/api/autoMsg/list")
    Observable<BaseResult<List<GreetingInfoBean<Object>>>> getGreetingMessageList(@Query("type") String type);

    /**
     * 新增自动问候语
     */
    @POST("/api/autoMsg/add")
    Observable<BaseResult<Object>> addGreetingMessage(@Body RequestBody body);

    /**
     * 删除自动问候语
     */
    @POST("/api/autoMsg/del")
    Observable<BaseResult<Object>> delGreetingMessageById(@Body RequestBody body);



    /**
     * 新增 声音秀
     */
    @POST("/api/me/editProfile/speedShow")
    Observable<BaseResult<Object>> addUserVoiceShow(@Body RequestBody body);

    /**
     * 删除 声音秀
     */
    @DELETE("/api/me/delSpeechShow")
    Observable<BaseResult<Object>> delUserVoiceShow();
}
