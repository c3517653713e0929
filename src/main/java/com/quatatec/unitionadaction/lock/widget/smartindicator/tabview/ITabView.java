/*
 * A tab builds its view, then receives selection shares from 0 to 1.
 */
package com.quatatec.unitionadaction.lock.widget.smartindicator.tabview;

import android.content.Context;
import android.view.View;

public interface ITabView {
    View createTabView(Context context);

    void onSelectFraction(float fraction);
}
