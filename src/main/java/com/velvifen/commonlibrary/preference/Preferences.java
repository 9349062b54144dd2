/*
 * Persists the signed-in user's profile fields, a few UI and teenager-mode flags, and
 * instant-messaging connection settings in one private SharedPreferences file named "UserInfo".
 * Each public getter and setter pair is bound to one key constant and delegates to a private typed
 * helper, so all reads and writes go through getSharedPreferences(). Every save commits
 * synchronously on the calling thread. Reads substitute defaults for absent keys: null or a fixed
 * fallback for strings, true for most booleans, false for the login protocol flag, and 0 for ints
 * unless a default is passed. BaseApp.getInstance() must return a live instance before any method
 * is called.
 */
package com.velvifen.commonlibrary.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.push.net.lbs.IPVersion;
import com.netease.nimlib.push.packet.asymmetric.AsymmetricType;
import com.netease.nimlib.push.packet.symmetry.SymmetryType;
import com.netease.nimlib.sdk.NimHandshakeType;

import java.util.ArrayList;
import java.util.List;

public class Preferences {

    /**
     * These strings are the names already written to storage, so renaming one makes earlier saved
     * values unreachable under the new name.
     */
    private final static String KEY_USER_TOKEN = "token_yx";
    private final static String KEY_USER_ACCOUNT = "account_yx";
    private final static String KEY_USER_NICKNAME = "nickname";
    private final static String KEY_USER_HEADER_IMAGE = "header_image";
    private final static String KEY_USER_GENDER = "gender";
    private final static String KEY_USER_CITY = "city";
    private final static String KEY_USER_REAL_NAME = "real_name";
    private final static String KEY_USER_REAL_VIDEO = "real_video";
    private final static String KEY_USER_IS_SHOW_SEARCH = "is_show_search";
    private final static String KEY_LOGIN_PROTOCAL = "key_login_protocal";
    private final static String KEY_USER_HEADER_FRAME = "key_user_header_frame";
    private final static String KEY_LOCATION_LAT = "latitude";
    private final static String KEY_LOCATION_LNG = "longitude";

    private final static String KEY_SAY_HELLO_LIST = "key_say_hello_list";

    private final static String KEY_TODAY_LUCK_DIALOG = "key_today_luck_dialog";
    private final static String KEY_TODAY_LUCK_ICON = "key_today_luck_icon";

    private final static String KEY_TEENAGER_MODE_FIRSTPASSWORDSET = "key_teenager_mode_firstpasswordset";
    private final static String KEY_TEENAGER_MODE_ISOPEN = "teenager_mode_isOpen";
    private final static String KEY_TEENAGER_MODE_DIALOG = "key_teenager_mode_dialog";

    private final static String KEY_WEE_HOURS = "key_wee_hours";
    private final static String KEY_WEE_HOURS_FIRST_FLAG = "key_wee_hours_first_flag";

    private final static String KEY_VIDEO_SWITCH = "key_video_switch";

    /**
     * The handshake, asymmetric, symmetry and IP version settings are stored as the ints from each
     * type's getValue(), not as names.
     */
    private final static String KEY_HANDSHAKE = "handshake";

    private final static String KEY_ASYMMETRIC = "asymmetric";

    private final static String KEY_SYMMETRY = "symmetry";

    private final static String KEY_IPV = "ipv";


    // 保存多聊用户的token
    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    /**
     * Returns null when no token has been saved, because getString() falls back to null.
     */
    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    // 保存多聊用户的id
    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }
    // 保存多聊用户的昵称
    public static void saveUserNickname(String Nickname) {
        saveString(KEY_USER_NICKNAME, Nickname);
    }

    /**
     * Both an absent key and a saved empty string come back as "", so callers never receive null
     * here.
     */
    public static String getUserNickname() {
        String info =  getString(KEY_USER_NICKNAME);
        return TextUtils.isEmpty(info)?"":info;
    }
    // 保存多聊用户头像
    public static void saveUserHeaderImage(String HeaderImage) {
        saveString(KEY_USER_HEADER_IMAGE, HeaderImage);
    }

    public static String getUserHeaderImage() {
        String info = getString(KEY_USER_HEADER_IMAGE);
        return TextUtils.isEmpty(info)?"":info;
    }
    // 保存多聊用户性别 男 GenderEnum.MALE.toString()  女 GenderEnum.FEMALE.toString()
    public static void saveUserGender(String UserGender) {
        saveString(KEY_USER_GENDER, UserGender);
    }

    /**
     * An absent or empty value reads as GenderEnum.UNKNOWN.toString(), so this getter always
     * yields a non-empty string.
     */
    public static String getUserGender() {
        String info = getString(KEY_USER_GENDER);
        return TextUtils.isEmpty(info)?GenderEnum.UNKNOWN.toString():info;
    }
    // 保存多聊用户所在城市 北京市
    public static void saveUserCity(String City) {
        saveString(KEY_USER_CITY, City);
    }

    public static String getUserCity() {
        String info =getString(KEY_USER_CITY);
        return TextUtils.isEmpty(info)?"未知":info;
    }
    // 用户是否实名认证  true 是  false 否
    public static void saveUserRealName(Boolean isRealName) {
        saveBoolean(KEY_USER_REAL_NAME, isRealName);
    }

    /**
     * Reads through getBoolean(), whose default is true, so this returns true before anything has
     * been saved.
     */
    public static boolean isUserRealName() {
        return getBoolean(KEY_USER_REAL_NAME);
    }
    // 用户是否实名视频认证  true 是  false 否
    public static void saveUserRealVideo(Boolean isUserRealVideo) {
        saveBoolean(KEY_USER_REAL_VIDEO, isUserRealVideo);
    }

    public static boolean isUserRealVideo() {
        return getBoolean(KEY_USER_REAL_VIDEO);
    }
    // 用户是否显示多聊号搜索
    public static void saveIsShowSearch(Boolean isShowSearch) {
        saveBoolean(KEY_USER_IS_SHOW_SEARCH, isShowSearch);
    }

    public static boolean isShowSearch() {
        return getBoolean(KEY_USER_IS_SHOW_SEARCH);
    }
    // 获取登录协议状态  true 是  false 否
    public static boolean getLoginProtocal() {
        return getBooleanLoginProtocal(KEY_LOGIN_PROTOCAL);
    }
    // 保存登录协议状态  true 是  false 否
    public static void saveLoginProtocal(boolean flag) {
        saveBoolean(KEY_LOGIN_PROTOCAL,flag);
    }

    public static void saveUserHeaderFrame(String headerFrame) {
        saveString(KEY_USER_HEADER_FRAME, headerFrame);
    }

    /**
     * No fallback is applied, so an unsaved frame comes back as null.
     */
    public static String getUserHeaderFrame() {
        return getString(KEY_USER_HEADER_FRAME);
    }

    // 保存获取到的用户地理位置纬度
    public static void saveLocationLat(String location_lat) {
        saveString(KEY_LOCATION_LAT, location_lat);
    }

    /**
     * Coordinates are kept as strings; an absent or empty latitude reads as "0".
     */
    public static String getLocationLat() {
        String location_lat = getString(KEY_LOCATION_LAT);
       return TextUtils.isEmpty(location_lat) ?"0" : location_lat;
    }

    // 保存获取到的用户地理位置经度
    public static void saveLocationLng(String location_lng) {
        saveString(KEY_LOCATION_LNG, location_lng);
    }

    /**
     * An absent or empty longitude reads as "-90".
     */
    public static String getLocationLng() {
        String location_lng = getString(KEY_LOCATION_LNG);
        return TextUtils.isEmpty(location_lng) ? "-90" : location_lng;
    }

    /**
     * A null or empty list is not written, so the previously saved list stays in place rather than
     * being cleared. Non-empty lists are stored as one JSON array string.
     */
    public static <T> void saveSayHelloListData(List<T> listData) {
        if (listData != null && listData.size() > 0) {
            Gson gson = new Gson();
            String strJson = gson.toJson(listData);
            saveString(KEY_SAY_HELLO_LIST, strJson);
        }
    }

    public static <T> List<T> getSayHelloListData(Class<T> type) {
        List<T> listData = new ArrayList<>();
        String strJson = getString(KEY_SAY_HELLO_LIST);
        // Nothing stored yields an empty list; otherwise the saved JSON is parsed into elements of
        // the given type.
        if(strJson == null){
            return  listData;
        }
        Gson gson = new Gson();
        // TypeToken.getParameterized builds the List-of-type type at runtime, because the element
        // class is only known from the argument.
        listData = gson.fromJson(strJson, TypeToken.getParameterized(List.class, type).getType());
        return listData;
    }


    /**
     * Returns 0 when nothing has been saved.
     */
    public static int getTodayLuckDialog() {
        return getInt(KEY_TODAY_LUCK_DIALOG);
    }

    public static void saveTodayLuckDialog(int day) {
        saveInt(KEY_TODAY_LUCK_DIALOG,day);
    }

    /**
     * Defaults to true when unset, like the other getBoolean() flags.
     */
    public static boolean getTodayLuckIsShowBtn() {
        return getBoolean(KEY_TODAY_LUCK_ICON);
    }

    public static void saveTodayLuckIsShowBtn(boolean isShow) {
        saveBoolean(KEY_TODAY_LUCK_ICON,isShow);
    }

    public static boolean getTeenagerModeDialog() {
        return getBoolean(KEY_TEENAGER_MODE_DIALOG);
    }

    public static void saveTeenagerModeDialog(boolean show) {
        saveBoolean(KEY_TEENAGER_MODE_DIALOG,show);
    }

    /**
     * The stored value is returned as-is, with an absent key mapped to "".
     */
    public static String getTeenagerModeFirstPasswordSet() {
        String info =  getString(KEY_TEENAGER_MODE_FIRSTPASSWORDSET);
        return TextUtils.isEmpty(info)?"":info;
    }

    public static void saveTeenagerModeFirstPasswordSet(String passworld) {
        saveString(KEY_TEENAGER_MODE_FIRSTPASSWORDSET,passworld);
    }

    /**
     * Defaults to true when unset, through getBoolean().
     */
    public static boolean getTeenagerModeIsOpen() {
        return getBoolean(KEY_TEENAGER_MODE_ISOPEN);
    }

    public static void saveTeenagerModeIsOpen(boolean isOpne) {
        saveBoolean(KEY_TEENAGER_MODE_ISOPEN,isOpne);
    }

    /**
     * Returns the stored long boxed as a Long, or 0 when the key is absent, so the result is never
     * null.
     */
    public static Long getWeeHoursValue() {
        return getLong(KEY_WEE_HOURS,0);
    }

    /**
     * A null Long is unboxed when passed to saveLong() and throws a NullPointerException.
     */
    public static void saveWeeHoursValue(Long time) {
        saveLong(KEY_WEE_HOURS,time);
    }

    public static boolean getWeeHoursFirstFlag() {
        return getBoolean(KEY_WEE_HOURS_FIRST_FLAG);
    }

    public static void saveWeeHoursFirstFlag(boolean isFirst) {
        saveBoolean(KEY_WEE_HOURS_FIRST_FLAG,isFirst);
    }

    public static boolean getVideoSwitchFlag() {
        return getBoolean(KEY_VIDEO_SWITCH);
    }

    public static void saveVideoSwitchFlag(boolean videoSwitchFlag) {
        saveBoolean(KEY_VIDEO_SWITCH,videoSwitchFlag);
    }


    /**
     * When no handshake has been saved, the int value of NimHandshakeType.V1 is passed to value(),
     * so the result is the V1 setting.
     */
    public static NimHandshakeType getHandshakeType() {
        return NimHandshakeType.value(getInt(KEY_HANDSHAKE, NimHandshakeType.V1.getValue()));
    }

    /**
     * The enum's int value is written, which getHandshakeType() later maps back through
     * NimHandshakeType.value().
     */
    public static void saveHandshakeType(NimHandshakeType handhakeType) {
        saveInt(KEY_HANDSHAKE, handhakeType.getValue());
    }

    /**
     * An absent key yields 0, which is handed to AsymmetricType.value() without any other
     * fallback.
     */
    public static AsymmetricType getAsymmetric() {
        return AsymmetricType.value(getInt(KEY_ASYMMETRIC));
    }

    public static void saveAsymmetric(AsymmetricType asymmetricType) {
        saveInt(KEY_ASYMMETRIC, asymmetricType.getValue());
    }

    /**
     * As with getAsymmetric(), a missing key passes 0 to SymmetryType.value().
     */
    public static SymmetryType getSymmetry() {
        return SymmetryType.value(getInt(KEY_SYMMETRY));
    }

    public static void saveSymmetry(SymmetryType symmetryType) {
        saveInt(KEY_SYMMETRY, symmetryType.getValue());
    }

    /**
     * A missing key passes 0 to IPVersion.value().
     */
    public static IPVersion getIpv() {
        return IPVersion.value(getInt(KEY_IPV));
    }

    public static void saveIpv(IPVersion ipVersion) {
        saveInt(KEY_IPV, ipVersion.getValue());
    }

    /**
     * Package-private, so other classes in this package can reach the same "UserInfo" file
     * directly. Each helper calls this anew instead of holding a reference.
     */
    static SharedPreferences getSharedPreferences() {
        return BaseApp.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    //保存键值对
    private static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    private static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private static void saveLong(String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(key, value);
        editor.commit();
    }
    //根据键取值
    private static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    /**
     * Absent int keys read as 0; the overload below lets a caller choose a different default.
     */
    private static int getInt(String key) {
        return getSharedPreferences().getInt(key, 0);
    }

    private static int getInt(String key,int i) {
        return getSharedPreferences().getInt(key, i);
    }

    private static long getLong(String key,long i) {
        return getSharedPreferences().getLong(key, i);
    }

    /**
     * Absent boolean keys read as true, so a flag that has never been saved behaves as switched
     * on.
     */
    private static boolean getBoolean(String key) {
        return getSharedPreferences().getBoolean(key, true);
    }

    /**
     * This is the only boolean read with a false default, used for the login protocol flag alone.
     */
    private static boolean getBooleanLoginProtocal(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }
}
