package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.network.bean.SystemMSgBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both offsets are int query values, so a page number is always sent, including 0.
 */
public interface MsgApi {
    /**
     * 获取通讯录
     * @param type 类型
     * @param offset 页码
     * @return rx
     */
    @GET("me/contracts")
    Observable<BaseResult<ContactBean>> contactData(@Query("type") int type, @Query("offset") int offset);

    /**
     * 系统消息
     * @param offset 页码
     * @return rx
     */
    @GET("message/sys")
    Observable<BaseResult<SystemMSgBean>> systemMSgData(@Query("offset") int offset);
}
