// Stand-in for the ad SDK's configuration.
package com.quatatec.unitionadbase.config;

import java.util.HashMap;
import java.util.Map;

public class AdConfig {
    public String appId, channel;
    public Map<String, String> entrustInitMap = new HashMap<>();

    public static class Build {
        private final AdConfig config = new AdConfig();

        public Build setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * The product id and formal flag are dropped, so build() carries only app id, channel and
         * entrust map.
         */
        public Build setProductId(String productId) {
            return this;
        }

        public Build setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Build setIsFormal(boolean isFormal) {
            return this;
        }

        public Build setEntrustInitMap(Map<String, String> entrustInitMap) {
            config.entrustInitMap = entrustInitMap;
            return this;
        }

        public AdConfig build() {
            return config;
        }
    }
}
