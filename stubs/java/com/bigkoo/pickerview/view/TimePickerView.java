// Stand-in for Android-PickerView's TimePickerView (not served): year, month and day wheels
// within the range, with cancel and confirm buttons, shown at the bottom of the decor view over
// a dimmed background. Confirm hands the picked date to the listener; either button closes it.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private final FrameLayout root;
    private final ViewGroup decorView;
    private final WheelView year, month, day;
    private final Calendar start, end;

    public TimePickerView(Context context, OnTimeSelectListener listener, TimePickerBuilder b) {
        decorView = b.decorView;
        // With no range set, the wheels here span 100 years either side of today, whereas the
        // library defaults to 1900 through 2100.
        start = b.startDate != null ? b.startDate : yearsFromNow(-100);
        end = b.endDate != null ? b.endDate : yearsFromNow(100);
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, android.R.string.cancel, b.cancelColor, b.subCalSize);
        TextView submit = button(context, android.R.string.ok, b.submitColor, b.subCalSize);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
        panel.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        year = wheel(context, wheels, b.contentTextSize);
        month = wheel(context, wheels, b.contentTextSize);
        day = wheel(context, wheels, b.contentTextSize);
        // Every year here offers months 1 to 12 and whole months of days, unlike the library,
        // which trims its wheels at the ends of the range; a date beyond the range is pulled back
        // into it on confirm.
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        year.setOnValueChangedListener((p, o, n) -> fitDays());
        month.setOnValueChangedListener((p, o, n) -> fitDays());
        panel.addView(wheels);
        root.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year.getValue(), month.getValue() - 1, day.getValue());
            if (picked.before(start)) picked.setTime(start.getTime());
            if (picked.after(end)) picked.setTime(end.getTime());
            listener.onTimeSelect(picked.getTime(), v);
            dismiss();
        });
        setDate(Calendar.getInstance());
    }

    private static Calendar yearsFromNow(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    private static TextView button(Context context, int text, int color, int size) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(size);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    private static WheelView wheel(Context context, LinearLayout parent, int textSize) {
        WheelView w = new WheelView(context);
        w.setTextSize(textSize);
        w.setCyclic(false);
        parent.addView(w, new LinearLayout.LayoutParams(0, -2, 1));
        return w;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        if (root.getParent() == null) decorView.addView(root, -1, -1);
    }

    public void dismiss() {
        decorView.removeView(root);
    }
}
