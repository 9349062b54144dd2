/*
 * Names the two recharge payment methods as plain enum constants.
 */
package com.velvifen.commonlibrary.network.bean.enums;

/**
 * @introduce 充值MethodName
 */
public enum ChargePayEnum {
    AliPay, WxPay;
}
