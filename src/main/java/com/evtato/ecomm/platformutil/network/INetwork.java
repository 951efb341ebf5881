/*
 * Declares the app's server calls, each pairing a request object with a response type. Of the 52
 * methods, all but updateTokenSync return a MutableLiveData that the caller observes for the
 * response, so results arrive apart from the call itself. NetworkHelper.getClient returns a new
 * RetrofitHelper as the instance callers use. Some calls take the shared base NetworkRequest and
 * others take a request class of their own, which decides how much the compiler checks the payload
 * a caller builds.
 */
package com.evtato.ecomm.platformutil.network;

import androidx.lifecycle.MutableLiveData;

import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoRequest;
import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoResponse;
import com.evtato.ecomm.platformutil.network.request.DeleteAddressRequest;
import com.evtato.ecomm.platformutil.network.request.FetchReturnsRequest;
import com.evtato.ecomm.platformutil.network.request.GetAPIKeysRequest;
import com.evtato.ecomm.platformutil.network.request.GetAppVersionRequest;
import com.evtato.ecomm.platformutil.network.request.GetBannerRequest;
import com.evtato.ecomm.platformutil.network.request.GetCartStatusForStoreRequest;
import com.evtato.ecomm.platformutil.network.request.GetOrderRatingRequest;
import com.evtato.ecomm.platformutil.network.request.GetProdSrchSuggestionsRequest;
import com.evtato.ecomm.platformutil.network.request.GetProductPriceInStoresRequest;
import com.evtato.ecomm.platformutil.network.request.GetStoreTypeInfoRequest;
import com.evtato.ecomm.platformutil.network.request.GetUndeliverableStoresRequest;
import com.evtato.ecomm.platformutil.network.request.GetWalletRequest;
import com.evtato.ecomm.platformutil.network.request.GetWalletTransRequest;
import com.evtato.ecomm.platformutil.network.request.NetworkRequest;
import com.evtato.ecomm.platformutil.network.request.OrderCancelReasonsRequest;
import com.evtato.ecomm.platformutil.network.request.OrderDetailsNetworkRequest;
import com.evtato.ecomm.platformutil.network.request.OrderHistoryNetworkRequest;
import com.evtato.ecomm.platformutil.network.request.OrderStatusHistoryRequest;
import com.evtato.ecomm.platformutil.network.request.ResendOtpRequest;
import com.evtato.ecomm.platformutil.network.request.ReturnItemsRequest;
import com.evtato.ecomm.platformutil.network.request.ReturnReasonsRequest;
import com.evtato.ecomm.platformutil.network.request.SaveAddressRequest;
import com.evtato.ecomm.platformutil.network.request.SignInRequest;
import com.evtato.ecomm.platformutil.network.request.SignOutRequest;
import com.evtato.ecomm.platformutil.network.request.StatesWiseCitiesRequest;
import com.evtato.ecomm.platformutil.network.request.StoreTypeInfoRequest;
import com.evtato.ecomm.platformutil.network.request.SubmitOrderRatingRequest;
import com.evtato.ecomm.platformutil.network.request.UpdateTokenRequest;
import com.evtato.ecomm.platformutil.network.request.UploadMediaRequest;
import com.evtato.ecomm.platformutil.network.request.VerifySignInRequest;
import com.evtato.ecomm.platformutil.network.request.VerifySignUpRequest;
import com.evtato.ecomm.platformutil.network.response.AddProfileResponse;
import com.evtato.ecomm.platformutil.network.response.AddressListResponse;
import com.evtato.ecomm.platformutil.network.response.BookAppointmentResponse;
import com.evtato.ecomm.platformutil.network.response.DeleteAddressResponse;
import com.evtato.ecomm.platformutil.network.response.FetchReturnsResponse;
import com.evtato.ecomm.platformutil.network.response.GetAPIKeysResponse;
import com.evtato.ecomm.platformutil.network.response.GetAppVersionResponse;
import com.evtato.ecomm.platformutil.network.response.GetBannerResponse;
import com.evtato.ecomm.platformutil.network.response.GetCategoriesResponse;
import com.evtato.ecomm.platformutil.network.response.GetOrderRatingResponse;
import com.evtato.ecomm.platformutil.network.response.GetPaymentModeResponse;
import com.evtato.ecomm.platformutil.network.response.GetProdPriceInStoresResponse;
import com.evtato.ecomm.platformutil.network.response.GetProdSrchSuggestionResponse;
import com.evtato.ecomm.platformutil.network.response.GetProductsResponse;
import com.evtato.ecomm.platformutil.network.response.GetStoreTypeInfoResponse;
import com.evtato.ecomm.platformutil.network.response.GetStoresResponse;
import com.evtato.ecomm.platformutil.network.response.GetUndeliverableStores;
import com.evtato.ecomm.platformutil.network.response.GetUserInfoResponse;
import com.evtato.ecomm.platformutil.network.response.OrderCancelReasonsResponse;
import com.evtato.ecomm.platformutil.network.response.OrderListResponse;
import com.evtato.ecomm.platformutil.network.response.OrderResponse;
import com.evtato.ecomm.platformutil.network.response.OrderStatusHistoryResponse;
import com.evtato.ecomm.platformutil.network.response.ProductDetailResponse;
import com.evtato.ecomm.platformutil.network.response.ResendOtpResponse;
import com.evtato.ecomm.platformutil.network.response.ReturnItemResponse;
import com.evtato.ecomm.platformutil.network.response.ReturnReasonsResponse;
import com.evtato.ecomm.platformutil.network.response.SaveAddressResponse;
import com.evtato.ecomm.platformutil.network.response.SignInResponse;
import com.evtato.ecomm.platformutil.network.response.SignOutResponse;
import com.evtato.ecomm.platformutil.network.response.SignupUserResponse;
import com.evtato.ecomm.platformutil.network.response.StateWiseCitiesResponse;
import com.evtato.ecomm.platformutil.network.response.StoreTypeInfoResponse;
import com.evtato.ecomm.platformutil.network.response.SubmitOrderRatingResponse;
import com.evtato.ecomm.platformutil.network.response.UpdateTokenResponse;
import com.evtato.ecomm.platformutil.network.response.UploadResponse;
import com.evtato.ecomm.platformutil.network.response.VerifySignInResponse;
import com.evtato.ecomm.platformutil.network.response.VerifySignUpResponse;
import com.evtato.ecomm.platformutil.network.response.payment.CancelOrderResponse;
import com.evtato.ecomm.platformutil.network.response.payment.GetRPOrderIDResponse;
import com.evtato.ecomm.platformutil.network.response.payment.GetWalletResponse;
import com.evtato.ecomm.platformutil.network.response.payment.GetWalletTransResponse;
import com.evtato.ecomm.platformutil.network.response.payment.VerifyPaymentResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.ClearCartResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketItemsResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketSummaryResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetCartStatusForStoreResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.SyncCartResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyAddressResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyCartResponse;

import java.util.List;

/**
 * Callers get an instance from NetworkHelper.getClient, and each call to it yields a separate
 * RetrofitHelper.
 */
public interface INetwork {

    /**
     * These first eight calls take the base NetworkRequest type, so any request subclass compiles
     * here and the caller alone must build the fitting payload.
     */
    MutableLiveData<GetProductsResponse> getProductList(NetworkRequest request);
    MutableLiveData<GetCategoriesResponse> getCategories(NetworkRequest request);
    MutableLiveData<ProductDetailResponse> getProductDetails(NetworkRequest request);
    MutableLiveData<GetStoresResponse> getStores(NetworkRequest request);
    MutableLiveData<GetBasketItemsResponse> getBasketItems(NetworkRequest request);
    MutableLiveData<GetBasketSummaryResponse> getBasketSummary(NetworkRequest request);
    MutableLiveData<SyncCartResponse> syncCartItems(NetworkRequest request);
    MutableLiveData<SignupUserResponse> signUpUser(NetworkRequest request);
    /**
     * Unlike signUpUser above, the verify steps take their own request classes, so their payload
     * fields are checked by the compiler.
     */
    MutableLiveData<VerifySignUpResponse> verifySignUp(VerifySignUpRequest request);
    MutableLiveData<VerifySignInResponse> verifySignIn(VerifySignInRequest request);
    /**
     * Sign-in, refund-status lookup and sign-out each pair a dedicated request class with a
     * matching response type.
     */
    MutableLiveData<SignInResponse> signIn(SignInRequest request);
    MutableLiveData<CancelRefundInfoResponse> getCancelOrderRefundStatus(CancelRefundInfoRequest request);
    MutableLiveData<SignOutResponse> signOut(SignOutRequest request);
    /**
     * Reading and submitting an order rating use separate request and response pairs.
     */
    MutableLiveData<GetOrderRatingResponse> getOrderRating(GetOrderRatingRequest request);
    MutableLiveData<SubmitOrderRatingResponse> submitOrderRating(SubmitOrderRatingRequest request);
    /**
     * Address verification, payment modes and cart verification all take the base NetworkRequest,
     * so their payloads are not told apart by type.
     */
    MutableLiveData<VerifyAddressResponse> verifyAddress(NetworkRequest request);
    MutableLiveData<GetPaymentModeResponse> getPaymentModes(NetworkRequest request);
    MutableLiveData<VerifyCartResponse> verifyCart(NetworkRequest request);
    /**
     * Takes OrderDetailsNetworkRequest rather than the base type, so only that request class is
     * accepted.
     */
    MutableLiveData<OrderResponse> getOrderDetails(OrderDetailsNetworkRequest request);
    /**
     * The LiveData form of the token update; updateTokenSync below takes the same request type.
     */
    MutableLiveData<UpdateTokenResponse> updateToken(UpdateTokenRequest request);
    /**
     * The only method here that returns the response object itself rather than a MutableLiveData,
     * so the caller has the result as soon as the call returns.
     */
    UpdateTokenResponse updateTokenSync(UpdateTokenRequest request);
    /**
     * Clearing the cart, verifying a payment, reading user info and listing addresses all take the
     * base NetworkRequest.
     */
    MutableLiveData<ClearCartResponse> clearCart(NetworkRequest request);
    MutableLiveData<VerifyPaymentResponse> verifyPayment(NetworkRequest request);
    MutableLiveData<GetUserInfoResponse> getUserInfo(NetworkRequest request);
    MutableLiveData<AddressListResponse> getAddressList(NetworkRequest request);
    /**
     * Yields a list of UploadResponse rather than a single response object, so observers receive a
     * List.
     */
    MutableLiveData<List<UploadResponse>> uploadMediaFile(UploadMediaRequest request);
    /**
     * The parameter carries its own GetBannerRequest type even though it is named like the base
     * request.
     */
    MutableLiveData<GetBannerResponse> getBanners(GetBannerRequest networkRequest);
    /**
     * The response type here is GetUndeliverableStores, which has no Response suffix, unlike the
     * others.
     */
    MutableLiveData<GetUndeliverableStores> getUndeliverableStores(GetUndeliverableStoresRequest request);
    /**
     * getStoreTypeInfo and getStoreDelieveryInfoByStoreType use different request and response
     * pairs, so their results are not interchangeable.
     */
    MutableLiveData<GetStoreTypeInfoResponse> getStoreTypeInfo(GetStoreTypeInfoRequest request);
    /**
     * Takes a store-specific request and returns a response type from the verifycart package.
     */
    MutableLiveData<GetCartStatusForStoreResponse> getCartStatusForStore(GetCartStatusForStoreRequest request);
    MutableLiveData<StoreTypeInfoResponse> getStoreDelieveryInfoByStoreType(StoreTypeInfoRequest request);
    /**
     * Resending an OTP has its own request and response pair, apart from the sign-in and sign-up
     * verify calls.
     */
    MutableLiveData<ResendOtpResponse> reSendOtp(ResendOtpRequest request);
    /**
     * Saving and deleting an address use dedicated request classes, while getAddressList above
     * takes the base NetworkRequest.
     */
    MutableLiveData<SaveAddressResponse> saveAddress(SaveAddressRequest request);
    MutableLiveData<DeleteAddressResponse> deleteAddress(DeleteAddressRequest request);
    /**
     * Search suggestions, order history and state-wise cities each take a request class of their
     * own.
     */
    MutableLiveData<GetProdSrchSuggestionResponse> getProdSrchList(GetProdSrchSuggestionsRequest request);
    MutableLiveData<OrderListResponse> getOrdersHistory(OrderHistoryNetworkRequest request);
    MutableLiveData<StateWiseCitiesResponse> getStatesWiseCities(StatesWiseCitiesRequest request);
    /**
     * Adding a profile takes the base NetworkRequest and returns AddProfileResponse.
     */
    MutableLiveData<AddProfileResponse> addProfile(NetworkRequest request);
    /**
     * cancelOrder and cancelExistingOrder both take the base NetworkRequest and return
     * CancelOrderResponse, so one observer type serves both.
     */
    MutableLiveData<CancelOrderResponse> cancelOrder(NetworkRequest request);
    MutableLiveData<CancelOrderResponse> cancelExistingOrder(NetworkRequest request);
    /**
     * Return reasons, fetched returns and item returns each have a dedicated request and response
     * pair.
     */
    MutableLiveData<ReturnReasonsResponse> getReturnReasons(ReturnReasonsRequest request);
    MutableLiveData<FetchReturnsResponse> fetchReturns(FetchReturnsRequest request);
    MutableLiveData<ReturnItemResponse> returnItems(ReturnItemsRequest request);
    /**
     * Product prices across stores, API keys and order cancel reasons take their own request
     * classes.
     */
    MutableLiveData<GetProdPriceInStoresResponse> getProdPriceInStores(GetProductPriceInStoresRequest request);
    MutableLiveData<GetAPIKeysResponse> getAPIKeysRequest(GetAPIKeysRequest request);
    MutableLiveData<OrderCancelReasonsResponse> getOrderCancelReasons(OrderCancelReasonsRequest request);
    /**
     * Wallet info and wallet transactions return response types from the payment package.
     */
    MutableLiveData<GetWalletResponse> getWalletInfo(GetWalletRequest request);
    MutableLiveData<GetWalletTransResponse> getWalletTransactions(GetWalletTransRequest request);
    /**
     * The app version call has its own GetAppVersionRequest and GetAppVersionResponse pair.
     */
    MutableLiveData<GetAppVersionResponse> getAppVersion(GetAppVersionRequest request);
    /**
     * Takes the base NetworkRequest and returns GetRPOrderIDResponse from the payment package.
     */
    MutableLiveData<GetRPOrderIDResponse> getRPOrderID(NetworkRequest request);
    /**
     * Takes a dedicated OrderStatusHistoryRequest.
     */
    MutableLiveData<OrderStatusHistoryResponse> getOrderStatusHistory(OrderStatusHistoryRequest request);
    /**
     * Booking an appointment takes the base NetworkRequest and returns BookAppointmentResponse.
     */
    MutableLiveData<BookAppointmentResponse> bookAppointment(NetworkRequest request);

}
