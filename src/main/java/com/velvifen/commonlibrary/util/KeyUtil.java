/*
 * Holds string and int constants used across the app as shared identifiers and values, so callers
 * use one spelling instead of repeating literals.
 */
package com.velvifen.commonlibrary.util;

public class KeyUtil {
    /**
     * Most string constants here have a value equal to their own name; the exceptions below are
     * worth checking before reusing a value.
     */
    public static final String self_avatar_url = "self_avatar_url";

    public static final String phone = "phone";
    public static final String USER = "user";
    public static final String theme = "theme";

    /** 经度 */
    public static final String longitude = "longitude";
    /** 纬度 */
    public static final String latitude = "latitude";
    public static final String imei = "imei";
    public static final String oaid = "oaid";

    public static final String notice = "notice";

    public static final String HEAD_IMG = "head_img";
    public static final String first_remind_cert = "first_remind_cert";
    public static final String one_only_first = "one_only_first";

    /**
     * 是否设置密码
     */
    public static final String have_set_pwd = "have_set_pwd";

    public static final String FIRST_INFO = "first_info";

    /**
     * Unlike its neighbours, this value is a Chinese sentence rather than a snake_case word, so
     * anything matched against it must use that exact text.
     */
    public static final String first_push = "欢迎使用app首次弹窗";

    public static final String MATCH_RULE_SHOW = "match_rule_show";

    /**
     * The value keeps the camelCase of the name, not the snake_case used by most other keys.
     */
    public static final String shareUrl = "shareUrl";

    /**
     * 关注类型 关注
     */
    public static final String ATTENTION = "add";
    /**
     * 关注类型 取消
     */
    public static final String ATTENTION_CANCEL = "del";

    /**
     * 关注 推荐type
     */
    public static final int RECOM_TYPE = 0;

    /**
     * 关注 关注type
     */
    public static final int ATTENTION_TYPE = 1;



    /**
     * LOGIN, REGISTER, RESET_PSSWD and BIND_PHONE each hold their own name in upper case, unlike
     * the lower-case values elsewhere in the class.
     */
    public static final String LOGIN = "LOGIN";
    public static final String REGISTER = "REGISTER";

    public static final String RESET_PSSWD = "RESET_PSSWD";

    public static final String BIND_PHONE = "BIND_PHONE";

    public static final String DYNAMIC = "dynamic";

    public static final String user_age_remind = "user_age_remind";

    public static final String f_av = "f_av";

    public static final String VIDEO ="video";


    /**
     * Four keys share the expired_time_ prefix, and each value matches its constant name exactly.
     */
    public static final String expired_time_update = "expired_time_update";
    public static final String expired_time_poster = "expired_time_poster";
    public static final String expired_time_sign_in = "expired_time_sign_in";
    public static final String expired_time_register_task = "expired_time_register_task";

    public static final String MESSAGE_NOT_DISTURB = "message_not_disturb";


}
