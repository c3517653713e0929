package com.dralarix.fusionsdk;

import android.content.Context;

public class PluginDispatcher {

    /**
     * Runs the call through the plug-in's class loader when an earlier ensurePluginLoaded already put it
     * in place, and answers true; answers false otherwise, and the caller loads the plug-in itself.
     */
    public static boolean tryInvoke(Context context, String classString, String methodString, Class[] parameterTypes, Object... args) {
        if (DexPluginLoader.pluginClassLoader == null) {
            return false;
        }
        DexPluginLoader.invokePluginMethod(context, classString, methodString, parameterTypes, args);
        return true;
    }
}
