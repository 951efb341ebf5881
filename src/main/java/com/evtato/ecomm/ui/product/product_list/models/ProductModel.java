/*
 * Fetches product categories and product lists through the network client and reports each result
 * to the caller's callback. Each request method builds a request object and gets a LiveData from
 * NetworkHelper's client. It observes that LiveData until the first value arrives, then removes
 * the observer and calls onSuccess or onFailure based on isSuccessFull(). A private helper instead
 * builds a products response from a bundled JSON asset.
 */
package com.evtato.ecomm.ui.product.product_list.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amazonaws.util.IOUtils;
import com.google.gson.Gson;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.GetProductCategoryRequest;
import com.evtato.ecomm.platformutil.network.request.GetProductsRequest;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetProductsResponse;
import com.evtato.ecomm.platformutil.network.retrofit.RetrofitErrorHandler;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

import java.io.IOException;
import java.io.InputStream;

public class ProductModel extends EcommModel implements IProductModel {

    @Override
    public void getProductCategories(long storeId, String storeName, IBaseModel.IDataCallback onDataCallback) {
        GetProductCategoryRequest getProductCategoryRequest = new GetProductCategoryRequest.ProductCategoryBuilder().fromStore(storeId, storeName).build();
        MutableLiveData productResponseData = NetworkHelper.getClient().getCategories(getProductCategoryRequest);
        // observeForever has no lifecycle owner, so the observer removes itself on the first
        // change to make the callback fire once; LiveData requires observeForever to be called on
        // the main thread.
        productResponseData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse productResponse) {
                productResponseData.removeObserver(this);
                if (productResponse.isSuccessFull()) {
                    onDataCallback.onSuccess(productResponse);
                } else {
                    // Failure passes the response together with its local message.
                    onDataCallback.onFailure(productResponse, productResponse.getLocalMessage());
                }
            }
        });
    }

    @Override
    public void getProductList(ProductRequestBean productRequestBean, IBaseModel.IDataCallback onDataCallback) {
        GetProductsRequest getProductsRequest = new GetProductsRequest.GetProductsBuilder().fromProductBean(productRequestBean).build();
        MutableLiveData productResponseData = NetworkHelper.getClient().getProductList(getProductsRequest);
        // Same one-shot observe-then-remove pattern as the category request.
        productResponseData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse productResponse) {
                productResponseData.removeObserver(this);
                if (productResponse.isSuccessFull()) {
                    onDataCallback.onSuccess(productResponse);
                } else {
                    onDataCallback.onFailure(productResponse, productResponse.getLocalMessage());
                }
            }
        });
    }

    /**
     * Reads the asset product.json and parses it with Gson; on an IOException it returns an empty
     * response whose local message comes from RetrofitErrorHandler.
     */
    private GetProductsResponse loadTestResponse() {
        GetProductsResponse productsResponse = new GetProductsResponse();
        String json;
        try {
            InputStream is = EcommApp.getAppContext().getAssets().open("product.json");
            json = IOUtils.toString(is);
            Gson gson = new Gson();
            productsResponse = gson.fromJson(json, GetProductsResponse.class);
        } catch (IOException e) {
            e.printStackTrace();
            productsResponse.setLocalMessage(RetrofitErrorHandler.handleConnectionErr(e));
        }
        return productsResponse;

    }
}
