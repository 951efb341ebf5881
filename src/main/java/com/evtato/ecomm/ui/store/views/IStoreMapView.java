/*
 * Callbacks the store presenter uses to hand a fetched store list, or a failure, to the view.
 */
package com.evtato.ecomm.ui.store.views;

import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

import java.util.List;

public interface IStoreMapView extends IEcommView {
    void updateStores(List<Store> storeList);
    void onUpdateStoresFailed();
}
