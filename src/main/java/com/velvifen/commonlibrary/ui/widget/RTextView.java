/*
 * Builds its background once in the constructor from three XML attributes: a corner radius and two
 * colours, one for the selected state and one for all other states. The result is a
 * StateListDrawable of two rounded GradientDrawables, so calling setSelected switches the colour
 * with no further code.
 */
package com.velvifen.commonlibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvifen.commonlibrary.R;

/**
 * A TextView on a rounded background whose colour shows whether it is selected.
 */
public class RTextView extends AppCompatTextView {

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTextView);
        float radius = a.getDimension(R.styleable.RTextView_rtv_cornerRadius, 0);
        int normal = a.getColor(R.styleable.RTextView_rtv_backgroundNormal, 0xFFF2F2F2);
        int selected = a.getColor(R.styleable.RTextView_rtv_backgroundSelected, 0xFFFE7920);
        a.recycle();
        StateListDrawable bg = new StateListDrawable();
        // The selected state is added first because a StateListDrawable uses the first state set
        // that matches; the empty set matches every state, so putting it first would hide the
        // selected colour.
        bg.addState(new int[]{android.R.attr.state_selected}, shape(selected, radius));
        bg.addState(new int[]{}, shape(normal, radius));
        setBackground(bg);
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }
}
