/*
 * Robolectric runs that print view trees instead of asserting. app starts the manifest's launcher
 * activity through its full lifecycle, lockPages shows both lock category pages in turn inside a
 * plain FragmentActivity, and dexPlugin calls a plug-in method by class and method name.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dralarix.fusionsdk.DexPluginLoader;
import com.quatatec.unitionadaction.lock.fragment.LockCategoryFragment;
import com.quatatec.unitionadaction.lock.fragment.LockCategoryFragment2;
import com.quatatec.unitionadaction.lock.model.InformationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Examples {

    /**
     * Walks depth-first, printing one line per view with two more spaces per level; TextViews also
     * show their text in quotes.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    /** As on a device: the manifest's Application, then its launcher. */
    @Test
    public void app() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class name comes from the manifest's launch intent, so this follows
        // whatever activity is declared there.
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    @Test
    public void lockPages() {
        InformationModel model = new InformationModel();
        model.baiDuInformationAppId = "your_baidu_app_id";
        model.searchOperateAdPositionId = "search_ad";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        for (Fragment page : new Fragment[]{LockCategoryFragment.newInstance(model), LockCategoryFragment2.newInstance(model)}) {
            activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
            // Runs the main looper's queued work so that posted loads and layout settle before the
            // tree is printed.
            shadowOf(Looper.getMainLooper()).idle();
            print(activity.findViewById(android.R.id.content), "");
        }
    }

    @Test
    public void dexPlugin() {
        Context context = RuntimeEnvironment.getApplication();
        // Calls init with the context and an app id, as DexPluginLoaderTest does for its first
        // load.
        DexPluginLoader.invokePlugin(context, "com.dralarix.plugin.FusionAdFactory", "init",
                new Class[]{Context.class, String.class}, context, "your_app_id");
    }
}
