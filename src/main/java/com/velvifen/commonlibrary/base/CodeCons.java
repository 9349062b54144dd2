package com.velvifen.commonlibrary.base;

/**
 * Status and business codes shared with the server.
 */
public class CodeCons {

    // HTTP status codes
    public static final int NETWORD_403 = 403;
    public static final int NETWORD_404 = 404;
    public static final int NETWORD_408 = 408;
    public static final int NETWORD_412 = 412;
    public static final int NETWORD_429 = 429;
    public static final int NETWORD_500 = 500;
    public static final int NETWORD_502 = 502;
    public static final int NETWORD_503 = 503;
    public static final int NETWORD_504 = 504;
    /** HTTP status of a request whose token is missing or expired. */
    public static final int TOKEN_INVALIDE = 401;

    // Business codes in the body's "code"
    /** The account has not chosen its gender yet. */
    public static final int NO_REGISTER_SEX = 40001;
    /** The account is banned. */
    public static final int ACCOUNT_EVER_HAVE = 40002;
    /** The account is frozen. */
    public static final int ACCOUNT_EVER_HAVE_ED = 40003;
    /** The user signed out. */
    public static final int ACCOUNT_EVER_LOGOUT = 40004;
    /** A call that ends without a notification or call page. */
    public static final int IM_CHAT_NO_REMIND = 40005;

    /** IM account that sends the service messages. */
    public static final String SERVICE_MESSAGE_ID = "10000";
    /** Identifier of the video-card gift. */
    public static final String GIFT_VIDEO_CARD_FLAG = "video_card";
    /** WeChat app id; set at run time from the server's settings. */
    public static String wx_share_pay_id = "";
}
