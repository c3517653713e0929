package com.quatatec.unitionadaction.lock.listener;

/**
 * Single callback MidasNewsBdFragment fires after forwarding a list click to its item.
 */
public interface IMidasNewsBdFragmentListener {
    void onItemClick();
}
