/*
 * View callback for a paged contact list, with a flag separating refresh from appending.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.ContactBean;

public interface ContactView extends IBaseView {

    void showContact(ContactBean bean, boolean isRefresh);
}
