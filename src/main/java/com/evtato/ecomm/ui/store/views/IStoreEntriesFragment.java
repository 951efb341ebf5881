/*
 * Lists the operations a store-listing fragment offers for filling, refreshing and emptying its
 * list, and for showing particular stores.
 */
package com.evtato.ecomm.ui.store.views;

import com.evtato.ecomm.beans.Store;

import java.util.List;

public interface IStoreEntriesFragment {
    void updateStores(List<Store> storeList);
    void refreshStores();
    void noStoresFound();
    void showParidhanWH(Store store);
    void showWarehouseStore(Store store);
}
