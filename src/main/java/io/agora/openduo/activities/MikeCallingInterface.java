package io.agora.openduo.activities;

/*************************************
 * Desc    : 申请麦克聊天相关的接口
 ************************************/
public interface MikeCallingInterface {
}
