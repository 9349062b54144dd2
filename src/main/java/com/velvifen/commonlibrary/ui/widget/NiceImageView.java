/*
 * Draws the image inside a clip path, either a circle centred in the view or a rounded rectangle,
 * then strokes the same path as a border when a border width is set. Shape, radius, border width
 * and colour come from XML attributes in the constructor; isCircle() and setBorderColor() change
 * them at runtime and invalidate to redraw. The path and rectangle fields are reset and reused on
 * every onDraw instead of being allocated per frame.
 */
package com.velvifen.commonlibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.velvifen.commonlibrary.R;

/**
 * An ImageView clipped to a circle (isCircle) or to rounded corners, with an optional border.
 */
public class NiceImageView extends AppCompatImageView {

    private boolean isCircle;
    private float cornerRadius;
    private float borderWidth;
    private int borderColor;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView);
        isCircle = a.getBoolean(R.styleable.NiceImageView_niv_isCircle, false);
        cornerRadius = a.getDimension(R.styleable.NiceImageView_niv_cornerRadius, 0);
        borderWidth = a.getDimension(R.styleable.NiceImageView_niv_borderWidth, 0);
        // With no attribute the border colour is opaque white.
        borderColor = a.getColor(R.styleable.NiceImageView_niv_borderColor, 0xFFFFFFFF);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void isCircle(boolean isCircle) {
        this.isCircle = isCircle;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // inset is half the border width because a stroke is centred on its path; with a 4px
        // border the path sits 2px inside each edge, so the whole stroke stays inside the view.
        float w = getWidth(), h = getHeight(), inset = borderWidth / 2;
        rect.set(inset, inset, w - inset, h - inset);
        path.reset();
        if (isCircle) {
            // The radius comes from the shorter side: a 200x100 view with a 4px border gets a
            // circle of radius 48 centred at (100, 50).
            path.addCircle(w / 2, h / 2, Math.min(w, h) / 2 - inset, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // save/restore limits the clip to the image drawing; the border drawn after restore is not
        // clipped.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        // A width of 0, the default, draws no border.
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(path, borderPaint);
        }
    }
}
