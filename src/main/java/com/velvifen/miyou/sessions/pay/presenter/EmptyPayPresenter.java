package com.velvifen.miyou.sessions.pay.presenter;

import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;

/**
 * Declares no requests of its own. Its view type is Object, so any view can be bound.
 */
public class EmptyPayPresenter extends AbsBasePresenter<Object> {
}
