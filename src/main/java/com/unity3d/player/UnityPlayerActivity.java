package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Launcher activity: the game view with a container over it, where AdHelper places ad views.
 */
public class UnityPlayerActivity extends Activity {

    private static UnityPlayerActivity instance;
    protected UnityPlayer mUnityPlayer;
    public FrameLayout adContainerLayout;

    public static UnityPlayerActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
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
