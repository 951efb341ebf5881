/*
 * Contract each local storage backend fulfils: one setup call taking a Context, plus getters for
 * the product, user and store DAOs.
 */
package com.evtato.ecomm.platformutil.localdb;

import android.content.Context;

import com.evtato.ecomm.platformutil.localdb.dao.ProductDao;
import com.evtato.ecomm.platformutil.localdb.dao.StoreDao;
import com.evtato.ecomm.platformutil.localdb.dao.UserDao;

public interface IDatabase {

    void initDB(Context context);

    ProductDao getProductDao();

    UserDao getUserDao();

    StoreDao getStoreDao();
}
