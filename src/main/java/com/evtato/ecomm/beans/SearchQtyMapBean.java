/*
 * Maps string keys to SearchQtyBean entries; the constructor and setter keep the caller's map
 * itself, without copying.
 */
package com.evtato.ecomm.beans;

import java.util.Map;

public class SearchQtyMapBean extends BaseBean {

    private Map<String, SearchQtyBean> quantities;

    public SearchQtyMapBean(Map<String, SearchQtyBean> quantities) {
        this.quantities = quantities;
    }

    public Map<String, SearchQtyBean> getQuantities() {
        return quantities;
    }

    public void setQuantities(Map<String, SearchQtyBean> quantities) {
        this.quantities = quantities;
    }
}
