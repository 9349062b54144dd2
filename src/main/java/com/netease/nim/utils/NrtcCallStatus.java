/*
 * Integer codes 1 to 5 for how a call ended: complete, canceled, rejected, timeout and busy.
 */
package com.netease.nim.utils;

public interface NrtcCallStatus {
    int NrtcCallStatusComplete = 1;
    int NrtcCallStatusCanceled = 2;
    int NrtcCallStatusRejected = 3;
    int NrtcCallStatusTimeout = 4;
    int NrtcCallStatusBusy = 5;
}
