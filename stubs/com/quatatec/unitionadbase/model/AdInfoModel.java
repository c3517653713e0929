// Stand-in for the ad SDK's loaded ad: its view goes into a container, which counts as exposure.
package com.quatatec.unitionadbase.model;

import android.view.View;
import android.view.ViewGroup;

import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;

public class AdInfoModel {
    public final View view;
    public final String adType;
    private final AbsAdBusinessCallback callback;

    public AdInfoModel(String adType, View view, AbsAdBusinessCallback callback) {
        this.adType = adType;
        this.view = view;
        this.callback = callback;
    }

    public void addInContainer(ViewGroup container) {
        container.addView(view);
        callback.onAdExposure(this);
    }
}
