/*
 * Declares the app's HTTP calls as a Retrofit service interface; Retrofit builds an implementation
 * whose methods each return an unexecuted Call. The caller runs each Call once with execute() or
 * enqueue(), and must use clone() to retry. Every method except the upload takes the whole
 * endpoint through @Url plus a header map for per-request headers, so paths are decided by
 * callers, not here. Request objects passed with @Body are turned into the request body by the
 * converter the Retrofit instance was built with, and that converter also parses the typed
 * response. Query maps become URL parameters.
 */
package com.evtato.ecomm.platformutil.network.retrofit;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Appointment;
import com.evtato.ecomm.beans.CategoriesAndOffersInfo;
import com.evtato.ecomm.beans.CategoryProduct;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.beans.OrderRating;
import com.evtato.ecomm.beans.OrderReturn;
import com.evtato.ecomm.beans.PatientProfile;
import com.evtato.ecomm.beans.ProdPriceInStore;
import com.evtato.ecomm.beans.ProductVariantDetails;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.beans.StoreTypeInfo;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.network.post_beans.CancelExistingOrderReqBody;
import com.evtato.ecomm.platformutil.network.post_beans.CancelOrderReqBody;
import com.evtato.ecomm.platformutil.network.post_beans.GetCartForStoreDto;
import com.evtato.ecomm.platformutil.network.post_beans.GetRazorIDRequestBody;
import com.evtato.ecomm.platformutil.network.post_beans.PaymentRequestBody;
import com.evtato.ecomm.platformutil.network.post_beans.ReSendOTPDto;
import com.evtato.ecomm.platformutil.network.post_beans.SignInDTO;
import com.evtato.ecomm.platformutil.network.post_beans.SignUpUserDTO;
import com.evtato.ecomm.platformutil.network.post_beans.SyncCartDto;
import com.evtato.ecomm.platformutil.network.post_beans.UserDTO;
import com.evtato.ecomm.platformutil.network.post_beans.VerifyAddressRequestDto;
import com.evtato.ecomm.platformutil.network.post_beans.VerifyCartRequestDto;
import com.evtato.ecomm.platformutil.network.post_beans.VerifySignInDTO;
import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoResponse;
import com.evtato.ecomm.platformutil.network.request.ProdPriceInStoreReqBean;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.platformutil.network.response.AddProfileResponse;
import com.evtato.ecomm.platformutil.network.response.BookAppointment;
import com.evtato.ecomm.platformutil.network.response.DeleteAddressResponse;
import com.evtato.ecomm.platformutil.network.response.GetAPIKeysResponse;
import com.evtato.ecomm.platformutil.network.response.GetAppVersionResponse;
import com.evtato.ecomm.platformutil.network.response.GetOrderRatingResponse;
import com.evtato.ecomm.platformutil.network.response.GetProdSrchSuggestionResponse;
import com.evtato.ecomm.platformutil.network.response.GetProductsResponse;
import com.evtato.ecomm.platformutil.network.response.GetUserInfoResponse;
import com.evtato.ecomm.platformutil.network.response.OrderStatusHistoryResponse;
import com.evtato.ecomm.platformutil.network.response.PaymentMode;
import com.evtato.ecomm.platformutil.network.response.ResendOtpResponse;
import com.evtato.ecomm.platformutil.network.response.ReturnItemResponse;
import com.evtato.ecomm.platformutil.network.response.SaveAddressResponse;
import com.evtato.ecomm.platformutil.network.response.SignInResponse;
import com.evtato.ecomm.platformutil.network.response.SignOutResponse;
import com.evtato.ecomm.platformutil.network.response.SignupUserResponse;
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

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface APIInterface {


    /***** verifyPaymentAPI **********/

    @POST
    Call<VerifyPaymentResponse> verifyPayment(@Url String url, @HeaderMap Map<String, String> headers, @Body PaymentRequestBody requestBody);


    /**** Sign In**********/

    @POST
    Call<SignInResponse> signInRequest(@Url String url, @HeaderMap Map<String, String> headers, @Body SignInDTO body);

    /**
     * Sign-in is split into two POSTs, signInRequest and this one, each with its own DTO and
     * response type. Nothing in this interface links them, so the caller must keep the order
     * between them.
     */
    @POST
    Call<VerifySignInResponse> verifySignin(@Url String url, @HeaderMap Map<String, String> headers, @Body VerifySignInDTO body);


    /****Sign up***********/

    @POST
    Call<VerifySignUpResponse> verifySignUp(@Url String url, @HeaderMap Map<String, String> headers, @Body UserDTO body);

    @POST
    Call<SignupUserResponse> signUpUser(@Url String url, @HeaderMap Map<String, String> headers, @Body SignUpUserDTO body);


    /*****Banner Category *************/

    @GET
    Call<CategoriesAndOffersInfo> getBanners(@Url String url,@HeaderMap Map<String, String> headers);


    /******* user BaisInfo******/

    @GET
    Call<GetUserInfoResponse> getUserInfo(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Overloads getUserInfo. With two arguments the body is parsed as GetUserInfoResponse, but
     * with a query map it is parsed as User. Java picks the overload by argument count, so adding
     * a map changes the result type. Query values are sent in their toString() form, so an Integer
     * 5 goes out as "5".
     */
    @GET
    Call<User> getUserInfo(@Url String url,@HeaderMap Map<String, String> headers,@QueryMap Map<String, Serializable> options);

    /**** Save Address***/

    @GET
    Call<Map<String, Address>> getAddressList(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The response body must be an array that the converter can turn into a list of Store; an
     * empty array gives an empty list.
     */
    @GET
    Call<List<Store>> getStores(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> options);


    /**
     * Has exactly the same parameters and result as getStores. Only the url passed in decides
     * which set of stores comes back.
     */
    @GET
    Call<List<Store>> getUndeliverableStores(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> options);


    /**
     * The whole Address bean is converted and sent as the request body.
     */
    @POST
    Call<SaveAddressResponse> saveAddress(@Url String url, @HeaderMap Map<String, String> headers, @Body Address address);

    /**
     * A DELETE with no body and no query map, so which address is removed can only be carried in
     * the url itself.
     */
    @DELETE
    Call<DeleteAddressResponse> deleteAddressRequest(@Url String url, @HeaderMap Map<String, String> headers);

    /*** GetOtpResendAPI **********/

    @POST
    Call<ResendOtpResponse> resendOTPRequest(@Url String url, @HeaderMap Map<String, String> headers, @Body ReSendOTPDto reSendOTPDto);

    /** Verify Cart **************/


    @POST
    Call<VerifyCartResponse> verifyCart(@Url String url, @HeaderMap Map<String, String> headers, @Body VerifyCartRequestDto verifyCartRequestDto);


    /*** Payment Modes ***/

    @GET
    Call<List<PaymentMode>> getPaymentModes(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> options);

    /**
     * Takes no query map, so anything that selects the wallet must travel in the url or the
     * headers.
     */
    @GET
    Call<GetWalletResponse> getWalletAmount(@Url String url, @HeaderMap Map<String, String> headers);


    /**** Product Search List ****/

    @GET
    Call<GetProdSrchSuggestionResponse> getProdSrchSuggestions(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> options);

    /**
     * Like getOrderDetails, this call identifies the order only through the url.
     */
    @GET
    Call<OrderStatusHistoryResponse> getStatusHistory(@Url String url, @HeaderMap Map<String, String> headers);

    /** Order History **/

    @GET
    Call<Map<String, OrderBean>> getOrdersHistory(@Url String url, @HeaderMap Map<String, String> headers);


    /**
     * Parses the body as a list of plain strings. Despite its name, the queryBody map is sent as
     * URL parameters, not as a request body.
     */
    @GET
    Call<List<String>> getOrderCancelReasons(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> queryBody);

    /**
     * cancelOrder and cancelExistingOrder return the same CancelOrderResponse but take different
     * request types, so one response type serves both cancel paths.
     */
    @POST
    Call<CancelOrderResponse> cancelOrder(@Url String url, @HeaderMap Map<String, String> headers, @Body CancelOrderReqBody cancelOrderReqBody);

    /**
     * Choose between this and cancelOrder by the request object at hand; both are POSTs to
     * whatever url the caller supplies.
     */
    @POST
    Call<CancelOrderResponse> cancelExistingOrder(@Url String url, @HeaderMap Map<String, String> headers, @Body CancelExistingOrderReqBody cancelExistingOrderReqBody);


    /* ********Get order details****** */
    @GET
    Call<OrderBean> getOrderDetails(@Url String url, @HeaderMap Map<String, String> headers);

    /**************Fetch order return************/
    @GET
    Call<List<OrderBean>> fetchOrderReturns(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> queryBody);

    /******************** Post Return ********/

    @POST
    Call<ReturnItemResponse> postReturnItems(@Url String url, @HeaderMap Map<String, String> headers, @Body OrderReturn orderReturn);


    /**** Get reason of return ****/

    @GET
    Call<List<String>> getReturnReasons(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> queryBody);

    /*** Upload Receipt ***/

    @Multipart
    @POST("/api/receipt/upload")
    Call<List<UploadResponse>> uploadMediaFile(
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> fileDetails);

    /**
     * Sign-out is a GET that carries only the url and headers, so any session token must travel in
     * the header map or the url.
     */
    @GET
    Call<SignOutResponse> signOutRequest(@Url String url, @HeaderMap Map<String, String> headers);


    /****** Create Profile API *******/

    @POST
    Call<AddProfileResponse> addProfileRequest(@Url String url, @HeaderMap Map<String, String> headers, @Body PatientProfile profile);



   /***** Search products *****/

    @POST
    Call<GetProductsResponse> getProducts(@Url String url, @HeaderMap Map<String, String> headers, @Body ProductRequestBean request);


    /*****  get product details ************/

    @GET
    Call<ProductVariantDetails> getProductDetails(@Url String url, @HeaderMap Map<String, String> headers);


    /**** Get app Version *****/

    @GET()
    Call<GetAppVersionResponse> getAppVersion(@Url String url, @HeaderMap Map<String, String> headers);


    /* ***********  API keys *****************/
    @GET
    Call<GetAPIKeysResponse> getAPIKeys(@Url String url, @HeaderMap Map<String, String> headers);

    /********************* Store Type information *************/
    @GET
    Call<Map<String, StoreTypeInfo>> getStoreTypeInfo(@Url String url, @HeaderMap Map<String, String> headers);

    /****************************Sync Cart**********************/
    @POST
    Call<SyncCartResponse> syncCartRequest(@Url String url, @HeaderMap Map<String, String> headers, @Body SyncCartDto syncCartDto);

    /****************************Get basket summary**********************/
    @POST
    Call<GetBasketSummaryResponse> getBasketSummary(@Url String url, @HeaderMap Map<String, String> headers, @Body VerifyCartRequestDto verifyCartRequest);

    /****************************Get basket items**********************/
    @POST
    Call<GetBasketItemsResponse> getBasketItems(@Url String url, @HeaderMap Map<String, String> headers, @Body VerifyCartRequestDto verifyCartRequest);

    /**************************Clear cart**********************/
    @DELETE
    Call<ClearCartResponse> clearCart(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> queryParam);

    /**************************Cancel reason and refund Info**********************/
    @GET
    Call<CancelRefundInfoResponse> getCancelRefund(@Url String url, @HeaderMap Map<String, String> headers);

    /**************************Get cart for store**********************/
    @POST
    Call<GetCartStatusForStoreResponse> getCartStatusForStore(@Url String url, @HeaderMap Map<String, String> headers, @Body GetCartForStoreDto getCartForStoreDto);

    /**
     * POSTs a ProdPriceInStoreReqBean and parses an array body into a list, one ProdPriceInStore
     * per element.
     */
    @POST
    Call<List<ProdPriceInStore>> getProdPriceInStores(@Url String url, @HeaderMap Map<String, String> headers, @Body ProdPriceInStoreReqBean prodPriceInStoreReqBean);

    /***********state wise city list********************/
    @GET
    Call<Map<String, List<String>>>getStatesWiseCities(@Url String url, @HeaderMap Map<String, String> headers);

    /****************************Update token**********************/
    @GET()
    Call<UpdateTokenResponse> updateToken(@Url String url, @HeaderMap Map<String, String> headers);


    /************product categories*****************/
    @GET
    Call<List<CategoryProduct>> getProductCategories(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> queryParam);

    /***************get store delevery details*******************/
    @GET
    Call<Map<String,List<StoreTypeInfoResponse.StoreDelieveryInfo>>> getStoreTypeInfo(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> queryParam);

    /**********************verify address***********************/
    @POST
    Call<VerifyAddressResponse> verifyAddress(@Url String url, @HeaderMap Map<String, String> headers, @Body VerifyAddressRequestDto verifyAddressRequestDto);
    /***************get order ratings***************************/
    @GET
    Call<GetOrderRatingResponse> getOrderRatings(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> queryParam);
    /******************submit order ratings***********************/
    @POST
    Call<SubmitOrderRatingResponse> submitOrderRatings(@Url String url, @HeaderMap Map<String, String> headers, @Body OrderRating orderRating);
    /************************appointment*******************/
    @POST
    Call<BookAppointment> bookAppointment(@Url String url, @HeaderMap Map<String, String> headers, @Body Appointment appointment);
    /****************wallet*************************/
    @GET
    Call<GetWalletTransResponse> getWalletTransactions(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Serializable> queryParam);
    /****************Razor ID*****************/
    @POST
    Call<GetRPOrderIDResponse> getRPOrderID(@Url String url, @HeaderMap Map<String, String> headers, @Body GetRazorIDRequestBody getRazorIDRequestBody);
}
