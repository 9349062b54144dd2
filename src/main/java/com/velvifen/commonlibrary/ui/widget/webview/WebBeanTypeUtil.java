/*
 * Acts on commands that a web page sends as JSON strings carrying a "url" field. A real URL opens
 * in WebViewActivity, except the invite URL, which opens the native invite screen. A
 * "r_userinfo?uid=N" value opens that user's profile. Any other value is matched against the key
 * constants and routes through ARouter, posts an EventBus event or finishes the host activity.
 * Every exception is caught and printed, so malformed input is ignored.
 */
package com.velvifen.commonlibrary.ui.widget.webview;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.velvifen.commonlibrary.base.CodeCons;
import com.velvifen.commonlibrary.network.bean.JumpMainBean;
import com.velvifen.commonlibrary.network.bean.TokenAccount;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.StrUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WebBeanTypeUtil {

    public static final String web_close = "web_close"; //关闭webview
    public static final String r_userinfo = "r_userinfo"; //查看他人资料
    public static final String r_edit_profile = "r_edit_profile"; //编辑个人资料
    public static final String r_me_profile = "r_me_profile";   //查看个人资料
    public static final String r_real_cert = "r_real_cert"; //实名论证界面
    public static final String r_video_cert = "r_video_cert"; //视频认证
    public static final String r_cert = "r_cert";   //认证
    public static final String invited = "invited"; //分享邀请
    public static final String login = "login"; //登陆
    public static final String with_draw = "r_withdrawal";  //提现
    public static final String r_charge = "r_charge";   //充值
    public static final String r_service = "r_service";
    public static final String home = "r_home"; //首页
    public static final String msg_tab = "r_message";   //消息tab

    public static void jumpActivity(String path, Context context) {
        try {
            // For {"url":"r_charge"} this yields "r_charge". Input that is not a JSON object, or
            // whose url is missing or not a string, throws here and is ignored.
            String url = (String) ((JSONObject) new JSONTokener(path).nextValue()).get("url");
            // Full URLs are tested first, so they never reach the key matching below.
            if(StrUtils.isUrl(url)){
                // This is exact string equality, so an invite URL with any extra query text opens
                // in the web view instead.
                if(url.equals(H5RouterUtil.getInviteUrl())){
                    ARouter.getInstance().build("/app/InviteFriendsActivity").navigation();
                }else {
                    WebViewActivity.startWebView(context, url);
                }
                return;
            }
            // This key carries a parameter, so it is matched by prefix before the exact-match
            // switch.
            if((url).startsWith(r_userinfo)){
                // For "r_userinfo?uid=123" the replace leaves "123", giving uid 123. Any other
                // form, such as "r_userinfo?id=5", fails parseInt and nothing opens.
                int uid = Integer.parseInt(url.replace(r_userinfo + "?uid=", ""));
                Postcard postcard = ARouter.getInstance().build("/app/UserInfoActivity");
                postcard.withInt("account", uid);
                postcard.navigation();
                return;
            }
            switch (url){
                case web_close:
                    // web_close only has an effect when the caller is a WebViewActivity; other
                    // contexts ignore it.
                    if(context instanceof WebViewActivity){
                        ((WebViewActivity) context).finish();
                    }
                    break;
                case r_charge:
                    ARouter.getInstance().build("/app/PayActivity").navigation();
                    break;
                case r_edit_profile:
                    ARouter.getInstance().build("/app/EditUserInfoActivity").navigation();
                    break;
                case r_me_profile: {
                    Postcard postcard = ARouter.getInstance().build("/app/UserInfoActivity");
                    // The stored account must be numeric; otherwise parseInt throws and the
                    // profile is not opened.
                    postcard.withInt("account", Integer.parseInt(Preferences.getUserAccount()));
                    postcard.navigation();
                    break;
                }
                case r_cert:
                    ARouter.getInstance().build("/app/MyAuthorizeActivity").navigation();
                    break;
                case r_real_cert:
                    ARouter.getInstance().build("/app/CertRealActivity").navigation();
                    break;
                case r_video_cert:
                    ARouter.getInstance().build("/app/VideoAuthorizeActivity").navigation();
                    break;
                case invited:
                    ARouter.getInstance().build("/app/InviteFriendsActivity").navigation();
                    break;
                case login:
                    // Nothing is opened here; any response is left to EventBus subscribers of
                    // TokenAccount.
                    EventBus.getDefault().post(new TokenAccount(CodeCons.ACCOUNT_EVER_LOGOUT));
                    break;
                case home:
                    // The event is posted before finishing. A SystemMessageFlag implementer that
                    // is not an Activity fails the cast after the post, and that exception is
                    // caught.
                    if(context instanceof SystemMessageFlag || context instanceof WebViewActivity){
                        EventBus.getDefault().post(new JumpMainBean(0));
                        ((Activity)context).finish();
                    }
                    break;
                case msg_tab:
                    if(context instanceof SystemMessageFlag || context instanceof WebViewActivity){
                        // Same flow as home, but the posted JumpMainBean carries 2 instead of 0.
                        EventBus.getDefault().post(new JumpMainBean(2));
                        ((Activity)context).finish();
                    }
                    break;
                case r_service:
                    // This overload also passes a page title.
                    WebViewActivity.startWebView(context, H5RouterUtil.getHelpCenterUrl(),"帮助中心");
                    break;
                // Unrecognised keys are ignored without any feedback.
                default:

                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Empty marker: besides WebViewActivity, only contexts implementing it act on the home and
     * message keys, and they must be Activities to be finished.
     */
    public interface SystemMessageFlag {

    }
}
