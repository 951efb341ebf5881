/*
 * Describes one search filter as a name plus a list of chosen values, each taken from a fixed enum
 * that gives its wire string through value(). Equality depends on the name alone, so collections
 * treat two filters with the same name as the same filter whatever their values.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.evtato.ecomm.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SearchFilter extends BaseBean {

    private FilterName filterName;
    private List<FilterValue> filterValues;

    /**
     * Starts with an empty, mutable list, so values can be added through getFilterValues() without
     * a null check.
     */
    public SearchFilter(FilterName filterName){
        this.filterName = filterName;
        this.filterValues = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference, and a null list is stored as is.
     */
    public SearchFilter(FilterName filterName, List<FilterValue> filterValues) {
        this.filterName = filterName;
        this.filterValues = filterValues;
    }

    public FilterName getFilterName() {
        return filterName;
    }

    public void setFilterName(FilterName filterName) {
        this.filterName = filterName;
    }

    public List<FilterValue> getFilterValues() {
        return filterValues;
    }

    public void setFilterValues(List<FilterValue> filterValues) {
        this.filterValues = filterValues;
    }

    /**
     * Compares only filterName, by identity, which is enough for enum constants. For example,
     * STOCKS with [IN] equals STOCKS with [OUT].
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SearchFilter){
            SearchFilter filter = (SearchFilter) obj;
            if (this.filterName == filter.filterName){
                return true;
            }
        }
        return false;
    }

    /**
     * A constant hash keeps equal filters in the same bucket, as equals requires. Every filter
     * shares that bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public enum FilterName {
        STOCKS("STOCKS");

        String filterName;
        FilterName(String name) {
            this.filterName = name;
        }

        /**
         * Returns the string given to the constant, e.g. STOCKS.value() is "STOCKS".
         */
        public String value(){
            return this.filterName;
        }
    }

    public enum  FilterValue{
        IN("IN"), OUT("OUT");

        String filterValue;
        FilterValue(String filterValue) {
            this.filterValue = filterValue;
        }

        public String value(){
            return this.filterValue;
        }
    }
}
