package com.quatatec.unitionadaction.lock.listener;

/**
 * Exit and item-click callbacks; InformationModel carries one as a transient field.
 */
public interface IMidasExListener {
    void onExist();

    void onItemClick();
}
