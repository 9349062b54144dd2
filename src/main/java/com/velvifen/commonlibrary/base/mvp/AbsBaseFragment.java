package com.velvifen.commonlibrary.base.mvp;

import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.view.IBaseView;

/**
 * A fragment with a presenter: the presenter is created and attached once the views are bound,
 * before initData, and detached when the fragment is destroyed.
 */
public abstract class AbsBaseFragment<V extends IBaseView, P extends AbsBasePresenter<V>> extends BaseFragment {

    private P presenter;

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    void beforeInitData() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
