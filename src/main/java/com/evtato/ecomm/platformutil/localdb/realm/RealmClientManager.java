/*
 * Sets up Realm's default configuration and hands out default Realm instances. iniRealm must run
 * before getRealmDBInstance, because the default configuration is only set there.
 */
package com.evtato.ecomm.platformutil.localdb.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmClientManager {

    public static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "ecomm.realm";

    /**
     * Desc. Initialize Realm Configuration.
     *
     * @param context Application context.
     */
    static void iniRealm(Context context) {
        Realm.init(context);
        // Uses the file name and schema version defined above. If the stored schema differs and no
        // migration is given, deleteRealmIfMigrationNeeded erases the local data instead of
        // failing.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(DATABASE_NAME)
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(DATABASE_VERSION)
                .build());
    }
    /**
     * Returns a new reference to the default Realm on each call; Realm requires every instance
     * obtained this way to be closed by its user.
     */
    static Realm getRealmDBInstance() {
        return Realm.getDefaultInstance();
    }
}
