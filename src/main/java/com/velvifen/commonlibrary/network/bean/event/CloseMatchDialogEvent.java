package com.velvifen.commonlibrary.network.bean.event;

/**
 * <pre>
 *  desc:
 *  关闭提示框
 * </pre>
 */

public class CloseMatchDialogEvent {
}
