/*
 * Checks the address wheel against the real city list read from the app's assets with fastjson,
 * driven only through its public setters and its confirm button. The listener joins province, city
 * and district with dashes, so each check compares one string. The first case confirms a default
 * that exists in the list. The second confirms one whose city is missing.
 */
package com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.model.ProvinceEntity;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The address wheel as EditUserInfoActivity uses it: the assets city list, a stored default, the confirm button. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddressWheelTest {

    @Test
    public void picksFromTheAssetCityList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ProvinceEntity> provinces = JSON.parseArray(Utils.readAssert(activity, "address.json"), ProvinceEntity.class);
        ChooseAddressWheel wheel = new ChooseAddressWheel(activity);
        // A one-element array, because the listener lambda can only write to an effectively final
        // local.
        String[] chosen = new String[1];
        wheel.setOnAddressChangeListener((p, c, d) -> chosen[0] = p + "-" + c + "-" + d);
        wheel.setProvince(provinces);
        // The wheel is not an activity's content, so the confirm button is reached through the
        // root of one of its own wheel views.
        View confirm = wheel.provinceWheel.getRootView().findViewById(R.id.confirm_button);

        wheel.defaultValue("广东省", "深圳市", "南山区");
        confirm.performClick();
        // Runs work posted to the main looper, so the listener has fired before the string is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("广东省-深圳市-南山区", chosen[0]);

        // a stored city that isn't in the list falls back to the province's first city and district
        wheel.defaultValue(provinces.get(0).Name, "no such city", "");
        // Expected value: the first province's first city and that city's first area.
        confirm.performClick();
        ProvinceEntity.CityEntity first = provinces.get(0).City.get(0);
        assertEquals(provinces.get(0).Name + "-" + first.Name + "-" + first.Area.get(0).Name, chosen[0]);
    }
}
