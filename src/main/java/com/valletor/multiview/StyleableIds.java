/*
 * Holds attribute id arrays for two custom views, plus index constants that pick each attribute
 * out of a TypedArray obtained with the matching array.
 */
package com.valletor.multiview;

public final class StyleableIds {
    public static final int[] RecyclerViewMultiHeader = new int[]{
            R.attr.videoScale,
            R.attr.viewState
    };
    public static final int RecyclerViewMultiHeader_videoScale = 0;
    public static final int RecyclerViewMultiHeader_viewState = 1;
    public static final int[] WebViewProxyScrollBar = new int[]{
            R.attr.progressColor,
            R.attr.progressHeight,
            R.attr.progressValue
    };
    /**
     * Indices 0 to 2 follow the order of the array above, so reordering one requires reordering
     * the other.
     */
    public static final int WebViewProxyScrollBar_progressColor = 0;
    public static final int WebViewProxyScrollBar_progressHeight = 1;
    public static final int WebViewProxyScrollBar_progressValue = 2;
}
