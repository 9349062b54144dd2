/*
 * Builds a horizontal row in code from four children in order: title, left text, right text and
 * switch. Their texts and the switch's visibility come from the CommonItemView styleable
 * attributes. Afterwards only the left text, right text and switch state change, through the
 * setters.
 */
package com.velvifen.commonlibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.velvifen.commonlibrary.R;

/**
 * A settings row: a title, a text beside it (left text), a text at the right end and, where
 * civ_showSwitch is set, a switch. The row takes the clicks; its owner sets the switch.
 */
public class CommonItemView extends LinearLayout {

    private final TextView leftText;
    private final TextView rightText;
    private final Switch rightSwitch;

    public CommonItemView(Context context) {
        // With null attrs, the styled attributes hold no values: the texts are empty and the
        // switch stays hidden.
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
        TextView title = new TextView(context);
        title.setText(a.getString(R.styleable.CommonItemView_civ_title));
        addView(title);
        leftText = new TextView(context);
        leftText.setText(a.getString(R.styleable.CommonItemView_civ_leftText));
        // The padding is 20 raw pixels, not dp, so the gap does not scale with screen density.
        leftText.setPadding(20, 0, 0, 0);
        // Width 0 with weight 1 makes this text fill the space after the title, pushing the right
        // text and switch to the end.
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        rightText.setText(a.getString(R.styleable.CommonItemView_civ_rightText));
        addView(rightText);
        rightSwitch = new Switch(context);
        // Neither clickable nor focusable, so taps fall through to the row and the switch changes
        // only through setRightSwitchOpen.
        rightSwitch.setClickable(false);
        rightSwitch.setFocusable(false);
        rightSwitch.setVisibility(a.getBoolean(R.styleable.CommonItemView_civ_showSwitch, false) ? VISIBLE : GONE);
        addView(rightSwitch);
        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // after recycle.
        a.recycle();
    }

    public void setLeftTextContent(String text) {
        leftText.setText(text);
    }

    public void setRightTextContent(String text) {
        rightText.setText(text);
    }

    public void setRightSwitchOpen(boolean open) {
        rightSwitch.setChecked(open);
    }

    public boolean isRightSwitchOpen() {
        return rightSwitch.isChecked();
    }
}
