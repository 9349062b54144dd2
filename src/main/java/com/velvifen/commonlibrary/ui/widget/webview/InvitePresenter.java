/*
 * Asks the server for an invite image for a token and title and decodes the response bytes into a
 * Bitmap. It passes that Bitmap, with the caller's url, to the attached InviteView. A request
 * failure goes to the view's onError instead.
 */
package com.velvifen.commonlibrary.ui.widget.webview;

import android.graphics.Bitmap;

import com.velvifen.commonlibrary.api.PayApi;
import com.velvifen.commonlibrary.base.ApiConfig;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.commonlibrary.util.WxShareUtil;

import okhttp3.ResponseBody;

public class InvitePresenter extends AbsBasePresenter<InviteView> {


    public void getBase64Data(String token, String title, String url){
        // With no view attached no request is made, so neither callback reaches a view.
        if (!isViewAttached()) {
            return;
        }

        addSubScription(ApiFactory.retrofit().create(PayApi.class).InviteData(ApiConfig.getBaseUrl()+"web/invite/image",token,title), new ApiCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                try {
                    // bytes() reads the whole body into memory. A read or decode exception is only
                    // printed, so the view then gets neither onInviteSuccess nor onError.
                    Bitmap bitmap = WxShareUtil.Bytes2Bimap(data.bytes());
                    getView().onInviteSuccess(bitmap,url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                getView().onError(msg,errorCode);

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
