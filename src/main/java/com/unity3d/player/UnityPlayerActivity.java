/*
 * Shows the UnityPlayer view with an empty full-screen frame layered above it. The activity is
 * exposed through a static getter and the frame through a public field, and resume and pause are
 * forwarded to RangerAppLogHelp.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UnityPlayerActivity extends Activity {

    private static UnityPlayerActivity instance;
    public FrameLayout adContainerLayout;

    public static UnityPlayerActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance returns the latest activity to reach onCreate, and null before any has.
        instance = this;
        setContentView(new UnityPlayer(this));
        adContainerLayout = new FrameLayout(this);
        addContentView(adContainerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        RangerAppLogHelp.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RangerAppLogHelp.onPause(this);
    }
}
