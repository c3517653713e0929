package com.quatatec.unitionadaction.lock.listener;

/**
 * Exit, impl and click callbacks; each takes no arguments and returns nothing.
 */
public interface IMidasLockActionListener {
    void onExist();

    void onImpl();

    void onClick();
}
