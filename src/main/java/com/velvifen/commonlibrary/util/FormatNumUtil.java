/*
 * Formats numeric strings with comma grouping, as whole numbers or with two decimals; non-numeric
 * input throws NumberFormatException.
 */
package com.velvifen.commonlibrary.util;

import java.text.DecimalFormat;

public class FormatNumUtil {

    public static String formatString(String str) {
        double f = Double.parseDouble(str);
        DecimalFormat df = new DecimalFormat("#,###");
        String p = df.format(f);
        return p;
    }

    public static String formatString2Float(String str) {
        double f = Double.parseDouble(str);
        // This pattern prints no leading zero, so 0.5 becomes .50.
        DecimalFormat df = new DecimalFormat("#,###.00");
        String p = df.format(f);
        return p;
    }

}
