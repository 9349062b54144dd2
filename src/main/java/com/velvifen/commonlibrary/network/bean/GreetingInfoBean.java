package com.velvifen.commonlibrary.network.bean;

/**
 * A greeting message of the user. data is the content: the text, or the image / voice object.
 * status: 0 in review, 1 passed, 2 refused.
 */
public class GreetingInfoBean<T> {

    private int id;
    private int status;
    private T data;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
