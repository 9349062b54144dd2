/*
 * Callbacks that VideoPricePresenter uses to hand loaded price settings or a successful save
 * result back to the screen.
 */
package com.velvifen.miyou.sessions.videoPrice.view;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.VideoPriceInfo;

public interface VideoPriceView extends IBaseView {

    void onSaveSuccess(BaseResult<Object> objectBaseResult);

    void showPriceInfo(VideoPriceInfo priceInfo);
}
