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
    private final List<String> events = new ArrayList<>();
    private long shownAt;

    private InformationModel model(String appId) {
        InformationModel model = new InformationModel();
        model.baiDuInformationAppId = appId;
        model.searchAppId = "search_app";
        model.iMidasExListener = new IMidasExListener() {
            public void onExist() {
                events.add("exist");
            }

            public void onItemClick() {
                events.add("item");
            }
        };
        return model;
    }

    private LockCategoryFragment2 feedPage(InformationModel model) {
        LockCategoryFragment2 page = LockCategoryFragment2.newInstance(model);
        page.setMidasLockActionListener(new IMidasLockActionListener() {
            public void onExist() {
                events.add("exist");
            }

            public void onImpl() {
                events.add("impl");
            }

            public void onClick() {
                events.add("click");
            }
        });
        return page;
    }

    private FragmentActivity host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        shownAt = SystemClock.uptimeMillis();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ListView feed(Fragment page, int index) {
        return (ListView) page.getChildFragmentManager().getFragments().get(index).getView();
    }

    private static <T extends View> T view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    private static void assertSelected(ViewGroup tabs, int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals(i == index ? 0xFF000000 : 0xFF7B7B7B, ((TextView) tabs.getChildAt(i)).getCurrentTextColor());
        }
        View indicator = (View) tabs.getParent();
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        View tab = tabs.getChildAt(index);
        assertEquals(0xFF2AABF5, bitmap.getPixel((tab.getLeft() + tab.getRight()) / 2, bitmap.getHeight() - 1));
    }

    @Test
    public void categoryPageShowsATabAndAFeedPerCategory() {
        LockCategoryFragment page = LockCategoryFragment.newInstance(model("app"));
        host(page);
        ViewGroup tabs = (ViewGroup) this.<ViewGroup>view(page, R.id.midas_lock_indicator).getChildAt(0);
        List<String> names = LockUtils.buildCategoryModels().stream().map(c -> c.name).collect(Collectors.toList());
        assertEquals(names, tabs.getChildCount() == names.size() ? names.stream().map(n ->
                ((TextView) tabs.getChildAt(names.indexOf(n))).getText().toString()).collect(Collectors.toList()) : null);
        assertEquals(names.size(), this.<ViewPager>view(page, R.id.midas_lock_viewPager).getAdapter().getCount());
        assertSelected(tabs, 0);
        ListView feed = feed(page, 0);
        assertEquals("Channel 1022 news 1", feed.getAdapter().getItem(0));
        feed.performItemClick(null, 0, 0);
        assertEquals(Collections.singletonList("item"), events);
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        LockCategoryFragment page = LockCategoryFragment.newInstance(model("app"));
        host(page);
        ViewGroup tabs = (ViewGroup) this.<ViewGroup>view(page, R.id.midas_lock_indicator).getChildAt(0);
        ViewPager pager = view(page, R.id.midas_lock_viewPager);
        tabs.getChildAt(2).performClick();
        idle(500);
        assertEquals(2, pager.getCurrentItem());
        assertSelected(tabs, 2);
        pager.setCurrentItem(1);
        idle(500);
        assertSelected(tabs, 1);
    }

    @Test
    public void titleTicksAndTheExitBarClosesThePage() {
        LockCategoryFragment page = LockCategoryFragment.newInstance(model("app"));
        FragmentActivity activity = host(page);
        TextView title = view(page, R.id.midas_lock_title_view);
        String shown = title.getText().toString();
        idle(61_000);
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(0);
        assertNotEquals(shown, title.getText().toString());
        view(page, R.id.midas_lock_exist_view).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Collections.singletonList("exist"), events);
    }

    @Test
    public void informationOnlyHidesTheBarsAndAnEmptyAppIdFallsBackToThePlugin() {
        MidasAdSdk.init(RuntimeEnvironment.getApplication(), new AdConfig.Build()
                .setEntrustInitMap(Collections.singletonMap("baiqingteng", "bqt_app")).build());
        InformationModel model = model("");
        model.onlyShowLockInformation = true;
        LockCategoryFragment page = LockCategoryFragment.newInstance(model);
        host(page);
        assertEquals(View.GONE, view(page, R.id.midas_lock_title_view).getVisibility());
        assertEquals(View.GONE, view(page, R.id.midas_lock_exist_view).getVisibility());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
        assertEquals("Channel 1022 news 1", feed(page, 0).getAdapter().getItem(0));
    }

    @Test
    public void feedPageShowsTheFeedAdsAndTheGuideOnce() {
        InformationModel model = model("app");
        model.searchOperateAdPositionId = "search_pos";
        model.lockTopOperateAdPositionIds = Arrays.asList("top1", "top2", "top3", "top4", "top5");
        LockCategoryFragment2 page = feedPage(model);
        host(page);
        assertEquals("Channel 1022 news 1", feed(page, 0).getAdapter().getItem(0));
        assertEquals(1, this.<ViewGroup>view(page, R.id.midas_search_ad_layout).getChildCount());
        ViewGroup top = view(page, R.id.top_operate_layout);
        assertEquals(4, top.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(1, ((ViewGroup) top.getChildAt(i)).getChildCount());
        }
        assertEquals(View.VISIBLE, view(page, R.id.midas_lock_finder_guide_layout).getVisibility());
        LockCategoryFragment2 again = feedPage(model);
        host(again);
        assertEquals(View.GONE, view(again, R.id.midas_lock_finder_guide_layout).getVisibility());
    }

    @Test
    public void hotKeywordIsTheHintAndOpensTheHotRank() {
        LockCategoryFragment2 page = feedPage(model("app"));
        FragmentActivity activity = host(page);
        TextView keyword = view(page, R.id.lock_keyword_tv);
        assertEquals("Channel 1021 news 1", keyword.getHint().toString());
        keyword.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("search_app", intent.getStringExtra(MidasHotRankActivity.EXTRA_SEARCH_APP_ID));
        MidasHotRankActivity rank = Robolectric.buildActivity(MidasHotRankActivity.class, intent).setup().get();
        ListView hot = (ListView) rank.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("Channel 1021 news 1", hot.getAdapter().getItem(0));
    }

    @Test
    public void feedPageTracesViewClickAndCloseWithItsDuration() {
        LockCategoryFragment2 page = feedPage(model("app"));
        FragmentActivity activity = host(page);
        feed(page, 0).performItemClick(null, 0, 0);
        idle(5000);
        String close = "lock_close {\"duration\":" + (SystemClock.uptimeMillis() - shownAt) + ",\"type\":\"bdsp\"}";
        view(page, R.id.midas_lock_bottom_exist_view).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("impl", "click", "exist"), events);
        assertEquals(Arrays.asList("lock_view {\"duration\":0,\"type\":\"bdsp\"}",
                "lock_click {\"duration\":0,\"type\":\"bdsp\"}", close), ShadowLog.getLogsForTag("XNPlus").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("lock_")).collect(Collectors.toList()));
    }
}
