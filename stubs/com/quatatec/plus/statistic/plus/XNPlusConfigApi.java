// Stand-in for the statistics SDK: it logs its start and each event (tag XNPlus).
package com.quatatec.plus.statistic.plus;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class XNPlusConfigApi {
    private static final XNPlusConfigApi INSTANCE = new XNPlusConfigApi();

    public static XNPlusConfigApi getInstance() {
        return INSTANCE;
    }

    /**
     * Each setter here ignores its argument and only returns the instance for chaining, unlike the
     * real SDK, which keeps the setting.
     */
    public XNPlusConfigApi setUploadUrlMode(XNPlusUploadMode mode) {
        return this;
    }

    public XNPlusConfigApi setAppId(String appId) {
        return this;
    }

    public XNPlusConfigApi setMarketName(String marketName) {
        return this;
    }

    public XNPlusConfigApi setProductName(String productName) {
        return this;
    }

    public void preInit(Context context) {
        Log.i("XNPlus", "preInit");
    }

    public void init(Context context) {
        Log.i("XNPlus", "init");
    }

    public void onEvent(String eventCode, Map<String, Object> params) {
        Log.i("XNPlus", eventCode + " " + new JSONObject(params));
    }
}
