/*
 * Wraps one broadcast receiver that calls the listener on every minute tick, manual time change or
 * time-zone change. Register and unregister must be paired on the same helper.
 */
package com.quatatec.unitionadaction.lock.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quatatec.unitionadaction.lock.listener.ILockTimerChangeListener;

public class MidasLockTimerReceiverHelper {
    private final BroadcastReceiver receiver;

    public MidasLockTimerReceiverHelper(final ILockTimerChangeListener listener) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.change();
            }
        };
    }

    public void registerLockerReceiver(Context context) {
        // ACTION_TIME_TICK reaches only receivers registered in code, so the filter is built here
        // rather than declared in a manifest.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    public void unregisterLockerReceiver(Context context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }
}
