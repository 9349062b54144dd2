/*
 * Shares a web link, a bitmap or plain text to a WeChat chat or to Moments through the WeChat open
 * SDK. It also holds bitmap helpers for thumbnails and for size-limited JPEG output. Each share
 * method first calls judgeCanGo, which creates and registers the static IWXAPI on first use and
 * stops the share with a toast when WeChat is not installed. The final sendReq relies on that call
 * having set iwxapi. A share builds a message around a media object, adds a 50x50 PNG thumbnail
 * where there is one, wraps it in a request stamped with the current time and sends it to the
 * scene given as type.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.velvifen.commonlibrary.base.CodeCons;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class WxShareUtil {
    /**
     * getWXAPI creates this once and every later share reuses it.
     */
    private static IWXAPI iwxapi;

    public static int WECHAT_FRIEND = SendMessageToWX.Req.WXSceneSession;// 微信好友
    public static int WECHAT_MOMENT = SendMessageToWX.Req.WXSceneTimeline;// 微信朋友圈

    /**
     * 网页链接形式分享到微信
     *
     * @param context
     * @param webpageUrl  网页链接
     * @param title       网页标题
     * @param content     网页描述
     * @param thumbnaiUrl 缩略图链接
     * @param type        通过SendMessageToWX.Req.WXSceneSession; 告知是分享给朋友还是朋友圈
     */
    public static void WxUrlShare(Context context, String webpageUrl, String title, String content, String thumbnaiUrl, int type) {
        if (!judgeCanGo(context)) {
            return;
        }
        // Downloads the thumbnail on the calling thread. On an IOException the result is null and
        // the message goes out without thumbData.
        Bitmap thumb = getBitMBitmap(thumbnaiUrl);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        if (thumb != null) {
            // Scales to 50x50 whatever the source's aspect ratio. The source is recycled right
            // after, and bmpToByteArray recycles the scaled copy once it has its bytes.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 50, 50, true);
            thumb.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        iwxapi.sendReq(req);
    }

    /**
     * 图片形式分享到微信/朋友圈
     *
     * @param context
     * @param bitmap  本地图片
     * @param type    通过SendMessageToWX.Req.WXSceneSession; 告知是分享给朋友还是朋友圈
     */
    public static void WxBitmapShare(Context context, Bitmap bitmap, int type) {
        if (!judgeCanGo(context)) {
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The caller's bitmap is recycled after the thumbnail is made, so the caller must not draw
        // or reuse it after this call.
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbnail, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        iwxapi.sendReq(req);
    }

    /**
     * @param context
     * @param text    要分享的文本
     * @param type    通过SendMessageToWX.Req.WXSceneSession; 告知是分享给朋友还是朋友圈
     */
    public static void WxTextShare(Context context, String text, int type) {
        if (!judgeCanGo(context)) {
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text becomes both the object's text and the message description.
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        iwxapi.sendReq(req);
    }


    private static boolean judgeCanGo(Context context) {
        IWXAPI check = getWXAPI(context);
        if (!check.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns null on an IOException.
     */
    static public Bitmap getBitMBitmap(String url) {
        // A decoded bitmap comes back only when the URL opens and BitmapFactory can read the
        // stream; an undecodable stream also gives null.
        Bitmap bitmap = null;
        try {
            URL imgUrl = new URL(url);
            URLConnection conn = imgUrl.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    static public byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. With needRecycle set, the bitmap
        // can't be used afterwards, but its bytes are already in output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Registration with the app id from CodeCons runs only on the first call. Later calls return
     * the same instance even if they pass a different context.
     */
    public static IWXAPI getWXAPI(Context context) {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(context, CodeCons.wx_share_pay_id, false);
            iwxapi.registerApp(CodeCons.wx_share_pay_id);
        }
        return iwxapi;
    }


    /**
     * Re-encodes as JPEG, lowering quality by 5 each pass (90, 85, …) until the data is at most 32
     * KB. Integer division means 33791 bytes (32 KB) stops the loop, while 40000 (39 KB)
     * continues. The loop ends after the quality 0 pass even if the data is still larger.
     */
    public static Bitmap compressImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);  //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        while (baos.toByteArray().length / 1024 > 32 && options >= 0) {   //循环判断如果压缩后图片是否大于32kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 5;//每次都减少5
        }
        // The result is a new bitmap decoded from the last JPEG pass, and bmp itself is not
        // recycled here.
        byte[] bytes = baos.toByteArray();
        Bitmap bitmap = null;
        try {
            bitmap = Bytes2Bimap(bytes);
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap Bytes2Bimap(byte[] b) {
        // An empty array returns null. A null array throws NullPointerException at this length
        // check.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        return null;
    }
}
