/*
 * Describes the store a cart item belongs to: id, type, name, address, a count of available items
 * and an online flag. shouldShowNonDeliveryWarning builds a minimal Store from only the id and
 * type and leaves the decision to StoreHelper. The short constructor fills the remaining fields
 * with defaults, and the long one takes every value.
 */
package com.evtato.ecomm.utils.cart;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.ui.store.StoreHelper;

public class CartStoreDetails extends BaseBean {
    private long storeId;
    private String storeType;
    private String storeName;
    private String storeAddress;
    private int availableItemCount;
    private boolean isStoreOnline;

    /**
     * Address defaults to an empty string rather than null, the count to 0 and the store counts as
     * online.
     */
    public CartStoreDetails(long storeId, String storeType, String storeName) {
        this.storeId = storeId;
        this.storeType = storeType;
        this.storeName = storeName;
        this.storeAddress = "";
        this.availableItemCount = 0;
        isStoreOnline = true;
    }

    public CartStoreDetails(long storeId, String storeType, String storeName, String storeAddress, int availableItemCount, boolean isStoreOnline) {
        this.storeId = storeId;
        this.storeType = storeType;
        this.storeName = storeName;
        this.storeAddress = storeAddress;
        this.availableItemCount = availableItemCount;
        this.isStoreOnline = isStoreOnline;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {

        this.storeAddress = storeAddress;
    }

    public int getAvailableItemCount() {
        return availableItemCount;
    }

    public void setAvailableItemCount(int availableItemCount) {
        this.availableItemCount = availableItemCount;
    }

    /**
     * No setter exists, so this flag is fixed once the object is constructed.
     */
    public boolean isStoreOnline() {
        return isStoreOnline;
    }

    public boolean shouldShowNonDeliveryWarning() {
        return StoreHelper.shouldShowNonDeliveryWarning(createStore(storeId, storeType));
    }

    /**
     * Only id and type are set; every other Store field keeps what the Store constructor gives it,
     * so the result can depend only on these two values and those defaults.
     */
    private Store createStore(long storeId, String storeType) {
        Store store = new Store();
        store.setStoreId(storeId);
        store.setStoreType(storeType);
        return store;
    }
}
