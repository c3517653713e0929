// Stand-in for Baidu's ad landing-page activity: only its lock-screen switch, which the plain stand-in ignores.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {

    public static void canLpShowWhenLocked(boolean canShow) {
    }
}
