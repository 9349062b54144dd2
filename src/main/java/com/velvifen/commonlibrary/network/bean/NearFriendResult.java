/*
 * Wraps one page of NearFriendsBean entries with an offset; result starts as an empty ArrayList,
 * and getResult returns that live list, not a copy.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.ArrayList;
import java.util.List;

public class NearFriendResult {

    private int offset;
    private List<NearFriendsBean> result = new ArrayList<>();

    public int getOffset() {
        return offset;
    }

    public List<NearFriendsBean> getResult() {
        return result;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setResult(List<NearFriendsBean> result) {
        this.result = result;
    }

}
