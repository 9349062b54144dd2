package com.velvifen.commonlibrary.network.bean.event;

/**
 * <pre>
 *  desc: 发送快捷消息
 * </pre>
 */

public class SendSwiftMessageEvent {
}
