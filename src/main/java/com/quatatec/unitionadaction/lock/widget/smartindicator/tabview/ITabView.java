package com.quatatec.unitionadaction.lock.widget.smartindicator.tabview;

import android.content.Context;
import android.view.View;

public interface ITabView {
    View createTabView(Context context);

    /**
     * How far the tab is selected while the selection moves: 0 not at all, 1 fully.
     */
    void onSelectFraction(float fraction);
}
