/*
 * Wraps one DynamicListBean.Result so a changed post setting can travel as an event; the bean can
 * still be replaced through setBean after construction.
 */
package com.velvifen.commonlibrary.network.bean.event;

import com.velvifen.commonlibrary.network.bean.DynamicListBean;

/**
 * 修改bean
 */

public class PublishSettingEvent {

    public DynamicListBean.Result getBean() {
        return bean;
    }

    public void setBean(DynamicListBean.Result bean) {
        this.bean = bean;
    }

    private DynamicListBean.Result bean;

    public PublishSettingEvent(DynamicListBean.Result bean) {
        this.bean = bean;
    }

}
