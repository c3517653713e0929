// Stand-in for the statistics SDK: plain; it logs its start and each event (tag "XNPlus").
package com.quatatec.plus.statistic.plus;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class XNPlusConfigApi {
    private static final XNPlusConfigApi INSTANCE = new XNPlusConfigApi();
    private XNPlusUploadMode mode;
    private String appId, marketName, productName;

    public static XNPlusConfigApi getInstance() {
        return INSTANCE;
    }

    public XNPlusConfigApi setUploadUrlMode(XNPlusUploadMode mode) {
        this.mode = mode;
        return this;
    }

    public XNPlusConfigApi setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public XNPlusConfigApi setMarketName(String marketName) {
        this.marketName = marketName;
        return this;
    }

    public XNPlusConfigApi setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public void preInit(Context context) {
        Log.i("XNPlus", "preInit " + appId + " " + productName + " " + marketName + " " + mode);
    }

    public void init(Context context) {
        Log.i("XNPlus", "init");
    }

    public void onEvent(String eventCode, Map<String, Object> params) {
        Log.i("XNPlus", eventCode + " " + new JSONObject(params));
    }
}
