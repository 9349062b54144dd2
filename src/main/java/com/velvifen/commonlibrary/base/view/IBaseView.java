/*
 * Callback contract presenters use to report errors and obtain a Context.
 */
package com.velvifen.commonlibrary.base.view;

import android.content.Context;

public interface IBaseView {

    void onError(String msg, int code);

    Context getContext();
}
