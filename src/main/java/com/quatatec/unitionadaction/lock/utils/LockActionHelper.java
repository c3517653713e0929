/*
 * Loads ads through MidasAdSdk and places each loaded ad into a container view, either a given
 * layout or one child slot of a top layout.
 */
package com.quatatec.unitionadaction.lock.utils;

import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadproxy.MidasAdSdk;

public class LockActionHelper {

    public static void loadLockSearchAd(String posId, ViewGroup layout) {
        loadInto(posId, layout);
    }

    public static void loadLockTopAd(String posId, ViewGroup topLayout, AppBarLayout appBarLayout, int index) {
        // getChildAt returns null for an index past the last child, so such an ad still loads but
        // is dropped by the null check in loadInto.
        loadInto(posId, (ViewGroup) topLayout.getChildAt(index));
    }

    private static void loadInto(String posId, final ViewGroup layout) {
        MidasAdSdk.loadAd(posId, new AbsAdBusinessCallback() {
            @Override
            public void onAdLoaded(AdInfoModel infoModel) {
                if (layout != null) {
                    infoModel.addInContainer(layout);
                }
            }
        });
    }
}
