/*
 * Drives both lock pages in a Robolectric FragmentActivity with native graphics, so the pixels the
 * tab indicator draws can be read back. Events records every callback from both listener
 * interfaces as a string, in arrival order. show builds a fresh activity and page each time, and
 * idle advances the paused main looper clock, the only way time passes here. The tests cover tab
 * and feed pairing, the clock and exit bar, information-only mode, and the feed page's ads,
 * hot-key search, event traces and one-time guide.
 */
package com.quatatec.unitionadaction.lock.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quatatec.unitionadaction.lock.R;
import com.quatatec.unitionadaction.lock.activity.MidasHotRankActivity;
import com.quatatec.unitionadaction.lock.listener.IMidasExListener;
import com.quatatec.unitionadaction.lock.listener.IMidasLockActionListener;
import com.quatatec.unitionadaction.lock.model.CategoryModel;
import com.quatatec.unitionadaction.lock.model.InformationModel;
import com.quatatec.unitionadaction.lock.utils.LockUtils;
import com.quatatec.unitionadbase.config.AdConfig;
import com.quatatec.unitionadproxy.MidasAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockPagesTest {
    private final Events events = new Events();
    private final InformationModel model = new InformationModel();
    private FragmentActivity activity;
    private Fragment page;
    private long shownAt;

    {
        // Each test gets a new instance, and so a fresh model and events list; tests change fields
        // before calling show.
        model.baiDuInformationAppId = "app";
        model.iMidasExListener = events;
    }

    private static class Events extends ArrayList<String> implements IMidasExListener, IMidasLockActionListener {
        public void onExist() {
            add("exist");
        }

        public void onItemClick() {
            add("item");
        }

        public void onImpl() {
            add("impl");
        }

        public void onClick() {
            add("click");
        }
    }

    private void show(Fragment fragment) {
        page = fragment;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // Captured before the commit, so the expected close duration counts from before the page
        // exists.
        shownAt = SystemClock.uptimeMillis();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle(0);
    }

    private void showFeedPage() {
        LockCategoryFragment2 feedPage = LockCategoryFragment2.newInstance(model);
        feedPage.setMidasLockActionListener(events);
        show(feedPage);
    }

    private static void idle(long millis) {
        // idleFor moves the looper clock forward and runs every task that falls due, so idle(500)
        // also lets a 300 ms tab animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private <T extends View> T view(int id) {
        return page.getView().findViewById(id);
    }

    private ViewGroup tabs() {
        // The indicator's first child is its tab row, the LinearLayout that SmartIndicator adds in
        // its constructor.
        return (ViewGroup) this.<ViewGroup>view(R.id.midas_lock_indicator).getChildAt(0);
    }

    private static ListView feed(Fragment fragment) {
        View view = fragment.getView();
        // Descends through first child fragments until one's root view is a ListView, which is
        // what MidasNewsBdFragment returns.
        return view instanceof ListView ? (ListView) view : feed(fragment.getChildFragmentManager().getFragments().get(0));
    }

    /** Selected colour on the tab, normal on the others, and the bar under it. */
    private void assertSelected(int index) {
        ViewGroup tabs = tabs();
        View indicator = (View) tabs.getParent();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals(i == index ? 0xFF000000 : 0xFF7B7B7B, ((TextView) tabs.getChildAt(i)).getCurrentTextColor());
        }
        // Draws the indicator into a bitmap and samples the bottom row at the tab's centre, where
        // LineScrollBar puts the bar for the target tab; tab left and right are relative to the
        // tab row.
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        View tab = tabs.getChildAt(index);
        assertEquals(0xFF2AABF5, bitmap.getPixel((tab.getLeft() + tab.getRight()) / 2, bitmap.getHeight() - 1));
    }

    @Test
    public void categoryPageShowsATabAndAFeedPerCategoryInStepUnderAClockAndAnExitBar() {
        show(LockCategoryFragment.newInstance(model));
        ViewGroup tabs = tabs();
        List<CategoryModel> categories = LockUtils.buildCategoryModels();
        // Tabs must match LockUtils' categories in count, order and name.
        assertEquals(categories.size(), tabs.getChildCount());
        for (int i = 0; i < categories.size(); i++) {
            assertEquals(categories.get(i).name, ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        ViewPager pager = view(R.id.midas_lock_viewPager);
        assertEquals(categories.size(), pager.getAdapter().getCount());
        assertSelected(0);
        // The first category's channel 1022 feeds the first page.
        assertEquals("Channel 1022 news 1", feed(page).getAdapter().getItem(0));
        feed(page).performItemClick(null, 0, 0);
        // A tab click moves the pager, and the bar then follows through the pager's callbacks.
        tabs.getChildAt(2).performClick();
        idle(500);
        assertEquals(2, pager.getCurrentItem());
        assertSelected(2);
        pager.setCurrentItem(1);
        idle(500);
        assertSelected(1);
        TextView title = view(R.id.midas_lock_title_view);
        String shown = title.getText().toString();
        // Advancing 61 s guarantees the shown minute has changed before the tick broadcast asks
        // the title to refresh.
        idle(61_000);
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(0);
        assertNotEquals(shown, title.getText().toString());
        view(R.id.midas_lock_exist_view).performClick();
        assertTrue(activity.isFinishing());
        // Only the item click and the exit reach the listener, in that order.
        assertEquals(Arrays.asList("item", "exist"), events);
    }

    @Test
    public void informationOnlyHidesTheBarsAndAnEmptyAppIdFallsBackToThePlugin() {
        // MidasAdSdk is set up with one entrust entry before the page is shown with an empty app
        // id.
        MidasAdSdk.init(RuntimeEnvironment.getApplication(), new AdConfig.Build()
                .setEntrustInitMap(Collections.singletonMap("baiqingteng", "bqt_app")).build());
        model.baiDuInformationAppId = "";
        model.onlyShowLockInformation = true;
        show(LockCategoryFragment.newInstance(model));
        assertEquals(View.GONE, view(R.id.midas_lock_title_view).getVisibility());
        assertEquals(View.GONE, view(R.id.midas_lock_exist_view).getVisibility());
        // Besides hiding the clock and exit bar, information-only mode registers no time-tick
        // receiver.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
        assertEquals("Channel 1022 news 1", feed(page).getAdapter().getItem(0));
    }

    @Test
    public void feedPageShowsTheFeedTheAdsAndTheHotRankTracesItsActionsAndShowsTheGuideOnce() {
        model.searchAppId = "search_app";
        model.searchOperateAdPositionId = "search_pos";
        model.lockTopOperateAdPositionIds = Arrays.asList("top1", "top2", "top3", "top4", "top5");
        showFeedPage();
        assertEquals("Channel 1022 news 1", feed(page).getAdapter().getItem(0));
        assertEquals(1, this.<ViewGroup>view(R.id.midas_search_ad_layout).getChildCount());
        ViewGroup top = view(R.id.top_operate_layout);
        // Five top positions are supplied but only four slots exist, and each slot gets exactly
        // one ad.
        assertEquals(4, top.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(1, ((ViewGroup) top.getChildAt(i)).getChildCount());
        }
        assertEquals(View.VISIBLE, view(R.id.midas_lock_finder_guide_layout).getVisibility());
        TextView keyword = view(R.id.lock_keyword_tv);
        // The keyword hint is the first title of hot channel 1021.
        assertEquals("Channel 1021 news 1", keyword.getHint().toString());
        keyword.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("search_app", intent.getStringExtra(MidasHotRankActivity.EXTRA_SEARCH_APP_ID));
        // The started intent is replayed into a real MidasHotRankActivity, whose single fragment
        // shows the hot channel feed.
        MidasHotRankActivity hotRank = Robolectric.buildActivity(MidasHotRankActivity.class, intent).setup().get();
        assertEquals("Channel 1021 news 1", feed(hotRank.getSupportFragmentManager().getFragments().get(0)).getAdapter().getItem(0));
        feed(page).performItemClick(null, 0, 0);
        idle(5000);
        // The paused clock moves only in idle calls, so the expected close duration computed just
        // before the click is the exact value the page reports.
        String close = "lock_close {\"duration\":" + (SystemClock.uptimeMillis() - shownAt) + ",\"type\":\"bdsp\"}";
        view(R.id.midas_lock_bottom_exist_view).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("impl", "click", "exist"), events);
        // Only log lines starting with lock_ are kept, in the order they were traced.
        assertEquals(Arrays.asList("lock_view {\"duration\":0,\"type\":\"bdsp\"}", "lock_click {\"duration\":0,\"type\":\"bdsp\"}",
                close), ShadowLog.getLogsForTag("XNPlus").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("lock_")).collect(Collectors.toList()));
        // A second feed page in a new activity no longer shows the guide, so the guide appears
        // once.
        showFeedPage();
        assertEquals(View.GONE, view(R.id.midas_lock_finder_guide_layout).getVisibility());
    }
}
