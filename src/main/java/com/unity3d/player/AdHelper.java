/*
 * Connects the MidasAdSdk ad SDK to the Unity game. init configures the SDK only in the main
 * process on the main thread. preload and loadAd post their work to the UI thread of the current
 * activity. Each loadAd gets its own callback, which puts the ad's view in the Unity activity's
 * container and reports events as "code:..." strings to the "OnAd" method of the Unity object
 * "SDK".
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.unity3d.player.util.AppUtils;
import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.config.AdConfig;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.model.AdType;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadproxy.MidasAdSdk;

import java.util.HashMap;
import java.util.Map;

public class AdHelper {

    /**
     * The key argument is ignored, only value reaches Unity, and UnityPlayerActivity.getInstance()
     * must return an activity.
     */
    public static void callBack(String key, String value) {
        UnityPlayerActivity.getInstance().runOnUiThread(() -> UnityPlayer.UnitySendMessage("SDK", "OnAd", value));
    }

    public static void init(Application context, String channel) {
        boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
        String packageName = context.getApplicationContext().getPackageName();
        String processName = AppUtils.getCurrentProcessName(context);
        // Application.onCreate runs once per process, so this check keeps other processes from
        // initializing the SDK.
        if (!packageName.equals(processName))
            return;
        if (!mainThread)
            return;
        Map<String, String> param = new HashMap<>();
        param.put("chuanshanjia", "YOUR_PANGLE_APP_ID");
        AdConfig config = new AdConfig.Build()
                .setAppId("YOUR_APP_ID")
                .setProductId("YOUR_PRODUCT_ID")
                .setChannel(channel)
                .setIsFormal(true)
                .setEntrustInitMap(param)
                .build();
        MidasAdSdk.init(context, config);
    }

    public static void preload(String posId) {
        // With no current activity the request is dropped without a callback.
        Activity activity = ActionUtils.getCurrentActivity();
        if (activity == null) return;
        // The preload result is ignored, so failures are not reported to Unity.
        activity.runOnUiThread(() -> MidasAdSdk.preLoad(posId, result -> {

        }));
    }

    public static void loadAd(String posId) {
        Activity activity = ActionUtils.getCurrentActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MidasAdSdk.loadAd(posId, new AbsAdBusinessCallback() {
                    // Each loadAd creates a new callback, so this flag covers one ad only and
                    // never carries over to later loads.
                    private boolean isReward;

                    @Override
                    public void onAdLoaded(AdInfoModel infoModel) {
                        super.onAdLoaded(infoModel);
                        try {
                            // Ads without a view are not placed here.
                            if (infoModel.view != null) {
                                Activity curActivity = ActionUtils.getCurrentActivity();
                                // The view is only attached when the foreground activity is
                                // UnityPlayerActivity.
                                if (curActivity instanceof UnityPlayerActivity) {
                                    UnityPlayerActivity activity = (UnityPlayerActivity) curActivity;
                                    if (activity != null && activity.adContainerLayout != null) {
                                        infoModel.addInContainer(activity.adContainerLayout);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAdLoadError(String code, String msg) {
                        super.onAdLoadError(code, msg);
                        callBack("OnAd", "code:onAdLoadError");
                    }

                    @Override
                    public void onAdVideoComplete(AdInfoModel adInfoModel) {
                        super.onAdVideoComplete(adInfoModel);
                        // Only rewarded video ads set the flag, so other ad types always report
                        // onAdClose2 when closed.
                        if (TextUtils.equals(AdType.REWARD_VIDEO.adType, adInfoModel.adType)) {
                            isReward = true;
                        }
                        callBack("OnAd", "code:onAdVideoComplete");
                    }

                    @Override
                    public void onAdClose(AdInfoModel adInfoModel) {
                        super.onAdClose(adInfoModel);
                        // Unity can tell the cases apart: a rewarded video played to the end and
                        // then closed sends "code:onAdClose", while one closed early sends
                        // "code:onAdClose2".
                        if (isReward) {
                            callBack("OnAd", "code:onAdClose");
                        } else {
                            callBack("OnAd", "code:onAdClose2");
                        }
                    }

                    @Override
                    public void onAdExposure(AdInfoModel adInfoModel) {
                        super.onAdExposure(adInfoModel);
                        callBack("OnAd", "code:onAdExposure");
                    }

                    @Override
                    public void onAdClick(AdInfoModel adInfoModel) {
                        super.onAdClick(adInfoModel);
                        callBack("OnAd", "code:onAdClick");
                    }
                });
            }
        });
    }
}
