/*
 * Polls the hot news channel on a fixed period and hands one title per poll to a listener,
 * rotating through the titles returned. The shared instance holds no state, so each subscription
 * runs on its own.
 */
package com.quatatec.unitionadaction.lock.manager;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.quatatec.unitionadaction.lock.listener.IMidasHotKeyListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MidasNewsBdCpuManager {
    public static final int HOT_CHANNEL_ID = 1021;
    private static final long HOT_KEY_PERIOD_SECONDS = 60;
    private static final MidasNewsBdCpuManager INSTANCE = new MidasNewsBdCpuManager();

    public static MidasNewsBdCpuManager getInstance() {
        return INSTANCE;
    }

    /** A hot news title as the keyword now and every minute, until the Disposable is disposed. */
    public Disposable initHotKey(final String appId, final IMidasHotKeyListener listener) {
        // interval emits 0, 1, 2 and so on at 0 s, 60 s and 120 s on the main thread, and each
        // tick starts a fresh load. The title index is the tick modulo the list size, so with
        // three titles tick 4 picks the second one. Empty results and load errors leave the
        // listener uncalled.
        return Observable.interval(0, HOT_KEY_PERIOD_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> new NativeCPUManager(appId, new NativeCPUManager.CPUAdListener() {
                    @Override
                    public void onAdLoaded(List<IBasicCPUData> list) {
                        if (!list.isEmpty()) {
                            listener.onShowHotKey(list.get((int) (tick % list.size())).getTitle());
                        }
                    }

                    @Override
                    public void onAdError(String msg, int errorCode) {
                    }
                }).loadAd(1, HOT_CHANNEL_ID, true));
    }
}
