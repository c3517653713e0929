/*
 * Builds a lock-screen news page with one tab per category. It reads an InformationModel from the
 * fragment arguments, creates one MidasNewsBdFragment for each entry of
 * LockUtils.buildCategoryModels(), and shows them in a ViewPager driven by a SmartIndicator tab
 * strip. Unless the model asks for information only, it also shows a title view refreshed by a
 * timer receiver and a bottom exit view that finishes the host activity and notifies the model's
 * listener. The inflated view is cached in mView, so setup runs once, while the receiver is
 * registered and unregistered with each view creation and destruction. Item clicks in any page are
 * forwarded to the model's iMidasExListener.
 */
package com.quatatec.unitionadaction.lock.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.quatatec.unitionadaction.lock.R;
import com.quatatec.unitionadaction.lock.listener.ILockTimerChangeListener;
import com.quatatec.unitionadaction.lock.listener.IMidasBottomExistListener;
import com.quatatec.unitionadaction.lock.listener.IMidasNewsBdFragmentListener;
import com.quatatec.unitionadaction.lock.model.CategoryModel;
import com.quatatec.unitionadaction.lock.model.InformationModel;
import com.quatatec.unitionadaction.lock.utils.LockUtils;
import com.quatatec.unitionadaction.lock.utils.MidasLockTimerReceiverHelper;
import com.quatatec.unitionadaction.lock.widget.lockwidget.LockBottomExistView;
import com.quatatec.unitionadaction.lock.widget.lockwidget.LockTopTitleView;
import com.quatatec.unitionadaction.lock.widget.smartindicator.SmartIndicator;
import com.quatatec.unitionadaction.lock.widget.smartindicator.adapter.IndicatorAdapter;
import com.quatatec.unitionadaction.lock.widget.smartindicator.scrollbar.IScrollBar;
import com.quatatec.unitionadaction.lock.widget.smartindicator.scrollbar.LineScrollBar;
import com.quatatec.unitionadaction.lock.widget.smartindicator.tabview.ITabView;
import com.quatatec.unitionadaction.lock.widget.smartindicator.tabview.TextTabView;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.utils.DeviceUtils;
import com.quatatec.unitionadbusiness.provider.AlliancePluginProvider;

import java.util.ArrayList;
import java.util.List;

public class LockCategoryFragment extends Fragment {

    /**
     * Argument key for the serialized InformationModel; LockCategoryFragment2 uses the same
     * string.
     */
    private static final String EXTRA_LOCK_SCREEN_INFO_MODEL = "midas_lock_bqt_info_bean";
    private List<CategoryModel> categoryModels;
    /**
     * Filled once in initViews in the same order as categoryModels, so pager page i and tab i
     * refer to the same category.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private View mView;
    private InformationModel lockInformationModel;
    private MidasLockTimerReceiverHelper lockTimerReceiverHelper;

    public static LockCategoryFragment newInstance(InformationModel informationModel) {
        LockCategoryFragment fragment = new LockCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_LOCK_SCREEN_INFO_MODEL, informationModel);
        fragment.setArguments(bundle);
        // These static SDK settings run on every newInstance call, before the fragment is
        // attached.
        AppActivity.canLpShowWhenLocked(true);
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a repeat call the cached view is returned unchanged, so initViews does not run again
        // and fragments is not refilled; only the receiver, which onDestroyView unregistered, has
        // to be registered again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_midas_lock_info, container, false);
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
        // Without a model the view stays bare: no pager adapter, no listeners, and
        // lockTimerReceiverHelper stays null, so later register and unregister calls are skipped.
        if (lockInformationModel == null) {
            return;
        }
        categoryModels = LockUtils.buildCategoryModels();
        ViewPager viewPager = mView.findViewById(R.id.midas_lock_viewPager);
        // Keeps one page on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(1);
        final LockTopTitleView lockTopTitleView = mView.findViewById(R.id.midas_lock_title_view);
        LockBottomExistView lockBottomExistView = mView.findViewById(R.id.midas_lock_exist_view);
        lockBottomExistView.setMidasBottomExistListener(new IMidasBottomExistListener() {
            @Override
            public void exist() {
                // The activity is finished before onExist is called; an exception thrown by either
                // step is caught, and if finish throws, onExist is skipped.
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                    if (lockInformationModel.iMidasExListener != null) {
                        lockInformationModel.iMidasExListener.onExist();
                    }
                } catch (Exception e) {
                }
            }
        });
        // In information-only mode both chrome views are hidden and no timer helper is created, so
        // no receiver is ever registered.
        if (lockInformationModel.onlyShowLockInformation) {
            lockTopTitleView.setVisibility(View.GONE);
            lockBottomExistView.setVisibility(View.GONE);
        } else {
            lockTopTitleView.setVisibility(View.VISIBLE);
            lockBottomExistView.setVisibility(View.VISIBLE);
            lockTimerReceiverHelper = new MidasLockTimerReceiverHelper(new ILockTimerChangeListener() {
                @Override
                public void change() {
                    lockTopTitleView.update();
                }
            });
            lockTimerReceiverHelper.registerLockerReceiver(getContext());
            // Updates the title once right away, so it is correct before the receiver's first
            // callback.
            lockTopTitleView.update();
        }

        String informationAppId = lockInformationModel.baiDuInformationAppId;
        // If the model has no app id (null or empty), the local app id of the plugin registered
        // under this key is used instead. A lookup failure leaves the id empty.
        if (TextUtils.isEmpty(informationAppId)) {
            try {
                AbsAlliancePlugin plugin = AlliancePluginProvider.getsInstance().getAlliancePlugin("baiqingteng");
                if (plugin != null) {
                    informationAppId = plugin.getsLocalAppId();
                }
            } catch (Exception e) {
            }
        }

        // Each news page is built with the shared app id plus its category id, and each page's
        // item clicks go to the same model listener.
        for (int i = 0; i < categoryModels.size(); i++) {
            MidasNewsBdFragment midasNewsBdFragment = MidasNewsBdFragment.instance(informationAppId, categoryModels.get(i).id);
            midasNewsBdFragment.setMidasNewsBdFragmentListener(new IMidasNewsBdFragmentListener() {
                @Override
                public void onItemClick() {
                    if (lockInformationModel.iMidasExListener != null) {
                        lockInformationModel.iMidasExListener.onItemClick();
                    }
                }
            });
            fragments.add(midasNewsBdFragment);
        }

        // The pages are child fragments of this fragment; getItem hands back the prebuilt
        // instances instead of creating new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        SmartIndicator indicator = mView.findViewById(R.id.midas_lock_indicator);
        indicator.setFollowTouch(false);
        indicator.setEnablePivotScroll(false);
        indicator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getTabCount() {
                // Matches fragments.size(), because both come from the same list.
                return categoryModels.size();
            }

            @Override
            public ITabView getTabView(Context context, int index, LinearLayout parentLayout) {
                TextTabView tabView = new TextTabView();
                tabView.setNormalTextColor(Color.parseColor("#FF7B7B7B"));
                tabView.setSelectedTextColor(Color.parseColor("#FF000000"));
                tabView.setText(categoryModels.get(index).name);
                tabView.setTextSize(18f);
                tabView.setSelectedTextSize(18f);
                tabView.setPadding(30, 0, 30, 0);
                tabView.setScrollScale(true);
                return tabView;
            }

            @Override
            public IScrollBar getScrollBar(Context context) {
                LineScrollBar scrollBar = new LineScrollBar(context);
                // The bar's radius, height and fixed width are converted from dp, so the bar keeps
                // the same physical size across screen densities.
                scrollBar.setRoundRadius(DeviceUtils.dp2px(3));
                scrollBar.setColor(Color.parseColor("#FF2AABF5"));
                scrollBar.setHeight(DeviceUtils.dp2px(3));
                scrollBar.setWidthFix(DeviceUtils.dp2px(22));
                scrollBar.setStartInterpolator(new AccelerateInterpolator());
                scrollBar.setEndInterpolator(new DecelerateInterpolator(2));
                scrollBar.setScrollEnable(true);
                return scrollBar;
            }

            @Override
            public void onAttachToIndicator(Context context, SmartIndicator smartIndicator) {
            }
        });
        // Bound only after both the pager adapter and the indicator adapter are set, so the tab
        // count and the page count agree.
        indicator.bindViewPager(viewPager);
    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView. Because the view is reused, this can run
        // several times over the fragment's life.
        super.onDestroyView();
        try {
            if (lockTimerReceiverHelper != null) {
                lockTimerReceiverHelper.unregisterLockerReceiver(getContext());
            }
        } catch (Exception e) {
        }
    }
}
