/*
 * Counts calls process-wide under a class lock and logs each new running total.
 */
package com.dralarix.fusionsdk;

import android.util.Log;

public class PluginInvokeTracker {
    private static int invokeCount;

    public static synchronized void onInvoke() {
        invokeCount++;
        Log.d("PluginInvokeTracker", "direct plug-in calls: " + invokeCount);
    }
}
