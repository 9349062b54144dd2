/*
 * Holds a bottom PopupWindow with three MyWheelView wheels bound by ButterKnife from
 * layout_choose_address_wheel. setProvince() supplies the data tree and fills the province wheel;
 * the value-change listeners rebuild the adapters below the changed wheel, so updateCities resets
 * city and district and updateDistricts resets only district. defaultValue() sets the wheels
 * top-down with rebuilds between steps, because setViewAdapter selects item 0. confirm() reads the
 * three current items and reports their names, using empty strings for a missing city or district,
 * then dismisses the popup.
 */
package com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.adapter.AreaWheelAdapter;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.adapter.CityWheelAdapter;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.base.BaseWheelAdapter;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.model.ProvinceEntity;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.view.listener.OnAddressChangeListener;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.view.wheelview.MyWheelView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A popup at the bottom of the screen with three linked wheels: province, its cities, and the
 * chosen city's districts. Confirm tells the listener the three names.
 */
public class ChooseAddressWheel {

    @BindView(R.id.province_wheel)
    MyWheelView provinceWheel;
    @BindView(R.id.city_wheel)
    MyWheelView cityWheel;
    @BindView(R.id.district_wheel)
    MyWheelView districtWheel;

    private final PopupWindow popupWindow;
    /**
     * Starts empty so the lookups below return null before setProvince is called.
     */
    private List<ProvinceEntity> provinces = new ArrayList<>();
    private OnAddressChangeListener onAddressChangeListener;

    public ChooseAddressWheel(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_choose_address_wheel, null);
        ButterKnife.bind(this, view);
        // A focusable popup (last argument true) with a transparent background and outside touches
        // enabled, so a tap outside dismisses it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Changing the province rebuilds the city list and, through it, the districts; changing
        // the city rebuilds only the districts.
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateCities());
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDistricts());
    }

    public void setOnAddressChangeListener(OnAddressChangeListener listener) {
        onAddressChangeListener = listener;
    }

    /**
     * The list is kept by reference; confirm and the listeners read this same list later.
     */
    public void setProvince(List<ProvinceEntity> provinces) {
        this.provinces = provinces;
        provinceWheel.setViewAdapter(new BaseWheelAdapter<ProvinceEntity>(provinceWheel.getContext(), provinces) {
            @Override
            protected CharSequence getItemText(int index) {
                ProvinceEntity data = getItemData(index);
                // A null item gets null text, which MyWheelView shows as an empty string.
                return data == null ? null : data.Name;
            }
        });
        // The new adapter has put the province wheel back on item 0, so the city and district
        // wheels are filled for the first province.
        updateCities();
    }

    /**
     * Turns the wheels to the given names; a name that isn't found leaves that wheel at its first item.
     */
    public void defaultValue(String province, String city, String district) {
        // NumberPicker.setValue does not fire the value-change listener, so each level is rebuilt
        // by hand before the next is set; setting the city before updateCities would be undone by
        // the reset to 0. For a province name not in the list, indexOf gives 0 and the first
        // province's cities are used.
        provinceWheel.setCurrentItem(indexOf(provinces, province));
        updateCities();
        ProvinceEntity p = current(provinces, provinceWheel);
        cityWheel.setCurrentItem(p == null ? 0 : indexOf(p.City, city));
        updateDistricts();
        ProvinceEntity.CityEntity c = p == null ? null : current(p.City, cityWheel);
        districtWheel.setCurrentItem(c == null ? 0 : indexOf(c.Area, district));
    }

    public void show(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only reports when a province exists; with an empty or unset province list nothing is
     * reported, but the popup still closes.
     */
    void confirm() {
        ProvinceEntity p = current(provinces, provinceWheel);
        ProvinceEntity.CityEntity c = p == null ? null : current(p.City, cityWheel);
        ProvinceEntity.AreaEntity d = c == null ? null : current(c.Area, districtWheel);
        if (onAddressChangeListener != null && p != null) {
            onAddressChangeListener.onAddressChange(p.Name, c == null ? "" : c.Name, d == null ? "" : d.Name);
        }
        cancel();
    }

    void cancel() {
        popupWindow.dismiss();
    }

    private void updateCities() {
        ProvinceEntity p = current(provinces, provinceWheel);
        // A province with no City list gets an empty adapter, which MyWheelView shows as one blank
        // item.
        cityWheel.setViewAdapter(new CityWheelAdapter(cityWheel.getContext(), p == null || p.City == null ? new ArrayList<>() : p.City));
        updateDistricts();
    }

    private void updateDistricts() {
        ProvinceEntity p = current(provinces, provinceWheel);
        ProvinceEntity.CityEntity c = p == null ? null : current(p.City, cityWheel);
        districtWheel.setViewAdapter(new AreaWheelAdapter(districtWheel.getContext(), c == null || c.Area == null ? new ArrayList<>() : c.Area));
    }

    /**
     * Gives null when the list is null or the wheel index is past its end, e.g. index 0 on the
     * single blank item shown for an empty list.
     */
    private static <T> T current(List<T> list, MyWheelView wheel) {
        int i = wheel.getCurrentItem();
        return list != null && i < list.size() ? list.get(i) : null;
    }

    /**
     * Matches names exactly and returns the first hit; no match, a null list or a null name gives
     * 0, the first item. An element that is neither ProvinceEntity nor CityEntity is cast to
     * AreaEntity.
     */
    private static int indexOf(List<?> list, String name) {
        for (int i = 0; list != null && i < list.size(); i++) {
            Object o = list.get(i);
            String n = o instanceof ProvinceEntity ? ((ProvinceEntity) o).Name
                    : o instanceof ProvinceEntity.CityEntity ? ((ProvinceEntity.CityEntity) o).Name
                    : ((ProvinceEntity.AreaEntity) o).Name;
            if (n != null && n.equals(name)) return i;
        }
        return 0;
    }
}
