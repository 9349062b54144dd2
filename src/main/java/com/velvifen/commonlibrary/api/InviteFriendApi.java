/*
 * Retrofit GET endpoints for the invite-friends page: page details in two variants, claiming the
 * reward, and the reward log.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.InviteFriendInfoBean;
import com.velvifen.commonlibrary.network.bean.InviteLogBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

/**
 * All paths start with "/web/", so Retrofit replaces the base URL's path with them. Even claiming
 * the reward is a GET that sends no parameters.
 */
public interface InviteFriendApi {
    //请求邀请好友的详情
    @GET("/web/invite/index")
    Observable<BaseResult<InviteFriendInfoBean>> getInvitePageInfo();

    //糖橙请求邀请好友的详情
    @GET("/web/invite/indexTianCheng")
    Observable<BaseResult<InviteFriendInfoBean>> getInvitePageInfoTianCheng();

    //领取邀请奖励
    @GET("/web/invite/getReward")
    Observable<BaseResult<Object>> getInvitePageReward();

    //获取邀请奖励记录
    @GET("/web/invite/inviteLog")
    Observable<BaseResult<List<InviteLogBean>>> getInviteLogData();
}
