/*
 * Groups two lists for one search quantity entry, combinations and inherent values; both come in
 * through the constructor and are stored as the caller's lists.
 */
package com.evtato.ecomm.beans;

import java.util.List;

public class SearchQtyBean extends BaseBean {

    private List<SearchQtyCombination> combinations;

    private List<SearchQtyInherentBean> inherent;

    /**
     * No null checks, so either list may be null.
     */
    public SearchQtyBean(List<SearchQtyCombination>combinations,
            List<SearchQtyInherentBean> inherent) {
        this.combinations = combinations;
        this.inherent = inherent;
    }

    public List<SearchQtyCombination> getCombinations() {
        return combinations;
    }

    public void setCombinations(List<SearchQtyCombination> combinations) {
        this.combinations = combinations;
    }

    public List<SearchQtyInherentBean> getInherent() {
        return inherent;
    }

    public void setInherent(List<SearchQtyInherentBean> inherent) {
        this.inherent = inherent;
    }
}
