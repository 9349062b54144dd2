/*
 * Reports Umeng analytics events through MobclickAgent and holds the event ids the app sends,
 * grouped by screen or feature. It also has a helper that turns a stay duration into a bucket
 * label. Callers pass one of the string constants to an onEvent overload, either alone or with a
 * map of string attributes. The class keeps no state, so its methods can be called in any order;
 * sectionTime only returns a label and sends nothing itself.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Umeng统计工具类
 */
public class UmengEventUtil {
    /**
     * Hands the event id and the string-to-string attribute map to MobclickAgent as they are, so
     * one event can carry extra values alongside its id.
     */
    public static void onEvent(Context context, String event, Map<String, String> params) {
        MobclickAgent.onEvent(context, event, params);
    }

    /**
     * Reports the event with no attributes. The context goes straight to MobclickAgent, just as in
     * the map overload.
     */
    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }


    /**
     * 启动页
     */
    public static final String Cold_start = "Cold_start";//冷启动
    /**
     * For each constant here, the string value is the id that appears in the Umeng reports, not
     * the constant name. Changing a value therefore reports under a different id.
     */
    public static final String Hot_start = "Hot_start";//热启动


    //业务逻辑
    //登录注册
    public static final String launch_protocol_agree = "launch_protocol_agree";//协议同意
    public static final String launch_protocol_disagree = "launch_protocol_disagree";//协议不同意

    public static final String login_by_phone = "login_by_phone";//登录注册
    public static final String login_by_phone_success = "login_by_phone_success";//登录成功
    public static final String login_by_mob_open_success = "login_by_mob_open_success";//一键登录功能开启成功
    public static final String login_by_mob_open_fail = "login_by_mob_open_fail";//一键登录功能开启失败
    public static final String login_by_mob_login = "login_by_mob_login";//一键登录
    /**
     * The id sent is login_by_mob_liantong_fail, not the constant name, so reports must be
     * searched by that string.
     */
    public static final String login_by_mob_fail = "login_by_mob_liantong_fail";//一键登录失败
    public static final String login_send_sms = "login_send_sms";//发送短信
    public static final String login_by_nim_success = "login_by_nim_success";//登录易盾成功
    public static final String login_by_nim_fail = "login_by_nim_fail";//登录易盾失败
    public static final String register_label_success = "register_label_success";//标签提交并登录成功
    public static final String register_give_up = "register_give_up";//放弃标签，直接登录

    public static final String login_protocol_agree = "login_protocol_agree";//登录页协议同意
    public static final String login_protocol_user_agreement = "login_protocol_user_agreement";//登录页阅读用户协议
    public static final String login_protocol_privacy_agreement = "login_protocol_privacy_agreement";//登录页阅读隐私协议

    //接单 呼叫
    public static final String call_duration = "call_duration";//通话时长
    /**
     * The id sent is call_video_reject, although the constant is named call_reject.
     */
    public static final String call_reject = "call_video_reject";//拒绝来电
    public static final String call_answer = "call_answer";//接听电话
    public static final String call_video_min = "call_video_min";//发起视频电话
    public static final String call_audio_min = "call_audio_min";//发起语音电话
    public static final String call_dialog_gift = "call_dialog_gift";//弹窗礼物
    public static final String call_dialog_pay = "call_dialog_pay";//弹窗充值

    //消息tab页面
    public static final String msg_duration_of_stay = "msg_duration_of_stay";//聊天页停留时长
    public static final String msg_setting = "msg_setting";//设置
    public static final String msg_setting_coll = "msg_setting_coll";//收藏入口
    public static final String msg_setting_block = "msg_setting_block";//加入黑名单
    public static final String msg_setting_report = "msg_setting_report";//举报
    public static final String msg_setting_empty_history = "msg_setting_empty_history";//清空聊天
    public static final String msg_item_swift_message = "msg_item_swift_message";//快捷消息发送
    public static final String msg_item_image = "msg_item_image";//表情
    public static final String msg_item_audio = "msg_item_audio";//发送语音
    public static final String msg_item_video = "msg_item_video";//发送视频
    public static final String msg_item_take_image = "msg_item_take_image";//发拍照发送
    public static final String msg_item_gift = "msg_item_gift";//礼物
    public static final String msg_item_gift_to_pay = "msg_item_gift_to_pay";//充值


    /**
     * 点击事件
     */
    //tab
    public static final String tab_home = "tab_home";//首页
    /**
     * Each tab has a click id and a separate id ending in _duration, so a tab visit can be
     * reported as two events.
     */
    public static final String tab_home_duration = "tab_home_duration";//首页停留时长
    public static final String tab_dynamic = "tab_dynamic";//动态
    public static final String tab_dynamic_duration = "tab_dynamic_duration";//动态停留时长
    public static final String tab_msg = "tab_msg";//消息
    public static final String tab_msg_duration = "tab_msg_duration";//消息停留时长
    public static final String tab_mine = "tab_mine";//我的
    public static final String tab_mine_duration = "tab_mine_duration";//我的停留时长


    //我的
    public static final String mine_wallet = "mine_wallet";//我的钱包
    public static final String mine_wallet_detail = "mine_wallet_detail";//收支明细
    public static final String mine_kefu = "mine_kefu";//联系客服
    public static final String mine_exchange = "mine_exchange";//我的兑换
    public static final String mine_fuli = "mine_fuli";//每日福利
    public static final String mine_feedback = "mine_feedback";//意见反馈
    public static final String mine_store = "mine_store";//免费领等收藏页
    public static final String mine_store_new = "mine_store_new";//免费领等收藏页免费柠檬进入充值页
    public static final String mine_setting = "mine_setting";//设置
    public static final String mine_pay = "mine_pay";//充值

    //编辑资料
    public static final String mine_edit_info = "mine_edit_info";//编辑个人信息
    public static final String mine_edit_cert_video = "mine_edit_cert_video";//认证视频
    public static final String mine_edit_cert_real = "mine_edit_cert_real";//认证实名
    public static final String mine_edit_upload_image = "mine_edit_upload_image";//上传头像

    //设置
    public static final String setting_cert = "setting_cert";//认证方式
    public static final String setting_cert_video = "setting_cert_video";//认证视频
    public static final String setting_cert_real = "setting_cert_real";//认证实名
    public static final String setting_beauty = "setting_beauty";//美颜设置
    public static final String setting_empty_cache = "setting_empty_cache";//清除缓存
    public static final String setting_logout = "setting_logout";//退出账号
    public static final String setting_write_off = "setting_write_off";//注销登录
    //版本检查
    public static final String version_check = "version_check";//检查新版本
    public static final String version_check_update = "version_check_update";//确定更新

    //充值
    public static final String pay_page = "pay_page";//充值页
    /**
     * WeChat Pay and Alipay each have matching start, success, cancel and fail ids, so the last
     * three can be set against the number of starts for the same channel.
     */
    public static final String pay_wx_pay = "pay_wx_pay";//发起微信支付
    public static final String pay_wx_pay_success = "pay_wx_pay_success";//微信支付成功
    public static final String pay_wx_pay_cancel = "pay_wx_pay_cancel";//微信支付取消
    public static final String pay_wx_pay_fail = "pay_wx_pay_fail";//微信支付失败
    public static final String pay_ali_pay = "pay_ali_pay";//发起支付宝支付
    public static final String pay_ali_pay_success = "pay_ali_pay_success";//支付宝支付成功
    public static final String pay_ali_pay_cancel = "pay_ali_pay_cancel";//支付宝支付取消
    public static final String pay_ali_pay_fail = "pay_ali_pay_fail";//支付宝支付失败

    //他人资料页
    public static final String user_detail_av_audio = "user_detail_av_audio";//语音通话
    public static final String user_detail_av_video = "user_detail_av_video";//视频通话
    public static final String user_detail_sixin = "user_detail_sixin";//发私信
    public static final String user_detail_duration = "user_detail_duration";//停留时长


    /**
     * 停留时长区间划分
     * @param duration time
     */
    public static String sectionTime(long duration) {
        // Maps a duration to one of eight fixed labels by testing the ranges [0,5), [5,10),
        // [10,20) and so on up to [50,60), in that order. Anything not caught falls to the last
        // branch, including 60 and above and any negative value. For example, 7 gives 5.01-10s, 60
        // gives 60.01s+ and -1 also gives 60.01s+.
        String section;
        // The lower-bound check keeps negative values out of the first bucket and sends them to
        // the final else.
        if (duration >= 0 && duration < 5) {
            section = "0-5s";
        } else if (duration >= 5 && duration < 10) {
            // The input is a whole number, so exactly 5 lands here even though the label starts at
            // 5.01. In the same way, 10, 20, 30, 40 and 50 each open the next bucket.
            section = "5.01-10s";
        } else if (duration >= 10 && duration < 20) {
            section = "10.01-20s";
        } else if (duration >= 20 && duration < 30) {
            section = "20.01-30s";
        } else if (duration >= 30 && duration < 40) {
            section = "30.01-40s";
        } else if (duration >= 40 && duration < 50) {
            section = "40.01-50s";
        } else if (duration >= 50 && duration < 60) {
            section = "50.01-60s";
        } else {
            section = "60.01s+";
        }
        // Every path assigns one of the literal labels, so the result is never null.
        return section;
    }
}
