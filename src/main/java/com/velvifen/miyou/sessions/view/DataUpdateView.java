/*
 * View callback signalling that data has been updated.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface DataUpdateView extends IBaseView {

    void onDataUpdated();

}
