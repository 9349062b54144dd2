package com.velvifen.commonlibrary.base.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.network.bean.TokenAccount;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of all screens: sets the layout, binds its views through the class's *_ViewBinding, registers
 * the screen on EventBus while it lives, and shows a loading dialog on request.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public String TAG = getClass().getSimpleName();

    public Context mContext;

    /** The title bar, where the screen's layout has one (id toolbar): it shows setTitle and the up arrow. */
    protected Toolbar toolbar;

    private Unbinder unbinder;

    private Dialog loadingDialog;

    private boolean dialogCancelable = true;

    private boolean dialogOutsideCancel = false;

    protected abstract int getLayoutResource();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutResource());
        unbinder = ButterKnife.bind(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** A lost session, a banned account or a sign-out; screens that handle it override this. */
    @Subscribe
    public void onAuthEvent(TokenAccount account) {
    }

    /** Called when a screen's data has finished loading. */
    public void onLoadComplete() {
        hideLoading();
    }

    /** The up (back) button of the action bar. */
    public void onNavigateUpClicked() {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onNavigateUpClicked();
        return true;
    }

    public View findView(int id) {
        return findViewById(id);
    }

    /** Whether the next loading dialog can be cancelled by back, and by a touch outside it. */
    public void setDialogSetting(boolean cancelable, boolean outsideCancel) {
        dialogCancelable = cancelable;
        dialogOutsideCancel = outsideCancel;
    }

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.loading_dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
        }
        loadingDialog.setCancelable(dialogCancelable);
        loadingDialog.setCanceledOnTouchOutside(dialogOutsideCancel);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
