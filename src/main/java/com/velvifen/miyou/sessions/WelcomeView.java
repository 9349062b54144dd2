/*
 * Callbacks WelcomePresenter uses to continue navigation or pass on the loaded theme.
 */
package com.velvifen.miyou.sessions;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.ThemeBean;

public interface WelcomeView extends IBaseView {

    void navigateNext();

    void onThemeLoaded(ThemeBean theme);
}
