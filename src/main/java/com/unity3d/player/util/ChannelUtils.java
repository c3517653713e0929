/*
 * Reads the CHANNEL meta-data string from the manifest. It returns an empty string when the key is
 * missing or the lookup throws, which includes meta-data that is absent.
 */
package com.unity3d.player.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ChannelUtils {

    public static String getChannel(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("CHANNEL", "");
        } catch (Exception e) {
            return "";
        }
    }
}
