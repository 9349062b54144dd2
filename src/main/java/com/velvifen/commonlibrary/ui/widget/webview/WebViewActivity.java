/*
 * Hosts a JS-bridge WebView that loads the URL passed in the launch Intent and lets the page call
 * named native handlers for account data, sharing, link opening and tracking. initData first binds
 * views, then sets click listeners, then configures the WebView, then registers the bridge
 * handlers, and only after that loads the URL. The fromRanking extra picks one of two headers: a
 * plain back/close title bar, or a ranking bar with two tabs that reload the same WebView.
 * File-chooser requests keep the page's callback in uploadMessage or uploadMessageAboveL, open a
 * one-image picker, and clear the field once a value is delivered. onInviteSuccess compresses the
 * share bitmap on a new thread and shares it from the UI thread.
 */
package com.velvifen.commonlibrary.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.base.ApiConfig;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.H5UrlBean;
import com.velvifen.commonlibrary.network.bean.WebBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.GlideEngine;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.WxShareUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.keyboard.WindowResizeHelper;

public class WebViewActivity extends AbsBaseActivity<InviteView, InvitePresenter> implements InviteView {
    private BridgeWebView webView;
    private ProgressBar mProgressBar;
    private ImageView ivBack, ivClosed, ivBackRanking;
    private TextView tvTitle, tvFuHao, tvNvShen;
    private LinearLayout llNoData;
    private RelativeLayout rlTitle, rlRanking;
    private long resumeTime, pauseTime;

    private String url;
    private String title;
    private ImageView ivTips;
    private boolean fromRanking;

    /**
     * Extra keys written by the startWebView overloads and read back in initData.
     */
    private static final String KEY_WEB_URL = "web_url";
    private static final String KEY_WEB_TITLE = "title";
    private static final String KEY_WEB_FROM_RANKING = "fromRanking";

    /**
     * 启动WebView
     *
     * @param context
     * @param url
     */
    public static void startWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_WEB_URL, url);
        context.startActivity(intent);
    }

    /**
     * 启动WebView
     *
     * @param context
     * @param url
     */
    public static void startWebView(Context context, String url, String title) {
        // When this title is non-empty, initData shows it and getWebTitle never replaces it with
        // the page's own title.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_WEB_URL, url);
        intent.putExtra(KEY_WEB_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * 启动WebView
     *
     * @param context
     * @param url
     */
    public static void startWebView(Context context, String url, String title, boolean fromRanking) {
        // Only this overload sets the ranking extra; the others leave it absent, so initData reads
        // the default false and shows the plain title bar.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_WEB_URL, url);
        intent.putExtra(KEY_WEB_TITLE, title);
        intent.putExtra(KEY_WEB_FROM_RANKING, fromRanking);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: the later steps use the view fields bound here, and initWebView hands
        // llNoData to MyWebViewClient, so that field must already be set.
        findByIds();
        initCLick();
        initWebView();
        initWeb();
        if (getIntent() != null) {
            url = getIntent().getStringExtra(KEY_WEB_URL);
            title = getIntent().getStringExtra(KEY_WEB_TITLE);
            fromRanking = getIntent().getBooleanExtra(KEY_WEB_FROM_RANKING, false);

            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText("" + title);
            }
            // The ranking header replaces the normal title bar, so ivBack and ivClosed are hidden
            // and only ivBackRanking closes the screen from here.
            if (fromRanking) {
                rlRanking.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.GONE);
            } else {
                rlRanking.setVisibility(View.GONE);
                rlTitle.setVisibility(View.VISIBLE);
            }
            webView.loadUrl(url);
        }
    }

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String message, int code) {
        // String concatenation turns a null message into the text "null" instead of failing.
        ToastUtil.s(getContext(), "" + message);
    }

    @Override
    public void onInviteSuccess(Bitmap image, String shareType) {
        // The try only covers creating and starting the thread; exceptions raised inside run() are
        // not caught here.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = WxShareUtil.compressImage(image);//压缩
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // "wx" (sent by shareWechat) shares to a friend; any other type, such
                            // as "center" from shareWechatTimeline, shares to moments.
                            if (shareType.equals("wx")) {
                                WxShareUtil.WxBitmapShare(WebViewActivity.this, bitmap, WxShareUtil.WECHAT_FRIEND);
                            } else {
                                WxShareUtil.WxBitmapShare(WebViewActivity.this, bitmap, WxShareUtil.WECHAT_MOMENT);
                            }
                        }
                    });
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 绑定控件
    private void findByIds() {
        // The IDs come from activity_webview, the layout returned by getLayoutResource.
        webView = (BridgeWebView) findViewById(R.id.bridgeImp);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivClosed = (ImageView) findViewById(R.id.ivClosed);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        llNoData = (LinearLayout) findViewById(R.id.llNoData);
        rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
        rlRanking = (RelativeLayout) findViewById(R.id.rlRanking);
        ivBackRanking = (ImageView) findViewById(R.id.ivBackRanking);
        tvFuHao = (TextView) findViewById(R.id.tvFuHao);
        tvNvShen = (TextView) findViewById(R.id.tvNvShen);
        ivTips = (ImageView) findViewById(R.id.ivTips);
    }

    // 点击事件
    private void initCLick() {
        // Steps back through the page history while there is any and refreshes the header title;
        // with no history left, it closes the activity.
        ivBack.setOnClickListener(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
                onWebViewGoBack();
            } else {
                finish();
            }
        });
        ivClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivBackRanking.setOnClickListener(view -> {
            finish();
        });
        // The bold face marks the active tab; each tab loads its URL into the same WebView, so
        // switching tabs adds history entries that the back key walks through.
        tvFuHao.setOnClickListener(view -> {
            tvFuHao.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvNvShen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            webView.loadUrl(H5RouterUtil.getFuhaobangUrl());
        });
        tvNvShen.setOnClickListener(view -> {
            tvFuHao.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvNvShen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            webView.loadUrl(H5RouterUtil.getNvshenbangUrl());
        });
        ivTips.setOnClickListener(view -> {
            ToastUtil.s(getContext(), "【富豪的贡献值和女神的魅力值定义为：例如1000金币的礼物，送出方贡献1000，收礼方获得魅力500。】");
        });
    }

    private void initWeb() {
        WindowResizeHelper.attach(this);
        // Messages the page sends without a handler name get an empty reply, so the page's
        // callback still runs.
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
            }
        });
        //JS交互获取用户信息:通过handler进行交互
        // Only a page on the server's own host gets the account; any other page gets an empty answer.
        webView.registerHandler("getAccountInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Compares the current page's host with the configured H5 host; a null page
                    // URL becomes the text "null", which has no host and so matches only if the
                    // configured URL has none either.
                    if (!TextUtils.equals(Uri.parse(String.valueOf(webView.getUrl())).getHost(), Uri.parse(ApiConfig.getH5Url()).getHost())) {
                        function.onCallBack("");
                        return;
                    }
                    String userId = Preferences.getUserAccount();
                    String userSig = Preferences.getUserToken();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("uid", userId);
                    jsonObject.addProperty("token", userSig);
                    // summer is 1 when SP.isCheckMode() is true and 0 otherwise.
                    jsonObject.addProperty("summer", (SP.isCheckMode() ? 1 : 0));
                    function.onCallBack(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Replies to the page at once with an empty string; the presenter is given the token first
        // and the user id second, plus "wx", which onInviteSuccess maps to a friend share.
        webView.registerHandler("shareWechat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String userId = Preferences.getUserAccount();
                String userSig = Preferences.getUserToken();
                getPresenter().getBase64Data(userSig, userId, "wx");
                function.onCallBack("");
            }
        });
        webView.registerHandler("shareWechatTimeline", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String userId = Preferences.getUserAccount();
                String userSig = Preferences.getUserToken();
                // "center" is not "wx", so onInviteSuccess sends this share to moments.
                getPresenter().getBase64Data(userSig, userId, "center");
                function.onCallBack("");
            }
        });
        webView.registerHandler("getShareURL", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5UrlBean h5UrlBean = new H5UrlBean();
                // The stored "shareUrl" value is cast to String and defaults to an empty string;
                // the page receives it as an H5UrlBean serialized to JSON.
                h5UrlBean.setUrl((String) SP.get("shareUrl", ""));
                function.onCallBack(new Gson().toJson(h5UrlBean));
            }
        });
        webView.registerHandler("openURL", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Passes the page's raw data string unchanged; onWebEvent builds the same
                // H5UrlBean JSON shape itself before taking this path.
                WebBeanTypeUtil.jumpActivity(data, WebViewActivity.this);
                function.onCallBack("");
            }
        });
        // 数据统计
        webView.registerHandler("umengTrack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    if (data.equals("yaoq_lingj")) {
                    } else if (data.equals("kefu")) {
                    } else if (data.equals("yaoq_jilu")) {
                    } else if (data.equals("shouyi_lijitixian")) {
                    } else if (data.equals("shouyi_yaoqbanner")) {
                    } else if (data.equals("yaoq_time")) {
                    }
                }
                // Whatever data holds, the page always gets an empty reply.
                function.onCallBack("");
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setAllowFileAccess(true);// 可以读取文件缓存(manifest生效)
        webView.getSettings().setAppCacheEnabled(true);// 允许缓存
        webView.getSettings().setDatabaseEnabled(true);// 开启数据库缓存
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // 不使用缓存，每次都从网络加载
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Appends "app" directly to the default user agent, with no separator in between.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "app");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 shows the bar at that value, so 40 draws it 40% full; 100
                // hides the bar until the next load reports progress.
                if (mProgressBar != null) {
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Ignores the title argument and reads the current history item instead;
                // getWebTitle only applies it when no title came in the Intent.
                getWebTitle();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means this activity must answer filePathCallback itself; setPic's
                // listener always answers, with null on cancel, so the WebView's chooser is never
                // left waiting.
                uploadMessageAboveL = filePathCallback;
                setPic();
                return true;
            }

            //For Android  >= 4.1
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // Single-Uri variant of the chooser callback; it goes through the same picker and
                // is answered in the same way.
                uploadMessage = valueCallback;
                setPic();
            }
        });
        // MyWebViewClient gets llNoData so it can toggle the empty-data view, for example by
        // posting a ShowWebViewRunnable.
        webView.setWebViewClient(new MyWebViewClient(webView, llNoData, this));
    }

    private void onWebViewGoBack() {
        getWebTitle();
    }

    private void getWebTitle() {
        // The copy is a snapshot; getCurrentItem returns null while the history is still empty,
        // and the header is then left as it is.
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        WebHistoryItem currentItem = webBackForwardList.getCurrentItem();
        if (currentItem != null) {
            if (TextUtils.isEmpty(title)) {
                tvTitle.setText(currentItem.getTitle());
            }
        }
    }

    /**
     * Pending file-chooser callbacks; each is set to null right after it gets a value, so the
     * WebView is never answered twice.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private void setPic() {
        // Exactly one image, with compression on; the listener below answers whichever callback is
        // still pending.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .maxSelectNum(1)
                .minSelectNum(1)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                //是否可预览图片
                .isPreviewImage(true)
                // 是否可拍照
                .isCamera(true)
                .isZoomAnim(true)
                //<!--是否压缩-->
                .isCompress(true)
                //是否显示gif图片
                .isGif(true)
                // <!--是否开启点击声音-->
                .isOpenClickSound(false)
                .cutOutQuality(90)
                //<!--最小压缩-->
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Nothing is waiting on a result, so the picked media is dropped.
                        if (uploadMessage == null && uploadMessageAboveL == null) {
                            return;
                        }
                        //返回图片选择结果，使用压缩后的路径
                        for (LocalMedia media : result) {
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                String filePath = media.getCompressPath();
                                if (uploadMessage != null) {
                                    uploadMessage.onReceiveValue(Uri.fromFile(new File(filePath)));
                                    uploadMessage = null;
                                }
                                if (uploadMessageAboveL != null) {
                                    uploadMessageAboveL.onReceiveValue(new Uri[]{Uri.fromFile(new File(filePath))});
                                    uploadMessageAboveL = null;
                                }
                            }
                        }
                        // Any callback still pending, for example when no item had a compressed
                        // path, receives null here; after a successful delivery both fields are
                        // null and this only logs.
                        onCancel();
                    }

                    @Override
                    public void onCancel() {
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        }
                        Log.i("zxc", "PictureSelector Cancel");
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history goes back one page and consumes the key; back without history finishes
        // the activity; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键时的操作
            webView.goBack();   //后退
            onWebViewGoBack();
            return true;    //已处理
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning false leaves the key unconsumed, but finish() has already been called.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // 获取退出的时间
            pauseTime = System.currentTimeMillis();
            // 计算持续时间
            long totalTime = (pauseTime - resumeTime) / 1000;
            Map<String, String> map = new HashMap<>();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so each pause measures only the most recent visible period.
        resumeTime = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebEvent(WebBean webBean) {
        H5UrlBean h5UrlBean = new H5UrlBean();
        h5UrlBean.setUrl(webBean.type);
        WebBeanTypeUtil.jumpActivity(new Gson().toJson(h5UrlBean), WebViewActivity.this);
    }

}
