// Stand-in for the fusion ad plug-in that DexPluginLoader loads. Its class is packed as the asset fusv1.jar;
// under Robolectric the DexClassLoader finds it through its parent, the app's class loader.
package com.dralarix.plugin;

import android.content.Context;
import android.util.Log;

public class FusionAdFactory {
    private static final String TAG = "FusionAdFactory";

    public static int getPluginVer() {
        return 2933;
    }

    public static void checkUpdate(Context context) {
        Log.i(TAG, "checkUpdate: no plug-in newer than " + getPluginVer());
    }

    public static void init(Context context, String appId) {
        Log.i(TAG, "init " + appId);
    }
}
