package app.res.attrs;

import com.xiaoxu.tiancheng.R;

/**
 * The attribute arrays the app's own text views read (res/values/attrs_start.xml); each view reads
 * index 0 of its array.
 */
public final class Styleable {
    /** 0: the colour of the clickable parts. */
    public static final int[] ColorClickTextView = {R.attr.colorClickLightColor};
    /** 0: justify even a single line. */
    public static final int[] AlignTextView = {R.attr.alignOnlyOneLine};
}
