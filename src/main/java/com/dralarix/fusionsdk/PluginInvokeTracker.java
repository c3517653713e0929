package com.dralarix.fusionsdk;

import android.util.Log;

public class PluginInvokeTracker {
    private static int invokeCount;

    /**
     * Counts the calls that go straight to the loaded plug-in.
     */
    public static synchronized void onInvoke() {
        invokeCount++;
        Log.d("PluginInvokeTracker", "direct plug-in calls: " + invokeCount);
    }
}
