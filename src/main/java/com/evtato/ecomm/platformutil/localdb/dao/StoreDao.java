/*
 * Data access contract for Store records, built the same way as the product DAO. List queries
 * return LiveData, and getDetails looks up a single store by id.
 */
package com.evtato.ecomm.platformutil.localdb.dao;

import androidx.lifecycle.LiveData;

import com.evtato.ecomm.beans.Store;

import java.util.List;

public interface StoreDao {

    public long[] insert(List<Store> store);

    public int update(Store store);

    public int delete(Store store);

    public LiveData<List<Store>> getByType();

    public LiveData<List<Store>> get();

    public Store getDetails(final int id);

    LiveData<List<Store>> getCart();
}
