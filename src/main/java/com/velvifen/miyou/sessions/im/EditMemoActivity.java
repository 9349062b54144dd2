/*
 * Lets the user set a memo (alias) for another account, starting from the account id and current
 * memo passed in by start. Pressing save runs a chain of asynchronous steps, each starting only
 * after the previous one succeeds. The chain is a memo-permission check via UserSettingPresenter,
 * then a direct NIM friend add, then a NIM friend-field update of the alias, then the memo call on
 * the presenter, which closes the screen. A failure at any step stops the chain with a toast, and
 * the bound views are null-checked because callbacks can arrive after the binding has been
 * cleared.
 */
package com.velvifen.miyou.sessions.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.netease.nim.contact.presenter.UserSettingPresenter;
import com.netease.nim.uikit.business.preference.DemoCache;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.xiaoxu.tiancheng.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Des: 备注界面
 */
public class EditMemoActivity extends BaseActivity {

    /**
     * Memo input field; EditMemoActivity_ViewBinding sets it on bind and sets it back to null on
     * unbind, which is why the callbacks below test it for null.
     */
    @BindView(R.id.tv_memoName)
    EditText editText;

    @BindView(R.id.tv_save)
    TextView tvSave;


    // constant
    private static final String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";
    private static final String EXTRA_DATA = "EXTRA_DATA";


    /**
     * account is the target user's id and data the memo text shown first; both are read from the
     * launch intent and are null when the matching extra is absent.
     */
    private String account;
    private String data;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_memo;
    }

    /**
     * Reads the extras before initView runs, because initView writes data into the input field.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("备注");
        Intent intent = getIntent();
        account = intent.getStringExtra(EXTRA_ACCOUNT);
        data = intent.getStringExtra(EXTRA_DATA);

        initView();
        initListener();

    }

    private void initListener() {
        // Save does not write the memo directly; it starts the permission check, and only that
        // check's success leads on to adding the friend and saving.
        tvSave.setOnClickListener(v -> {
            verifyMemoPermission();
        });
    }

    /**
     * A new presenter is created per click, so two quick clicks start two independent chains.
     */
    private void verifyMemoPermission() {
        UserSettingPresenter<EditMemoActivity> presenter = new UserSettingPresenter<>();
        presenter.checkMemoPermission(account, new BasePresenter.Action<Object>() {
            @Override
            public void successCallback(Object entity) {
                // Passes no verification message and direct = true, so the add uses
                // VerifyType.DIRECT_ADD and its success continues to the alias update.
                addFriend2(null, true);
            }
            @Override
            public void failureCallback(String errMsg, int errorCode) {
                // Concatenating with an empty string turns a null errMsg into the text "null"
                // rather than throwing.
                Toast.makeText(EditMemoActivity.this, "" + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        editText.setText(data);
        tvSave.setText("保存");
    }


    @Override
    public void onBackPressed() {
        // Hides the soft keyboard while this activity's focused view still exists, before the
        // default back handling closes the screen.
        showKeyboard(false);
        super.onBackPressed();
    }

    /**
     * 输入法
     */
    protected void showKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing forces the keyboard open when nothing has focus, otherwise opens it for the
        // focused view; hiding does nothing when no view has focus, since no window token is
        // available then.
        if (show) {
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * Packs account and data under the same keys initData reads; a null context would fail at
     * startActivity.
     */
    public static void start(Context context, String account, String data) {
        Intent intent = new Intent();
        intent.setClass(context, EditMemoActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_DATA, data);
        context.startActivity(intent);
    }


    /**
     * Last step of the save chain, reached only after the NIM alias update returns RES_SUCCESS.
     */
    private void saveMemo() {
        showKeyboard(false);
        // editText is null once the view binding has been cleared, for example after the activity
        // was destroyed while the requests were running.
        if (editText == null) {
            ToastHelper.showToast(this, R.string.user_info_update_failed);
            return;
        }


        UserSettingPresenter<Object> presenter = new UserSettingPresenter<>();
        // Sends the raw input text, whereas the NIM alias step sent the trimmed text; an input of
        // " Bob " is stored as " Bob " here but as "Bob" in the alias.
        presenter.memo(account, editText.getText().toString(), new BasePresenter.Action<Object>() {
            @Override
            public void successCallback(Object entity) {
                ToastHelper.showToast(EditMemoActivity.this, R.string.user_info_update_success);
                // Closes the screen only after the server accepted the memo; on failure the user
                // stays here with the text kept.
                finish();
            }
            @Override
            public void failureCallback(String errMsg, int errorCode) {
                Toast.makeText(EditMemoActivity.this, "" + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes data as the ALIAS friend field of account through the NIM FriendService, then hands
     * on to saveMemo.
     */
    private void updateFriendAlias(Serializable data) {
        RequestCallback<Void> callback = new RequestCallbackWrapper<Void>() {

            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // Only RES_SUCCESS moves on; a timeout and every other code show the same
                // update-failed toast and end the chain.
                if (code == ResponseCode.RES_SUCCESS) {
                    saveMemo();
                } else if (code == ResponseCode.RES_ETIMEOUT) {
                    ToastHelper.showToast(EditMemoActivity.this, R.string.user_info_update_failed);
                } else {
                    ToastHelper.showToast(EditMemoActivity.this, R.string.user_info_update_failed);
                }
            }
        };

        Map<FriendFieldEnum, Object> map = new HashMap<>();
        map.put(FriendFieldEnum.ALIAS, data);
        NIMClient.getService(FriendService.class).updateFriendFields(account, map).setCallback(callback);
    }

    /**
     * 为指定用户添加好友
     *
     * @param msg    验证消息，可为空
     * @param direct 是否需要验证，false:需要验证；true:直接添加好友
     */
    private void addFriend2(String msg, final boolean direct) {
        // The no-network check runs before any request, so offline the chain stops here with a
        // toast.
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastHelper.showToast(this, R.string.network_is_not_available);
            return;
        }

        // If account is the logged-in user's own account the method returns silently, with no
        // toast and nothing saved; an empty or null account is not caught here.
        if (!TextUtils.isEmpty(account) && (account.equals(DemoCache.getAccount()))) {
            return;
        }

        // direct = true gives DIRECT_ADD, false gives VERIFY_REQUEST with msg as the verification
        // text.
        final VerifyType type = direct ? VerifyType.DIRECT_ADD : VerifyType.VERIFY_REQUEST;
        final VerifyType finalType = type;
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, type, msg)).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Only a direct add continues to the alias update; a verification request just
                // reports that it was sent.
                if (VerifyType.DIRECT_ADD == finalType) {
                    if (editText != null) {
                        updateFriendAlias(editText.getText().toString().trim());
                    }
                } else {
                    ToastHelper.showToast(EditMemoActivity.this, "添加好友请求发送成功");
                }
            }

            @Override
            public void onFailed(int code) {
                DialogMaker.dismissProgressDialog();
                // A timeout is reported as no network, and any other code is shown raw, e.g. "on
                // failed:" followed by the code.
                if (code == ResponseCode.RES_ETIMEOUT) {
                    ToastHelper.showToast(EditMemoActivity.this, R.string.network_is_not_available);
                } else {
                    ToastHelper.showToast(EditMemoActivity.this, "on failed:" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(EditMemoActivity.this, R.string.network_is_not_available);
            }
        });
    }
}
