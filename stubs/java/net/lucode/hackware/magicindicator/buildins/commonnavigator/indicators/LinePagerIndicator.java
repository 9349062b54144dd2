// Stand-in for MagicIndicator's LinePagerIndicator (not served): a rounded line under the
// selected title, as wide as the title (MODE_MATCH_EDGE, MODE_WRAP_CONTENT) or a set width
// (MODE_EXACTLY), drawn in the first of its colours.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0, MODE_WRAP_CONTENT = 1, MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> positions = new ArrayList<>();
    private int mode, selected;
    private float lineHeight, lineWidth, roundRadius, yOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    @Override
    public void onPositionDataProvide(List<Rect> dataList) {
        positions = dataList;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected < 0 || selected >= positions.size()) return;
        Rect title = positions.get(selected);
        // MODE_WRAP_CONTENT spans the whole title here, as MODE_MATCH_EDGE does; MagicIndicator's
        // LinePagerIndicator spans only the title's content in that mode.
        float left = title.left, right = title.right;
        if (mode == MODE_EXACTLY) {
            left = title.exactCenterX() - lineWidth / 2;
            right = left + lineWidth;
        }
        float bottom = getHeight() - yOffset;
        canvas.drawRoundRect(new RectF(left, bottom - lineHeight, right, bottom), roundRadius, roundRadius, paint);
    }
}
