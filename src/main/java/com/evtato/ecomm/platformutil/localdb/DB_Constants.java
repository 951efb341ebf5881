package com.evtato.ecomm.platformutil.localdb;

/**
 * Indicates all the database constants
 */
public class DB_Constants {
    enum DataProvider
            {SQLITE, REALM, ROOM}

}
