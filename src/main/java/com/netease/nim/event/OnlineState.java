package com.netease.nim.event;

/** Whether an account can be reached now (signed in for calls). */
public enum OnlineState {
    ONLINE, OFFLINE
}
