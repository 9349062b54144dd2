/*
 * Carries one int code, set by the constructor and publicly writable.
 */
package com.velvifen.commonlibrary.network.bean;

public class TokenAccount {
    public int code;

    public TokenAccount(int code) {
        this.code = code;
    }
}
