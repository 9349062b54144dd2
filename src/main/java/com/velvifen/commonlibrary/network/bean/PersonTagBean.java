package com.velvifen.commonlibrary.network.bean;

/**
 * Item of an endpoint whose result no caller reads; it holds no fields.
 */
public class PersonTagBean {
}
