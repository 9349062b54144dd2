package com.velvifen.miyou.sessions.pay.presenter;

import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.view.IBaseView;

/**
 * Declares no requests of its own. Its view type is IBaseView, so any view can be bound.
 */
public class EmptyPayPresenter extends AbsBasePresenter<IBaseView> {
}
