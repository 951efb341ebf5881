package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.Store;

import java.util.List;

/**
 * Built locally from the server's list of stores.
 */
public class GetStoresResponse extends BaseResponse {

    List<Store> stores;

    public List<Store> getStores() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }
}
