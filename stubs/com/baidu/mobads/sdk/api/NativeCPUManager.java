// Stand-in for Baidu's content SDK: a plain content service whose items are placeholders numbered per
// channel; an empty app id is an error.
package com.baidu.mobads.sdk.api;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeCPUManager {
    private final String appId;
    private final CPUAdListener listener;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int errorCode);
    }

    public NativeCPUManager(String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void loadAd(int pageIndex, int channelId, boolean isRefresh) {
        if (TextUtils.isEmpty(appId)) {
            listener.onAdError("empty app id", 1);
            return;
        }
        List<IBasicCPUData> list = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            String title = "Channel " + channelId + " news " + ((pageIndex - 1) * 10 + i);
            list.add(new IBasicCPUData() {
                @Override
                public String getTitle() {
                    return title;
                }

                @Override
                public void handleClick(View view) {
                    Log.i("NativeCPUManager", "open " + title);
                }
            });
        }
        // Items are built locally and the listener runs before loadAd returns, whereas Baidu's SDK
        // fetches its feed over the network.
        listener.onAdLoaded(list);
    }
}
