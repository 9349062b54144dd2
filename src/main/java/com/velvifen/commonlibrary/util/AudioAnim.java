/*
 * Draws five adjacent 10-pixel-wide filled bars that hang from the top edge, plus a fixed text
 * label. Bar heights are fixed when the view is built. Only the attribute-set constructor picks
 * the heights and the text size, so a view built in code draws zero-height bars.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class AudioAnim extends View {

    private Paint paint = new Paint();
    private int random[] = new int[5];

    public AudioAnim(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < random.length; i++) {
            // Bar i spans x from i*10 to i*10+10, so bar 2 covers 20 to 30.
            canvas.drawRect(i * 10, 0, i * 10 + 10, random[i], paint);
        }
        canvas.drawText("seven", 100, 100, paint);
    }

    public AudioAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(50);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < random.length; i++) {
            random[i] = new Random().nextInt(150);
        }
    }
}
