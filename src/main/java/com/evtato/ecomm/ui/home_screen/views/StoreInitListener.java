package com.evtato.ecomm.ui.home_screen.views;

/**
 * This interface is implemented to implement loose coupling between Home and Category activity
 */
public interface StoreInitListener {

    /**
     * This method is defined set store
     *
     * @param storeId input at mandatory
     */
    void setStore(String storeId);

}
