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

import io.reactivex.k;

import java.util.List;

import okhttp3.h0;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Chat, call, gift and quick-reply endpoints. chatSpendMedia and avHangUp exist under both im/ and
 * agoraim/. These are separate server routes with the same names, so the prefix decides which one
 * is hit. Relative paths resolve under the base URL's path, while the sweetness lookup's leading
 * slash resolves from the host root. Most calls post a body the caller builds, so its content type
 * and fields are set there. Quick-reply deletion is a POST, not a DELETE.
 */
public interface IMApi {

    //聊天检查
    @POST("im/check")
    k<BaseResult<ImCheckBean>> imCheck(@Body h0 body);

    //1v1视频语音
    @POST("im/avForRealTime")
    k<BaseResult<ImAvInfoBean>> imAvForRealTime(@Body h0 body);

    //1v1视频语音收费扣币
    @POST("im/chatSpendMedia")
    k<BaseResult<ImChatSpeedBean>> imAvChatSpeed(@Body h0 body);

    //1v1发消息是否可发
    @POST("im/chatSpend")
    k<BaseResult<ImChatSpeedBean>> imChatSpeed(@Body h0 body);

    //发送礼物
    @POST("gift/send")
    k<BaseResult<ImChatSpeedBean>> giftSend(@Body h0 body);

    //通知消息内容（约录）
    @POST("im/chatRoom")
    k<BaseResult<ImChatRoomBean>> imChatRoom(@Body h0 body);

    //约录挂断
    @POST("im/avHangUp")
    k<BaseResult<Object>> avHangUp(@Body h0 body);

    //获取G2 token
    @POST("user/g2Token")
    k<BaseResult<G2Bean>> g2Token(@Body h0 body);


     /**
     * 快捷回复列表
     */
    @GET("quickReply/getList")
    k<BaseResult<List<SwiftMessageListBean>>> getSwiftMessageList();

    /**
     * 添加回复
     */
    @POST("quickReply/addData")
    k<BaseResult<Object>> addSwiftMessage(@Body h0 body);

    /**
     * 常用语 默认列表
     */
    @GET("quickReply/getDefaultList")
    k<BaseResult<List<String>>> getHotChatTopicList();


    /**
     * 删除回复
     */
    @POST("quickReply/delData")
    k<BaseResult<Object>> delSwiftMessage(@Body h0 body);

    /**
     * 用户打招呼的 内容模板列表
     */
    @GET("userGreet/list")
    k<BaseResult<List<UserGreetListBean>>> userGreetData();


    /**
     * 添加 内容模板
     */
    @POST("userGreet/add")
    k<BaseResult<Object>> userGreetAdd(@Body h0 body);

    /**
     * 编辑 内容模板
     */
    @POST("userGreet/edit")
    k<BaseResult<Object>> userGreetEdit(@Body h0 body);

    /**
     * 删除 内容模板
     */
    @POST("userGreet/del")
    k<BaseResult<Object>> userGreetDel(@Body h0 body);



    //音视频接通，礼物赠送上传JSON串 (音视频通知)
    @POST("agoraim/chatSpendMedia")
    k<BaseResult<ImChatSpeedBean>> agoraimChatSpendMedia(@Body h0 body);

    //音视频接结束通话时，把音视频通话信息上传 (音视频通知)
    @POST("agoraim/avHangUp")
    k<BaseResult<Object>> agoraimAvHangUp(@Body h0 body);

    //上传视频表情对应信息(视频相关验证)
    @POST("im/uploadAvFaceData")
    k<BaseResult<Object>> uploadAvFaceData(@Body h0 body);

    /**
     * 聊天对象的甜蜜度信息 (聊天会话)
     */
    @GET("/api/im/chatSweetInfo")
    k<BaseResult<ImSweetInfoBean>> imChatSweetInfo(@Query("targetId") String targetId);


}
