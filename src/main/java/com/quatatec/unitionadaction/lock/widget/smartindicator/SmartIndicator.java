/*
 * Keeps a row of tabs and a drawn bar in step with a ViewPager. setAdapter builds the tabs and the
 * bar, and bindViewPager adds the page listener; both end in moveTo, which stores a from tab, a
 * target tab and a fraction, gives each tab its share and redraws. dispatchDraw then passes those
 * same values to the bar. Tab clicks need bindViewPager to have run first.
 */
package com.quatatec.unitionadaction.lock.widget.smartindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.quatatec.unitionadaction.lock.widget.smartindicator.adapter.IndicatorAdapter;
import com.quatatec.unitionadaction.lock.widget.smartindicator.scrollbar.IScrollBar;
import com.quatatec.unitionadaction.lock.widget.smartindicator.tabview.ITabView;

import java.util.ArrayList;
import java.util.List;

/** Tabs in step with a ViewPager; the bar follows the pages' scroll, or without follow-touch their selection. */
public class SmartIndicator extends HorizontalScrollView {
    private static final long SCROLL_DURATION = 300;
    private final LinearLayout tabLayout;
    private final List<ITabView> tabViews = new ArrayList<>();
    private IScrollBar scrollBar;
    private ViewPager viewPager;
    private ValueAnimator animator;
    private boolean followTouch = true, enablePivotScroll = true;
    /**
     * These hold the last values given to moveTo, which dispatchDraw paints; fraction 1 means
     * fully on the target tab.
     */
    private int fromIndex, selectedIndex;
    private float fraction = 1;

    public SmartIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    public void setAdapter(IndicatorAdapter adapter) {
        // Rebuilds from scratch, so a second adapter replaces the old tabs; the closing moveTo(0,
        // 0, 1) marks the first tab fully selected.
        tabLayout.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < adapter.getTabCount(); i++) {
            final int index = i;
            ITabView tabView = adapter.getTabView(getContext(), i, tabLayout);
            View view = tabView.createTabView(getContext());
            view.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tabViews.add(tabView);
        }
        scrollBar = adapter.getScrollBar(getContext());
        adapter.onAttachToIndicator(getContext(), this);
        moveTo(0, 0, 1);
    }

    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (followTouch) {
                    // Clamping keeps the target inside the tab list. Position 1 with offset 0.25
                    // calls moveTo(1, 2, 0.25), which gives tab 2 a quarter share and tab 1 three
                    // quarters.
                    moveTo(position, Math.min(position + 1, tabViews.size() - 1), positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (!followTouch) {
                    select(position);
                }
            }
        });
        // Matches the bar to the pager's current page without animating.
        moveTo(viewPager.getCurrentItem(), viewPager.getCurrentItem(), 1);
    }

    private void select(final int index) {
        // The start is read before cancelling, and every frame has already set selectedIndex to
        // its target. A tap during an animation therefore starts the new run from the earlier
        // target tab, not from mid-way.
        final int from = selectedIndex;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, 1).setDuration(SCROLL_DURATION);
        animator.addUpdateListener(animation -> moveTo(from, index, (float) animation.getAnimatedValue()));
        animator.start();
        if (enablePivotScroll) {
            View tab = tabLayout.getChildAt(index);
            // Lines the tab's centre up with the indicator's centre. A tab at left 300 with width
            // 100 in a 400-wide indicator gives 350 minus 200, so x 150.
            smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    private void moveTo(int from, int to, float fraction) {
        fromIndex = from;
        selectedIndex = to;
        this.fraction = fraction;
        for (int i = 0; i < tabViews.size(); i++) {
            // When from equals to, the target branch wins and that tab gets fraction itself; every
            // other tab gets 0.
            tabViews.get(i).onSelectFraction(i == to ? fraction : i == from ? 1 - fraction : 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Skips drawing while the target index is past the children, as happens before any tab
        // exists.
        if (scrollBar != null && selectedIndex < tabLayout.getChildCount()) {
            scrollBar.draw(canvas, tabLayout.getChildAt(fromIndex), tabLayout.getChildAt(selectedIndex), fraction, getHeight());
        }
    }
}
