/*
 * Retrofit endpoints for chat and one-to-one audio and video. They cover pre-send checks,
 * per-message and per-call charging, gift sending, chat room notices, hang-up reports, the G2
 * token, quick-reply and greeting-template add, edit and delete, face data upload, and the
 * sweetness info for a chat target. Every POST takes a RequestBody built by the caller, so payload
 * fields and encoding are decided at the call site. Replies are RxJava 2 Observables of
 * BaseResult.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.G2Bean;
import com.velvifen.commonlibrary.network.bean.ImAvInfoBean;
import com.velvifen.commonlibrary.network.bean.ImChatRoomBean;
import com.velvifen.commonlibrary.network.bean.ImChatSpeedBean;
import com.velvifen.commonlibrary.network.bean.ImCheckBean;
import com.velvifen.commonlibrary.network.bean.ImSweetInfoBean;
import com.velvifen.commonlibrary.network.bean.SwiftMessageListBean;
import com.velvifen.commonlibrary.network.bean.UserGreetListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Charging and hang-up exist in two parallel groups, "im/..." and "agoraim/...". Both charging
 * calls and giftSend reply with ImChatSpeedBean, so callers can handle them the same way.
 * imChatSweetInfo uses an absolute "/api/..." path that replaces the base URL's path, unlike the
 * relative paths around it. getHotChatTopicList returns plain strings rather than beans.
 */
public interface IMApi {

    //聊天检查
    @POST("im/check")
    Observable<BaseResult<ImCheckBean>> imCheck(@Body RequestBody body);

    //1v1视频语音
    @POST("im/avForRealTime")
    Observable<BaseResult<ImAvInfoBean>> imAvForRealTime(@Body RequestBody body);

    //1v1视频语音收费扣币
    @POST("im/chatSpendMedia")
    Observable<BaseResult<ImChatSpeedBean>> imAvChatSpeed(@Body RequestBody body);

    //1v1发消息是否可发
    @POST("im/chatSpend")
    Observable<BaseResult<ImChatSpeedBean>> imChatSpeed(@Body RequestBody body);

    //发送礼物
    @POST("gift/send")
    Observable<BaseResult<ImChatSpeedBean>> giftSend(@Body RequestBody body);

    //通知消息内容（约录）
    @POST("im/chatRoom")
    Observable<BaseResult<ImChatRoomBean>> imChatRoom(@Body RequestBody body);

    //约录挂断
    @POST("im/avHangUp")
    Observable<BaseResult<Object>> avHangUp(@Body RequestBody body);

    //获取G2 token
    @POST("user/g2Token")
    Observable<BaseResult<G2Bean>> g2Token(@Body RequestBody body);


     /**
     * 快捷回复列表
     */
    @GET("quickReply/getList")
    Observable<BaseResult<List<SwiftMessageListBean>>> getSwiftMessageList();

    /**
     * 添加回复
     */
    @POST("quickReply/addData")
    Observable<BaseResult<Object>> addSwiftMessage(@Body RequestBody body);

    /**
     * 常用语 默认列表
     */
    @GET("quickReply/getDefaultList")
    Observable<BaseResult<List<String>>> getHotChatTopicList();


    /**
     * 删除回复
     */
    @POST("quickReply/delData")
    Observable<BaseResult<Object>> delSwiftMessage(@Body RequestBody body);

    /**
     * 用户打招呼的 内容模板列表
     */
    @GET("userGreet/list")
    Observable<BaseResult<List<UserGreetListBean>>> userGreetData();


    /**
     * 添加 内容模板
     */
    @POST("userGreet/add")
    Observable<BaseResult<Object>> userGreetAdd(@Body RequestBody body);

    /**
     * 编辑 内容模板
     */
    @POST("userGreet/edit")
    Observable<BaseResult<Object>> userGreetEdit(@Body RequestBody body);

    /**
     * 删除 内容模板
     */
    @POST("userGreet/del")
    Observable<BaseResult<Object>> userGreetDel(@Body RequestBody body);



    //音视频接通，礼物赠送上传JSON串 (音视频通知)
    @POST("agoraim/chatSpendMedia")
    Observable<BaseResult<ImChatSpeedBean>> agoraimChatSpendMedia(@Body RequestBody body);

    //音视频接结束通话时，把音视频通话信息上传 (音视频通知)
    @POST("agoraim/avHangUp")
    Observable<BaseResult<Object>> agoraimAvHangUp(@Body RequestBody body);

    //上传视频表情对应信息(视频相关验证)
    @POST("im/uploadAvFaceData")
    Observable<BaseResult<Object>> uploadAvFaceData(@Body RequestBody body);

    /**
     * 聊天对象的甜蜜度信息 (聊天会话)
     */
    @GET("/api/im/chatSweetInfo")
    Observable<BaseResult<ImSweetInfoBean>> imChatSweetInfo(@Query("targetId") String targetId);


}
