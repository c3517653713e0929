// Stand-in for the ad SDK's preferences helper, stored in SharedPreferences.
package com.quatatec.unitionadbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static SharedPreferences preferences() {
        // ActionUtils.init must have run first, or getApplication() gives null.
        return ActionUtils.getApplication().getSharedPreferences("midas_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
