package com.evtato.ecomm.platformutil.localdb;

import com.evtato.ecomm.platformutil.localdb.realm.RealmHelper;

class DBFactory {

    private DBFactory() {
    }

    // Realm is the only provider in use, whatever is requested.
    static IDatabase getHelper(DB_Constants.DataProvider dataProvider) {
        return RealmHelper.getInstance();
    }

}
