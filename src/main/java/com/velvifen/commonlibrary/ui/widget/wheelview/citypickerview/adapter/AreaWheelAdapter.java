/*
 * Supplies district names to a wheel view by reading each area entry from the list held in the
 * base adapter.
 */
package com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.adapter;

import android.content.Context;

import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.base.BaseWheelAdapter;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.model.ProvinceEntity;

import java.util.List;

/**
 * 区县Adapter.
 */
public class AreaWheelAdapter extends BaseWheelAdapter<ProvinceEntity.AreaEntity> {


    public AreaWheelAdapter(Context context, List<ProvinceEntity.AreaEntity> list) {
        super(context, list);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // An out-of-range index gives null data from the base class, so null text is returned
        // instead of an exception.
        ProvinceEntity.AreaEntity data = getItemData(index);
        if (data != null) {
            return data.Name;
        }
        return null;
    }
}
