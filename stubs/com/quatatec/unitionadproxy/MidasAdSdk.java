// Stand-in for the ad SDK: a plain ad service. Each position is served as a rewarded video placeholder
// (a solid block with a word on it beside a close button) whose video ends after a few seconds.
package com.quatatec.unitionadproxy;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.config.AdConfig;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.model.AdType;
import com.quatatec.unitionadbase.utils.ActionUtils;

public class MidasAdSdk {
    private static final String TAG = "MidasAdSdk";
    private static final long VIDEO_MILLIS = 5000;
    private static AdConfig adConfig;

    public interface PreLoadListener {
        void onResult(boolean success);
    }

    public static void init(Application application, AdConfig config) {
        adConfig = config;
        ActionUtils.init(application);
        Log.i(TAG, "init " + config.appId + " channel " + config.channel);
    }

    public static AdConfig getAdConfig() {
        return adConfig;
    }

    public static void preLoad(String posId, PreLoadListener listener) {
        boolean served = adConfig != null && !TextUtils.isEmpty(posId);
        Log.i(TAG, "preLoad " + posId + ": " + served);
        listener.onResult(served);
    }

    public static void loadAd(String posId, AbsAdBusinessCallback callback) {
        if (adConfig == null || TextUtils.isEmpty(posId)) {
            callback.onAdLoadError("-1", "not initialised or empty position id");
            return;
        }
        Context context = ActionUtils.getApplication();
        LinearLayout view = new LinearLayout(context);
        TextView label = new TextView(context);
        label.setText("Ad " + posId);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xFF1565C0);
        label.setPadding(48, 48, 48, 48);
        view.addView(label);
        Button close = new Button(context);
        close.setText("Close");
        view.addView(close);
        AdInfoModel model = new AdInfoModel(AdType.REWARD_VIDEO.adType, view, callback);
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable videoComplete = () -> callback.onAdVideoComplete(model);
        // A main-looper timer stands in for the played video; closing before VIDEO_MILLIS cancels
        // it, so no completion is reported for that ad.
        handler.postDelayed(videoComplete, VIDEO_MILLIS);
        label.setOnClickListener(v -> callback.onAdClick(model));
        close.setOnClickListener(v -> {
            handler.removeCallbacks(videoComplete);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            callback.onAdClose(model);
        });
        // onAdLoaded runs synchronously inside loadAd, after the completion timer has already
        // started.
        callback.onAdLoaded(model);
    }
}
