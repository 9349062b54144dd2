/*
 * Index constants paired with an attribute id array for a round progress bar view: each constant
 * gives the position of one attribute in the array, so values read from a styled-attribute lookup
 * built from that array can be fetched by these indexes.
 */
package com.cyvivio.view;

public final class RoundProgressBarAttrs {
    /**
     * Each index must equal the position of its id in the array below, counting from zero; adding
     * or reordering an entry on one side only shifts every later lookup onto the wrong attribute.
     */
    public static final int RoundProgressBar_rpb_autoStart = 0;
    public static final int RoundProgressBar_rpb_centerBackgroundColor = 1;
    public static final int RoundProgressBar_rpb_centerText = 2;
    public static final int RoundProgressBar_rpb_centerTextColor = 3;
    public static final int RoundProgressBar_rpb_centerTextSize = 4;
    public static final int RoundProgressBar_rpb_countDownTimeInMillis = 5;
    public static final int RoundProgressBar_rpb_drawOutsideWrapper = 6;
    public static final int RoundProgressBar_rpb_outsideWrapperColor = 7;
    public static final int RoundProgressBar_rpb_progressDirection = 8;
    public static final int RoundProgressBar_rpb_supportEndToStart = 9;
    public static final int RoundProgressBar_rpb_sweepStartAngle = 10;
    public static final int RoundProgressBar_rpb_sweepStrokeColor = 11;
    public static final int RoundProgressBar_rpb_sweepStrokeWidth = 12;
    /**
     * Entry order is fixed by the index constants above, e.g. position 12 must stay the sweep
     * stroke width id.
     */
    public static final int[] RoundProgressBar = {
            R.attr.rpb_autoStart,
            R.attr.rpb_centerBackgroundColor,
            R.attr.rpb_centerText,
            R.attr.rpb_centerTextColor,
            R.attr.rpb_centerTextSize,
            R.attr.rpb_countDownTimeInMillis,
            R.attr.rpb_drawOutsideWrapper,
            R.attr.rpb_outsideWrapperColor,
            R.attr.rpb_progressDirection,
            R.attr.rpb_supportEndToStart,
            R.attr.rpb_sweepStartAngle,
            R.attr.rpb_sweepStrokeColor,
            R.attr.rpb_sweepStrokeWidth
    };
}
