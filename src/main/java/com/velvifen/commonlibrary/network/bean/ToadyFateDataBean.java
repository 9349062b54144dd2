/*
 * Bundles a list of SwiftChatUserBean users with a price string and a remaining count, residueNum.
 * The bean and its element type are both Serializable, so the whole bean can be serialized if the
 * list implementation is too.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;
import java.util.List;

public class ToadyFateDataBean implements Serializable {
    private List<SwiftChatUserBean> data;
    private String price;
    private int residueNum;

    public List<SwiftChatUserBean> getData() {
        return data;
    }

    public void setData(List<SwiftChatUserBean> data) {
        this.data = data;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getResidueNum() {
        return residueNum;
    }

    public void setResidueNum(int residueNum) {
        this.residueNum = residueNum;
    }
}
