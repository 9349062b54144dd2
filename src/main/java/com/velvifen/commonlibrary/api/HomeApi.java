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

import h.c_2;

import io.reactivex.k;

import java.util.List;

import okhttp3.h0;
import okhttp3.j0;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Home screen endpoints. Paths with a leading slash, such as /api/luckHello/getData, resolve from
 * the host root and drop any path in the base URL. The rest resolve under it, so moving a call
 * between the two styles changes the final URL. The banner call fixes position=center in its path.
 * List calls page by an offset query.
 */
public interface HomeApi {
    /**
     * 首页头部banner
     */
    @GET("home/banner?position=center")
    k<BaseResult<List<BannerBean>>> bannerData();

    /**
     * 用户标签
     */
    @GET("home/skills")
    k<BaseResult<List<HomeTagBean>>> homeTagData();

    /**
     * 推荐说话
     */
    @GET("home/recommended")
    k<BaseResult<RecomTalkForBean>> recForData(@Query("offset") int offset);

    /**
     * 人气说话
     */
    @GET("home/replygirls")
    k<BaseResult<RecomTalkForBean>> recTalkData(@Query("offset") int offset);

    /**
     * 搜索
     */
    @GET("home/searchUser")
    k<BaseResult<HomeUserListBean>> searchUserByKeyword(@Query("keyword") String keyword, @Query("offset") int offset);

    /**
     * 根据tag获取用户列表
     */
    @GET("home/userList")
    k<BaseResult<HomeUserListBean>> userListData(@Query("sid") int sid, @Query("offset") int offset);


    /**
     * 批量打招呼
     */
    @POST("home/sayHello")
    k<BaseResult<Object>> sayHelloData(@Body h0 body);

    /**
     * 等级排行
     */
    @GET("home/rankInfo")
    k<BaseResult<List<HomeRankInfoBean>>> homeRankInfo();

    /**
     * 获取任务奖励
     */
    @FormUrlEncoded
    @POST("home/taskReward")
    k<BaseResult<Object>> getTaskRaward(@Field("task_id") int task_id);

    /**
     * 命运招呼数据
     */
    @GET("/api/luckHello/getData")
    k<BaseResult<ToadyFateDataBean>> getTodayFateData();

    /**
     * 重新抽取命运招呼
     */
    @GET("/api/luckHello/reload")
    k<BaseResult<ToadyFateDataBean>> getReloadTodayFateData();

    /**
     * 一键打招呼
     */
    @POST("/api/luckHello/sendMsg")
    k<BaseResult<Object>> oneKeyGreeting(@Body h0 body);

    /**
     * 首页数据
     */
    @GET("/api/home/homeData")
    k<BaseResult<HomeDataInfoBean>> getHomeDataInfo();

    /**
     * 打招呼列表
     */
    @GET("home/sayHello/getList")
    k<BaseResult<SayHelloListBean>>getSayHelloListData();

    /**
     * 我的点赞列表
     */
    @GET("dynamic/likeLists")
    k<BaseResult<RecDynamicBean>> getMyLikeData(@Query("offset") int offset);

    /**
     * 首页弹窗
     */
    @GET("home/dialog")
    k<BaseResult<DialogBean>> getDialogData();

    /**
     * 签到
     */
    @GET("user/sign")
    k<BaseResult<SignRewardBean>> signInData();

    //排行榜
    @GET("rank/index")
    k<BaseResult<List<UserRankBean>>> getRankList(@Query("gender") String gender, @Query("type") int type);

    //补签
    @GET("user/replenishSignV2")
    k<BaseResult<SignRewardBean>> getRetroactiveSignInData();

    @GET
    @Streaming
    c_2<j0> download(@Url String url);

    /**
     * 检查版本信息
     */
    @GET("home/checkVersion")
    k<BaseResult<VersionUpdateBean2>> checkVersion();

    //激活应用
    @GET("app/activate")
    k<BaseResult<Object>> appActivate();

    //应用主题
    @GET("app/theme")
    k<BaseResult<ThemeBean>> appTheme();

    //检测是否显示首冲
    @GET("/api/pay/isFirstPay")
    k<BaseResult<FirstRechangeBean>> getIsShowFirstRecharge(@Query("flag") String flag);
}
