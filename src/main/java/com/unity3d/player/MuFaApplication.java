/*
 * Application entry point that reads the install channel once and passes it, in order, to AppLog,
 * the ad SDK and the statistics SDK.
 */
package com.unity3d.player;

import androidx.multidex.MultiDexApplication;

import com.unity3d.player.util.AppUtils;
import com.unity3d.player.util.ChannelUtils;
import com.quatatec.plus.statistic.plus.XNPlusConfigApi;
import com.quatatec.plus.statistic.plus.XNPlusUploadMode;

public class MuFaApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        String channel = ChannelUtils.getChannel(this);
        //字节数据跟踪
        RangerAppLogHelp.init(this,channel);
        // AdHelper.init returns early in any process other than the main one, so only that process
        // gets ads.
        AdHelper.init(this,channel);
        // 初始化
        XNPlusConfigApi.getInstance()
                .setUploadUrlMode(AppUtils.isDebugApp(this) ? XNPlusUploadMode.MODE_DEBUG : XNPlusUploadMode.MODE_RELEASE)
                .setAppId("YOUR_APP_ID")
                .setMarketName(channel)
                .setProductName("YOUR_PRODUCT_ID")
                .preInit(this);
        // init comes after preInit, which first sets the upload mode, app id, market name and
        // product name.
        XNPlusConfigApi.getInstance().init(this);
    }
}
