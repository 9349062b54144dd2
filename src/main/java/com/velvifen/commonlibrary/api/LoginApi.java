package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.BlackBean;
import com.velvifen.commonlibrary.network.bean.PersonTagBean;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;

import io.reactivex.k;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.h0;
import okhttp3.j0;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Login and account endpoints. The captcha login form takes a LinkedHashMap, so fields go out in
 * insertion order; Retrofit rejects a null key or value in it. The signed-URL upload uses PUT with
 * a full URL, so the base URL is not applied, and it returns the raw response rather than a
 * BaseResult. The random nickname path starts with a slash and resolves from the host root.
 */
public interface LoginApi {

    /**
     * 获取随机昵称
     */
    @GET("/api/user/randomNickname")
    k<BaseResult<String>> getRandomNickName();

    /**
     * 发送短信
     */
    @POST("login/sendSms")
    k<BaseResult<Object>> smsData(@Body h0 body);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("login/captchaLogin")
    k<BaseResult<SmsLoginBean>> smsLoginData(@FieldMap LinkedHashMap<String, Object> map);

    /**
     * 密码登录
     */
    @POST("login/phoneLogin")
    k<BaseResult<SmsLoginBean>> loginByPwdData(@Body h0 body);

    /**
     * 一键登录
     */
    @POST("login/oauth")
    k<BaseResult<SmsLoginBean>> oneLogin(@Body h0 body);


    /**
     * 个人资料修改
     */
    @POST("user/userPerfect")
    k<BaseResult<Object>> userPerfect(@Body h0 body);


    /**
     * 个人标签列表
     */
    @GET("user/skills")
    k<BaseResult<List<PersonTagBean>>> personTagData();


    /**
     * 录音编辑
     */
    @POST("me/editProfile/speedShow")
    k<BaseResult<Object>> userAudioShow(@Body h0 body);

    /**
     * 黑名单列表
     */
    @GET("user/blackList")
    k<BaseResult<BlackBean>> blackData(@Query("offset") int offset);


    /**
     * 重置密码的接口或设置密码接口
     */
    @POST("user/addPasswd")
    k<BaseResult<Object>> addPasswd(@Body h0 body);

    /**
     * 更换密码的接口
     */
    @POST("user/modifyPasswd")
    k<BaseResult<Object>> modifyPasswd(@Body h0 body);


    /**
     * 忘记密码的接口
     */
    @POST("user/forgetPasswd")
    k<BaseResult<String>> loginForgetPwd(@Body h0 body);

    /**
     * 请求上传参数
     */
    @GET("upload/getUploadParams")
    k<BaseResult<UploadParamsBean>> uploadParams(@Query("type") String type);

    /**
     * 向签名地址上传数据
     */
    @PUT
    k<okhttp3.j0> getSignUrlData(@Url String url, @Body h0 body);

}
