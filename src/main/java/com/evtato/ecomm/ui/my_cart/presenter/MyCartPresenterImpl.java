/*
 * Serves the cart screen by routing each request one of two ways: logged-in users go through
 * MyCartModelImpl with an asynchronous callback, while guests are answered from local cart data or
 * sent to sign in. Each callback looks up the IMyCartView when the result arrives and does nothing
 * if none is attached. Failures are first offered to globalErrorHandling, and the view hears of
 * them only when that returns false. For guests, prepareLocalCartForDisplay and fetchLocalSummary
 * sort CartManager's local items with SortByStoreId, so the current store comes first and each
 * store's items are contiguous, then total them per store.
 */
package com.evtato.ecomm.ui.my_cart.presenter;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.StoreTypeInfoResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.BasketSummary;
import com.evtato.ecomm.platformutil.network.response.verifycart.ClearCartResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketItemsResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketSummaryResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyAddressResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyCartResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.session.presenter.SessionHandlerPresenter;
import com.evtato.ecomm.ui.my_cart.model.MyCartModelImpl;
import com.evtato.ecomm.ui.my_cart.view.IMyCartView;
import com.evtato.ecomm.utils.cart.BasketBean;
import com.evtato.ecomm.utils.cart.CartManager;
import com.evtato.ecomm.utils.cart.CartStoreDetails;
import com.evtato.ecomm.utils.cart.HeaderStoreBasketBean;
import com.evtato.ecomm.utils.cart.LocalCart;
import com.evtato.ecomm.utils.cart.SummaryItemBasketBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCartPresenterImpl extends SessionHandlerPresenter implements IMyCartPresenter {
    private static final String TAG = "MyCartPresenterImpl";

    /**
     * The class returned here must match the casts in getMyCartModel and in the item-parsing step
     * below, which assume getModel() is a MyCartModelImpl.
     */
    @Override
    public Class<? extends IBaseModel> getModelType() {
        return MyCartModelImpl.class;
    }

    /**
     * Guests get a list built locally; logged-in users get the server list plus a summary
     * assembled from the same response.
     */
    @Override
    public void getCartDetails(String skuList, long storeId, Address deliveryAddress) {
        if (!UserState.isLoggedIn()) {
            Logger.info(TAG, "user is not logged in::getCartDetails");
            // The local list is built only when a view exists, because the view is its only
            // consumer.
            if (getMyCartView() != null) {
                prepareLocalCartForDisplay();
            }
        } else {
            getMyCartModel().getCartItems(skuList, storeId, deliveryAddress, new IBaseModel.IDataCallback() {
                @Override
                public <T extends BaseBean> void onSuccess(BaseResponse response) {
                    IMyCartView view = getMyCartView();
                    if (view != null && response != null) {
                        // If parseCartItems returns null, the view receives neither a success nor
                        // a failure call.
                        GetBasketItemsResponse basketItemsResponse = ((MyCartModelImpl)getModel()).parseCartItems((GetBasketItemsResponse) response);
                        if (basketItemsResponse != null) {
                            List<BasketBean> basketBean = basketItemsResponse.getParsedBasketItems();
                            GetBasketSummaryResponse summaryResponse = null;
                            Map<String, BasketSummary> storeWiseSummary = null;
                            Map<String, CartStoreDetails> storeInfoMap = null;

                            // With a null or empty item list, the summary and both maps stay null,
                            // yet cartItemsLoadingSuccess is still called, so the view must handle
                            // an empty cart with null summary data.
                            if (basketItemsResponse != null && basketBean != null && basketBean.size() > 0) {
                                storeWiseSummary = basketItemsResponse.getStoreWiseSummary();
                                storeInfoMap = basketItemsResponse.getStoreDetails();
                                summaryResponse = new GetBasketSummaryResponse();
                                // These five totals give the view the same summary shape that
                                // getCartSummary would deliver.
                                summaryResponse.setAmountToBePaid(basketItemsResponse.getAmountToBePaid());
                                summaryResponse.setTotalMrp(basketItemsResponse.getTotalMrp());
                                summaryResponse.setDeliveryCharge(basketItemsResponse.getDeliveryCharge());
                                summaryResponse.setTotalDiscount(basketItemsResponse.getTotalDiscount());
                                summaryResponse.setFreeDeliveryAmount(basketItemsResponse.getFreeDeliveryAmount());
                            }
                            view.cartItemsLoadingSuccess(basketBean, summaryResponse, storeWiseSummary, storeInfoMap);
                        }
                    }
                }

                @Override
                public <T extends BaseBean> void onFailure(BaseResponse response, Message errorMessage) {
                    IMyCartView cartView = getMyCartView();
                    // globalErrorHandling runs first. When it returns true, the error counts as
                    // handled and the view is not told.
                    if (!globalErrorHandling(errorMessage, null) && cartView != null) {
                        cartView.cartItemLoadingFailed(errorMessage);
                    }
                }
            });
        }
    }

    /**
     * For guests the summary is computed from local items; for logged-in users it comes from the
     * model.
     */
    @Override
    public void getCartSummary(String skus, long storeId, Address mAddressForDisplay) {
        if (!UserState.isLoggedIn()) {
            Logger.info(TAG, "user is not logged in::getCartSummary ");
            if (getMyCartView() != null) {
                fetchLocalSummary();
            }
        } else {
            Logger.info(TAG, "user is  logged in.Getting summary ");
            getMyCartModel().getCartSummary(skus, storeId, mAddressForDisplay, new IBaseModel.IDataCallback() {
                @Override
                public <T extends BaseBean> void onSuccess(BaseResponse response) {
                    IMyCartView cartView = getMyCartView();
                    if (cartView != null) {
                        cartView.cartSummaryResponse((GetBasketSummaryResponse) response);
                    }
                }

                @Override
                public <T extends BaseBean> void onFailure(BaseResponse response, Message errorMessage) {
                    IMyCartView cartView = getMyCartView();
                    // An unhandled failure goes to the same view method as success, with the
                    // failure's response cast to GetBasketSummaryResponse, so the view can only
                    // tell the two apart by the response content.
                    if (!globalErrorHandling(errorMessage, null) && cartView != null) {
                        cartView.cartSummaryResponse((GetBasketSummaryResponse) response);
                    }
                }
            });
        }
    }

    /**
     * Verification needs a session, so a guest is asked to authenticate and no request is sent.
     */
    @Override
    public void verifyCart(String skus, long storeId, Address deliveryAddress) {
        if (!UserState.isLoggedIn()) {
            Logger.info(TAG, "user is not logged in ::verifyCart");
            if (getMyCartView() != null) {
                getMyCartView().authenticateUser();
            }
        } else {
            Logger.info(TAG, "user is logged in,verifying cart");
            getMyCartModel().verifyCart(skus, storeId, deliveryAddress,
                    new IBaseModel.IDataCallback() {
                        @Override
                        public <T extends BaseBean> void onSuccess(BaseResponse response) {
                            if (getMyCartView() != null)
                                getMyCartView().verifyCartResponse((VerifyCartResponse) response);
                        }

                        @Override
                        public <T extends BaseBean> void onFailure(BaseResponse response, Message
                                errorMessage) {
                            // As with the summary, an unhandled failure reuses verifyCartResponse
                            // with the failure's response object.
                            if (!globalErrorHandling(errorMessage, null)) {
                                if (getMyCartView() != null)
                                    getMyCartView().verifyCartResponse((VerifyCartResponse) response);
                            }
                        }
                    });
        }
    }

    /**
     * Mirrors verifyCart: guests are asked to authenticate, and logged-in users get the model's
     * result or unhandled failure through verifyAddressResponse.
     */
    @Override
    public void verifyAddress(long storeId, final Address deliveryAddress) {
        if (!UserState.isLoggedIn()) {
            Logger.info(TAG, "user is not logged in ::verifyAddress");
            if (getMyCartView() != null) {
                getMyCartView().authenticateUser();
            }
        } else {
            Logger.info(TAG, "user is logged in.verifying address ");
            getMyCartModel().verifyAddress(storeId, deliveryAddress, new IBaseModel.IDataCallback() {
                @Override
                public <T extends BaseBean> void onSuccess(BaseResponse response) {
                    if (getMyCartView() != null)
                        getMyCartView().verifyAddressResponse((VerifyAddressResponse) response);
                }

                @Override
                public <T extends BaseBean> void onFailure(BaseResponse response, Message errorMessage) {
                    if (!globalErrorHandling(errorMessage, null)) {
                        if (getMyCartView() != null)
                            getMyCartView().verifyAddressResponse((VerifyAddressResponse) response);
                    }
                }
            });
        }
    }

    /**
     * A guest's cart exists only in LocalCart, so clearing it is done in place and reported as
     * success at once; this happens only while a view is attached.
     */
    @Override
    public void clearCart(String skuList) {
        if (!UserState.isLoggedIn()) {
            Logger.info(TAG, "user is not logged in::clearCart ");
            if (getMyCartView() != null) {
                LocalCart.getInstance().clearLocalCart();
                if (getMyCartView() != null)
                    getMyCartView().clearCartResponse(true);
            }
        } else {
            Logger.info(TAG, "user is logged in.clearing cart");
            getMyCartModel().clearCart(skuList, new IBaseModel.IDataCallback() {
                @Override
                public <T extends BaseBean> void onSuccess(BaseResponse response) {
                    if (getMyCartView() != null) {
                        // A null success response is reported as false instead of being assumed
                        // cleared.
                        if (response != null)
                            getMyCartView().clearCartResponse(((ClearCartResponse) response).isSuccessFull());
                        else {
                            getMyCartView().clearCartResponse(false);
                        }
                    }
                }

                @Override
                public <T extends BaseBean> void onFailure(BaseResponse response, Message errorMessage) {
                    if (!globalErrorHandling(errorMessage, null)) {
                        if (getMyCartView() != null) {
                            // On an unhandled failure the view still gets the flag carried by the
                            // response, or false when there is none.
                            if (response != null)
                                getMyCartView().clearCartResponse(((ClearCartResponse) response).isSuccessFull());
                            else {
                                getMyCartView().clearCartResponse(false);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs only for an attached, active view. Unlike the other methods, it passes the
     * cart-sync-failed source bundle to globalErrorHandling instead of null.
     */
    @Override
    public void handleSyncError(Message errorMessage) {
        if (getView() != null && getView().isActive())
            if (!globalErrorHandling(errorMessage, getCartSyncFailedSourceBundle())) {
                Logger.error(TAG, "error while sync");
                getMyCartView().handleSyncError(errorMessage);
            }
    }

    @Override
    public void getStoreTypeInfo(final String storeType) {
        // A guest gets a success call with null info and no request, so the view must accept null
        // delivery info.
        if (!UserState.isLoggedIn()) {
            Logger.info(TAG, "user is not logged in::clearCart ");
            if (getMyCartView() != null) {
                if (getMyCartView() != null)
                    getMyCartView().getStoreDelieveryInfoSuccess(storeType, null);
            }
        } else {
            Logger.info(TAG, "user is logged in.");
            getMyCartModel().getStoreTypeInfo(storeType, new IBaseModel.IDataCallback() {
                @Override
                public <T extends BaseBean> void onSuccess(BaseResponse response) {
                    if (getMyCartView() != null) {
                        // A null success response is turned into a failure with no message.
                        if (response != null)
                            getMyCartView().getStoreDelieveryInfoSuccess(storeType, ((StoreTypeInfoResponse) response).getStoreTypeWiseInfo());
                        else {
                            getMyCartView().getStoreDeliveryInfoFailure(null);
                        }
                    }
                }

                @Override
                public <T extends BaseBean> void onFailure(BaseResponse response, Message errorMessage) {
                    if (!globalErrorHandling(errorMessage, null)) {
                        if (getMyCartView() != null) {
                            if (response != null)
                                getMyCartView().getStoreDeliveryInfoFailure(response.getLocalMessage());
                            else {
                                getMyCartView().getStoreDeliveryInfoFailure(null);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Unchecked cast; valid only while getModelType names MyCartModelImpl.
     */
    MyCartModelImpl getMyCartModel() {
        return ((MyCartModelImpl) getModel());
    }

    /**
     * Can return null once the view detaches, which is why every callback looks the view up again
     * when the result arrives.
     */
    IMyCartView getMyCartView() {
        return (IMyCartView) getView();
    }

    /**
     * on guest user prepare local cart item and display to user
     */
    private void prepareLocalCartForDisplay() {
        // Builds a display list that mixes rows: for each store group, a header row, its items,
        // and a summary row. Headers and summaries appear only when the group has at least one
        // item whose ordered quantity does not exceed its available quantity.
        Logger.info(TAG, "fetching local data");
        List<BasketBean> basketBean = CartManager.getCartManager().getLocalItems();
        // Rows from any other store are flagged as alternate-store rows by comparing against this
        // id.
        long storeId = UserState.getStore().getStoreId();
        if (basketBean != null && basketBean.size() > 0) {
            Logger.info(TAG, "fetched local data");
            // The sort is required: header and summary rows are emitted where the store id changes
            // between neighbours, so each store's items must be contiguous.
            Collections.sort(basketBean, new SortByStoreId(UserState.getStore().getStoreId()));
            // Counts available items in the current store group; it is reset at each group end.
            int availableItemCountOfStore = 0;
            List<BasketBean> localCartList = new ArrayList<>();

            Map<String, BasketSummary> storeWiseSummaryMap = new HashMap<>();
            Map<String, CartStoreDetails> storeInfoMap = new HashMap<>();

            int totalAmount = 0;
            int individualStoreAmount = 0;

            for (int i = 0; i < basketBean.size(); i++) {
                try {
                    // Working on a copy keeps the store-detail and alt-store changes below off
                    // CartManager's items. An item whose copy throws is logged and left out.
                    BasketBean bean = basketBean.get(i).getCopy();
                    CartStoreDetails cartStoreDetails = bean.getCartStoreDetails();

                    if (bean.getOrderedQty() <= bean.getIntAvailableQuantity())
                        availableItemCountOfStore = availableItemCountOfStore + 1;

                /*adding store heading*/
                    CartStoreDetails storeDetails = storeInfoMap.get(String.valueOf(cartStoreDetails.getStoreId()));
                    // The header goes in just before the item that first makes the group's
                    // available count positive, and only once per store id.
                    if (storeDetails == null && availableItemCountOfStore > 0) {
                        HeaderStoreBasketBean headerStore = new HeaderStoreBasketBean(null, null, cartStoreDetails);
                        headerStore.setFromAltStore(cartStoreDetails.getStoreId() != storeId);
                        storeInfoMap.put(String.valueOf(cartStoreDetails.getStoreId()), cartStoreDetails);
                        localCartList.add(headerStore);
                    }
                    bean.setCartStoreDetails(cartStoreDetails);
                    bean.setFromAltStore(cartStoreDetails.getStoreId() != storeId);
                    localCartList.add(bean);
                    individualStoreAmount += (bean.getMrpPrice() * bean.getOrderedQty());

                    /*adding summary*/
                    boolean addSummary = i == basketBean.size() - 1 || cartStoreDetails.getStoreId() != basketBean.get(i + 1).getCartStoreDetails().getStoreId();
                    if (addSummary && availableItemCountOfStore > 0) {
                        SummaryItemBasketBean summary = new SummaryItemBasketBean(null, null, cartStoreDetails);
                        summary.setFromAltStore(cartStoreDetails.getStoreId() != storeId);
                        localCartList.add(summary);


                        BasketSummary basketSummary = new BasketSummary();
                        basketSummary.setAmountToBePaid(individualStoreAmount);
                        basketSummary.setDeliveryCharge(0);
                        basketSummary.setFreeDeliveryAmount(0);
                        basketSummary.setTotalDiscount(0);
                        basketSummary.setTotalMrp(individualStoreAmount);
                        storeWiseSummaryMap.put(String.valueOf(cartStoreDetails.getStoreId()), basketSummary);

                        totalAmount = totalAmount + individualStoreAmount;
                        individualStoreAmount = 0;

                        /*updating store available count*/
                        storeInfoMap.get(String.valueOf(cartStoreDetails.getStoreId())).setAvailableItemCount(availableItemCountOfStore);
                        availableItemCountOfStore = 0;
                    } else if (addSummary) {
                        individualStoreAmount = 0;
                    }
                /*summary completed*/
                } catch (IOException | ClassNotFoundException e) {
                    Logger.error(TAG, e.getMessage() + "");
                }
            }
            // The grand total covers only stores that got a summary row, at MRP with no delivery
            // charge or discount.
            GetBasketSummaryResponse summary = new GetBasketSummaryResponse();
            summary.setAmountToBePaid(totalAmount);
            summary.setTotalMrp(totalAmount);
            summary.setDeliveryCharge(0);
            summary.setTotalDiscount(0);
            summary.setFreeDeliveryAmount(0);
            IMyCartView view = getMyCartView();
            if (view != null)
                view.cartItemsLoadingSuccess(localCartList, summary, storeWiseSummaryMap, storeInfoMap);
        } else {
            // A missing or empty local cart is reported as a loading failure with a null message.
            Logger.info(TAG, "local data not found");
            IMyCartView view = getMyCartView();
            if (view != null)
                view.cartItemLoadingFailed(null);
        }
    }


    /**
     * Totals a guest's local items per store without any availability check: every item counts,
     * unlike in prepareLocalCartForDisplay. It also sums effective weight and cash back per store.
     */
    private void fetchLocalSummary() {
        Logger.info(TAG, "fetchLocalSummary");
        List<BasketBean> basketBean = CartManager.getCartManager().getLocalItems();
        if (basketBean != null && basketBean.size() > 0) {
            Logger.info(TAG, "fetchLocalSummary");
            // Sorting groups each store's items so per-store totals can close when the store id
            // changes.
            Collections.sort(basketBean, new SortByStoreId(UserState.getStore().getStoreId()));

            Map<String, BasketSummary> storeWiseSummaryMap = new HashMap<>();

            int totalAmount = 0;
            int individualStoreAmount = 0;
            // Despite the names, the cash-back and weight accumulators hold one store's values and
            // are reset at each group end.
            double totalCashBack = 0d;

            double totalEffectiveWeight = 0d;

            for (int i = 0; i < basketBean.size(); i++) {
                BasketBean bean = basketBean.get(i);
                CartStoreDetails cartStoreDetails = bean.getCartStoreDetails();

                individualStoreAmount += (bean.getMrpPrice() * bean.getOrderedQty());
                double effectiveWeightLocal = bean.getEffectiveWeight();
                totalEffectiveWeight += (effectiveWeightLocal * bean.getOrderedQty());

                // A null or non-positive cash back adds nothing.
                if (bean.getCashBack() != null && bean.getCashBack() > 0) {
                    totalCashBack += (bean.getCashBack() * bean.getOrderedQty());
                }

                /*adding summary*/
                boolean addSummary = i == basketBean.size() - 1 || cartStoreDetails.getStoreId() != basketBean.get(i + 1).getCartStoreDetails().getStoreId();
                if (addSummary) {
                    BasketSummary basketSummary = new BasketSummary();
                    basketSummary.setAmountToBePaid(individualStoreAmount);
                    basketSummary.setDeliveryCharge(0);
                    basketSummary.setFreeDeliveryAmount(0);
                    basketSummary.setTotalDiscount(0);
                    basketSummary.setTotalMrp(individualStoreAmount);
                    basketSummary.setTotalEffectiveWeight(totalEffectiveWeight);

                    basketSummary.setTotalCashBack(totalCashBack);
                    storeWiseSummaryMap.put(String.valueOf(cartStoreDetails.getStoreId()), basketSummary);

                    totalAmount = totalAmount + individualStoreAmount;
                    individualStoreAmount = 0;
                    totalEffectiveWeight = 0;
                    totalCashBack = 0;
                }
                /*summary completed*/
            }
            GetBasketSummaryResponse summary = new GetBasketSummaryResponse();
            summary.setAmountToBePaid(totalAmount);
            summary.setTotalMrp(totalAmount);
            summary.setDeliveryCharge(0);
            summary.setTotalDiscount(0);
            summary.setFreeDeliveryAmount(0);
            // Here the store-wise map travels inside the summary object, whereas
            // prepareLocalCartForDisplay hands it to the view separately.
            summary.setStoreWiseSummary(storeWiseSummaryMap);

            IMyCartView view = getMyCartView();
            if (view != null)
                view.cartSummaryResponse(summary);
        } else {
            // A null summary tells the view there are no local items.
            Logger.info(TAG, "local summary not found");
            IMyCartView view = getMyCartView();
            if (view != null)
                view.cartSummaryResponse(null);
        }
    }

}
