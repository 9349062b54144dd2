/*
 * Ties a ViewPager page's view lifecycle to a presenter and a visibility callback. onCreateView
 * inflates and binds the layout, creates the presenter once, attaches it and then runs init.
 * onViewCreated and setUserVisibleHint both drive the isVisibleToUser flag, so
 * onFragmentVisibleChange fires only on a real change while a view exists. onDestroyView clears
 * the view and the flag, and onDestroy detaches the presenter.
 */
package com.velvifen.commonlibrary.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.view.IBaseView;

/**
 * A lazily loaded page of a ViewPager: the layout is bound and init runs once; then
 * onFragmentVisibleChange tells when the page is shown to the user (setUserVisibleHint) or hidden.
 */
public abstract class AbsBaseLazyFragment2<V extends IBaseView, P extends AbsBasePresenter<V>> extends Fragment {

    private View mRootView;

    /** Set by the pages once their first load has started. */
    protected boolean isInit;

    /**
     * Last visibility passed to onFragmentVisibleChange; setUserVisibleHint compares against it so
     * repeated hints with the same value are dropped.
     */
    private boolean isVisibleToUser;

    private P presenter;

    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract P createPresenter();

    /** The page became visible to the user (true) or stopped being so (false). */
    protected void onFragmentVisibleChange(boolean visible) {
    }

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // The presenter is kept across view recreation: after onDestroyView and a new
        // onCreateView, the same instance is attached again rather than rebuilt.
        if (presenter == null) {
            presenter = createPresenter();
        }
        // The cast is unchecked, so the subclass itself must implement V.
        presenter.attachView((V) this);
        init(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A hint given before the view existed was only stored by super, so it is reported here
        // once the view is ready.
        if (getUserVisibleHint()) {
            isVisibleToUser = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView, or after onDestroyView, mRootView is null and nothing is reported;
        // onViewCreated reads the stored hint later.
        if (mRootView == null || this.isVisibleToUser == isVisibleToUser) {
            return;
        }
        this.isVisibleToUser = isVisibleToUser;
        onFragmentVisibleChange(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        mRootView = null;
        // Reset so a recreated view starts out hidden, and the next true hint counts as a change.
        isVisibleToUser = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
