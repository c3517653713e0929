// Stand-in for the ad SDK's ad types.
package com.quatatec.unitionadbase.model;

public enum AdType {
    REWARD_VIDEO("reward_video");

    public final String adType;

    AdType(String adType) {
        this.adType = adType;
    }
}
