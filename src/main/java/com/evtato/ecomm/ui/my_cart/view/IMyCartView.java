package com.evtato.ecomm.ui.my_cart.view;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.StoreTypeInfoResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.BasketSummary;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketSummaryResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyAddressResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyCartResponse;
import com.evtato.ecomm.ui.middleware.views.IEcommView;
import com.evtato.ecomm.utils.cart.BasketBean;
import com.evtato.ecomm.utils.cart.CartStoreDetails;

import java.util.List;
import java.util.Map;

/**
 * Callbacks the cart screen receives for verification, summary, loading, clearing and delivery
 * info.
 */
public interface IMyCartView extends IEcommView {

    /**
     * This method will responsible for verify cart response.
     * @param response
     */
    void verifyCartResponse(VerifyCartResponse response);

    /**
     * This method will responsible for cart summary response.
     */
    void cartSummaryResponse(GetBasketSummaryResponse summaryResponse);

    /**
     * This method will responsible for update card items
     */
    void cartItemsLoadingSuccess(List<BasketBean> basketBeanList, GetBasketSummaryResponse summaryResponse, Map<String,BasketSummary>  checkOutSummary,Map<String, CartStoreDetails>  cartStoreDetails);

    /**
     * Called when loading the cart items fails.
     * @param message
     */
    void cartItemLoadingFailed(Message message);

    /**
     * Asks the screen to start the login flow.
     */
    void authenticateUser();

    void verifyAddressResponse(VerifyAddressResponse verifyAddressResponse);

    /**
     * False when clearing the cart did not succeed.
     */
    void clearCartResponse( boolean isCartClearedSuccessfully);

    /**
     * Receives the error Message when syncing the cart fails.
     */
    void handleSyncError(Message message);

    /**
     * The total charge arrives as a ready-made string. Delivery slabs come grouped under string
     * keys.
     */
    void getStoreDelieveryInfoSuccess(String totalDeliveryCharge, Map<String, List<StoreTypeInfoResponse.StoreDelieveryInfo>> storeDelieveryInfo);

    /**
     * Receives the error Message when loading delivery info fails.
     */
    void getStoreDeliveryInfoFailure(Message errorMessage);
}
