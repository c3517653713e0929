/*
 * Supplies SmartIndicator's tabs and bar. setAdapter asks for the count, then for each tab by
 * index in order, then for the bar, and calls onAttachToIndicator last, before the first moveTo.
 */
package com.quatatec.unitionadaction.lock.widget.smartindicator.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.quatatec.unitionadaction.lock.widget.smartindicator.SmartIndicator;
import com.quatatec.unitionadaction.lock.widget.smartindicator.scrollbar.IScrollBar;
import com.quatatec.unitionadaction.lock.widget.smartindicator.tabview.ITabView;

public interface IndicatorAdapter {
    int getTabCount();

    ITabView getTabView(Context context, int index, LinearLayout parentLayout);

    IScrollBar getScrollBar(Context context);

    void onAttachToIndicator(Context context, SmartIndicator smartIndicator);
}
