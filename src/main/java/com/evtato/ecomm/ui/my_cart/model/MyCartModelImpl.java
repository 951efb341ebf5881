/*
 * Sends cart requests to the server and reshapes the basket response into list rows. Each of the
 * six request methods builds a request, takes a LiveData from NetworkHelper's client and attaches
 * an observer that removes itself, so each call reports at most once, through onSuccess or
 * onFailure. parseCartItems is a separate step on a basket response. It puts the user's current
 * store first, lays each store's items between an optional header row and summary row, and writes
 * the rows, per-store price summaries and store details back onto that response.
 */
package com.evtato.ecomm.ui.my_cart.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.RequestMetaData;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.ClearCartRequest;
import com.evtato.ecomm.platformutil.network.request.GetBasketItemRequest;
import com.evtato.ecomm.platformutil.network.request.GetBasketSummaryRequest;
import com.evtato.ecomm.platformutil.network.request.NetworkRequest;
import com.evtato.ecomm.platformutil.network.request.StoreTypeInfoRequest;
import com.evtato.ecomm.platformutil.network.request.VerifyAddressRequest;
import com.evtato.ecomm.platformutil.network.request.VerifyCartRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.BasketSummary;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketItemsResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;
import com.evtato.ecomm.utils.cart.BasketBean;
import com.evtato.ecomm.utils.cart.CartStoreDetails;
import com.evtato.ecomm.utils.cart.HeaderStoreBasketBean;
import com.evtato.ecomm.utils.cart.SummaryItemBasketBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyCartModelImpl extends EcommModel implements IMyCartModel {

    private final String TAG = "MyCartModelImpl";

    public MyCartModelImpl() {
    }

    /**
     * Unlike the other requests, this one first registers RequestMetaData under the
     * GET_BASKET_ITEMS URI. The response reaches the callback unparsed; turning it into rows is
     * left to parseCartItems.
     */
    @Override
    public void getCartItems(String cartId, long storeId, Address address, final IBaseModel.IDataCallback callback) {
        // add request metadata
        RequestMetaData metaData = new RequestMetaData(TAG,
                RequestMetaData.Action.GET_BASKET);
        NetworkHelper.putMetaData(NetworkRequest.URI.GET_BASKET_ITEMS, metaData);
        GetBasketItemRequest request = new GetBasketItemRequest.GetBasketItemBuilder()
                .withCartId(cartId)
                .withStoreId(storeId)
                .withDeviceId("deviceID")
                .addAddress(address)
                .build();

        final LiveData<? extends BaseResponse> observableResponse = NetworkHelper.getClient().getBasketItems(request);
        Observer<BaseResponse> observer = new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                // observeForever has no lifecycle owner, so a kept observer would fire again on
                // every later value. Removing it first makes the call deliver at most one
                // callback.
                observableResponse.removeObserver(this);
                List<BasketBean> basketBeans = new ArrayList<>();
                // The response's own success flag picks the branch. A failed response goes to
                // onFailure together with its local Message.
                if (baseResponse.isSuccessFull()) {
                    callback.onSuccess(baseResponse);
                } else {
                    callback.onFailure(baseResponse, baseResponse.getLocalMessage());
                }

            }

        };

        // Attached only after the observer exists. If the LiveData already holds a value,
        // observeForever delivers it at once.
        observableResponse.observeForever(observer);
    }


    @Override
    public void getCartSummary(String cartId, long storeId, final Address address, final IBaseModel.IDataCallback callback) {
        // Same request fields as getCartItems, but no request metadata is registered, and failures
        // are also logged with their message code.
        GetBasketSummaryRequest getBasketSummaryRequest = new GetBasketSummaryRequest.GetBasketSummaryBuilder()
                .withCartId(cartId)
                .withStoreId(storeId)
                .withDeviceId("deviceID")
                .addAddress(address)
                .build();


        final LiveData<? extends BaseResponse> observableResponse = NetworkHelper.getClient().getBasketSummary(getBasketSummaryRequest);
        Observer<BaseResponse> observer = new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                observableResponse.removeObserver(this);
                if (baseResponse.isSuccessFull()) {
                    callback.onSuccess(baseResponse);
                } else {
                    Logger.error(TAG, "error:" + baseResponse.getLocalMessage().getMessageCode());
                    callback.onFailure(baseResponse, baseResponse.getLocalMessage());
                }
            }
        };

        observableResponse.observeForever(observer);
    }

    @Override
    public void verifyCart(String cartId, long storeId, final Address address, final IBaseModel.IDataCallback callback) {
        // No device id is set here, unlike the basket item and summary requests.
        VerifyCartRequest verifyCartRequest = new VerifyCartRequest.VerifyCartBuilder()
                .setCartId(cartId)
                .setStoreId(storeId)
                .addAddress(address)
                .build();


        final LiveData<? extends BaseResponse> observableResponse = NetworkHelper.getClient().verifyCart(verifyCartRequest);
        Observer<BaseResponse> observer = new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                observableResponse.removeObserver(this);
                if (baseResponse.isSuccessFull()) {
                    callback.onSuccess(baseResponse);
                } else {
                    Logger.error(TAG, "error:" + baseResponse.getLocalMessage().getMessageCode());
                    callback.onFailure(baseResponse, baseResponse.getLocalMessage());
                }
            }
        };

        observableResponse.observeForever(observer);
    }

    @Override
    public void verifyAddress(long storeId, Address address, final IBaseModel.IDataCallback callback) {
        VerifyAddressRequest request = new VerifyAddressRequest.VerifyAddressBuilder()
                .setStoreId(storeId)
                .addAddress(address)
                .build();
        final LiveData<? extends BaseResponse> observableResponse = NetworkHelper.getClient().verifyAddress(request);

        Observer<BaseResponse> observer = new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                observableResponse.removeObserver(this);
                if (baseResponse.isSuccessFull()) {
                    callback.onSuccess(baseResponse);
                } else {
                    Logger.error(TAG, "error:" + baseResponse.getLocalMessage().getMessageCode());
                    callback.onFailure(baseResponse, baseResponse.getLocalMessage());
                }
            }
        };
        observableResponse.observeForever(observer);
    }

    @Override
    public void clearCart(String cartId, final IBaseModel.IDataCallback callback) {
        // Only the cart id is sent; there is no store or address.
        ClearCartRequest request = new ClearCartRequest.ClearCartRequestBuilder()
                .withCartId(cartId)
                .build();

        final LiveData<? extends BaseResponse> observableResponse = NetworkHelper.getClient().clearCart(request);
        Observer<BaseResponse> observer = new Observer<BaseResponse>() {

            @Override
            public void onChanged(BaseResponse baseResponse) {
                observableResponse.removeObserver(this);
                if (baseResponse.isSuccessFull()) {
                    callback.onSuccess(baseResponse);
                } else {
                    Logger.error(TAG, "error:" + baseResponse.getLocalMessage().getMessageCode());
                    callback.onFailure(baseResponse, baseResponse.getLocalMessage());
                }
            }
        };

        observableResponse.observeForever(observer);

    }


    @Override
    public void getStoreTypeInfo(String storeType, final IBaseModel.IDataCallback callback) {
        // The single storeType string goes to setStoreTypes, and the answer comes from the
        // client's store delivery info call.
        StoreTypeInfoRequest request = new StoreTypeInfoRequest.StoreTypeInfoRequestBuilder()
                .setStoreTypes(storeType)
                .build();

        final LiveData<? extends BaseResponse> observableResponse = NetworkHelper.getClient().getStoreDelieveryInfoByStoreType(request);

        Observer<BaseResponse> baseResponseObserver = new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                observableResponse.removeObserver(this);
                if (baseResponse.isSuccessFull()) {
                    callback.onSuccess(baseResponse);
                } else {
                    Logger.error(TAG, "error:" + baseResponse.getLocalMessage().getMessageCode());
                    callback.onFailure(baseResponse, baseResponse.getLocalMessage());
                }
            }
        };
        observableResponse.observeForever(baseResponseObserver);

    }

    /**
     * Changes and returns the same response object. A null response comes back as null, and a null
     * or empty cart-item map leaves the parsed fields unset. Example: current store 10 holds item
     * A (ordered 2, available 5) and item B (ordered 3, available 1), and store 20 holds one item
     * (ordered 1, available 0). The rows are header10, A, B, summary10, item20. Store 20 gets no
     * header or summary because none of its items is available.
     */
    public GetBasketItemsResponse parseCartItems(GetBasketItemsResponse response) {

        ArrayList<BasketBean> parsedBasketBeans = new ArrayList<>();
        Map<String, BasketSummary> storeWisePrice = new HashMap<>();
        Map<String, CartStoreDetails> storeDetails = new HashMap<>();

        // UserState must already hold a store here. Each store key is compared with this id to
        // mark alternate-store rows, and it decides which store is sorted first.
        long currentStoreId = UserState.getStore().getStoreId();
        if (response != null) {

            if (response.getCartItems() != null && response.getCartItems().size() > 0) {

                // getSortedMap also removes the current store's key from the map passed in and
                // updates UserState's online flag.
                Map<String, GetBasketItemsResponse.StoreDetails> sortedMap = getSortedMap(response.getCartItems(), currentStoreId);

                for (Map.Entry<String, GetBasketItemsResponse.StoreDetails> entry : sortedMap.entrySet()) {
                    System.out.println("Key = " + entry.getKey() +
                            ", Value = " + entry.getValue());

                    // Keys must parse as int, or parseInt throws NumberFormatException. Later maps
                    // use String.valueOf(key), so a key such as "007" is stored as "7".
                    long key = Integer.parseInt(entry.getKey()); // store wise data, key as storeId
                    GetBasketItemsResponse.StoreDetails storeData = entry.getValue();
                    // A null entry appears when the current store has no cart data, because
                    // getSortedMap still puts its key first. Such entries only log and add no
                    // rows.
                    if (storeData != null && storeData.getItemList() != null) {
                        List<BasketBean> basketBeans = storeData.getItemList();
                        ArrayList<BasketBean> storeParsedata = new ArrayList<>();
                        // One CartStoreDetails object is shared by the store's items, its header,
                        // its summary and the storeDetails map. The available count set after the
                        // loop is therefore seen by all of them.
                        CartStoreDetails cartStoreDetails = new CartStoreDetails(key,
                                storeData.getStoreType(),
                                storeData.getStoreName(),
                                storeData.getStoreAddress(), 0, storeData.isStoreOnline());


                        int availableCount = 0;
                        for (BasketBean basketBean : basketBeans) {
                            basketBean.setCartStoreDetails(cartStoreDetails);
                            basketBean.setFromAltStore(key != currentStoreId);
                            storeParsedata.add(basketBean);
                            // An item counts as available when the ordered quantity does not
                            // exceed stock. Ordered 2 with 5 in stock counts; ordered 3 with 1 in
                            // stock does not. Unavailable items are still added to the rows.
                            if (basketBean.getOrderedQty() <= basketBean.getIntAvailableQuantity()) {
                                ++availableCount;
                            }
                        }
                        cartStoreDetails.setAvailableItemCount(availableCount);

                        // Header and summary rows appear only when at least one item is available,
                        // which gives the order header, items, summary for each store.
                        if (availableCount > 0) { // store header
                            HeaderStoreBasketBean headerStoreBasketBean = new HeaderStoreBasketBean(null, null, cartStoreDetails);
                            headerStoreBasketBean.setFromAltStore(key != currentStoreId);
                            parsedBasketBeans.add(headerStoreBasketBean);
                        }

                        storeDetails.put(String.valueOf(key), cartStoreDetails);
                        parsedBasketBeans.addAll(storeParsedata);

                        if (availableCount > 0) { // store  summary
                            SummaryItemBasketBean summaryItemBasketBean = new SummaryItemBasketBean(null, null, cartStoreDetails);
                            summaryItemBasketBean.setFromAltStore(key != currentStoreId);
                            parsedBasketBeans.add(summaryItemBasketBean);
                        }

                        // Price figures are copied from the store entry into a BasketSummary under
                        // the same store id string, so storeWiseSummary and storeDetails share
                        // keys.
                        BasketSummary basketSummary = new BasketSummary();
                        basketSummary.setAmountToBePaid(storeData.getAmountToBePaid());
                        basketSummary.setDeliveryCharge(storeData.getDeliveryCharge());
                        basketSummary.setFreeDeliveryAmount(storeData.getFreeDeliveryAmount());
                        basketSummary.setTotalDiscount(storeData.getTotalDiscount());
                        basketSummary.setTotalCashBack(storeData.getTotalCashBack());
                        basketSummary.setTotalMrp(storeData.getTotalMrp());
                        basketSummary.setTotalEffectiveWeight(storeData.getTotalEffectiveWeight());
                        storeWisePrice.put(String.valueOf(key), basketSummary);

                    } else {
                        Logger.debug(TAG, "either store details or item list not found ");
                    }
                }

                // return the parsed data
                response.setParsedBasketItems(parsedBasketBeans);
                response.setStoreWiseSummary(storeWisePrice);
                response.setStoreDetails(storeDetails);
            }
        }
        return response;
    }

    /**
     * Builds an insertion-ordered map with the primary store's key first, then the other entries
     * in whatever order the input map gives them. The primary key is always inserted, with a null
     * value when the input lacks it, and it is removed from the input map itself.
     */
    private Map<String, GetBasketItemsResponse.StoreDetails> getSortedMap(Map<String, GetBasketItemsResponse.StoreDetails> map, long primaryStoreId) {
        // order the map with the primary store first
        Map<String, GetBasketItemsResponse.StoreDetails> sortedMap = new LinkedHashMap<>();
        GetBasketItemsResponse.StoreDetails storeDetails = map.get(String.valueOf(primaryStoreId));
        // UserState is updated only when the primary store appears in the response; otherwise its
        // earlier online state is kept.
        if (storeDetails != null) {
            Logger.info(TAG, "setting primary store state::" + storeDetails.isStoreOnline());
            UserState.setStoreOnlineState(storeDetails.isStoreOnline());
        }
        sortedMap.put(String.valueOf(primaryStoreId), storeDetails);
        map.remove(String.valueOf(primaryStoreId));
        sortedMap.putAll(map);
        return sortedMap;
    }


}
