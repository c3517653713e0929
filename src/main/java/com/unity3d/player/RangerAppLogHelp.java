/*
 * Initializes AppLog once with the given channel and forwards the activity's resume and pause
 * events to it, but only after init has run.
 */
package com.unity3d.player;

import android.app.Application;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

public class RangerAppLogHelp {

    /**
     * Stays false until init finishes, so resume and onPause called before init do nothing.
     */
    private static boolean isInit;

    public static void init(Application context,String channel){
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", channel);
        config.setUriConfig(0);
        // AppLog messages and their exceptions go to logcat at debug level under the tag
        // "ContentValues".
        config.setLogger((msg, throwable) -> Log.d("ContentValues", msg, throwable));
        config.setEnablePlay(true);
        config.setAbEnable(true);
        config.setAutoStart(true);
        AppLog.init(context, config);
        isInit = true;
    }

    public static void resume(UnityPlayerActivity activity){
        if(!isInit){
            return;
        }
        AppLog.onResume(activity);
    }

    public static void onPause(UnityPlayerActivity activity){
        if(!isInit){
            return;
        }
        AppLog.onPause(activity);
    }

}
