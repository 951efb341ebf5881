/*
 * Realm-backed StoreDao served as one shared instance that takes its Realm handle from RealmHelper
 * when first built and keeps it. Code outside the class reaches it only as a StoreDao through
 * getInstance.
 */
package com.evtato.ecomm.platformutil.localdb.realm.dao;

import androidx.lifecycle.LiveData;

import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.platformutil.localdb.dao.StoreDao;
import com.evtato.ecomm.platformutil.localdb.realm.RealmHelper;

import io.realm.Realm;

import java.util.List;

public class StoreDaoImpl implements StoreDao {

    private static StoreDaoImpl storeDao;
    private Realm realm;

    /**
     * The single Realm lookup happens here, on whichever thread makes the first getInstance call.
     */
    private StoreDaoImpl(){
        realm = RealmHelper.getInstance().getDB();
    }

    /**
     * Lazy creation: the first call builds the object and later calls return the same one.
     */
    public static StoreDao getInstance(){
        if(storeDao == null){
            storeDao = new StoreDaoImpl();
        }
        return storeDao;
    }

    @Override
    public LiveData<List<Store>> get() {
        return null;
    }

    @Override
    public LiveData<List<Store>> getByType() {
        return null;
    }

    @Override
    public LiveData<List<Store>> getCart() {
        return null;
    }

    @Override
    public Store getDetails(int id) {
        return null;
    }

    @Override
    public long[] insert(List<Store> stores){
        return new long[0];
    }

    @Override
    public int update(Store store) {
        return 0;
    }

    @Override
    public int delete(Store store){
        return 0;
    }
}
