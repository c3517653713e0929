/*
 * Text view that forwards each click to an exist listener. A click before a listener is set, or
 * after it is set to null, does nothing. Only the constructor that layout inflation uses exists.
 */
package com.quatatec.unitionadaction.lock.widget.lockwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quatatec.unitionadaction.lock.listener.IMidasBottomExistListener;

public class LockBottomExistView extends TextView {
    private IMidasBottomExistListener listener;

    public LockBottomExistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.exist();
            }
        });
    }

    public void setMidasBottomExistListener(IMidasBottomExistListener listener) {
        this.listener = listener;
    }
}
