package io.agora.openduo.network.models;

import java.io.Serializable;

/** The other side of a call, as the call screens show it. */
public class UserModel implements Serializable {
    public String uid;
    public String nickname;
    public String avatar;
    public int age;

    public UserModel(String uid, String nickname, String avatar, int age) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.age = age;
    }
}
