package com.velvifen.miyou.app;

import com.amap.api.location.AMapLocationClient;
import com.umeng.commonsdk.UMConfigure;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.AfnFileUtil;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.ui.widget.popview.NotDisturbRemindWindow;

import app.helper.OaidHelper;
import io.agora.openduo.OpenDuoApplication;

/**
 * The app's Application: the app-wide set-up nothing else does, and the process-wide flags its screens share.
 */
public class AppContext extends OpenDuoApplication {

    /** True at process start; MainActivity clears it on its first pause. */
    public static boolean isColdStart = true;
    /** Set once the splash has routed on; later passes load the theme and the activation. */
    public static boolean enabledA = false;
    /** The home activity banner may show until the user closes it. */
    public static boolean enabledC = true;
    /** The one-click login pre-verify result. */
    public static boolean debugFlag = false;
    /** The one-time "one image per upload" tip of the greetings screen. */
    public static boolean showImageUploadTip = true;
    /** The invite code taken from the clipboard, sent as pid at login. */
    public static String modeCode = "";

    private static boolean enabled = false;
    private static int mode = 0;
    private static String clientId = "";

    public AMapLocationClient locationClient;

    @Override
    public void onCreate() {
        AppRoutes.register();
        super.onCreate();
        ApiFactory.init(this);
        AfnFileUtil.application = this;
        new OaidHelper(oaid -> {
            clientId = oaid;
            SP.put("oaid", oaid);
        }).requestOaid(this);
        // the do-not-disturb strip that MainActivity shows and hides
        NotDisturbRemindWindow.createWindow();
    }

    /** Analytics, started once the user has agreed to the protocol; the app key comes from the manifest. */
    public static void initUMeng() {
        UMConfigure.init(getInstance(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /** Starts the shared location client, after the privacy consent. */
    public void startLocation() {
        try {
            if (locationClient == null) {
                // the consent reaches the location SDK too, which refuses to start without its own
                AMapLocationClient.updatePrivacyShow(this, true, true);
                AMapLocationClient.updatePrivacyAgree(this, true);
                locationClient = new AMapLocationClient(this);
                // a fix's place goes with every request (AddHeadersInterceptor's longitude, latitude and hcity)
                locationClient.setLocationListener(location -> {
                    if (location != null && location.getErrorCode() == 0) {
                        Preferences.saveLocationLat(String.valueOf(location.getLatitude()));
                        Preferences.saveLocationLng(String.valueOf(location.getLongitude()));
                        Preferences.saveUserCity(location.getCity());
                    }
                });
            }
            locationClient.startLocation();
        } catch (Exception e) {
            locationClient = null;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AppContext.enabled = enabled;
    }

    public static void setEnabledWithMode(boolean enabled, int mode) {
        AppContext.enabled = enabled;
        AppContext.mode = mode;
    }

    public static int getMode() {
        return mode;
    }

    public static String getClientId() {
        return clientId;
    }
}
