/*
 * Runnable that makes the given WebView visible and hides the client's llNoData layout, reading
 * that field from the client when it runs rather than when it is built.
 */
package com.velvifen.commonlibrary.ui.widget.webview;

import android.view.View;
import android.webkit.WebView;

class ShowWebViewRunnable implements Runnable {
    final MyWebViewClient client;
    final WebView view;

    ShowWebViewRunnable(MyWebViewClient client, WebView view) {
        this.client = client;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        client.llNoData.setVisibility(View.GONE);
    }
}
