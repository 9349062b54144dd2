/*
 * Three-level address model: provinces hold cities, cities hold areas, and each level has a
 * display name.
 */
package com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.model;

import java.util.List;

public class ProvinceEntity {
    public String Name;
    public List<CityEntity> City;


    public static class CityEntity {
        public String Name;
        public List<AreaEntity> Area;
    }

    public static class AreaEntity {
        public String Name;
    }

}
