/*
 * Paints the indicator bar as a rounded rectangle on the bottom edge, spanning two ends that
 * travel between the centres of the from and to tabs; the setters only store values that the next
 * draw reads.
 */
package com.quatatec.unitionadaction.lock.widget.smartindicator.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/** When scrolling is enabled, the bar's trailing and leading ends move with the start and end interpolators. */
public class LineScrollBar implements IScrollBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float roundRadius, height, widthFix;
    private Interpolator startInterpolator = new LinearInterpolator(), endInterpolator = new LinearInterpolator();
    private boolean scrollEnable;

    public LineScrollBar(Context context) {
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWidthFix(float widthFix) {
        this.widthFix = widthFix;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public void draw(Canvas canvas, View from, View to, float fraction, int bottom) {
        float fromX = (from.getLeft() + from.getRight()) / 2f;
        float distance = (to.getLeft() + to.getRight()) / 2f - fromX;
        // With scrolling enabled, centres 50 and 150 at fraction 0.5 under linear interpolators
        // put both ends at 100, and widthFix 20 then gives a bar from 90 to 110. Interpolators
        // returning 0.2 and 0.8 spread the ends to 70 and 130. With scrolling off, both ends sit
        // on the target centre whatever the fraction.
        float tail = fromX + distance * (scrollEnable ? startInterpolator.getInterpolation(fraction) : 1);
        float head = fromX + distance * (scrollEnable ? endInterpolator.getInterpolation(fraction) : 1);
        // min and max keep the rectangle ordered when the ends cross. Its width comes only from
        // the gap between the ends plus widthFix, never from the tab widths, and it rises height
        // pixels from bottom.
        canvas.drawRoundRect(Math.min(tail, head) - widthFix / 2, bottom - height,
                Math.max(tail, head) + widthFix / 2, bottom, roundRadius, roundRadius, paint);
    }
}
