package com.velvifen.commonlibrary.network.bean;

/**
 * 登录事件
 */
public class LoginAppEvent {
}
