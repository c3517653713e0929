/*
 * Text view that shows the current time above the month, day and weekday, and changes only when a
 * caller invokes update.
 */
package com.quatatec.unitionadaction.lock.widget.lockwidget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

public class LockTopTitleView extends TextView {

    public LockTopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update() {
        setText(DateFormat.format("HH:mm\nMM月dd日 EEEE", System.currentTimeMillis()));
    }
}
