/*
 * Preset gift quantities in indexs, each paired with the label at the same index in names.
 */
package com.velvifen.miyou.ui.widget.gift.utils;

public class Numsutil {

    public static int[] indexs = new int[]{1, 2, 5, 10, 31,52,99};
    public static String[] names = new String[]{"一生一世", "成双成对", "我喜欢你", "十全十美", "想你","只爱你","长长久久"};
}
