/*
 * Cuts a bitmap into a circle: the source is scaled to a square twice the radius wide, then drawn
 * through an anti-aliased disc that acts as a mask.
 */
package app.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class CircleBitmapUtil {

    public static Bitmap toCircle(Bitmap src1, int radius) {
        src1 = Bitmap.createScaledBitmap(src1, radius * 2, radius * 2, true);
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(radius, radius, radius, mPaint);
        // SRC_IN keeps source pixels only where the disc was drawn, so the corners of the square
        // stay transparent.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src1, 0, 0, mPaint);
        return bitmap;
    }
}
