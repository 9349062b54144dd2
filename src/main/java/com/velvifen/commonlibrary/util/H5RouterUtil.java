/*
 * Builds the web page URLs the app opens. Most append a hash route to the H5 base from ApiConfig,
 * and the agreement pages append a path to the protocol base. Both bases are read on every call,
 * so each URL follows the current ApiConfig values. A few routes change with the gender flag from
 * BaseApp.
 */
package com.velvifen.commonlibrary.util;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.ApiConfig;

public class H5RouterUtil {

    public static String getH5BaseUrl(){
        return ApiConfig.getH5Url();
    }

    public static String getProtocolBaseUrl() {
        return ApiConfig.getProtocolUrl();
    }

    public static String getInviteUrl(){
        return getH5BaseUrl()+"#/invite";
    }

    // 邀请记录
    public static String getInviteLogUrl(){
        return getH5BaseUrl()+"#/invitedetail";
    }

    // 新输入邀请码
    public static String getInputInviteCodeUrl(){
        return getH5BaseUrl()+"#/invite_code";
    }
    //TV福利墙
    public static String getTVWallHtml() {
        return getH5BaseUrl()+"#/tvWall";
    }
    //甜度等级列表
    public static String getSweetLevelUrl() {
        return getH5BaseUrl()+"#/levelList?listType=sweet";
    }

    //等级规则
    public static String getEvelUrl() {
        // Male users get #/level_male and all others get #/level_female.
        return getH5BaseUrl()+(BaseApp.isIsMan()? "#/level_male":"#/level_female");
    }

    // 财富榜
    public static String getFuhaobangUrl(){
        return getH5BaseUrl()+"#/ranking_male";
    }

    // 收益榜
    public static String getNvshenbangUrl(){
        return getH5BaseUrl()+"#/ranking_female";
    }

    // 钱包详情
    public static String getWalletDetailUrl(){
        return getH5BaseUrl()+"#/walletDetailNew";
    }

    // 钱包交易帮助
    public static String getWalletHelpUrl(){
        return getH5BaseUrl()+"#/walletHelp";
    }

    //女神收益
    public static String getEarningsUrl(boolean isCallgirl){
        // The female page needs both a non-male user and isCallgirl true. Any other combination,
        // including a female user with false, gets #/earnings_male.
        return getH5BaseUrl()+ (!BaseApp.isIsMan() && isCallgirl? "#/earnings_female": "#/earnings_male");
    }

    //视频提现
    public static String getWithdrawUrl(){
        return getH5BaseUrl()+"#/withdraw";
    }

    // 兑换规则
    public static String getExchangeUrl(){
        return getH5BaseUrl()+"#/exchange";
    }

    // 视频单价
    public static String getVideoPriceUrl(){
        return getH5BaseUrl()+"#/video";
    }

    // 帮助中心
    public static String getHelpCenterUrl(){
        // Chosen by the same gender flag as getEvelUrl.
        return getH5BaseUrl()+(BaseApp.isIsMan()? "#/helpCenter_male":"#/helpCenter_female");
    }
    // 签到
    public static String getSigninUrl(){
        return getH5BaseUrl()+"#/signin";
    }
    /**
     * 防骗中心
     */
    public static String getFpCenterUrl() {
        return getH5BaseUrl()+"#/prevention";
    }

    /**
     * 用户协议
     */
    public static String getUserAgreementUrl(){
        // The path is appended without a separator, so the protocol base must end with a slash for
        // the URL to be well formed.
        return getProtocolBaseUrl()+"web/user/userAgreement";
    }
    /**
     * 用户隐私协议
     */
    public static String getUserPrivateUrl(){
        return getProtocolBaseUrl()+"web/user/userPrivacyAgreement";
    }
    /**
     * 支付服务协议
     */
    public static String getUserPayAgreementUrl(){
        return getProtocolBaseUrl()+"web/user/userPayAgreement";
    }

    /**
     * 相关权限
     */
    public static String getPermission(){
        return getProtocolBaseUrl()+"web/user/userPermission";
    }

}
