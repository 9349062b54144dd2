/*
 * Retrofit endpoints behind the home screen: banners, tags, recommended and popular user lists,
 * search, greetings, fate greetings, rankings, sign-in and back-fill sign-in, task rewards,
 * dialogs, version checks, activation, theme and the first-recharge flag. Most calls return RxJava
 * 2 Observables wrapping BaseResult. The download call alone yields a raw ResponseBody. Paths
 * starting with "/", such as "/api/luckHello/getData", replace the base URL's path. Relative ones
 * such as "home/banner" are appended to it.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.BannerBean;
import com.velvifen.commonlibrary.network.bean.FirstRechangeBean;
import com.velvifen.commonlibrary.network.bean.HomeDataInfoBean;
import com.velvifen.commonlibrary.network.bean.HomeRankInfoBean;
import com.velvifen.commonlibrary.network.bean.HomeTagBean;
import com.velvifen.commonlibrary.network.bean.HomeUserListBean;
import com.velvifen.commonlibrary.network.bean.RecDynamicBean;
import com.velvifen.commonlibrary.network.bean.RecomTalkForBean;
import com.velvifen.commonlibrary.network.bean.SayHelloListBean;
import com.velvifen.commonlibrary.network.bean.ThemeBean;
import com.velvifen.commonlibrary.network.bean.ToadyFateDataBean;
import com.velvifen.commonlibrary.network.bean.UserRankBean;
import com.velvifen.commonlibrary.network.bean.dialog.DialogBean;
import com.velvifen.commonlibrary.network.bean.dialog.SignRewardBean;
import com.velvifen.commonlibrary.network.bean.dialog.VersionUpdateBean2;



import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * bannerData carries position=center inside its path literal, and Retrofit keeps that query.
 * getTaskRaward is form-encoded, so task_id goes out as an application/x-www-form-urlencoded
 * field. The other POSTs send caller-built RequestBody objects.
 */
public interface HomeApi {
    /**
     * 首页头部banner
     */
    @GET("home/banner?position=center")
    Observable<BaseResult<List<BannerBean>>> bannerData();

    /**
     * 用户标签
     */
    @GET("home/skills")
    Observable<BaseResult<List<HomeTagBean>>> homeTagData();

    /**
     * 推荐说话
     */
    @GET("home/recommended")
    Observable<BaseResult<RecomTalkForBean>> recForData(@Query("offset") int offset);

    /**
     * 人气说话
     */
    @GET("home/replygirls")
    Observable<BaseResult<RecomTalkForBean>> recTalkData(@Query("offset") int offset);

    /**
     * 搜索
     */
    @GET("home/searchUser")
    Observable<BaseResult<HomeUserListBean>> searchUserByKeyword(@Query("keyword") String keyword, @Query("offset") int offset);

    /**
     * 根据tag获取用户列表
     */
    @GET("home/userList")
    Observable<BaseResult<HomeUserListBean>> userListData(@Query("sid") int sid, @Query("offset") int offset);


    /**
     * 批量打招呼
     */
    @POST("home/sayHello")
    Observable<BaseResult<Object>> sayHelloData(@Body RequestBody body);

    /**
     * 等级排行
     */
    @GET("home/rankInfo")
    Observable<BaseResult<List<HomeRankInfoBean>>> homeRankInfo();

    /**
     * 获取任务奖励
     */
    @FormUrlEncoded
    @POST("home/taskReward")
    Observable<BaseResult<Object>> getTaskRaward(@Field("task_id") int task_id);

    /**
     * 命运招呼数据
     */
    @GET("/api/luckHello/getData")
    Observable<BaseResult<ToadyFateDataBean>> getTodayFateData();

    /**
     * 重新抽取命运招呼
     */
    @GET("/api/luckHello/reload")
    Observable<BaseResult<ToadyFateDataBean>> getReloadTodayFateData();

    /**
     * 一键打招呼
     */
    @POST("/api/luckHello/sendMsg")
    Observable<BaseResult<Object>> oneKeyGreeting(@Body RequestBody body);

    /**
     * 首页数据
     */
    @GET("/api/home/homeData")
    Observable<BaseResult<HomeDataInfoBean>> getHomeDataInfo();

    /**
     * 打招呼列表
     */
    @GET("home/sayHello/getList")
    Observable<BaseResult<SayHelloListBean>>getSayHelloListData();

    /**
     * 我的点赞列表
     */
    @GET("dynamic/likeLists")
    Observable<BaseResult<RecDynamicBean>> getMyLikeData(@Query("offset") int offset);

    /**
     * 首页弹窗
     */
    @GET("home/dialog")
    Observable<BaseResult<DialogBean>> getDialogData();

    /**
     * 签到
     */
    @GET("user/sign")
    Observable<BaseResult<SignRewardBean>> signInData();

    //排行榜
    @GET("rank/index")
    Observable<BaseResult<List<UserRankBean>>> getRankList(@Query("gender") String gender, @Query("type") int type);

    //补签
    @GET("user/replenishSignV2")
    Observable<BaseResult<SignRewardBean>> getRetroactiveSignInData();

    @GET
    @Streaming
    rx.Observable<ResponseBody> download(@Url String url);

    /**
     * 检查版本信息
     */
    @GET("home/checkVersion")
    Observable<BaseResult<VersionUpdateBean2>> checkVersion();

    //激活应用
    @GET("app/activate")
    Observable<BaseResult<Object>> appActivate();

    //应用主题
    @GET("app/theme")
    Observable<BaseResult<ThemeBean>> appTheme();

    //检测是否显示首冲
    @GET("/api/pay/isFirstPay")
    Observable<BaseResult<FirstRechangeBean>> getIsShowFirstRecharge(@Query("flag") String flag);
}
