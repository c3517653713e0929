// Stand-in for the ad SDK's ad callback: the six callbacks, empty.
package com.quatatec.unitionadbase.abs;

import com.quatatec.unitionadbase.model.AdInfoModel;

public abstract class AbsAdBusinessCallback {

    public void onAdLoaded(AdInfoModel infoModel) {
    }

    public void onAdLoadError(String code, String msg) {
    }

    public void onAdVideoComplete(AdInfoModel adInfoModel) {
    }

    public void onAdClose(AdInfoModel adInfoModel) {
    }

    public void onAdExposure(AdInfoModel adInfoModel) {
    }

    public void onAdClick(AdInfoModel adInfoModel) {
    }
}
