/*
 * Receives the decoded invite image together with the url the presenter was given.
 */
package com.velvifen.commonlibrary.ui.widget.webview;

import android.graphics.Bitmap;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface InviteView extends IBaseView {


    void onInviteSuccess(Bitmap bitmap, String url);

}
