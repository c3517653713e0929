// Stand-in for the ad SDK's alliance plug-in: the app id it was set up with.
package com.quatatec.unitionadbase.abs;

public abstract class AbsAlliancePlugin {
    private final String localAppId;

    protected AbsAlliancePlugin(String localAppId) {
        this.localAppId = localAppId;
    }

    public String getsLocalAppId() {
        return localAppId;
    }
}
