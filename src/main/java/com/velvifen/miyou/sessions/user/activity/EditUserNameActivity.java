/*
 * Screen that lets the user change their nickname. start passes in the current name, initData
 * shows it and wires the save button, and submitNickName sends the trimmed text to
 * NicknamePresenter. The presenter's callbacks, onError and onEmpty, hide the loading state and
 * show the outcome.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.NicknamePresenter;
import com.velvifen.miyou.sessions.view.EmptyView;
import com.xiaoxu.tiancheng.R;

public class EditUserNameActivity  extends AbsBaseActivity<EmptyView, NicknamePresenter>
        implements EmptyView {

    private String nickName;

    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_nickname)
    EditText etNickName;

    /**
     * The "nickName" extra key must match the key read in initData.
     */
    public static void start(Context context,String nickName) {
        Intent intent = new Intent(context, EditUserNameActivity.class);
        intent.putExtra("nickName",nickName);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_fix_user_name;
    }

    @Override
    protected NicknamePresenter createPresenter() {
        return new NicknamePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("编辑昵称");
        // A missing extra yields null, which leaves the field empty rather than failing.
        if (getIntent() != null) {
            try {
                nickName = getIntent().getStringExtra("nickName");
                etNickName.setText(nickName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        btnSave.setOnClickListener(v -> {
            submitNickName();
        });
    }

    /**
     * Trims before checking, so an input of "  " becomes "" and is rejected with a toast instead
     * of being sent.
     */
    private void submitNickName(){
        if (TextUtils.isEmpty(etNickName.getText().toString().trim())){
            ToastUtil.showShortToast(getContext(), "还未输入昵称");
        }else {
            showLoading();
            getPresenter().setNickName(etNickName.getText().toString().trim());
        }
    }

    @Override
    public void onError(String errorStr, int code) {
        hideLoading();
        ToastUtil.showShortToast(getContext(), errorStr + "");
    }

    /**
     * Called when the presenter reports a result with no payload; it confirms the submission and
     * closes the screen.
     */
    @Override
    public void onEmpty() {
        hideLoading();
        ToastUtil.showShortToast(getContext(), "昵称已提交审核");
        finish();
    }

    @Override
    public Context getContext() {
        hideLoading();
        return this;
    }
}
