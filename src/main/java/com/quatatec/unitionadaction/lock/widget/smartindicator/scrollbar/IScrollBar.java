package com.quatatec.unitionadaction.lock.widget.smartindicator.scrollbar;

import android.graphics.Canvas;
import android.view.View;

public interface IScrollBar {
    /**
     * Draws the bar at the bottom, on its way from the tab from to the tab to: fraction runs from 0 to 1.
     */
    void draw(Canvas canvas, View from, View to, float fraction, int bottom);
}
