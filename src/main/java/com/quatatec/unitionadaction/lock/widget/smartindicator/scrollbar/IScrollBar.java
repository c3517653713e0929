package com.quatatec.unitionadaction.lock.widget.smartindicator.scrollbar;

import android.graphics.Canvas;
import android.view.View;

public interface IScrollBar {
    /** Draws the bar on its way from one tab to the other, fraction running from 0 to 1. */
    void draw(Canvas canvas, View from, View to, float fraction, int bottom);
}
