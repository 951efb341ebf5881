/*
 * Response holding a list of ProdPriceInStore entries read and replaced through its getter and
 * setter; the list is null until set or filled from the reply.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.ProdPriceInStore;

import java.util.List;

public class GetProdPriceInStoresResponse extends BaseResponse {
    List<ProdPriceInStore> prodPriceInStoreList;

    public List<ProdPriceInStore> getProdPriceInStoreList() {
        return prodPriceInStoreList;
    }

    public void setProdPriceInStoreList(List<ProdPriceInStore> prodPriceInStoreList) {
        this.prodPriceInStoreList = prodPriceInStoreList;
    }
}
