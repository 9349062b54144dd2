package com.velvifen.commonlibrary.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.view.IBaseView;

/**
 * A screen with a presenter: the presenter is created and attached to the screen before initData
 * runs, and detached (its requests cancelled) when the screen is destroyed.
 */
public abstract class AbsBaseActivity<V extends IBaseView, P extends AbsBasePresenter<V>> extends BaseActivity {

    private P presenter;

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
