/*
 * Response holding the list of CategoryProduct entries; the list stays null if the reply has no
 * categoriesList key, so check it before iterating.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.CategoryProduct;

import java.util.List;

public class GetCategoriesResponse extends BaseResponse {

    List<CategoryProduct> categoriesList;


    public List<CategoryProduct> getCategoriesList() {
        return categoriesList;
    }

    public void setCategoriesList(List<CategoryProduct> categoriesList) {
        this.categoriesList = categoriesList;
    }
}
