/*
 * Shows one channel of native news content as a plain list of titles. The factory stores the app
 * id and channel id as arguments, onCreateView starts the load, and onAdLoaded fills the list and
 * routes each click back to its loaded item and an optional listener. Load errors are only logged,
 * and the list stays empty.
 */
package com.quatatec.unitionadaction.lock.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.quatatec.unitionadaction.lock.listener.IMidasNewsBdFragmentListener;

import java.util.ArrayList;
import java.util.List;

public class MidasNewsBdFragment extends Fragment implements NativeCPUManager.CPUAdListener {

    private static final String EXTRA_APP_ID = "midas_news_app_id";
    private static final String EXTRA_CHANNEL_ID = "midas_news_channel_id";
    private IMidasNewsBdFragmentListener midasNewsBdFragmentListener;
    private ListView listView;

    /**
     * Use this factory rather than the constructor, since onCreateView reads both values from the
     * arguments bundle set here.
     */
    public static MidasNewsBdFragment instance(String appId, int channelId) {
        MidasNewsBdFragment fragment = new MidasNewsBdFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_APP_ID, appId);
        bundle.putInt(EXTRA_CHANNEL_ID, channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setMidasNewsBdFragmentListener(IMidasNewsBdFragmentListener midasNewsBdFragmentListener) {
        this.midasNewsBdFragmentListener = midasNewsBdFragmentListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is returned empty; its adapter is set only once the load reports results.
        listView = new ListView(getContext());
        new NativeCPUManager(getArguments().getString(EXTRA_APP_ID), this)
                .loadAd(1, getArguments().getInt(EXTRA_CHANNEL_ID), true);
        return listView;
    }

    @Override
    public void onAdLoaded(final List<IBasicCPUData> list) {
        List<String> titles = new ArrayList<>();
        for (IBasicCPUData data : list) {
            titles.add(data.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        // A position maps straight into the loaded list because the adapter was built from it in
        // the same order; the listener is read at click time, so it may be set after loading.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            list.get(position).handleClick(view);
            if (midasNewsBdFragmentListener != null) {
                midasNewsBdFragmentListener.onItemClick();
            }
        });
    }

    @Override
    public void onAdError(String msg, int errorCode) {
        Log.e("MidasNewsBdFragment", "load error " + errorCode + ": " + msg);
    }
}
