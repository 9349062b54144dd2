package com.velvifen.commonlibrary.network.bean.event;

/**
 * <pre>
 * desc： 刷新未读
 * </pre>
 */
public class RefreshUnReadMessage {
}
