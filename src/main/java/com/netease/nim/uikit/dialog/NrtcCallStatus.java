/*
 * Integer codes 1 to 5 describing how a call ended, held as interface constants.
 */
package com.netease.nim.uikit.dialog;

public interface NrtcCallStatus {
    int NrtcCallStatusComplete = 1;  //正常接听
    int NrtcCallStatusCanceled = 2;  //取消
    int NrtcCallStatusRejected = 3;  //拒绝
    int NrtcCallStatusTimeout = 4;  //接听超时
    int NrtcCallStatusBusy = 5;//线路忙音
}
