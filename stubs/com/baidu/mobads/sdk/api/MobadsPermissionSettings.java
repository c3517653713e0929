// Stand-in for Baidu's permission switches, ignored.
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
