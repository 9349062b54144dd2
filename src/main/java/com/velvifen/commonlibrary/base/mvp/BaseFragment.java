/*
 * Fragment base that, inside onCreateView, inflates getLayoutResource, binds views with
 * ButterKnife, runs the package-private beforeInitData hook, then initData; onDestroyView unbinds.
 * Loading dialogs are passed to the host activity when it is a BaseActivity.
 */
package com.velvifen.commonlibrary.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates the layout, binds its views through the class's *_ViewBinding,
 * then calls initData.
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;

    protected View mRootView;

    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored in onAttach, so it is already set when onCreateView and initData run.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Order matters: the hook sees bound views, and initData can rely on what it prepared;
        // AbsBaseFragment attaches its presenter there.
        beforeInitData();
        initData(savedInstanceState);
        return mRootView;
    }

    /** Runs after the views are bound, before initData. */
    void beforeInitData() {
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a repeated onDestroyView does not unbind twice; a recreated view gets a
            // fresh binder.
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void showLoading() {
        // With no host (getActivity() null) or a host that is not a BaseActivity, the instanceof
        // test fails and nothing is shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
