// Stand-in for the ad SDK's plug-in provider: one plug-in per alliance in AdConfig's entrust map.
package com.quatatec.unitionadbusiness.provider;

import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadproxy.MidasAdSdk;

public class AlliancePluginProvider {
    private static final AlliancePluginProvider INSTANCE = new AlliancePluginProvider();

    public static AlliancePluginProvider getsInstance() {
        return INSTANCE;
    }

    public AbsAlliancePlugin getAlliancePlugin(String name) {
        String appId = MidasAdSdk.getAdConfig() == null ? null : MidasAdSdk.getAdConfig().entrustInitMap.get(name);
        return appId == null ? null : new AbsAlliancePlugin(appId) {
        };
    }
}
