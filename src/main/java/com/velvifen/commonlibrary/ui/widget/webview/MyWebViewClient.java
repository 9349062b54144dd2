/*
 * Bridge web view client that replaces the web view with a no-data layout when the main page fails
 * to load. A refresh button on that layout reloads the page, but only while the network is
 * available. It then schedules ShowWebViewRunnable one second later. The activity is held only
 * through a weak reference.
 */
package com.velvifen.commonlibrary.ui.widget.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.util.NetWorkUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import java.lang.ref.WeakReference;

public class MyWebViewClient extends BridgeWebViewClient {
    LinearLayout llNoData;
    /**
     * Weak, so this client does not keep the activity alive; get() may return null after the
     * activity is collected.
     */
    private WeakReference<WebViewActivity>activityWeakReference;
    public MyWebViewClient(BridgeWebView webView, LinearLayout llNoData, WebViewActivity activity) {
        super(webView);
        this.llNoData = llNoData;
        this.activityWeakReference =new WeakReference<>(activity);

    }


    @Override
    @TargetApi(21)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (!request.isForMainFrame()) {
            return;
        }
        // A main page error swaps the page for the no-data layout; a failed sub-resource, for which
        // this callback also fires, returned above.
        llNoData.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        // The lookup and listener are redone on every main-frame error, so the newest listener
        // replaces the earlier one.
        View tvRefresh = llNoData.findViewById(R.id.tvRefresh);
        tvRefresh.setOnClickListener(v -> {
            // When offline the tap does nothing and the no-data layout stays visible.
            if (NetWorkUtils.isNetworkAvailable(view.getContext())) {
                view.reload();
                // new Handler() binds to the calling thread's looper, which is the UI thread for a
                // click listener, so the runnable runs there after 1000 ms.
                new Handler().postDelayed(new ShowWebViewRunnable(this,view),1000);
            }
        });
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        WebViewActivity activity = activityWeakReference.get();
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        WebViewActivity activity = activityWeakReference.get();
    }
}
