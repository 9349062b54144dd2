package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.BannerBean;
import com.velvifen.commonlibrary.network.bean.HobitBean;
import com.velvifen.commonlibrary.network.bean.JobBean;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.ReportBean;
import com.velvifen.commonlibrary.network.bean.ToMeBean;
import com.velvifen.commonlibrary.network.bean.UseDynamicBean;
import com.velvifen.commonlibrary.network.bean.UserDetailsBean;
import com.velvifen.commonlibrary.network.bean.UserFixBean;
import com.velvifen.commonlibrary.network.bean.UserIMSettingBean;
import com.velvifen.commonlibrary.network.bean.UserInfoBean;
import com.velvifen.commonlibrary.network.bean.VideoPriceInfo;
import com.velvifen.commonlibrary.network.bean.WellBeingRewardInfo;
import com.velvifen.commonlibrary.network.bean.dialog.SignInBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths without a leading slash, such as "home/banner", resolve under the base URL's own path.
 * Paths starting with "/" resolve from the host root and drop any path the base URL carries. So
 * the "/api/..." and "/web/..." calls reach the same server under a different prefix, and changing
 * the base URL's path moves only the relative calls. fixAvatar posts to the same path as
 * SettingApi.saveAvatar, so a change to that endpoint must be made in both places. userDetailsData
 * takes an int here, while UserApi sends userId as a String to the same path. getSignList and
 * getSignListV2 both parse into SignInBean from different roots, so that bean has to fit both
 * responses. The offset parameters are ints, so they are always sent, and 0 is sent as 0 rather
 * than left out. No call runs until its returned value is subscribed.
 */
public interface MineApi {
    /**
     * 获取轮播广告数据
     * @return 广告数据
     */
    @GET("home/banner")
    Observable<BaseResult<List<BannerBean>>> bannerData();

    /**
     * 获取用户信息
     *
     * @param userId 用户id
     * @return 获取用户详细信息
     */
    @GET("user/userDetail")
    Observable<BaseResult<UserDetailsBean>> userDetailsData(@Query("userId") int userId);

    /**
     * 获取用户动态
     *
     * @param userId 用户id
     * @param offset 页码
     * @return 动态内容
     */
    @GET("dynamic/userDynamic")
    Observable<BaseResult<UseDynamicBean>> userDynamicData(@Query("userId") int userId, @Query("offset") int offset);

    /**
     * 获取私聊设置
     *
     * @return 私聊设置
     */
    @GET("im/setting")
    Observable<BaseResult<UserIMSettingBean>> userSettingsData(@Query("targetId") String userId);

    /**
     * 点赞
     *
     * @param body 参数
     * @return 点赞
     */
    @POST("dynamic/like")
    Observable<BaseResult<Object>> like(@Body RequestBody body);

    /**
     * 添加/删除黑名单名单
     * @param body body
     */
    @POST("user/addBlackList")
    Observable<BaseResult<Object>> addAndDelBlackList(@Body RequestBody body);

    /**
     * 取消关注
     *
     * @param body 参数
     * @return 取消关注
     */
    @POST("user/postCollect")
    Observable<BaseResult<Object>> attentionCancel(@Body RequestBody body);

    /**
     * 修改个人资料
     *
     * @param body 参数
     * @return 修改个人资料
     */
    @POST("me/editProfile")
    Observable<BaseResult<Object>> fixPersonData(@Body RequestBody body);

    /**
     * 获取编辑个人信息
     * @return 编辑个人信息
     */
    @GET("me/editProfile")
    Observable<BaseResult<UserFixBean>> getEditUserInfo();

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @GET("me/userinfo")
    Observable<BaseResult<UserInfoBean>> getUserInfo();

    /**
     * 编辑个人资料-更改头像
     *
     * @param imgUrl 图片路径
     * @return 编辑头像
     */
    @POST("me/editProfile/headImage")
    Observable<BaseResult<Object>> fixAvatar(@Body RequestBody imgUrl);

    /**
     * 编辑个人资料-更改职业
     *
     * @param job 工作
     * @return 编辑工作
     */
    @POST("me/editProfile/job")
    Observable<BaseResult<Object>> fixMineJob(@Body RequestBody job);

    /**
     * 编辑个人资料-更改兴趣爱好
     *
     * @param hobit 兴趣爱好
     * @return 编辑兴趣爱好
     */
    @POST("me/editProfile/hobby")
    Observable<BaseResult<Object>> fixHobit(@Body RequestBody hobit);

    /**
     * 编辑个人资料-更改性爱技巧
     *
     * @param skill 技巧
     * @return 技巧
     */
    @POST("me/editProfile/skills")
    Observable<BaseResult<Object>> fixLoveSkill(@Body RequestBody skill);

    /**
     * 编辑个人资料-修改昵称
     *
     * @param nickName 昵称
     * @return 修改昵称
     */
    @POST("me/editProfile/nickName")
    Observable<BaseResult<Object>> fixUserName(@Body RequestBody nickName);

    /**
     * 关于我的问题列表
     *
     * @return 关于我的问题列表
     */
    @GET("user/questions")
    Observable<BaseResult<List<ToMeBean>>> getToMe();

    /**
     * 个人简历上传照片
     *
     * @param body 上传的照片
     * @return 上传照片
     */
    @POST("me/editProfile/saveUserImage")
    Observable<BaseResult<Object>> uploadPics(@Body RequestBody body);

    /**
     * 删除个人照片
     *
     * @param body 照片ID
     * @return 删除照片
     */
    @POST("me/delImage")
    Observable<BaseResult<Object>> delUserImg(@Body RequestBody body);

    /**
     * 获取兴趣爱好列表
     *
     * @return 兴趣爱好列表
     */
    @GET("user/tagsList")
    Observable<BaseResult<List<HobitBean>>> getHobitBean();

    /**
     * 获取职业列表
     *
     * @return 职业列表
     */
    @GET("setting/jobsList")
    Observable<BaseResult<List<JobBean>>> getJobList();

    /**
     * 获取举报类型列表
     *
     * @return 举报类型列表
     */
    @GET("user/reportList")
    Observable<BaseResult<List<ReportBean>>> getReportList();

    /**
     * 获取反馈类型列表
     *
     * @return 反馈类型列表
     */
    @GET("/api/user/feedbackList")
    Observable<BaseResult<List<ReportBean>>> getFeedbackTypeList();

    /**
     * 用户举报
     *
     * @param body 举报传的参数
     * @return 举报
     */
    @POST("user/report")
    Observable<BaseResult<Object>> reportUser(@Body RequestBody body);

    /**
     * 问题反馈内容
     *
     * @param body 问题反馈内容
     * @return 反馈参数
     */
    @POST("/api/user/feedback")
    Observable<BaseResult<Object>> postFeedback(@Body RequestBody body);

    /**
     * 签到列表
     *
     * @return 签到列表
     */
    @GET("/web/task/sign/lists")
    Observable<BaseResult<SignInBean>> getSignList();

    /**
     * 签到列表
     *
     * @return 签到列表
     */
    @GET("/api/user/getSignListV2")
    Observable<BaseResult<SignInBean>> getSignListV2();

    /**
     * 福利礼金详情
     */
    @GET("/web/task/lists")
    Observable<BaseResult<WellBeingRewardInfo>> getTaskList();

    /**
     * 任务奖励，
     */
    @POST("/web/task/reward")
    Observable<BaseResult<Object>> getTaskReward(@Body RequestBody body);

    /**
     * 邀请码
     */
    @POST("/web/invite/inviteCode")
    Observable<BaseResult<Object>> sumbitInviteCode(@Body RequestBody body);


    /**
     * 附近的人
     *
     * @param offset 分页
     * @return 附近的人列表
     */
    @GET("/api/im/getSweetUserList")
    Observable<BaseResult<NearFriendResult>> getNearFriendsList(@Query("offset") int offset);

    /**
     * 获取视频价格
     */
    @GET("/web/user/videoPrice")
    Observable<BaseResult<VideoPriceInfo>> getUserVideoPriceInfo();

    /**
     * 更新视频价格
     */
    @POST("/web/user/videoPrice/update")
    Observable<BaseResult<Object>> updateVideoPrice(@Body RequestBody body);
}
