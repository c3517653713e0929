/*
 * Builds a lock-screen page with a single news feed, a hot-keyword search entry, a search ad, and
 * up to four top operation ads. initViews runs once per cached view. It records showTime, sends a
 * "view" trace and calls onImpl. It embeds a MidasNewsBdFragment, subscribes to hot keywords,
 * registers a timer receiver that refreshes the title, and lays out the ad slots. Clicking a feed
 * item and closing the page are traced and passed to the optional IMidasLockActionListener. The
 * timer receiver follows the view lifecycle, but the hot-keyword Disposable lives until onDestroy.
 */
package com.quatatec.unitionadaction.lock.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.quatatec.unitionadaction.lock.R;
import com.quatatec.unitionadaction.lock.activity.MidasHotRankActivity;
import com.quatatec.unitionadaction.lock.listener.ILockTimerChangeListener;
import com.quatatec.unitionadaction.lock.listener.IMidasBottomExistListener;
import com.quatatec.unitionadaction.lock.listener.IMidasHotKeyListener;
import com.quatatec.unitionadaction.lock.listener.IMidasLockActionListener;
import com.quatatec.unitionadaction.lock.listener.IMidasNewsBdFragmentListener;
import com.quatatec.unitionadaction.lock.manager.MidasNewsBdCpuManager;
import com.quatatec.unitionadaction.lock.model.InformationModel;
import com.quatatec.unitionadaction.lock.utils.LockActionHelper;
import com.quatatec.unitionadaction.lock.utils.MidasLockTimerReceiverHelper;
import com.quatatec.unitionadaction.lock.utils.TraceLockNiuUtils;
import com.quatatec.unitionadaction.lock.widget.lockwidget.LockBottomExistView;
import com.quatatec.unitionadaction.lock.widget.lockwidget.LockTopTitleView;
import com.quatatec.unitionadbase.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LockCategoryFragment2 extends Fragment {

    private static final String EXTRA_LOCK_SCREEN_INFO_MODEL = "midas_lock_bqt_info_bean";
    private View mView;
    private InformationModel lockInformationModel;
    private MidasLockTimerReceiverHelper lockTimerReceiverHelper;
    /**
     * The click and exit callbacks read this field at event time, but onImpl fires only if the
     * listener was set before initViews ran.
     */
    private IMidasLockActionListener iMidasLockActionListener;
    private LinearLayout mTopAdLayout, mSearchAdLayout;
    private Disposable disposable;

    public static LockCategoryFragment2 newInstance(InformationModel informationModel) {
        LockCategoryFragment2 fragment = new LockCategoryFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_LOCK_SCREEN_INFO_MODEL, informationModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setMidasLockActionListener(IMidasLockActionListener iMidasLockActionListener) {
        this.iMidasLockActionListener = iMidasLockActionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Same caching scheme as LockCategoryFragment: setup runs once, and on later calls only
        // the receiver is registered again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_midas_lock_category_2, container, false);
            initViews();
        } else if (lockTimerReceiverHelper != null) {
            lockTimerReceiverHelper.registerLockerReceiver(getContext());
        }
        return mView;
    }

    private void initViews() {
        if (getArguments() != null) {
            lockInformationModel = (InformationModel) getArguments().getSerializable(EXTRA_LOCK_SCREEN_INFO_MODEL);
        }
        // Without a model nothing is traced, no receiver is created and disposable stays null.
        if (lockInformationModel == null) {
            return;
        }
        final LockTopTitleView lockTopTitleView = mView.findViewById(R.id.midas_lock_top_title_view);
        LockBottomExistView lockBottomExistView = mView.findViewById(R.id.midas_lock_bottom_exist_view);
        lockBottomExistView.setMidasBottomExistListener(new IMidasBottomExistListener() {
            @Override
            public void exist() {
                // The close trace and onExist fire only when an action listener is set. The
                // duration is measured from showTime: shown at 1000 ms and closed at 6000 ms
                // gives 5000.
                if (iMidasLockActionListener != null) {
                    TraceLockNiuUtils.traceNiuLock("close", "bdsp",
                            System.currentTimeMillis() - showTime);
                    iMidasLockActionListener.onExist();
                }
                // The activity finishes whether or not a listener is set.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
        final TextView tvKeyWord = mView.findViewById(R.id.lock_keyword_tv);
        mTopAdLayout = mView.findViewById(R.id.top_operate_layout);
        mSearchAdLayout = mView.findViewById(R.id.midas_search_ad_layout);
        tvKeyWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the hot-rank screen with the model's news app id and search app id.
                MidasHotRankActivity.start(getContext(), lockInformationModel.baiDuInformationAppId, lockInformationModel.searchAppId);
            }
        });
        // Must be set before any exit can fire, or the close duration would be measured from 0.
        showTime = System.currentTimeMillis();
        TraceLockNiuUtils.traceNiuLock("view", "bdsp", 0);
        if (iMidasLockActionListener != null) {
            iMidasLockActionListener.onImpl();
        }
        // Unlike LockCategoryFragment, this uses the model's app id as is, with no plugin
        // fallback, and a fixed category id.
        MidasNewsBdFragment midasNewsBdFragment = MidasNewsBdFragment.instance(lockInformationModel.baiDuInformationAppId, 1022);
        if (getActivity() != null && midasNewsBdFragment != null) {
            midasNewsBdFragment.setMidasNewsBdFragmentListener(new IMidasNewsBdFragmentListener() {
                @Override
                public void onItemClick() {
                    TraceLockNiuUtils.traceNiuLock("click", "bdsp", 0);
                    if (iMidasLockActionListener != null) {
                        iMidasLockActionListener.onClick();
                    }
                }
            });
            // Allows the commit even after state has been saved; the transaction may then be lost
            // if the state is later restored.
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container_layout2, midasNewsBdFragment).commitAllowingStateLoss();
        }
        // The hint changes only for non-empty keywords, so an empty result keeps the previous
        // hint.
        disposable = MidasNewsBdCpuManager.getInstance().initHotKey(lockInformationModel.baiDuInformationAppId, new IMidasHotKeyListener() {
            @Override
            public void onShowHotKey(String hotKey) {
                if (tvKeyWord != null && !TextUtils.isEmpty(hotKey)) {
                    tvKeyWord.setHint(hotKey);
                }
            }
        });
        lockTimerReceiverHelper = new MidasLockTimerReceiverHelper(new ILockTimerChangeListener() {
            @Override
            public void change() {
                lockTopTitleView.update();
            }
        });
        lockTimerReceiverHelper.registerLockerReceiver(getContext());
        // Updates the title once right away, before the first timer callback.
        lockTopTitleView.update();
        LockActionHelper.loadLockSearchAd(lockInformationModel.searchOperateAdPositionId, mSearchAdLayout);
        AppBarLayout appBarLayout = mView.findViewById(R.id.midas_lock_app_bar);
        List<String> topAdPositionIds = lockInformationModel.lockTopOperateAdPositionIds;
        if (topAdPositionIds != null && topAdPositionIds.size() > 0) {
            // At most four slots are used: 6 ids give 4 slots, and 2 ids give 2 slots. With
            // weightSum 4 each slot takes a quarter of the width, so two slots leave half the row
            // empty.
            int count = topAdPositionIds.size() >= 4 ? 4 : topAdPositionIds.size();
            mTopAdLayout.setWeightSum(4);
            for (int i = 0; i < count; i++) {
                LinearLayout adItemLayout = new LinearLayout(getContext());
                adItemLayout.setOrientation(LinearLayout.VERTICAL);
                adItemLayout.setGravity(Gravity.CENTER);
                // Zero width with weight 1 lets the weight alone decide each slot's width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1f;
                mTopAdLayout.addView(adItemLayout, layoutParams);
            }
            // Every slot is added before any ad loads. Each call gets the same index i used for
            // the slot created above.
            for (int i = 0; i < count; i++) {
                LockActionHelper.loadLockTopAd(topAdPositionIds.get(i), mTopAdLayout, appBarLayout, i);
            }
            final ViewGroup finderGuideLayout = mView.findViewById(R.id.midas_lock_finder_guide_layout);
            // The guide can appear only when top ads exist. The flag is saved as soon as the guide
            // is shown, not when it is dismissed, so it appears at most once per stored
            // preferences.
            if (finderGuideLayout != null && !SpUtils.getBoolean("lock_guide_has_show", false)) {
                finderGuideLayout.setVisibility(View.VISIBLE);
                finderGuideLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finderGuideLayout.setVisibility(View.GONE);
                    }
                });
                ImageView guideImageView = mView.findViewById(R.id.midas_finder_guide_iv);
                if (guideImageView != null) {
                    // Loads the guide drawable as an animated GIF through Glide.
                    Glide.with(getContext()).asGif().load(R.drawable.move_guide_animation).into(guideImageView);
                }
                SpUtils.setBoolean("lock_guide_has_show", true);
            }
        }
    }

    /**
     * Start time of this display, used for the close duration.
     */
    private long showTime = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Pairs with each registration in onCreateView, since the cached view can be destroyed
            // and handed out again.
            if (lockTimerReceiverHelper != null) {
                lockTimerReceiverHelper.unregisterLockerReceiver(getContext());
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Disposed in onDestroy rather than onDestroyView, because initViews subscribes only
            // once per instance. Disposing with the view would stop hint updates when the cached
            // view is shown again.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
        }
    }
}
