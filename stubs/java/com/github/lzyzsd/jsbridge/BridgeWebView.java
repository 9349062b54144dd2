// Stand-in for JsBridge's BridgeWebView (lzyzsd JsBridge, not served): a WebView whose pages call
// registered Java handlers with WebViewJavascriptBridge.callHandler(name, data, callback) and
// get the handler's answer in the callback. The page side is defined by BridgeWebViewClient once
// a page finishes; calls go through a JavaScript interface.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String BRIDGE_JS = "if(!window.WebViewJavascriptBridge){var cbs={},n=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='cb'+(n++);if(cb)cbs[id]=cb;"
            + "_jsBridge.call(name||'',typeof data==='string'?data:JSON.stringify(data||''),id);},"
            + "_answer:function(id,data){var cb=cbs[id];delete cbs[id];if(cb)cb(data);}};}";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "_jsBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Called by the page (on the JavaBridge thread); the handler runs on the UI thread. */
    @JavascriptInterface
    public void call(String name, String data, String callbackId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BridgeHandler handler = handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
            if (handler == null) return;
            handler.handler(data, answer -> evaluateJavascript("WebViewJavascriptBridge._answer("
                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer == null ? "" : answer) + ")", null));
        });
    }
}
