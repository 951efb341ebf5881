/*
 * Classifies stores by their store-type string and decides when a non-delivery warning applies.
 * Type checks compare case-insensitively against the constants, so "pwh" and "PWH" both count, and
 * a null type never matches. isWarehouse treats only the PWH and PPWH types as warehouses, and
 * both shouldShowNonDeliveryWarning and isWarehouseEligible build on it. The SWH type has its own
 * check and is not a warehouse for those methods. The currently selected store is read from
 * UserState.
 */
package com.evtato.ecomm.ui.store;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.beans.SubBanner;

public class StoreHelper {

    //STORE_TYPES
    public static final String STORE_TYPE_DEFAULT = "default";
    public static final String STORE_TYPE_KIRANA = "kirana";
    public static final String STORE_TYPE_D_MART = "DMART";
    public static final String STORE_TYPE_PATANJALI = "patanjali";
    public static final String STORE_TYPE_PATANJALI_AK = "AK";
    public static final String STORE_TYPE_PATANJALI_CK = "CK";
    public static final String STORE_TYPE_PATANJALI_MS = "MS";
    public static final String STORE_TYPE_PATANJALI_PMS = "PMS";

    public static final String STORE_TYPE_PRAKRITI = "prakriti organic";
    public static final String STORE_TYPE_BIG_BAZAR = "BB";
    public static final String PARIDHAN_WAREHOUSE_STORE_TYPE = "PPWH";
    public static final String WAREHOUSE_STORE_TYPE = "PWH";
    public static final String WAREHOUSE_STORE_TYPE_CENTRAL = "SWH";


    /**
     * Returns true for a null store, or for a store whose id equals the selected store's;
     * otherwise it returns true only for warehouse types. Example: with selected id 5, a store
     * with id 7 and type "PPWH" gives true, while one of type "kirana" gives false.
     */
    public static boolean shouldShowNonDeliveryWarning(Store store) {
        if (store == null) {
            return true;
        }

        // A null selected store skips the id comparison and falls through to the warehouse test.
        Store selectedStore = UserState.getStore();

        if (selectedStore != null && selectedStore.getStoreId() == store.getStoreId()) {
            return true;
        }

        boolean isWarehouse = isWarehouse(store.getStoreType());
        boolean shouldShow = isWarehouse;

        return shouldShow;
    }

    public static boolean isWarehouse(String storeType) {
        if (storeType != null && (isPatanjaliWarehouse(storeType) || isParidhanWareHouse(storeType))) {
            return true;
        }
        return false;
    }

    public static boolean isPatanjaliWarehouse(String storeType) {
        return storeType != null ? storeType.equalsIgnoreCase(WAREHOUSE_STORE_TYPE) : false;
    }

    public static boolean isParidhanWareHouse(String storeType) {
        return storeType != null ? storeType.equalsIgnoreCase(PARIDHAN_WAREHOUSE_STORE_TYPE) : false;
    }

    /**
     * Kept apart from isWarehouse, so an SWH store is not treated as a warehouse by the other
     * checks in this class.
     */
    public static boolean isStateWareHouse(String storeType) {
        return storeType != null ? storeType.equalsIgnoreCase(WAREHOUSE_STORE_TYPE_CENTRAL) : false;
    }

    /**
     * Returns true as soon as any of the banner's store types is a warehouse type; a null item,
     * null list or empty list gives false. Example: ["kirana", "pwh"] stops at the second entry
     * with true.
     */
    public static boolean isWarehouseEligible(SubBanner item) {
        boolean isWarehouseEligible = false;


        if (item != null && item.storeType != null && item.storeType.size() > 0) {
            for (String storeType : item.storeType) {
                isWarehouseEligible = isWarehouse(storeType);
                if (isWarehouseEligible)
                    break;
            }
        }
        return isWarehouseEligible;
    }
}
