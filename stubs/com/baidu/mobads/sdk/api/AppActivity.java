// Stand-in for Baidu's landing-page activity; the lock-screen switch is ignored.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {

    public static void canLpShowWhenLocked(boolean canShow) {
    }
}
