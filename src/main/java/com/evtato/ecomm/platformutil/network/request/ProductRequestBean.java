/*
 * Holds the body of a product search: paging, category, product division, address, search text,
 * store id and a list of filters. Stock filtering uses a single STOCKS entry in that list.
 * setInStockFilter and setOutOfStockFilter create that entry on first use and overwrite its values
 * later. isOnlyInStockFilterApplied reads it back.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.SearchAddress;
import com.evtato.ecomm.platformutil.network.post_beans.SearchFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductRequestBean extends BaseBean implements Serializable {

    private int pageNo;
    private int pageSize;
    private String category;
    private String productDivison;
    private SearchAddress address;
    private List<SearchFilter> filters;
    private String searchString;
    private long storeUniqueId;
    private int currentIndex;

    /**
     * filters starts as an empty list, so addFilter and the stock helpers can add to it without a
     * null check.
     */
    public ProductRequestBean() {
        filters = new ArrayList<>();
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public void setStoreUniqueId(long storeUniqueId) {
        this.storeUniqueId = storeUniqueId;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setAddress(SearchAddress address) {
        this.address = address;
    }

    public void addFilter(SearchFilter searchFilter) {
        filters.add(searchFilter);
    }

    public void setProductDivison(String productDivison) {
        this.productDivison = productDivison;
    }

    /**
     * Never returns null; an unset division reads as an empty string.
     */
    public String getProductDivison() {
        return (productDivison != null? productDivison:"");
    }

    /**
     * Reuses an existing STOCKS filter, so repeated calls add no duplicate. Its values are
     * replaced with a fresh list holding only IN, which drops any earlier OUT.
     */
    public void setInStockFilter() {
        SearchFilter filter = getStockFilter();
        if(filter == null) {
            filter = new SearchFilter(SearchFilter.FilterName.STOCKS);
            addFilter(filter);
        }
        ArrayList<SearchFilter.FilterValue> values = new ArrayList<>();
        values.add(SearchFilter.FilterValue.IN);
        filter.setFilterValues(values);
    }

    public void setOutOfStockFilter() {
        SearchFilter filter = getStockFilter();
        if(filter == null) {
            filter = new SearchFilter(SearchFilter.FilterName.STOCKS);
            addFilter(filter);
        }
        ArrayList<SearchFilter.FilterValue> values = new ArrayList<>();
        values.add(SearchFilter.FilterValue.OUT);
        filter.setFilterValues(values);
    }

    /**
     * Finds the entry with List.indexOf against a new STOCKS filter, so the match depends on
     * SearchFilter.equals. The first match is returned, and an empty list or no match yields null.
     */
    private SearchFilter getStockFilter() {
        if(filters != null && filters.size() > 0) {
            int index = filters.indexOf(new SearchFilter(SearchFilter.FilterName.STOCKS));
            if(index < 0) {
                return null;
            }
            SearchFilter filter = filters.get(index);
            return filter;
        } else {
            return null;
        }
    }

    /**
     * True only if a STOCKS filter exists with a non-null value list in which every entry is IN.
     * For example, [IN] gives true and [IN, OUT] gives false. An empty value list also gives true,
     * because the loop rejects nothing.
     */
    public boolean isOnlyInStockFilterApplied() {
        boolean isOnlyIn = false;
        SearchFilter filter = getStockFilter();
        if(filter != null) {
            if(filter.getFilterValues() != null) {
                for(SearchFilter.FilterValue filterValue : filter.getFilterValues()) {
                    if(!filterValue.equals(SearchFilter.FilterValue.IN)) {
                        return false;
                    }
                }
                return true;
            }
        }

        return isOnlyIn;
    }

}
