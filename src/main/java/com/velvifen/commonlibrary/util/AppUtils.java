/*
 * Static device and app helpers: device identity and hardware probes, some of which run shell
 * commands to read system files, screen and navigation bar sizes, keyboard hiding, clipboard copy,
 * package and process queries, and a RecyclerView scroll helper. Version and app-name lookups go
 * through the BaseApp singleton, while the other helpers take a Context from the caller. The
 * methods share no state beyond constants.
 */
package com.velvifen.commonlibrary.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.commonlibrary.BaseApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AppUtils {
    public static final String AESKEY = "AES_KEY_PLACEHOLDER";
    /**
     * 此判断比较耗时
     */
    public static boolean checkIsNotRealPhone(){
        // readCpuInfo gives lower-cased text or "" on failure, which makes this return false;
        // intel or amd may match anywhere in the text.
        String cpuInfo = readCpuInfo();
        if( (cpuInfo.contains("intel") || cpuInfo.contains("amd")) ){
            return true;
        }
        return false;
    }
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            // Lines are appended without separators, so words at line ends run together; the
            // lower-casing is what lets the substring checks match.
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
        }
        // After an I/O error the partial buffer is dropped and "" is returned.
        return result;
    }
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // 既无实体菜单键也无返回键时认为有导航栏
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey & !hasBackKey;

    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (checkDeviceHasNavigationBar(context)) {
            Resources resources = context.getResources();
            // Looks up the framework's navigation_bar_height dimension by name; an id of 0 means
            // no such resource and the result stays 0, as it does when no navigation bar is
            // detected.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    public static int getWidth(Context context) {

        // The default display's width in pixels; getHeight does the same for height.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();

    }

    public static int getHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
    }

    /**
     * 获取厂商
     *
     * @return
     */
    public static String getCarrier() {
        String Carriers = Build.MANUFACTURER;

        return Carriers;
    }

    public static String getodel() {
        String Model = Build.MODEL;

        return Model;
    }


    /**
     * Tries sources in order and returns the first usable one: eth0 MAC without colons,
     * Build.SERIAL, ANDROID_ID, the Wi-Fi MAC prefixed with w, then a random UUID. The random
     * fallback is not stored, so each call reaching it gives a new id.
     */
    public static final String generateDeviceId(Context context) {

        String ETHERNET = getEthernetMac();
        // getEthernetMac returns "unknown" when reading fails or yields nothing, which counts as
        // absent here.
        if (!TextUtils.isEmpty(ETHERNET) && !"unknown".equals(ETHERNET)) {
            return ETHERNET;
        }

        String deviceid = Build.SERIAL;
        // A serial equal to either listed constant is treated as missing.
        if ("unknown".equals(deviceid) ||
                "12345678900".equals(deviceid)) {
            deviceid = null;
        }
        // 如果上面没拿到， 则尝试拿 android_id
        if (TextUtils.isEmpty(deviceid) || "unknown".equals(deviceid) ||
                "12345678900".equals(deviceid)) {
            deviceid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Besides the listed constants, an empty value or one of six characters or fewer is
            // rejected.
            if ("9774d56d682e549c".equals(deviceid) ||
                    "12345678900".equals(deviceid) ||
                    TextUtils.isEmpty(deviceid) ||
                    deviceid.length() <= 6) {
                deviceid = null;
            }
        }

        // 如果还没拿到， 则使用 wifi 的 mac
        if (TextUtils.isEmpty(deviceid)) {
            WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiMgr.getConnectionInfo();
            String macAddr = info.getMacAddress();

            if (!TextUtils.isEmpty(macAddr)) {
                // Colons are dropped and w is prefixed; e.g. aa:bb:cc:dd:ee:ff becomes
                // waabbccddeeff.
                deviceid = String.format("w%s", macAddr.replace(":", ""));
            }
        }
        // 如果还没拿到， 则随机生成一个
        if (TextUtils.isEmpty(deviceid)) {
            // The 36-character UUID string minus its 4 hyphens leaves 32 hex digits.
            deviceid = UUID.randomUUID().toString().replace("-", "");
        }
        return deviceid;
    }

    /**
     * 尝试得到办法拿到ethernet的mac
     *
     * @return
     */
    public static String getEthernetMac() {
        String str = "";
        String macSerial = "unknown";
        try {
            // Runs cat on the eth0 address file and keeps only its first line, trimmed.
            String cmd = "cat /sys/class/net/eth0/address ";
            Process pp = Runtime.getRuntime().exec(cmd);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            while (str != null) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();
                    break;
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            return "unknown";
        }

        // An empty first line becomes "unknown"; otherwise colons are stripped, e.g.
        // aa:bb:cc:dd:ee:ff gives aabbccddeeff.
        if (macSerial != null && macSerial.length() > 0) {
            macSerial = macSerial.replaceAll(":", "");
        } else {
            macSerial = "unknown";
        }
        return macSerial;
    }

    @SuppressLint("MissingPermission")
    public static String getAndroidID(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label embeds the copied text as well as the clip content.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("copy content:" + text, text));
    }


    /**
     * 设备唯一标示
     */
    @SuppressLint("MissingPermission")
    public static String getTestDeviceInfo(Context context) {
        String id = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // API 26 and above use getImei; lower levels use getDeviceId, and both branches below 26
        // are identical. As in getIMEI, a denied read yields "".
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                id = telephonyManager.getImei();
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    id = telephonyManager.getDeviceId();
                } else {
                    id = telephonyManager.getDeviceId();
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            id = "";
        }
        return id;
    }

    /**
     * 获取 IMEI 码
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {

        TelephonyManager mTelephonyMgr;
        String imei = "";

        try {
            mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Below Lollipop getDeviceId is called directly; otherwise getImei is found by
            // reflection, so a missing method or a denied permission both land in the catch and
            // yield "".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                imei = mTelephonyMgr.getDeviceId();
            } else {
                Method method = mTelephonyMgr.getClass().getMethod("getImei");
                imei = (String) method.invoke(mTelephonyMgr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imei = "";
        }
        return imei;
    }

    /**
     * 获取当前运行的Activity的类名
     */
    public static String getRunningActivityName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Takes the top activity of the single most recent task returned by getRunningTasks.
        return manager.getRunningTasks(1).get(0).topActivity.getClassName();
    }

    /**
     * 根据包名判断是否安装此程序
     */
    public static boolean isInstall(Context context, String pckName) {
        PackageManager pm = context.getPackageManager();
        // Collects every installed package name and then checks membership; a null list gives
        // false.
        List<PackageInfo> installPackages = pm.getInstalledPackages(0);
        List<String> packages = new ArrayList<>();

        if (installPackages != null) {
            for (int i = 0; i < installPackages.size(); i++) {
                packages.add(installPackages.get(i).packageName);
            }
        }
        return packages.contains(pckName);

    }

    public static int dip2px(Context context, float dpValue) {
        // e.g. 10 dp at density 2.0 gives 20 px; the cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 隐藏当前焦点所在的软键盘
     */
    public static void hintKeyBoard(Context context, View view) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The cast requires context to be an Activity; the window token comes from that activity's
        // focused view.
        if (((Activity) context).getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 设置手机号码长度
     *
     * @param length
     * @return
     */
    public static InputFilter[] setPhoneLength(int length) {
        return new InputFilter[]{new InputFilter.LengthFilter(length)};
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active and a focused view with a window token
        // exists.
        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static String getVersionName() {
        PackageInfo info = null;
        PackageManager manager = BaseApp.getInstance().getPackageManager();
        try {
            info = manager.getPackageInfo(
                    BaseApp.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    public static String getVersionCode() {
        PackageInfo info = null;
        PackageManager manager = BaseApp.getInstance().getPackageManager();
        try {
            info = manager.getPackageInfo(
                    BaseApp.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // versionCode is an int field, returned as its decimal string.
        return String.valueOf(info.versionCode);
    }


    public static String getAppName() {
        String appName = "";
        PackageManager packageManager = BaseApp.getInstance().getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(BaseApp.getInstance().getApplicationInfo().packageName, 0);
            // The label is cast to String; "" is returned when the lookup fails.
            appName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }


    /**
     * 是否为Android 6.0或更高的版本
     */
    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? true : false;
    }

    /**
     * 获得当前进程的名字
     *
     * @param context
     * @return 进程名称
     */
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Finds this process's name by matching its pid among running processes; "" when no entry
        // matches.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    /**
     * 根据行号直接移动到指定行
     *
     * @param n
     */
    public static void moveToPosition(int n, LinearLayoutManager mLinearLayoutManager, RecyclerView mRecyclerView) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // Both positions are adapter positions of items currently on screen and decide which of
        // the three cases applies.
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(n);
        }
    }

}
