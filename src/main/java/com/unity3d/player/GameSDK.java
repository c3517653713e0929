/*
 * Wraps a path and JSON payload in one object with "path" and "payload" keys and sends it as a
 * string to the "OnCallback" method of the Unity object "SDK".
 */
package com.unity3d.player;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSDK {


    public static void callback(String path, JSONObject payload) {
        try {
            JSONObject callbackJson = new JSONObject();
            callbackJson.put("path", path);
            callbackJson.put("payload", payload);
            UnityPlayer.UnitySendMessage("SDK", "OnCallback", callbackJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error nothing is sent to Unity; the error is only logged.
            Log.e("GameSdk", String.format("callback: %s", e.toString()));
        }
    }

}
