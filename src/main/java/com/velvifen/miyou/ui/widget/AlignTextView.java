/*
 * Draws plain-string text justified across the view width, one character at a time. onDraw walks
 * the lines of the TextView's layout and hands each line to drawScaledText, which spreads the
 * spare width evenly between characters. The last line and any line ending in a newline stay
 * left-aligned. The paint color is kept in step with the text color, because drawing goes straight
 * through getPaint().
 */
package com.velvifen.miyou.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.attrs.Styleable;

public class AlignTextView extends AppCompatTextView {
    /**
     * When true, text that fits on one line is justified as well; when false, the last line,
     * including a sole line, is drawn left-aligned.
     */
    private boolean alignOnlyOneLine;

    public AlignTextView(Context context) {
        this(context, null);
    }

    private void drawScaledText(Canvas canvas, String s, float lineY, float canvasWidth) {
        boolean lineEndWithEnter;
        if (s.length() < 1) {
            // 传入的String有问题
            return;
        } else if (s.charAt(s.length() - 1) == '\n') {
            // 如果最后一个字符是\n，表示该行是段落的最后一行
            lineEndWithEnter = true;
        } else {
            lineEndWithEnter = false;
        }
        int gapCount = s.length() - 1;
        if (lineEndWithEnter || gapCount == 0) {
            // 如果是段落的最后一行或只有一个字符，则使用默认的左边对齐方式
            canvas.drawText(s, Float.valueOf(getPaddingLeft()),
                    Float.valueOf(lineY), getPaint());
        } else {
            // 绘制每个文字
            String cutString;
            // Spare width is split over the gaps between characters. For example, a measured width
            // of 300, padding of 10 on each side, a line width of 200 and 5 characters give
            // (300-200-10-10)/4 = 20 px added after each character.
            float xMove = (getMeasuredWidth() - canvasWidth - getPaddingLeft() - getPaddingRight()) / gapCount;
            float x = getPaddingLeft();
            float cutWidth;
            for (int i = 0; i < s.length(); i++) {
                cutString = String.valueOf(s.charAt(i));
                cutWidth = StaticLayout.getDesiredWidth(cutString, getPaint());
                canvas.drawText(cutString, x, lineY, getPaint());
                x += cutWidth + xMove;
            }
        }
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                Styleable.AlignTextView);
        alignOnlyOneLine = ta.getBoolean(0,
                false);
        ta.recycle();
        setTextColor(getCurrentTextColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence txt = getText();
        // Spanned or other non-String text falls back to normal TextView drawing, since the loop
        // below takes substrings of a String.
        if (!(txt instanceof String)) {
            super.onDraw(canvas);
            return;
        }
        String text = (String) txt;
        Layout layout = getLayout();
        int lineBaseLine;
        int lineStartPos;
        int lineEndPos;
        String lineString;
        float lineWidth;
        for (int i = 0; i < layout.getLineCount(); i++) {
            lineBaseLine = layout.getLineBaseline(i);
            // Layout baselines are measured from the layout's top, so the top padding is added to
            // place them in view coordinates.
            lineBaseLine += getPaddingTop();
            lineStartPos = layout.getLineStart(i);
            lineEndPos = layout.getLineEnd(i);
            if (!alignOnlyOneLine || layout.getLineCount() > 1) {
                if (i == layout.getLineCount() - 1) {
                    canvas.drawText(text.substring(lineStartPos),
                            Float.valueOf(getPaddingLeft()),
                            Float.valueOf(lineBaseLine), getPaint());
                    break;
                }
            }
            lineString = text.substring(lineStartPos, lineEndPos);
            lineWidth = StaticLayout.getDesiredWidth(text, lineStartPos,
                    lineEndPos, getPaint());
            drawScaledText(canvas, lineString, lineBaseLine, lineWidth);
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // onDraw draws with this paint directly, so the paint color has to follow the text color.
        getPaint().setColor(color);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

}
