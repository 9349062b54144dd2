package com.velvifen.commonlibrary.base;

/**
 * The server's answer envelope {"code":..., "desc":..., "data":...}; code 0 means success.
 */
public class BaseResult<T> {

    public int code;

    public String desc;

    public T data;

    public boolean isSuccess() {
        return code == 0;
    }
}
