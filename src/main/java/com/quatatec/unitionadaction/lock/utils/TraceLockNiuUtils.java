/*
 * Reports an event named lock_ plus the given name, with type and duration params, so
 * traceNiuLock("close", "bdsp", 5000) sends lock_close with duration 5000.
 */
package com.quatatec.unitionadaction.lock.utils;

import com.quatatec.plus.statistic.plus.XNPlusConfigApi;

import java.util.HashMap;
import java.util.Map;

public class TraceLockNiuUtils {

    public static void traceNiuLock(String event, String type, long duration) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("duration", duration);
        XNPlusConfigApi.getInstance().onEvent("lock_" + event, params);
    }
}
