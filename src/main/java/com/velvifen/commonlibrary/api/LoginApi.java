/*
 * Retrofit endpoints for sign-in and account setup. They cover a random nickname, sending an SMS
 * code, code, password and one-tap login, profile completion, personal tags, the audio intro, the
 * blacklist, and setting, changing or resetting a password. Uploads take two steps: uploadParams
 * fetches parameters for a type, then getSignUrlData PUTs the data to a signed URL. Replies are
 * RxJava 2 Observables, wrapped in BaseResult except for the signed-URL upload.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.BlackBean;
import com.velvifen.commonlibrary.network.bean.PersonTagBean;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LoginApi {

    /**
     * 获取随机昵称
     */
    @GET("/api/user/randomNickname")
    Observable<BaseResult<String>> getRandomNickName();

    /**
     * 发送短信
     */
    @POST("login/sendSms")
    Observable<BaseResult<Object>> smsData(@Body RequestBody body);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("login/captchaLogin")
    Observable<BaseResult<SmsLoginBean>> smsLoginData(@FieldMap LinkedHashMap<String, Object> map);

    /**
     * 密码登录
     */
    @POST("login/phoneLogin")
    Observable<BaseResult<SmsLoginBean>> loginByPwdData(@Body RequestBody body);

    /**
     * 一键登录
     */
    @POST("login/oauth")
    Observable<BaseResult<SmsLoginBean>> oneLogin(@Body RequestBody body);


    /**
     * 个人资料修改
     */
    @POST("user/userPerfect")
    Observable<BaseResult<Object>> userPerfect(@Body RequestBody body);


    /**
     * 个人标签列表
     */
    @GET("user/skills")
    Observable<BaseResult<List<PersonTagBean>>> personTagData();


    /**
     * 录音编辑
     */
    @POST("me/editProfile/speedShow")
    Observable<BaseResult<Object>> userAudioShow(@Body RequestBody body);

    /**
     * 黑名单列表
     */
    @GET("user/blackList")
    Observable<BaseResult<BlackBean>> blackData(@Query("offset") int offset);


    /**
     * 重置密码的接口或设置密码接口
     */
    @POST("user/addPasswd")
    Observable<BaseResult<Object>> addPasswd(@Body RequestBody body);

    /**
     * 更换密码的接口
     */
    @POST("user/modifyPasswd")
    Observable<BaseResult<Object>> modifyPasswd(@Body RequestBody body);


    /**
     * 忘记密码的接口
     */
    @POST("user/forgetPasswd")
    Observable<BaseResult<String>> loginForgetPwd(@Body RequestBody body);

    /**
     * 请求上传参数
     */
    @GET("upload/getUploadParams")
    Observable<BaseResult<UploadParamsBean>> uploadParams(@Query("type") String type);

    /**
     * 向签名地址上传数据
     */
    @PUT
    Observable<ResponseBody> getSignUrlData(@Url String url, @Body RequestBody body);

}
