/*
 * Fetches one product's details from the network client and reports the result through a callback.
 * The request's LiveData is observed once. The first response it delivers goes to onSuccess or
 * onFailure according to its success flag, and then the observer detaches.
 */
package com.evtato.ecomm.ui.product.product_details.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.GetProductDetailsRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class DetailsModel extends EcommModel implements IDetailsModel {

    private final String TAG = "DetailsModel";

    /*===========================================================================================*/

    //IDetailsModel:
    @Override
    public void getProductDetails(String productID, final IBaseModel.IDataCallback callback) {
        GetProductDetailsRequest request = new GetProductDetailsRequest.GetDetailsBuilder()
                .setProductID(productID)
                .build();

        final MutableLiveData<? extends BaseResponse> requestLiveData = NetworkHelper.getClient().getProductDetails(request);
        // observeForever has no lifecycle owner, so LiveData requires the call on the main thread,
        // and the observer stays registered until it removes itself.
        requestLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse response) {
                // Removing itself first makes this a one-shot listener, so later emissions on the
                // same LiveData reach no callback.
                requestLiveData.removeObserver(this);

                if (response.isSuccessFull()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(response, response.getLocalMessage());
                }
            }
        });
    }
}
