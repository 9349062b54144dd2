/*
 * Holds route path strings for screens, all under the /app group, to be passed to a path-based
 * router instead of class references.
 */
package com.velvifen.commonlibrary.util;

public class ArouterPath {
    public static final String SystemMessageActivity = "/app/SystemMessageActivity";//消息
    public static final String OneClickLoginActivity = "/app/OneClickLoginActivity";//登录
    public static final String ExChangeActivity = "/app/ExChangeActivity";//兑换
    public static final String MainActivity = "/app/MainActivity";//首页
    public static final String StoreActivity = "/app/StoreActivity";//商店
    public static final String UserInfoActivity = "/app/UserInfoActivity";//用户信息
    /**************用户信息上*************/
    public static final String EditUserInfoActivity = "/app/EditUserInfoActivity";//修改个人资料
    public static final String UserReportActivity = "/app/UserReportActivity";//举报
    public static final String VideoPriceActivity = "/app/VideoPriceActivity";//修改视频价格
    public static final String MyAuthorizeActivity = "/app/MyAuthorizeActivity";//查看相册授权
    /**
     * The path names VideoAuthorizeActivity although the constant is CertVideoActivity; routing
     * matches the path string, not the field name.
     */
    public static final String CertVideoActivity = "/app/VideoAuthorizeActivity";//视频授权
    public static final String CertRealActivity = "/app/CertRealActivity";//真人认证
    //邀请好友
    public static final String InviteFriendsActivity = "/app/InviteFriendsActivity";
    public static final String NoticeMsgActivity = "/app/NoticeMsgActivity";//通知页聊天页面
    //支付页面
    public static final String PayActivity = "/app/PayActivity";
}
