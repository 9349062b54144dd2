package com.velvifen.commonlibrary.network.bean;

/**
 * 实名认证状态改变
 */
public class VerifiedAppEvent {
}
