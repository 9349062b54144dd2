/*
 * Edits one text greeting of at most 20 characters and uploads it as type 1 through
 * GreetingPresenter. A TextWatcher keeps the character counter in tvTextTip current and cuts
 * longer input back to 20. The toolbar's right text sends the trimmed text, and after success
 * onGreetingEnd closes the screen so GreetingActivity reloads its text list on return.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.GreetingInfoBean;
import com.velvifen.miyou.sessions.view.GreetingView;
import com.velvifen.miyou.sessions.presenter.GreetingPresenter;
import com.luck.picture.lib.tools.ToastUtils;
import com.xiaoxu.tiancheng.R;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 打招呼语编绘文字
 */
public class GreetingEditTextActivity extends
        AbsBaseActivity<GreetingView, GreetingPresenter> implements GreetingView {
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.edtGreetingText)
    EditText edtGreetingText;
    @BindView(R.id.tvTextTip)
    TextView tvTextTip;

    private void initListener() {
        // Whitespace-only input trims to empty and is refused. Otherwise the trimmed text is sent
        // with type 1, the code GreetingActivity uses for its text list.
        toolbarRightText.setOnClickListener(v -> {
            String trim = edtGreetingText.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.s(getContext(), "上传的招呼语不能为空哦");
                return;
            }
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("type", 1);
            params.put("content", trim);
            getPresenter().addGreetingMessage2(params);
        });
        edtGreetingText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the untrimmed length, so leading and trailing spaces count
                // toward the 20.
                String text = s.toString();
                tvTextTip.setText(String.format("%d/20字", text.length()));
                // Over 20, the text is cut to its first 20 characters and the cursor is moved to
                // the end; for example, pasting 25 characters keeps characters 0 to 19. The
                // setText call re-enters this method with 20 characters, which passes the check
                // and sets the counter again without looping.
                if (text.length() > 20) {
                    edtGreetingText.setText(text.substring(0, 20));
                    edtGreetingText.setSelection(text.substring(0, 20).length());
                    tvTextTip.setText(String.format("%d/20字", 20));
                    ToastUtils.s(getContext(), "最多只能输入20个哦");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("文字");
        toolbarRightText.setText("上传");
        toolbarRightText.setTextColor(getResources().getColor(R.color.setting_cert_no));
        initListener();
    }

    @Override
    protected GreetingPresenter createPresenter() {
        return new GreetingPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_greeting_edit_text;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onGreetingStart() {

    }

    /**
     * Finishing returns to GreetingActivity, whose onResume reloads the text list with the new
     * entry.
     */
    @Override
    public void onGreetingEnd() {
        hideLoading();
        ToastUtils.s(getContext(), "上传成功");
        finish();
    }

    @Override
    public void showGreetingList(List<GreetingInfoBean<Object>> data, String type) {

    }

    @Override
    public void onError(String msg, int code) {
        hideLoading();
        ToastUtils.s(getContext(), msg + "");
    }
}
