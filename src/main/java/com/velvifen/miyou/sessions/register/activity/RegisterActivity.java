/*
 * Sets up the registration screen. initData styles the status bar, binds the annotated view
 * fields, and then wires three things: the back button, the password-visibility icon toggle and
 * the tappable protocol text. The protocol text turns two bracketed titles into links, and each
 * link opens its matching web page in WebViewActivity with that title as the page title.
 */
package com.velvifen.miyou.sessions.register.activity;

import android.os.Bundle;
import android.widget.ImageView;

import app.annotation.IntField;
import app.annotation.AnnotationBinder;

import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.miyou.ui.widget.ColorClickTextView;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity {

    /**
     * These fields are filled through AnnotationBinder.bind in initData and stay null before that
     * call.
     */
    @IntField(R.id.ivBack)
    ImageView ivBack;
    @IntField(R.id.tvColorClick)
    ColorClickTextView tvColorClick;
    @IntField(R.id.ivVisiblePwd)
    ImageView ivVisiblePwd;

    /**
     * Flipped on each ivVisiblePwd tap. True pairs with the open icon and false with the closed
     * one.
     */
    private boolean passwordVisible;

    /**
     * The list order fixes the position the listener receives: 0 is the user agreement and 1 the
     * privacy policy. items.get(position) reuses that same title as the web page title.
     */
    private void setupProtocolText() {
        final List<String> items = new ArrayList<>();
        items.add("《用户协议》");
        items.add("《隐私政策》");
        tvColorClick
                .setColorClickString(getResources().getString(R.string.login_protocol))
                .setItems(items)
                .build()
                .setOnTextClickListener(position -> {
                    if (position == 0) {//用户协议
                        WebViewActivity.startWebView(
                                mContext,
                                H5RouterUtil.getUserAgreementUrl(),
                                items.get(position));
                    }
                    if (position == 1) {//隐私政策
                        WebViewActivity.startWebView(
                                mContext,
                                H5RouterUtil.getUserPrivateUrl(),
                                items.get(position));
                    }
                });
    }


    private void initListenner() {
        // Back simply finishes this screen, with no confirmation.
        ivBack.setOnClickListener(view -> finish());

        ivVisiblePwd.setOnClickListener(view -> {
            //显示隐藏密码
            if (passwordVisible) {
                passwordVisible = false;
                ivVisiblePwd.setImageResource(R.mipmap.login_password_close);
            } else {
                passwordVisible = true;
                ivVisiblePwd.setImageResource(R.mipmap.login_password_open);
            }
        });

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }

    private List<String> mVoiceItems = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarMode(this, false, true);
        // The white colour comes from the agentweb library's resources, not from this app's R.
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(com.just.agentweb.R.color.white));
        // Binding must come before the two setup calls below, because both dereference the bound
        // view fields.
        AnnotationBinder.bind(this);
        initListenner();
        setupProtocolText();
    }
}
