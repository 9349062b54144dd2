/*
 * Lets the user edit a signature of at most 50 characters and submit it for saving. start passes
 * the current value as the "sign" extra. initData binds the views, prefills the input and counter
 * from that extra, then adds the length filter, the counter watcher and the save click. submitSign
 * shows loading and hands the text to SignaturePresenter. The reply arrives through onRetry, which
 * finishes the screen, or onError, which leaves it open.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.SignaturePresenter;
import com.velvifen.miyou.sessions.view.RetryView;
import com.xiaoxu.tiancheng.R;

import app.annotation.AnnotationBinder;
import app.annotation.IntField;

public class EditSignActivity extends AbsBaseActivity<RetryView, SignaturePresenter> implements RetryView {

    private String sign;

    @IntField(R.id.etSign)
    EditText signInput;

    @IntField(R.id.tvFiveTen)
    TextView countText;

    @BindView(R.id.btn_save)
    Button btnSave;

    private void submitSign() {
        // Blank input only shows a toast; no loading or request starts.
        if (TextUtils.isEmpty(signInput.getText().toString())) {
            ToastUtil.s(getContext(), "\u8bf7\u8f93\u5165\u7b7e\u540d");
            return;
        }
        sign = signInput.getText().toString();
        showLoading();
        getPresenter().saveSignature(sign);
    }


    public static void start(Context context, String sign) {
        Intent intent = new Intent(context, EditSignActivity.class);
        intent.putExtra("sign", sign);
        context.startActivity(intent);
    }

    @Override
    public void onRetry() {
        hideLoading();
        ToastUtil.s(getContext(), "\u5df2\u63d0\u4ea4\u5ba1\u6838");
        finish();
    }

    @Override
    protected SignaturePresenter createPresenter() {
        return new SignaturePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_sign;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("\u7f16\u8f91\u7b7e\u540d");
        // This runs before signInput and countText are first used below, because those two fields
        // carry @IntField rather than @BindView.
        AnnotationBinder.bind(this);
        sign = getIntent().getStringExtra("sign");
        if (sign != null) {
            signInput.setText(sign);
            // A 12-character prefill shows 12/50. Without the extra, the counter keeps its layout
            // text until the first edit.
            countText.setText(String.format("%d/%d", signInput.length(), 50));
        }
        // Typed or pasted text is cut at 50 characters, so editing never pushes the counter past
        // 50/50.
        signInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(50)
        });

        signInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    countText.setText(String.format("%d/%d", charSequence.toString().length(), 50));
                } else {
                    countText.setText(String.format("%d/%d", 0, 50));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        btnSave.setOnClickListener(v -> submitSign());
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Hiding loading keeps the screen usable for another save. A null message shows as "null".
        hideLoading();
        ToastUtil.s(getContext(), "" + errorMsg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
