package com.velvifen.commonlibrary.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Writes parameters as "key=value&key=value" in key order, the text that is signed.
 */
public class SortHeaderUtil {

    public static String getSortMapByKey(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
