package com.velvifen.commonlibrary.network.bean.event;

/**
 * <pre>
 *  desc:
 *  关闭匹配页面
 * </pre>
 */

public class CloseMatchActivityEvent {
}
