/*
 * Serializable record of one album item that Gson fills by matching each field to the JSON key
 * named in its annotation. It holds image, thumbnail and video URLs, a type string, and integer
 * id, status and resource id values.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlbumModel implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("url")
    public String url;
    @SerializedName("thumUrl")
    public String thumUrl;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public String type;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("resId")
    public int resId;

    /**
     * Builds a debug string of all seven fields; type is printed without quotes, unlike the other
     * strings, and a null string prints as null.
     */
    @Override
    public String toString() {
        return "AlbumModel{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", thumUrl='" + thumUrl + '\'' +
                ", status=" + status +
                ", type=" + type +
                ", videoUrl='" + videoUrl + '\'' +
                ", resId=" + resId +
                '}';
    }
}
