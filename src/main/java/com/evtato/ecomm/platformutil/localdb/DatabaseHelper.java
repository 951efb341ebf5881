/*
 * Lazily created single entry point to the local database, passing each call to an IDatabase
 * backend. Call initDB with a context before using the DAO getters so the backend can set itself
 * up.
 */
package com.evtato.ecomm.platformutil.localdb;

import android.content.Context;

import com.evtato.ecomm.platformutil.localdb.dao.ProductDao;
import com.evtato.ecomm.platformutil.localdb.dao.StoreDao;
import com.evtato.ecomm.platformutil.localdb.dao.UserDao;

public class DatabaseHelper {
    private static DatabaseHelper databaseHelper;
    private IDatabase database;

    private DatabaseHelper() {
        if (database == null) {
            // DBFactory ignores the ROOM argument and always returns the Realm-backed RealmHelper.
            database = DBFactory.getHelper(DB_Constants.DataProvider.ROOM);
        }
    }

    /**
     * Builds the instance on the first call and returns the same one after that.
     */
    public static DatabaseHelper getInstance() {
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper();
        }

        return databaseHelper;
    }


    public void initDB(Context context) {
        database.initDB(context);
    }


    public UserDao getUser() {
        return database.getUserDao();
    }

    public ProductDao getProduct() {
        return database.getProductDao();
    }

    public StoreDao getStore() {
        return database.getStoreDao();
    }
}
