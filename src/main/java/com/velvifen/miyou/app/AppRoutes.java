/*
 * A hand-written ARouter route root that maps the group "app" to a group class listing fifteen
 * activity routes. register calls LogisticsCenter's register(String) by reflection with the class
 * names of ARouter's own route-root and provider tables and of this class, so the routes are known
 * without the build plug-in. AppContext.onCreate calls it first, before super.onCreate. If the
 * reflective method cannot be found, the app stops at start with an IllegalStateException rather
 * than running with no routes.
 */
package com.velvifen.miyou.app;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.velvifen.commonlibrary.util.ArouterPath;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.sessions.InviteFriend.InviteFriendActivity;
import com.velvifen.miyou.sessions.mine.ExchangeMallActivity;
import com.velvifen.miyou.sessions.mine.StoreActivity;
import com.velvifen.miyou.sessions.pay.ChargePayNewActivity;
import com.velvifen.miyou.sessions.register.activity.LoginMainActivity;
import com.velvifen.miyou.sessions.user.activity.CertActivity;
import com.velvifen.miyou.sessions.user.activity.CertRealActivity;
import com.velvifen.miyou.sessions.user.activity.CertVideoActivity;
import com.velvifen.miyou.sessions.user.activity.EditUserInfoActivity;
import com.velvifen.miyou.sessions.user.activity.NoticeMsgActivity;
import com.velvifen.miyou.sessions.user.activity.SystemMessageActivity;
import com.velvifen.miyou.sessions.user.activity.UserInfoActivity;
import com.velvifen.miyou.sessions.user.activity.UserReportActivity;
import com.velvifen.miyou.sessions.videoPrice.VideoPriceActivity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The route table of the pages reached by ARouter paths (ArouterPath), in the form ARouter's annotation processor
 * writes, and its registration before ARouter starts, which ARouter's build plug-in does on a device build.
 */
public class AppRoutes implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> groups) {
        // ARouter creates Group and fills the atlas when a route of group "app" is first looked
        // up, not at registration.
        groups.put("app", Group.class);
    }

    public static class Group implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            put(atlas, ArouterPath.SystemMessageActivity, SystemMessageActivity.class);
            // Some paths open classes with different names: OneClickLogin opens LoginMainActivity,
            // ExChange opens ExchangeMallActivity, MyAuthorize opens CertActivity, InviteFriends
            // opens InviteFriendActivity and Pay opens ChargePayNewActivity.
            put(atlas, ArouterPath.OneClickLoginActivity, LoginMainActivity.class);
            put(atlas, ArouterPath.ExChangeActivity, ExchangeMallActivity.class);
            put(atlas, ArouterPath.MainActivity, MainActivity.class);
            put(atlas, ArouterPath.StoreActivity, StoreActivity.class);
            put(atlas, ArouterPath.UserInfoActivity, UserInfoActivity.class);
            put(atlas, ArouterPath.EditUserInfoActivity, EditUserInfoActivity.class);
            put(atlas, ArouterPath.UserReportActivity, UserReportActivity.class);
            put(atlas, ArouterPath.VideoPriceActivity, VideoPriceActivity.class);
            put(atlas, ArouterPath.MyAuthorizeActivity, CertActivity.class);
            put(atlas, ArouterPath.CertVideoActivity, CertVideoActivity.class);
            put(atlas, ArouterPath.CertRealActivity, CertRealActivity.class);
            put(atlas, ArouterPath.InviteFriendsActivity, InviteFriendActivity.class);
            put(atlas, ArouterPath.NoticeMsgActivity, NoticeMsgActivity.class);
            put(atlas, ArouterPath.PayActivity, ChargePayNewActivity.class);
        }

        private static void put(Map<String, RouteMeta> atlas, String path, Class<?> page) {
            // The arguments are type, destination, path, group, priority and extras. Priority -1
            // and extras Integer.MIN_VALUE are the defaults of ARouter's @Route annotation.
            atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, page, path, "app", -1, Integer.MIN_VALUE));
        }
    }

    /** Registers ARouter's own services and the app's pages; called before ARouter.init. */
    static void register() {
        try {
            // A renamed method or one with a changed signature shows up here as
            // NoSuchMethodException.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // The first two names are the route-root and provider tables of ARouter's API module.
            // LogisticsCenter instantiates each table by its class name, so AppRoutes needs its
            // public no-argument constructor.
            for (String table : new String[]{"com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                    "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi", AppRoutes.class.getName()}) {
                // The receiver is null because register is static.
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Turns the failure into an unchecked exception, so application start stops here
            // instead of navigation failing later.
            throw new IllegalStateException("ARouter's route registration changed", e);
        }
    }
}
