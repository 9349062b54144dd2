/*
 * Lists the two media kinds, image and video, as enum constants.
 */
package com.velvifen.commonlibrary.network.bean.enums;

public enum AlbumEnum {
    image, video;
}
