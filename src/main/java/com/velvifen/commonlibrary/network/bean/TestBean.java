/*
 * Empty class: it declares no fields, methods or constructors.
 */
package com.velvifen.commonlibrary.network.bean;

public class TestBean {
}
