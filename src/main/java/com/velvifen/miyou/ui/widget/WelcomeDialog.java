/*
 * Shows a consent dialog that cannot be cancelled. Its window is sized to the screen width less a
 * margin, and it fills a scrolling text view with HTML read from the welcome.html asset. It also
 * turns bracketed titles in three text views into tappable links that open agreement, privacy and
 * permission pages in WebViewActivity. All wiring happens in onCreate, which binds views first,
 * then loads the HTML, then builds the links. Callers reach the buttons and layouts through
 * getters and attach their own handlers, since the dialog sets no click listeners on them.
 */
package com.velvifen.miyou.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.DisplayUtil;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.Raw_AssectsUtil;
import com.xiaoxu.tiancheng.R;

public class WelcomeDialog extends Dialog {


    /**
     * Bound in initView during onCreate, so these stay null until the dialog is first shown.
     */
    private TextView tvHtml;
    private TextView tvAgree,tvAgreeUseful;
    private TextView tvNoAgree,tvNoAgreeUseful;

    private TextView agreeContent1;
    private TextView agreeContent2;
    private TextView agreeContent3;
    private TextView agreeUsefulContent;

    private LinearLayout agreeLL;
    private LinearLayout agreeUsefulLL;
    private LinearLayout agreeContentLL;


    public WelcomeDialog(Context context) {
        super(context);

    }

    public WelcomeDialog(Context context, int theme) {
        super(context, theme);
    }

    protected WelcomeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Turns off both back-key and outside-touch dismissal, so the user cannot close the dialog
     * that way; closing is left to the handlers the caller attaches to the buttons.
     */
    private void init() {

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // The asset text is parsed as HTML into styled text. The ScrollingMovementMethod below
        // lets the view scroll when that text is taller than the view.
        tvHtml.setText(Html.fromHtml(Raw_AssectsUtil.getFromAssets(getContext(), "welcome.html")));

        tvHtml.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initView() {
        tvHtml = (TextView) findViewById(R.id.tvHtml);
        tvAgree = (TextView) findViewById(R.id.tvAgree);
        tvNoAgree = (TextView) findViewById(R.id.tvNoAgree);
        tvAgreeUseful = (TextView) findViewById(R.id.tvAgreeUseful);
        tvNoAgreeUseful = (TextView) findViewById(R.id.tvNoAgreeUseful);

        agreeContent1 = (TextView) findViewById(R.id.agreeContent1);
        agreeContent2 = (TextView) findViewById(R.id.agreeContent2);
        agreeContent3 = (TextView) findViewById(R.id.agreeContent3);
        agreeUsefulContent = (TextView) findViewById(R.id.agreeUsefulContent);

        agreeLL = (LinearLayout) findViewById(R.id.agreeLL);
        agreeUsefulLL = (LinearLayout) findViewById(R.id.agreeUsefulLL);
        agreeContentLL = (LinearLayout) findViewById(R.id.agreeContentLL);
    }

    /**
     * Like the other getters, returns null if called before the dialog has been shown, because the
     * fields are bound in onCreate.
     */
    public LinearLayout getAgreeContentLL() {
        return agreeContentLL;
    }

    public LinearLayout getAgreeLL() {
        return agreeLL;
    }

    public TextView getAgreeUsefulContent() {
        return agreeUsefulContent;
    }

    public LinearLayout getAgreeUsefulLL() {
        return agreeUsefulLL;
    }

    public TextView getTvAgreeUseful() {
        return tvAgreeUseful;
    }

    /**
     * Returns the agree button; what agreeing does is decided by the caller's listener.
     */
    public TextView getTvGo() {
        return tvAgree;
    }

    public TextView getTvNoAgreeUseful() {
        return tvNoAgreeUseful;
    }

    public TextView getTvNoGo() {
        return tvNoAgree;
    }




    /**
     * Rebuilds each text view's text as a SpannableStringBuilder with ClickableSpan ranges. Each
     * range starts at a 《 and covers six characters, matching a four-character title in brackets
     * such as 《用户协议》 (1 + 4 + 1 = 6). The text must hold that bracket with six characters from its
     * start, or setSpan rejects the range.
     */
    public void initAgreeContent(){
        SpannableStringBuilder ssb1 = new SpannableStringBuilder();
        ssb1.append(agreeContent1.getText());
        //点击协议
        int xyBegain1 = agreeContent1.getText().toString().indexOf("《");
        ssb1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startWebView(getContext(), H5RouterUtil.getUserAgreementUrl(),"用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link color and underline first; the two settings after
                // it override those, so they must stay after the call.
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.app_light_color)); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);

            }
        }, xyBegain1, xyBegain1 + 6, 0);
        //点击隐私
        int zcBegain1 = agreeContent1.getText().toString().lastIndexOf("《");
        ssb1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startWebView(getContext(),H5RouterUtil.getUserPrivateUrl(),"隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.app_light_color)); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, zcBegain1, zcBegain1 + 6, 0);
        // Without LinkMovementMethod the view ignores taps on a ClickableSpan, so the links would
        // render but not open.
        agreeContent1.setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE keeps the spans attached in the view's text buffer.
        agreeContent1.setText(ssb1, TextView.BufferType.SPANNABLE);

        SpannableStringBuilder ssb2 = new SpannableStringBuilder();
        ssb2.append(agreeContent2.getText());
        //点击权限
        int qxBegain1 = agreeContent2.getText().toString().indexOf("《");
        ssb2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startWebView(getContext(),H5RouterUtil.getPermission(),"权限说明");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.app_light_color)); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);

            }
        }, qxBegain1, qxBegain1 + 6, 0);

        agreeContent2.setMovementMethod(LinkMovementMethod.getInstance());
        agreeContent2.setText(ssb2, TextView.BufferType.SPANNABLE);

        SpannableStringBuilder ssb3 = new SpannableStringBuilder();
        ssb3.append(agreeContent3.getText());
        //点击协议
        int xyBegain3 = agreeContent3.getText().toString().indexOf("《");
        ssb3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startWebView(getContext(),H5RouterUtil.getUserAgreementUrl(),"用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.app_light_color)); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);

            }
        }, xyBegain3, xyBegain3 + 6, 0);
        //点击隐私
        int zcBegain3 = agreeContent3.getText().toString().lastIndexOf("《");
        ssb3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startWebView(getContext(),H5RouterUtil.getUserPrivateUrl(),"隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.app_light_color)); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, zcBegain3, zcBegain3 + 6, 0);

        agreeContent3.setMovementMethod(LinkMovementMethod.getInstance());
        agreeContent3.setText(ssb3, TextView.BufferType.SPANNABLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, since findViewById searches this layout.
        setContentView(R.layout.dialog_welcome);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width less 60dp. For example, on a 1080-pixel screen where 60dp
        // converts to 180 pixels, the dialog is 900 pixels wide; height follows the content.
        lp.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 60); // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.CENTER;
        // A transparent window background removes the default dialog frame, so only the layout's
        // own background shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
        // Order matters: views are bound first because init and initAgreeContent read these
        // fields.
        initView();
        init();
        initAgreeContent();
    }
}
