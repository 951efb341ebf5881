/*
 * Response holding the stores listed under undeliverableStores, returned as is by the getter; null
 * when the reply leaves that key out.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.Store;

import java.util.List;

public class GetUndeliverableStores extends BaseResponse {

    List<Store> undeliverableStores;

    public List<Store> getUndeliverableStores() {
        return undeliverableStores;
    }

    public void setUndeliverableStores(List<Store> undeliverableStores) {
        this.undeliverableStores = undeliverableStores;
    }
}
