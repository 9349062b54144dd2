/*
 * Holds privacy and reception switches as public booleans bound by Gson to the keys in their
 * SerializedName annotations. A switch whose key is missing stays false, so an absent setting
 * reads as off; there are no accessors, so callers read and write the fields directly.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

public class PrivateSettingBean {

    @SerializedName("invisible")
    public boolean invisible;
    @SerializedName("sweet")
    public boolean sweet;
    @SerializedName("strange")
    public boolean strange;
    @SerializedName("night")
    public boolean night;
    @SerializedName("hide_rank")
    public boolean hide_rank;
    @SerializedName("receive_video")
    public boolean receive_video;
    @SerializedName("receive_audio")
    public boolean receive_audio;
    @SerializedName("receive_strange")
    public boolean receive_strange;
    @SerializedName("hide_location")
    public boolean hide_location;
    @SerializedName("open_luck")
    public boolean open_luck;
    @SerializedName("hide_level")
    public boolean hide_level;
    @SerializedName("hide_contacts")
    public boolean hide_contacts;

}
