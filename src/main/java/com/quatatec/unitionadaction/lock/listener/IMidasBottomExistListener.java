package com.quatatec.unitionadaction.lock.listener;

/**
 * Single callback that LockBottomExistView fires when it is clicked.
 */
public interface IMidasBottomExistListener {
    void exist();
}
