/*
 * Lets the user write a short self-introduction as the answer to a numbered question, then returns
 * it to the caller. initData reads questionId and any earlier answer from the intent, prefills the
 * input and counter, and watches edits to keep the counter current. The menu's btn_save item calls
 * submitIntro, which sends the text through QuestionPresenter. onLoading then puts the text and
 * questionId back on the intent, sets RESULT_OK and finishes. onError only hides loading and shows
 * the message.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.QuestionPresenter;
import com.velvifen.miyou.sessions.view.LoadingView;
import com.xiaoxu.tiancheng.R;

import app.annotation.AnnotationBinder;
import app.annotation.IntField;
import ui.keyboard.StatusBarHelper;

public class EditToMeActivity extends AbsBaseActivity<LoadingView, QuestionPresenter> implements LoadingView {

    /**
     * Read from the questionId extra, and -1 when that extra is absent. It is sent with the answer
     * and echoed back in the result.
     */
    private int questionId;//问题编号
    private String answer;
    /**
     * Holds the text last submitted. onLoading returns it as the result extra, so it must be set
     * before the presenter replies.
     */
    private String introText;

    @IntField(R.id.etMe)
    EditText introInput;

    @IntField(R.id.tvFiveTen)
    TextView countText;


    private void submitIntro() {
        // Empty input shows a toast and returns without calling the presenter.
        if (TextUtils.isEmpty(introInput.getText().toString())) {
            ToastUtil.s(getContext(), "\u8fd8\u6ca1\u4ecb\u7ecd\u60a8\u81ea\u5df1\u5462~");
            return;
        }
        introText = introInput.getText().toString();
        showLoading();
        getPresenter().saveAnswer(questionId, introText);
    }


    @Override
    public void onLoading() {
        hideLoading();
        ToastUtil.s(getContext(), "\u5df2\u63d0\u4ea4\u5ba1\u6838");
        // Reuses the launching intent, so the caller gets its original extras plus result and
        // questionId.
        Intent intent = getIntent();
        intent.putExtra("result", introText);
        intent.putExtra("questionId", questionId);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_to_me;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("");
        AnnotationBinder.bind(this);
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(com.just.agentweb.R.color.white));
        StatusBarHelper.setStatusBarStyle(this, false, true);

        // A failure while reading extras or filling views only prints a stack trace, and the
        // screen keeps its default values.
        if (getIntent() != null) {
            try {
                questionId = getIntent().getIntExtra("questionId", -1);
                answer = getIntent().getStringExtra("answer");
                if (!TextUtils.isEmpty(answer)) {
                    introInput.setText("" + answer);
                    // The counter text is built by concatenation, so a 12-character answer shows
                    // 12/50.
                    countText.setText(answer.length() + "/50");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        introInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    countText.setText(charSequence.toString().length() + "/50");
                } else {
                    countText.setText("0/50");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_save) {
            submitIntro();
        }
        // After submitting, the click still falls through to the base handler.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onError(String errorMsg, int errorCode) {
        hideLoading();
        ToastUtil.s(getContext(), "" + errorMsg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
