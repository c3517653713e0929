/*
 * Checks that DexPluginLoader loads once, that an update jar in the cache directory replaces the
 * running jar, and that bad class or method names are swallowed. Every check reads what the
 * plug-in and PluginInvokeTracker log. The static loader state is reset before each test, and
 * again mid-test, as if the process had restarted.
 */
package com.dralarix.fusionsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DexPluginLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void unload() {
        // The loader state is static, so without this reset one test's loaded plug-in would carry
        // into the next.
        DexPluginLoader.pluginClassLoader = null;
        DexPluginLoader.pluginLoaded = false;
        DexPluginLoader.loadRetryCount = 0;
    }

    private void init(String className, String appId) {
        DexPluginLoader.invokePlugin(context, className, "init", new Class[]{Context.class, String.class}, context, appId);
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void firstCallLoadsThePluginLaterCallsGoStraightThroughAndAnUpdateReplacesIt() throws Exception {
        init("com.dralarix.plugin.FusionAdFactory", "first");
        init("com.dralarix.plugin.FusionAdFactory", "second");
        assertArrayEquals(context.getAssets().open("fusv1.jar").readAllBytes(), Files.readAllBytes(DexPluginLoader.getRunningJarFile(context).toPath()));
        // checkUpdate appears once across both init calls, so only the first call loads.
        assertEquals(Arrays.asList("checkUpdate: no plug-in newer than 2933", "init first", "init second"), logs("FusionAdFactory"));
        // PluginInvokeTracker logs one line per onInvoke, so exactly one of the two calls went
        // through it.
        assertEquals(1, logs("PluginInvokeTracker").size());
        unload();
        File update = new File(DexPluginLoader.getCacheDir(context), "funsionUpdate.jar");
        Files.write(update.toPath(), "update".getBytes());
        init("com.dralarix.plugin.FusionAdFactory", "updated");
        assertEquals("update", new String(Files.readAllBytes(DexPluginLoader.getRunningJarFile(context).toPath())));
        assertFalse(update.exists());
        // ShadowLog keeps every entry logged during the test, so index 4 follows the three earlier
        // entries and one more.
        assertEquals("init updated", logs("FusionAdFactory").get(4));
    }

    @Test
    public void unknownNamesAreSwallowedAndAnEarlierLoadIsUsed() {
        DexPluginLoader.ensurePluginLoaded(context);
        // Neither the unknown class nor the unknown method throws, and neither call leaves a log
        // line.
        init("com.dralarix.plugin.NoSuchFactory", "lost");
        DexPluginLoader.invokePlugin(context, "com.dralarix.plugin.FusionAdFactory", "noSuchMethod", new Class[0]);
        init("com.dralarix.plugin.FusionAdFactory", "found");
        assertEquals(Arrays.asList("checkUpdate: no plug-in newer than 2933", "init found"), logs("FusionAdFactory"));
        assertFalse(DexPluginLoader.pluginLoaded);
    }
}
