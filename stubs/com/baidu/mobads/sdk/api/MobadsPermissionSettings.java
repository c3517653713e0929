// Stand-in for Baidu's SDK permission switches, which the plain stand-in ignores.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {

    public static void setPermissionReadDeviceID(boolean permission) {
    }

    public static void setPermissionAppList(boolean permission) {
    }

    public static void setPermissionLocation(boolean permission) {
    }

    public static void setPermissionStorage(boolean permission) {
    }
}
