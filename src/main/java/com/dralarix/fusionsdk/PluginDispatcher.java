package com.dralarix.fusionsdk;

import android.content.Context;

public class PluginDispatcher {

    /** Runs the call through a class loader that an earlier ensurePluginLoaded put in place, if any. */
    public static boolean tryInvoke(Context context, String classString, String methodString, Class[] parameterTypes, Object... args) {
        if (DexPluginLoader.pluginClassLoader == null) {
            return false;
        }
        DexPluginLoader.invokePluginMethod(context, classString, methodString, parameterTypes, args);
        return true;
    }
}
