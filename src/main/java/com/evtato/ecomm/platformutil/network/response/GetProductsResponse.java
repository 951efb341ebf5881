/*
 * Gson fills the product list and the paging fields from the reply, and all of them are read only
 * through getters.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.Product;

import java.util.List;

/**
 * One page of a product search.
 */
public class GetProductsResponse extends BaseResponse {

    @SerializedName("products")
    @Expose
    private List<Product> products;
    @SerializedName("pageSize")
    @Expose
    private int pageSize;
    /**
     * Missing keys leave the ints at 0 and hasMorePages false, so a reply without paging data
     * reads as the last page.
     */
    @SerializedName("hasMorePages")
    @Expose
    private boolean hasMorePages;
    @SerializedName("currentIndex")
    @Expose
    private int currentIndex;
    @SerializedName("currentPageNumber")
    @Expose
    private int currentPageNumber;

    /**
     * Returns the list Gson built, or null if the products key was absent.
     */
    public List<Product> getProducts() {
        return products;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean hasMorePages() {
        return hasMorePages;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getCurrentPageNumber() {
        return currentPageNumber;
    }
}
