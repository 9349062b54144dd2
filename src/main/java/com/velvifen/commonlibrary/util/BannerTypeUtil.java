/*
 * Holds string keys for banner types; each constant's value equals its own field name.
 */
package com.velvifen.commonlibrary.util;

public class BannerTypeUtil {

    //视频快捷切换推广
    public static final String video_quick = "video_quick";
    //禁言
    public static final String notice_forbid = "notice_forbid";
    //邀请
    public static final String invite = "invite";

}
