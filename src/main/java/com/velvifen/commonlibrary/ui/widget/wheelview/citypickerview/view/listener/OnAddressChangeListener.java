package com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.view.listener;

/**
 * Told the province, city and district chosen in a ChooseAddressWheel.
 */
public interface OnAddressChangeListener {
    void onAddressChange(String province, String city, String district);
}
