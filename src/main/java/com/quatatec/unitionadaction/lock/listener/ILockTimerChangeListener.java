package com.quatatec.unitionadaction.lock.listener;

/**
 * Single no-argument callback; MidasLockTimerReceiverHelper fires it on time broadcasts.
 */
public interface ILockTimerChangeListener {
    void change();
}
