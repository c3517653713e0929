/*
 * Robolectric tests that start the app and check, only through what each SDK logs, that the SDKs
 * start, the game view and ad container are laid out, ads travel from load to close as messages
 * for the game, and callbacks reach it. The helpers read ShadowLog by tag, launch the activity
 * through its full start-up, and load an ad by asking AdHelper for one and then running the main
 * looper's pending tasks. Time is advanced only by the looper shadow, so delayed SDK timers fire
 * only when a test idles the looper long enough.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameShellTest {

    /**
     * Keeps only the message text, in logged order, for one tag; the tests compare whole lists, so
     * any extra message under that tag fails them.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static UnityPlayerActivity launch() {
        // setup() drives create, start, resume and visible, which is why an onResume line is
        // already logged when a test begins.
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private static ViewGroup loadAd(UnityPlayerActivity activity) {
        AdHelper.loadAd("reward_pos");
        // idle() runs only tasks that are due now and does not move the clock, so the ad's delayed
        // video-complete task is still pending afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the ad view the SDK added to the container; its first child is the clickable
        // label and its second is the close button.
        return (ViewGroup) activity.adContainerLayout.getChildAt(0);
    }

    @Test
    public void appStartsItsSdksTheLauncherShowsTheGameAndAdsPreload() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MuFaApplication);
        UnityPlayerActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(content, activity.adContainerLayout.getParent());
        assertEquals(Arrays.asList("init", "onResume UnityPlayerActivity"), logs("ContentValues"));
        AdHelper.preload("reward_pos");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("init YOUR_APP_ID channel official", "preLoad reward_pos: true"), logs("MidasAdSdk"));
    }

    @Test
    public void adsReachTheGameAndOnlyOneWatchedToTheEndRewards() {
        UnityPlayerActivity activity = launch();
        ViewGroup ad = loadAd(activity);
        ad.getChildAt(0).performClick();
        // Exactly VIDEO_MILLIS, so the first ad's completion task runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ad.getChildAt(1).performClick();
        loadAd(activity).getChildAt(1).performClick();
        // Long enough for the second ad's completion to have fired had its close not cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, activity.adContainerLayout.getChildCount());
        AdHelper.loadAd("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("SDK.OnAd: code:onAdExposure", "SDK.OnAd: code:onAdClick", "SDK.OnAd: code:onAdVideoComplete",
                "SDK.OnAd: code:onAdClose", "SDK.OnAd: code:onAdExposure", "SDK.OnAd: code:onAdClose2",
                "SDK.OnAd: code:onAdLoadError"), logs("Unity"));
    }

    /**
     * Runs without launching the activity; the game receives the path and payload wrapped in one
     * JSON object.
     */
    @Test
    public void callbackReachesTheGame() throws Exception {
        GameSDK.callback("pay", new JSONObject().put("ok", true));
        assertEquals(Arrays.asList("SDK.OnCallback: {\"path\":\"pay\",\"payload\":{\"ok\":true}}"), logs("Unity"));
    }
}
