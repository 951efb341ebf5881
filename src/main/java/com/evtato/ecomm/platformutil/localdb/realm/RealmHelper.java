/*
 * Realm-backed IDatabase, kept as one shared instance. initDB sets up Realm through
 * RealmClientManager, and each DAO getter returns the singleton of the matching Realm DAO class,
 * so every caller works with the same DAO objects.
 */
package com.evtato.ecomm.platformutil.localdb.realm;

import android.content.Context;

import com.evtato.ecomm.platformutil.localdb.IDatabase;
import com.evtato.ecomm.platformutil.localdb.dao.ProductDao;
import com.evtato.ecomm.platformutil.localdb.dao.StoreDao;
import com.evtato.ecomm.platformutil.localdb.dao.UserDao;
import com.evtato.ecomm.platformutil.localdb.realm.dao.ProductDaoImpl;
import com.evtato.ecomm.platformutil.localdb.realm.dao.StoreDaoImpl;
import com.evtato.ecomm.platformutil.localdb.realm.dao.UserDaoImpl;

import io.realm.Realm;

public class RealmHelper implements IDatabase {
    private String TAG = RealmHelper.class.getSimpleName();
    private static RealmHelper mInstance = null;
    private static Realm realm;

    private RealmHelper() {
    }

    /**
     * Opens a default Realm instance through RealmClientManager each time it is called; it does
     * not reuse a stored one.
     */
    public Realm getDB() {
        return RealmClientManager.getRealmDBInstance();
    }

    /**
     * Synchronized so that threads calling at the same time cannot create two helpers.
     */
    public static synchronized RealmHelper getInstance() {
        if (mInstance == null) {
            mInstance = new RealmHelper();
        }
        return mInstance;
    }

    /**
     * Must run before any DAO touches Realm, since it installs the default configuration.
     */
    @Override
    public void initDB(Context context) {
        RealmClientManager.iniRealm(context);
    }
    @Override
    public ProductDao getProductDao() {
        return ProductDaoImpl.getInstance();
    }

    @Override
    public UserDao getUserDao() {
        return UserDaoImpl.getInstance();
    }

    @Override
    public StoreDao getStoreDao() {
        return StoreDaoImpl.getInstance();
    }
}
