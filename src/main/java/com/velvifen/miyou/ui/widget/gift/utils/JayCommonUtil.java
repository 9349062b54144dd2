/*
 * Splits a list into consecutive pages of a fixed size, with the last page holding the remainder.
 */
package com.velvifen.miyou.ui.widget.gift.utils;

import java.util.ArrayList;
import java.util.List;

public class JayCommonUtil {

    /**
     * 根据传入的数量，将传入的list进行拆分
     *
     * @param list
     * @param pageSize
     * @return
     */
    public static <T> List<List<T>> splitList(List<T> list, int pageSize) {
        // A null or empty list, or a page size below 1, yields null rather than an empty list.
        if (list == null || list.size() == 0 || pageSize < 1) {
            return null;
        }

        List<List<T>> listArray = new ArrayList<List<T>>();

        int listSize = list.size();
        // Ceiling division: 10 items with pageSize 4 give (10+3)/4 = 3 pages, sliced as [0,4),
        // [4,8) and [8,10).
        int page = (listSize + pageSize - 1) / pageSize;

        for (int i = 0; i < page; i++) {
            int start = i * pageSize;
            int end = (i + 1) * pageSize > listSize ? listSize : (i + 1) * pageSize;
            listArray.add(list.subList(start, end));
        }

        return listArray;
    }
}
