/*
 * Opens a screen whose only content is a news list for the hot channel, fed by the app id that the
 * launching intent carries.
 */
package com.quatatec.unitionadaction.lock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.quatatec.unitionadaction.lock.fragment.MidasNewsBdFragment;
import com.quatatec.unitionadaction.lock.manager.MidasNewsBdCpuManager;

public class MidasHotRankActivity extends FragmentActivity {
    public static final String EXTRA_APP_ID = "midas_hot_rank_app_id";
    public static final String EXTRA_SEARCH_APP_ID = "midas_hot_rank_search_app_id";

    /**
     * Callers pass an Activity context, since the intent carries no new-task flag; the search app
     * id rides along, but onCreate does not read it.
     */
    public static void start(Context context, String appId, String searchAppId) {
        Intent intent = new Intent(context, MidasHotRankActivity.class);
        intent.putExtra(EXTRA_APP_ID, appId);
        intent.putExtra(EXTRA_SEARCH_APP_ID, searchAppId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    MidasNewsBdFragment.instance(getIntent().getStringExtra(EXTRA_APP_ID), MidasNewsBdCpuManager.HOT_CHANNEL_ID)).commit();
        }
    }
}
