package com.quatatec.unitionadaction.lock.listener;

/**
 * Receives each hot-channel title MidasNewsBdCpuManager picks as the keyword.
 */
public interface IMidasHotKeyListener {
    void onShowHotKey(String hotKey);
}
