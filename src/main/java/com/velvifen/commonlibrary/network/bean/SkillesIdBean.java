/*
 * Wraps a list of PersonTagBean items; the constructor stores the caller's list reference,
 * replacing the empty default.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.ArrayList;
import java.util.List;

public class SkillesIdBean {
    public List<PersonTagBean> personTagBeanList = new ArrayList<>();

    public SkillesIdBean(List<PersonTagBean> user_bingzhuang) {
        this.personTagBeanList = user_bingzhuang;
    }
}
