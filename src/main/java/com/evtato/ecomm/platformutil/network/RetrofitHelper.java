/*
 * Implements INetwork by turning each request object into a call on one Retrofit proxy, and
 * reports the outcome through a fresh MutableLiveData that is returned at once. Most methods read
 * the URI value, the headers and either query params, a path suffix or a cast post body, then
 * enqueue the call and set a single response object in the callback. A 2xx reply gives the parsed
 * body or a wrapper around it. A non-2xx reply gives an empty response carrying
 * RetrofitErrorHandler.handleError's Message, and a transport or parse failure carries
 * handleConnectionErr's. The proxy is the only shared state, and only updateTokenSync blocks its
 * caller.
 */
package com.evtato.ecomm.platformutil.network;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Appointment;
import com.evtato.ecomm.beans.CategoriesAndOffersInfo;
import com.evtato.ecomm.beans.CategoryProduct;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.beans.OrderRating;
import com.evtato.ecomm.beans.OrderReturn;
import com.evtato.ecomm.beans.PatientProfile;
import com.evtato.ecomm.beans.ProdPriceInStore;
import com.evtato.ecomm.beans.ProductVariantDetails;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.beans.StoreTypeInfo;
import com.evtato.ecomm.platformutil.logger.Logger;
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
import com.evtato.ecomm.platformutil.network.request.ProdPriceInStoreReqBean;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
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
import com.evtato.ecomm.platformutil.network.response.BookAppointment;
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
import com.evtato.ecomm.platformutil.network.response.PaymentMode;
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
import com.evtato.ecomm.platformutil.network.retrofit.APIInterface;
import com.evtato.ecomm.platformutil.network.retrofit.RetrofitClientManager;
import com.evtato.ecomm.platformutil.network.retrofit.RetrofitErrorHandler;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method creates its own MutableLiveData per call, so results from two calls never mix. A
 * call that returns normally has exactly one value set on that object, either from the callback or
 * from the catch. LiveData keeps its last value, so an observer attached after the callback has
 * fired still receives the result.
 */
public class RetrofitHelper implements INetwork{

    /**
     * Log tag passed to every Logger call in this class. Filtering on it shows the URIs, raw
     * responses and failures logged below.
     */
    private static final String TAG = "RetrofitHelper";
    /**
     * Retrofit proxy for APIInterface, assigned once in the constructor and read by every method.
     * Each proxy method returns a fresh Call, so concurrent requests do not share call state.
     */
    private APIInterface apiInterface;

    /**
     * Package-private, so helpers can only be created from inside this network package. create
     * builds a dynamic proxy whose interface methods become HTTP calls, using the base URL, client
     * and converters of the Retrofit instance that RetrofitClientManager supplies.
     */
    RetrofitHelper(){
        apiInterface = RetrofitClientManager.getRetrofitInstance().create(APIInterface.class);
    }

    /**
     * Fetches the store list using the request's query params. The endpoint replies with a bare
     * JSON array, so success wraps it in GetStoresResponse through setStores instead of forwarding
     * the body. If Retrofit hands back a null body, as for a 204 reply, the wrapper holds a null
     * list.
     */
    @Override
    public MutableLiveData<GetStoresResponse> getStores(NetworkRequest networkRequest) {
        MutableLiveData<GetStoresResponse> storesResponseMutableLiveData = new MutableLiveData<>();
        try {
            // enqueue returns at once, and the method returns the still-empty LiveData. The
            // callbacks later use setValue, which LiveData only allows on the main thread, so they
            // rely on Retrofit's Android default of delivering callbacks there.
            apiInterface.getStores(networkRequest.getUri().value(), networkRequest.getHeaderParam(), networkRequest.getParams())
                    .enqueue(new Callback<List<Store>>() {
                        @Override
                        public void onResponse(Call<List<Store>> call, Response<List<Store>> response) {
                            // isSuccessful is true only for HTTP status 200 through 299. Any 3xx,
                            // 4xx or 5xx reply takes the else branch, even though it arrived
                            // through onResponse rather than onFailure.
                            if(response.isSuccessful()){
                                GetStoresResponse changeStoresResponse = new GetStoresResponse();

                                changeStoresResponse.setStores(response.body());

                                storesResponseMutableLiveData.setValue(changeStoresResponse);
                            }else{
                                // handleError reads the error response into a Message. The fresh
                                // wrapper carries only that message and a null store list, so the
                                // local message is what tells an observer that this call failed.
                                Message msg = RetrofitErrorHandler.handleError(response);
                                GetStoresResponse changeStoresResponse = new GetStoresResponse();
                                changeStoresResponse.setLocalMessage(msg);

                                storesResponseMutableLiveData.setValue(changeStoresResponse);
                            }
                        }

                        // onFailure runs when no usable reply exists: the connection failed or
                        // timed out, the call was cancelled, or the body could not be converted
                        // into the declared type. handleConnectionErr maps that Throwable to a
                        // Message.
                        @Override
                        public void onFailure(Call<List<Store>> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetStoresResponse changeStoresResponse = new GetStoresResponse();
                            changeStoresResponse.setLocalMessage(msg);

                            storesResponseMutableLiveData.setValue(changeStoresResponse);
                        }
                    });
        }catch (Exception ex)
        {
            // Reached only when building or enqueueing the call throws, for example if getUri()
            // returns null or Retrofit rejects the URL or params. No callback will run, so the
            // value is set here synchronously on the caller's thread. That thread must therefore
            // be the main thread for setValue to succeed.
            Logger.error(TAG, ex.getMessage());
            // This path always reports unable_to_make_request, whatever the exception type.
            // Several methods further down instead pass the exception itself to
            // handleConnectionErr in their catch.
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            GetStoresResponse changeStoresResponse = new GetStoresResponse();
            changeStoresResponse.setLocalMessage(message);
            storesResponseMutableLiveData.setValue(changeStoresResponse);
        }
        // In the normal path this is returned before the server replies. A caller that reads
        // getValue() right away sees null and must observe instead.
        return storesResponseMutableLiveData;
    }

    /**
     * Books an appointment by sending the request's post data, which must be an Appointment. A 2xx
     * body is wrapped with setBookAppointment rather than forwarded. Observers therefore read the
     * booking from the wrapper and any error from its local message.
     */
    @Override
    public MutableLiveData<BookAppointmentResponse> bookAppointment(NetworkRequest networkRequest) {

        MutableLiveData<BookAppointmentResponse> mutableAppointmentResponse = new MutableLiveData<>();

        try {
            // The cast runs inside the try. If the post data is some other type, the
            // ClassCastException is caught below and the caller receives unable_to_make_request
            // instead of an exception.
            apiInterface.bookAppointment(networkRequest.getUri().value(), networkRequest.getHeaderParam(),
                    (Appointment) networkRequest.getPostData())
                    .enqueue(new Callback<BookAppointment>() {
                        @Override
                        public void onResponse(Call<BookAppointment> call, Response<BookAppointment> response) {
                            if (response.isSuccessful()) {
                                BookAppointmentResponse appointmentResponse = new BookAppointmentResponse();
                                appointmentResponse.setBookAppointment(response.body());
                                mutableAppointmentResponse.setValue(appointmentResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                BookAppointmentResponse appointmentResponse = new BookAppointmentResponse();
                                appointmentResponse.setLocalMessage(msg);
                                mutableAppointmentResponse.setValue(appointmentResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<BookAppointment> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            BookAppointmentResponse appointmentResponse = new BookAppointmentResponse();
                            appointmentResponse.setLocalMessage(msg);
                            mutableAppointmentResponse.setValue(appointmentResponse);
                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            BookAppointmentResponse appointmentResponse = new BookAppointmentResponse();
            appointmentResponse.setLocalMessage(message);
            mutableAppointmentResponse.setValue(appointmentResponse);
        }
        return mutableAppointmentResponse;
    }

    /**
     * Sends a PatientProfile and, on success, forwards the server's AddProfileResponse as is.
     * There is no try block here. An exception while building the call, such as a failed cast of
     * the post data or a null URI, propagates to the caller and no LiveData is returned.
     */
    @Override
    public MutableLiveData<AddProfileResponse> addProfile(NetworkRequest networkRequest) {
        MutableLiveData<AddProfileResponse> mutableAddProfileResponse = new MutableLiveData<>();
        apiInterface.addProfileRequest(networkRequest.getUri().value(), networkRequest.getHeaderParam(),
                (PatientProfile) networkRequest.getPostData()).enqueue(new Callback<AddProfileResponse>() {
            @Override
            public void onResponse(Call<AddProfileResponse> call, Response<AddProfileResponse> response) {
                if (response.isSuccessful()) {
                    // The parsed body is set directly. A 2xx reply with no body sets null, so an
                    // observer has to check for null before reading a local message.
                    AddProfileResponse profileResponse = response.body();
                    mutableAddProfileResponse.setValue(profileResponse);
                } else {
                    Message msg = RetrofitErrorHandler.handleError(response);
                    AddProfileResponse addProfileResponse = new AddProfileResponse();
                    addProfileResponse.setLocalMessage(msg);
                    mutableAddProfileResponse.setValue(addProfileResponse);
                }
            }

            @Override
            public void onFailure(Call<AddProfileResponse> call, Throwable t) {
                Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                AddProfileResponse addProfileResponse = new AddProfileResponse();
                addProfileResponse.setLocalMessage(msg);
                mutableAddProfileResponse.setValue(addProfileResponse);
            }
        });
        // Returned while the call is still in flight; the callbacks above fill it in later.
        return mutableAddProfileResponse;
    }

    /**
     * Fetches product categories with query params and wraps the returned array in
     * GetCategoriesResponse. The call is held in a local so that its final URL can be logged
     * before it is enqueued.
     */
    @Override
    public MutableLiveData<GetCategoriesResponse> getCategories(NetworkRequest networkRequest) {

        MutableLiveData<GetCategoriesResponse> categoriesRes = new MutableLiveData<>();

        try{
            Call<List<CategoryProduct>> call;
            call = apiInterface.getProductCategories(networkRequest.getUri().value(), networkRequest.getHeaderParam(), networkRequest.getParams());
            // call.request() builds the OkHttp request from the URI and params without sending it.
            // A malformed URL therefore already throws here and lands in the catch, and the logged
            // URL includes the encoded query string.
            Logger.debug(TAG, "API called "+call.request().url());

            call.enqueue(new Callback<List<CategoryProduct>>() {
                @Override
                public void onResponse(Call<List<CategoryProduct>> call, Response<List<CategoryProduct>> response) {

                    // response.raw() is the underlying OkHttp response. Its string form shows
                    // protocol, status code, message and URL, but not the body.
                    Logger.debug(TAG, "getCategories response:" + response.raw());
                    if (response.isSuccessful()) {
                        GetCategoriesResponse categoriesResponse = new GetCategoriesResponse();
                        categoriesResponse.setCategoriesList(response.body());
                        categoriesRes.setValue(categoriesResponse);

                    } else {
                        GetCategoriesResponse categoriesResponse = new GetCategoriesResponse();
                        Message msg = RetrofitErrorHandler.handleError(response);
                        categoriesResponse.setLocalMessage(msg);
                        categoriesRes.setValue(categoriesResponse);

                    }
                }

                @Override
                public void onFailure(Call<List<CategoryProduct>> call, Throwable t) {
                    Logger.debug(TAG, "getCategories failure:"+t.getMessage());
                    GetCategoriesResponse categoriesResponse = new GetCategoriesResponse();
                    Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                    categoriesResponse.setLocalMessage(msg);
                    categoriesRes.setValue(categoriesResponse);

                }
            });
        }catch(Exception ex){
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            GetCategoriesResponse categoriesResponse = new GetCategoriesResponse();
            categoriesResponse.setLocalMessage(message);
            categoriesRes.setValue(categoriesResponse);
        }

        return categoriesRes;
    }

    /**
     * Requests a product list by posting a ProductRequestBean and, on success, forwards the
     * server's GetProductsResponse unchanged. Only the error and failure paths create a fresh
     * GetProductsResponse to carry the local message.
     */
    @Override
    public MutableLiveData<GetProductsResponse> getProductList(NetworkRequest networkRequest) {
        MutableLiveData<GetProductsResponse> productsRes = new MutableLiveData<>();

        // This log line sits before the try, so a null getUri() throws here and reaches the caller
        // rather than being turned into unable_to_make_request.
        Logger.debug(TAG, "getProductList URI:" + networkRequest.getUri().value());

        try{
            // The post data must be a ProductRequestBean. A different type fails the cast inside
            // the try and is reported through the catch below.
            apiInterface.getProducts(networkRequest.getUri().value(), networkRequest.getHeaderParam(), (ProductRequestBean) networkRequest.getPostData())
                    .enqueue(new Callback<GetProductsResponse>() {
                        @Override
                        public void onResponse(Call<GetProductsResponse> call, Response<GetProductsResponse> response) {
                            if (response.isSuccessful()) {
                                GetProductsResponse getProductsResponse = response.body();
                                productsRes.setValue(getProductsResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                GetProductsResponse getProductsResponse = new GetProductsResponse();
                                getProductsResponse.setLocalMessage(msg);
                                productsRes.setValue(getProductsResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<GetProductsResponse> call, Throwable t) {
                            Logger.debug(TAG, "getProductList error:"+t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetProductsResponse getProductsResponse = new GetProductsResponse();
                            getProductsResponse.setLocalMessage(msg);
                            productsRes.setValue(getProductsResponse);

                        }
                    });
        }catch (Exception ex)
        {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            GetProductsResponse getProductsResponse = new GetProductsResponse();
            getProductsResponse.setLocalMessage(message);
            productsRes.setValue(getProductsResponse);
        }

        return productsRes;
    }

    /**
     * Registers a user by posting a SignUpUserDTO and forwards SignupUserResponse. Every reply,
     * successful or not, is logged raw first, so the status line of a rejected sign-up appears in
     * the logs before handleError runs.
     */
    @Override
    public MutableLiveData<SignupUserResponse> signUpUser(NetworkRequest networkRequest) {

        MutableLiveData<SignupUserResponse> createUserRes = new MutableLiveData<>();

        try {
            apiInterface.signUpUser(networkRequest.getUri().value(), networkRequest.getHeaderParam(), (SignUpUserDTO) networkRequest.getPostData())
                    .enqueue(new Callback<SignupUserResponse>() {
                        @Override
                        public void onResponse(Call<SignupUserResponse> call, Response<SignupUserResponse> response) {
                            Logger.debug(TAG, "server response:" + response.raw());
                            if (response.isSuccessful()) {
                                SignupUserResponse signupUserResponse = response.body();
                                createUserRes.setValue(signupUserResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                SignupUserResponse signupUserResponse = new SignupUserResponse();
                                signupUserResponse.setLocalMessage(msg);
                                createUserRes.setValue(signupUserResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<SignupUserResponse> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            SignupUserResponse signupUserResponse = new SignupUserResponse();
                            signupUserResponse.setLocalMessage(msg);
                            createUserRes.setValue(signupUserResponse);

                        }
                    });
        }
        catch (Exception ex)
        {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            SignupUserResponse signupUserResponse = new SignupUserResponse();
            signupUserResponse.setLocalMessage(message);
            createUserRes.setValue(signupUserResponse);
        }

        return createUserRes;
    }

    /**
     * Fetches one product's variant details. The request has no params or body. The target is
     * chosen by appending the request's query path to the URI value, and the ProductVariantDetails
     * reply is wrapped with setProductDetails.
     */
    @Override
    public MutableLiveData<ProductDetailResponse> getProductDetails(NetworkRequest networkRequest) {

        MutableLiveData<ProductDetailResponse> productsConfig = new MutableLiveData<>();
        try {
            // Plain string concatenation with no separator added, so a slash must already end the
            // URI value or start the query path. For example, a value 'product/' with query path
            // '42' gives 'product/42', while 'product' with '42' gives 'product42'.
            String uri = networkRequest.getUri().value() + networkRequest.getQueryPath();
            apiInterface.getProductDetails(uri, networkRequest.getHeaderParam())
                    .enqueue(new Callback<ProductVariantDetails>() {
                        @Override
                        public void onResponse(Call<ProductVariantDetails> call, Response<ProductVariantDetails> response) {
                            Logger.debug(TAG, "server response:" + response.raw());
                            if (response.isSuccessful()) {
                                ProductDetailResponse productDetailResponse = new ProductDetailResponse();
                                productDetailResponse.setProductDetails(response.body());
                                productsConfig.setValue(productDetailResponse);
                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                ProductDetailResponse productDetailResponse = new ProductDetailResponse();
                                productDetailResponse.setLocalMessage(msg);
                                productsConfig.setValue(productDetailResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<ProductVariantDetails> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            ProductDetailResponse productDetailResponse = new ProductDetailResponse();
                            productDetailResponse.setLocalMessage(msg);
                            productsConfig.setValue(productDetailResponse);
                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            ProductDetailResponse productDetailResponse = new ProductDetailResponse();
            productDetailResponse.setLocalMessage(message);
            productsConfig.setValue(productDetailResponse);
        }
        return productsConfig;
    }

    /**
     * Saves an address by posting the request's Address and forwards SaveAddressResponse. It takes
     * the narrower SaveAddressRequest type but reads only the same URI, header and post-data
     * accessors that the generic methods use.
     */
    @Override
    public MutableLiveData<SaveAddressResponse> saveAddress(SaveAddressRequest networkRequest) {

        MutableLiveData<SaveAddressResponse> saveAddResponse = new MutableLiveData<>();

        try {
            // The post data must be an Address. Any other type fails the cast inside the try and
            // is reported as unable_to_make_request.
            apiInterface.saveAddress(networkRequest.getUri().value(), networkRequest.getHeaderParam(), (Address) networkRequest.getPostData())
                    .enqueue(new Callback<SaveAddressResponse>() {
                        @Override
                        public void onResponse(Call<SaveAddressResponse> call, Response<SaveAddressResponse> response) {
                            Logger.debug(TAG, "Save Address Response : " + response.raw());
                            if (response.isSuccessful()) {
                                SaveAddressResponse saveAddressResponse = response.body();
                                saveAddResponse.setValue(saveAddressResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                SaveAddressResponse saveAddressResponse = new SaveAddressResponse();
                                saveAddressResponse.setLocalMessage(msg);
                                saveAddResponse.setValue(saveAddressResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<SaveAddressResponse> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            SaveAddressResponse saveAddressResponse = new SaveAddressResponse();
                            saveAddressResponse.setLocalMessage(msg);
                            saveAddResponse.setValue(saveAddressResponse);

                        }
                    });
        }
        catch (Exception ex)
        {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            SaveAddressResponse saveResponse = new SaveAddressResponse();
            saveResponse.setLocalMessage(message);
            saveAddResponse.setValue(saveResponse);
        }
        return saveAddResponse;
    }

    /**
     * Fetches saved addresses, which arrive as a JSON object mapping string keys to Address values
     * rather than as an array. The method flattens them into the list held by AddressListResponse.
     */
    @Override
    public MutableLiveData<AddressListResponse> getAddressList(NetworkRequest networkRequest) {
        MutableLiveData<AddressListResponse> addressListRes = new MutableLiveData<>();

        // As in getProductList, this log line is outside the try, so a null URI here throws to the
        // caller.
        Logger.debug(TAG, "getAddressList URI:" + networkRequest.getUri().value());

        try{
            apiInterface.getAddressList(networkRequest.getUri().value(), networkRequest.getHeaderParam())
                    .enqueue(new Callback<Map<String, Address>>() {
                        @Override
                        public void onResponse(Call<Map<String, Address>> call, Response<Map<String, Address>> response) {
                            Logger.debug(TAG, "getAddressList response:" + response.raw());
                            if (response.isSuccessful()) {
                                Map<String, Address> addressListResponse = response.body();

                                ArrayList<Address> addresses = new ArrayList<>();
                                // A null body, as from a 204 reply, skips the loop and still sets
                                // a response with an empty list. The success path therefore never
                                // carries a null address list.
                                if (addressListResponse != null) {
                                    for (Map.Entry<String, Address> data : addressListResponse.entrySet()) {
                                        // The map key is written into each Address with setId,
                                        // replacing any id the value held, so each list element
                                        // keeps its key after the keys are dropped. The list order
                                        // follows the map's iteration order.
                                        Address address = data.getValue();
                                        address.setId(data.getKey());
                                        addresses.add(address);
                                    }
                                }
                                AddressListResponse addressListResponseOut = new AddressListResponse();
                                addressListResponseOut.setAddresses(addresses);
                                // Set even when the list is empty, so an empty address book
                                // arrives as a success with zero entries, not as an error.
                                addressListRes.setValue(addressListResponseOut);

                            } else {
                                AddressListResponse addressListResponse = new AddressListResponse();
                                Message msg = RetrofitErrorHandler.handleError(response);
                                addressListResponse.setLocalMessage(msg);
                                addressListRes.setValue(addressListResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<Map<String, Address>> call, Throwable t) {
                            Logger.debug(TAG, "getProductList error:"+t.getMessage());
                            AddressListResponse addressListResponse = new AddressListResponse();
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            addressListResponse.setLocalMessage(msg);
                            addressListRes.setValue(addressListResponse);

                        }
                    });
        }catch(Exception ex)
        {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            AddressListResponse addressListResponse = new AddressListResponse();
            addressListResponse.setLocalMessage(message);
            addressListRes.setValue(addressListResponse);
        }

        return addressListRes;
    }

    /**
     * Fetches the undeliverable stores using query params and wraps the returned array in
     * GetUndeliverableStores.
     */
    @Override
    public MutableLiveData<GetUndeliverableStores> getUndeliverableStores(GetUndeliverableStoresRequest networkRequest) {
        MutableLiveData<GetUndeliverableStores> liveResponse = new MutableLiveData<>();

        Logger.debug(TAG, "getUndeliverableStores URI:" + networkRequest.getUri().value());

        try{
            apiInterface.getUndeliverableStores(networkRequest.getUri().value(), networkRequest.getHeaderParam(), networkRequest.getParams())
                    .enqueue(new Callback<List<Store>>() {
                        @Override
                        public void onResponse(Call<List<Store>> call, Response<List<Store>> response) {
                            Logger.debug(TAG, "getUndeliverableStores response:" + response.raw());
                            // One wrapper is created before the status check and filled by
                            // whichever branch runs. Only one branch runs per response, so it is
                            // set exactly once.
                            GetUndeliverableStores undeliverableStores = new GetUndeliverableStores();
                            if (response.isSuccessful()) {
                                undeliverableStores.setUndeliverableStores(response.body());
                                liveResponse.setValue(undeliverableStores);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError(response);
                                undeliverableStores.setLocalMessage(msg);
                                liveResponse.setValue(undeliverableStores);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Store>> call, Throwable t) {
                            Logger.debug(TAG, "getUndeliverableStores error:"+t.getMessage());
                            GetUndeliverableStores undeliverableStores = new GetUndeliverableStores();
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            undeliverableStores.setLocalMessage(msg);
                            liveResponse.setValue(undeliverableStores);
                        }
                    });
        }catch(Exception ex)
        {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            GetUndeliverableStores undeliverableStores = new GetUndeliverableStores();
            undeliverableStores.setLocalMessage(message);
            liveResponse.setValue(undeliverableStores);
        }

        return liveResponse;
    }

    /**
     * Fetches a map from each string key to a list of strings and stores it unchanged in the
     * response's public statesWithCities field. No reshaping is done, so a null body leaves that
     * field null.
     */
    @Override
    public MutableLiveData<StateWiseCitiesResponse> getStatesWiseCities(StatesWiseCitiesRequest netRequest) {

        MutableLiveData<StateWiseCitiesResponse> statesWiseCitiesResponse = new MutableLiveData<>();
        try {
            apiInterface.getStatesWiseCities(netRequest.getUri().value(), netRequest.getHeaderParam())
                    .enqueue(new Callback<Map<String, List<String>>>() {
                        @Override
                        public void onResponse(Call<Map<String, List<String>>> call, Response<Map<String, List<String>>> response) {
                            Logger.debug(TAG, "Save Address Response : " + response.raw());
                            if (response.isSuccessful()) {
                                Map<String, List<String>> stateWiseCities = response.body();
                                StateWiseCitiesResponse statesWiseCities = new StateWiseCitiesResponse();
                                // Assigned to a public field directly rather than through a
                                // setter.
                                statesWiseCities.statesWithCities = stateWiseCities;
                                statesWiseCitiesResponse.setValue(statesWiseCities);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                StateWiseCitiesResponse stateWiseCitiesResponse = new StateWiseCitiesResponse();
                                stateWiseCitiesResponse.setLocalMessage(msg);
                                statesWiseCitiesResponse.setValue(stateWiseCitiesResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<Map<String, List<String>>> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            StateWiseCitiesResponse stateWiseCitiesResponse = new StateWiseCitiesResponse();
                            stateWiseCitiesResponse.setLocalMessage(msg);
                            statesWiseCitiesResponse.setValue(stateWiseCitiesResponse);

                        }
                    });
        }
        catch (Exception ex)
        {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            StateWiseCitiesResponse stateWiseCitiesResponse = new StateWiseCitiesResponse();
            stateWiseCitiesResponse.setLocalMessage(message);
            statesWiseCitiesResponse.setValue(stateWiseCitiesResponse);
        }

        return statesWiseCitiesResponse;
    }


    /**
     * Pushes the local cart as a SyncCartDto and forwards SyncCartResponse. There is no try block,
     * so a failed cast or a request-building exception reaches the caller instead of being set on
     * the LiveData.
     */
    @Override
    public MutableLiveData<SyncCartResponse> syncCartItems(NetworkRequest networkRequest) {
        Logger.info(TAG,"syncCartItems: initiating a syncing request URi:" + networkRequest.getUri().value());
        // A separate Gson instance serialises the post data only for this info log, walking the
        // whole object on every sync. Retrofit does its own conversion when the request body is
        // written.
        Logger.info(TAG,"syncCartItems: post bean:" + new Gson().toJson(networkRequest.getPostData()));
        MutableLiveData<SyncCartResponse> mutableSyncCartResponse = new MutableLiveData<>();
        apiInterface.syncCartRequest(networkRequest.getUri().value(), networkRequest.getHeaderParam(),
                (SyncCartDto) networkRequest.getPostData())
                .enqueue(new Callback<SyncCartResponse>() {
                    @Override
                    public void onResponse(Call<SyncCartResponse> call, Response<SyncCartResponse> response) {
                        Logger.debug(TAG, "SyncCart response:" + response.raw());
                        if (response.isSuccessful()) {
                            SyncCartResponse cartResponse = response.body();
                            mutableSyncCartResponse.setValue(cartResponse);

                        } else {
                            Message message = RetrofitErrorHandler.handleError(response);
                            SyncCartResponse cartResponse = new SyncCartResponse();
                            cartResponse.setLocalMessage(message);
                            mutableSyncCartResponse.setValue(cartResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<SyncCartResponse> call, Throwable t) {
                        Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                        SyncCartResponse syncCartResponse = new SyncCartResponse();
                        syncCartResponse.setLocalMessage(msg);
                        mutableSyncCartResponse.setValue(syncCartResponse);

                    }
                });
        return mutableSyncCartResponse;
    }

    /**
     * Posts a VerifyCartRequestDto and forwards GetBasketItemsResponse. getBasketSummary and
     * verifyCart send the same DTO type, so one request body can drive all three endpoints.
     */
    @Override
    public MutableLiveData<GetBasketItemsResponse> getBasketItems(NetworkRequest networkRequest) {
        MutableLiveData<GetBasketItemsResponse> basketItemData = new MutableLiveData<>();
        try{
            // No query path is appended here, unlike getProductDetails; the URI value alone names
            // the endpoint.
            String uri = networkRequest.getUri().value() ;
            apiInterface.getBasketItems(uri, networkRequest.getHeaderParam(), (VerifyCartRequestDto)
                    networkRequest.getPostData())
                    .enqueue(new Callback<GetBasketItemsResponse>() {
                        @Override
                        public void onResponse(Call<GetBasketItemsResponse> call,
                                                            Response<GetBasketItemsResponse> response) {
                            Logger.debug(TAG, "server response:" + response.raw());
                            if (response.isSuccessful()) {
                                GetBasketItemsResponse getBasketItemsResponse = response.body();
                                basketItemData.setValue(getBasketItemsResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError(response);
                                GetBasketItemsResponse getBasketItemsResponse = new GetBasketItemsResponse();
                                getBasketItemsResponse.setLocalMessage(msg);
                                basketItemData.setValue(getBasketItemsResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<GetBasketItemsResponse> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetBasketItemsResponse getBasketItemsResponse = new GetBasketItemsResponse();
                            getBasketItemsResponse.setLocalMessage(msg);
                            basketItemData.setValue(getBasketItemsResponse);

                        }
                    });
        }catch (Exception ex)
        {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            GetBasketItemsResponse getBasketItemsResponse = new GetBasketItemsResponse();
            getBasketItemsResponse.setLocalMessage(message);
            basketItemData.setValue(getBasketItemsResponse);
        }

        return basketItemData;

    }

    /**
     * Posts the same VerifyCartRequestDto type as getBasketItems to a different endpoint and
     * forwards GetBasketSummaryResponse. Error replies are logged raw a second time before
     * handleError reads them.
     */
    @Override
    public MutableLiveData<GetBasketSummaryResponse> getBasketSummary(NetworkRequest networkRequest) {
        MutableLiveData<GetBasketSummaryResponse> basketItemData = new MutableLiveData<>();
        try{
            String uri = networkRequest.getUri().value() ;
            apiInterface.getBasketSummary(uri, networkRequest.getHeaderParam(), (VerifyCartRequestDto)
                    networkRequest.getPostData())
                    .enqueue(new Callback<GetBasketSummaryResponse>() {
                        @Override
                        public void onResponse(Call<GetBasketSummaryResponse> call,
                                               Response<GetBasketSummaryResponse> response) {
                            Logger.debug(TAG, "server response:" + response.raw());
                            if (response.isSuccessful()) {
                                GetBasketSummaryResponse summaryResponse = response.body();
                                basketItemData.setValue(summaryResponse);

                            } else {
                                Logger.debug(TAG, "error:" + response.raw());
                                Message msg = RetrofitErrorHandler.handleError(response);
                                GetBasketSummaryResponse summaryResponse = new GetBasketSummaryResponse();
                                summaryResponse.setLocalMessage(msg);
                                basketItemData.setValue(summaryResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<GetBasketSummaryResponse> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetBasketSummaryResponse summaryResponse = new GetBasketSummaryResponse();
                            summaryResponse.setLocalMessage(msg);
                            basketItemData.setValue(summaryResponse);

                        }
                    });
        }catch (Exception ex)
        {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            GetBasketSummaryResponse summaryResponse = new GetBasketSummaryResponse();
            summaryResponse.setLocalMessage(message);
            basketItemData.setValue(summaryResponse);
        }

        return basketItemData;

    }

    /**
     * Asks the server to clear the cart, passing the request's query params. The success body is
     * not read. A fresh ClearCartResponse with no local message is set, so success is recognised
     * only by that message being absent.
     */
    @Override
    public MutableLiveData<ClearCartResponse> clearCart(NetworkRequest netRequest) {

        MutableLiveData<ClearCartResponse> clearCartLiveData = new MutableLiveData<>();
        try {
            apiInterface.clearCart(netRequest.getUri().value(), netRequest.getHeaderParam(), netRequest.getParams())
                    .enqueue(new Callback<ClearCartResponse>() {
                        @Override
                        public void onResponse(Call<ClearCartResponse> call, Response<ClearCartResponse> response) {
                            Logger.debug(TAG, "clearCart response : " + response.raw());
                            if (response.isSuccessful()) {
                                // Any data in the 2xx body is discarded; observers get nothing
                                // beyond this empty object.
                                ClearCartResponse clearCartResponse = new ClearCartResponse();
                                clearCartLiveData.setValue(clearCartResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                ClearCartResponse clearCartResponse = new ClearCartResponse();
                                clearCartResponse.setLocalMessage(msg);
                                clearCartLiveData.setValue(clearCartResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<ClearCartResponse> call, Throwable t) {
                            Logger.error(TAG, "getAppVersion failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            ClearCartResponse clearCartResponse = new ClearCartResponse();
                            clearCartResponse.setLocalMessage(msg);
                            clearCartLiveData.setValue(clearCartResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "clearCart exception ::" + ex.getMessage());
            // This catch passes the exception itself to handleConnectionErr instead of building an
            // unable_to_make_request Message. The reported message therefore depends on how that
            // handler classifies, for instance, a ClassCastException or a NullPointerException.
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            ClearCartResponse clearCartResponse = new ClearCartResponse();
            clearCartResponse.setLocalMessage(msg);
            clearCartLiveData.setValue(clearCartResponse);
        }

        return clearCartLiveData;
    }

    /**
     * Deletes the address named by the query path appended to the URI value and forwards
     * DeleteAddressResponse. No try surrounds the call, so a null URI or a rejected path throws to
     * the caller.
     */
    @Override
    public MutableLiveData<DeleteAddressResponse> deleteAddress(DeleteAddressRequest networkRequest) {

        MutableLiveData<DeleteAddressResponse> responseLiveData = new MutableLiveData<>();
        // Java string concatenation turns a null query path into the text 'null', so a missing
        // path produces a URI ending in that word rather than an exception.
        String uri = networkRequest.getUri().value() + networkRequest.getQueryPath();
        apiInterface.deleteAddressRequest(uri, networkRequest.getHeaderParam())
                .enqueue(new Callback<DeleteAddressResponse>() {
                    @Override
                    public void onResponse(Call<DeleteAddressResponse> call, Response<DeleteAddressResponse> response) {
                        if (response.isSuccessful()) {
                            DeleteAddressResponse deleteAddressResponse = response.body();
                            responseLiveData.setValue(deleteAddressResponse);
                        } else {
                            Message msg = RetrofitErrorHandler.handleError(response);
                            DeleteAddressResponse deleteAddressResponse = new DeleteAddressResponse();
                            deleteAddressResponse.setLocalMessage(msg);
                            responseLiveData.setValue(deleteAddressResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteAddressResponse> call, Throwable t) {
                        Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                         DeleteAddressResponse deleteAddressResponse= new DeleteAddressResponse();
                        deleteAddressResponse.setLocalMessage(msg);
                        responseLiveData.setValue(deleteAddressResponse);

                    }
                });

        return responseLiveData;
    }

    /**
     * Fetches user info. The request carries no params or body, so the URI value and the headers
     * alone decide what is returned.
     */
    @Override
    public MutableLiveData<GetUserInfoResponse> getUserInfo(NetworkRequest netRequest) {
        MutableLiveData<GetUserInfoResponse> userInfo = new MutableLiveData<>();
        try {
            apiInterface.getUserInfo(netRequest.getUri().value(), netRequest.getHeaderParam())
                    .enqueue(new Callback<GetUserInfoResponse>() {
                        @Override
                        public void onResponse(Call<GetUserInfoResponse> call, Response<GetUserInfoResponse> response) {
                            Logger.debug(TAG, "getUserInfo response : " + response.raw());
                            if (response.isSuccessful()) {
                                GetUserInfoResponse profileResponse = response.body();
                                userInfo.setValue(profileResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                GetUserInfoResponse getUserInfoResponse = new GetUserInfoResponse();
                                getUserInfoResponse.setLocalMessage(msg);
                                userInfo.setValue(getUserInfoResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<GetUserInfoResponse> call, Throwable t) {
                            Logger.error(TAG, "getUserInfo failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetUserInfoResponse getUserInfoResponse = new GetUserInfoResponse();
                            getUserInfoResponse.setLocalMessage(msg);
                            userInfo.setValue(getUserInfoResponse);
                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "verify payment failure ::" + ex.getMessage());
            // Like clearCart, this passes the exception to handleConnectionErr, so the message
            // follows that handler's classification.
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            GetUserInfoResponse getUserInfoResponse = new GetUserInfoResponse();
            getUserInfoResponse.setLocalMessage(msg);
            userInfo.setValue(getUserInfoResponse);
        }
        return userInfo;
    }

    /**
     * Checks the cart by posting a VerifyCartRequestDto and forwards VerifyCartResponse. The URI
     * and post data are logged at info level first. There is no try block, so an exception from
     * those logs, the cast or building the call reaches the caller.
     */
    @Override
    public MutableLiveData<VerifyCartResponse> verifyCart(NetworkRequest networkRequest) {
        Logger.info(TAG, "verifyCart: initiating a verify cart URi:" + networkRequest.getUri().value());
        // Gson writes the text 'null' for null post data. The null then passes the cast below
        // unchanged.
        Logger.info(TAG, "verifyCart: post bean:" + new Gson().toJson(networkRequest.getPostData()));
        MutableLiveData<VerifyCartResponse> mutableVerifyCartResponse = new MutableLiveData<>();
        apiInterface.verifyCart(networkRequest.getUri().value(), networkRequest.getHeaderParam(),
                (VerifyCartRequestDto) networkRequest.getPostData())
                .enqueue(new Callback<VerifyCartResponse>() {
                    @Override
                    public void onResponse(Call<VerifyCartResponse> call, Response<VerifyCartResponse> response) {
                        Logger.debug(TAG, "verifyCart response:" + response.raw());
                        if (response.isSuccessful()) {
                            VerifyCartResponse verifyCartResponse = response.body();
                            mutableVerifyCartResponse.setValue(verifyCartResponse);

                        } else {
                            Message message = RetrofitErrorHandler.handleError(response);
                            VerifyCartResponse verifyCartResponse = new VerifyCartResponse();
                            verifyCartResponse.setLocalMessage(message);
                            mutableVerifyCartResponse.setValue(verifyCartResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyCartResponse> call, Throwable t) {
                        Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                        VerifyCartResponse verifyCartResponse = new VerifyCartResponse();
                        verifyCartResponse.setLocalMessage(msg);
                        mutableVerifyCartResponse.setValue(verifyCartResponse);

                    }
                });
        return mutableVerifyCartResponse;
    }

    /**
     * Posts a VerifyAddressRequestDto and forwards VerifyAddressResponse, following the same flow
     * as verifyCart. The body is logged as JSON first, and no try block catches an exception
     * raised before enqueue.
     */
    @Override
    public MutableLiveData<VerifyAddressResponse> verifyAddress(NetworkRequest networkRequest) {
        Logger.info(TAG, "verifyCart: initiating a verify cart URi:" + networkRequest.getUri().value());
        Logger.info(TAG, "verifyCart: post bean:" + new Gson().toJson(networkRequest.getPostData()));
        MutableLiveData<VerifyAddressResponse> verifyAddressLiveData = new MutableLiveData<>();
        apiInterface.verifyAddress(networkRequest.getUri().value(), networkRequest.getHeaderParam(),
                (VerifyAddressRequestDto) networkRequest.getPostData())
                .enqueue(new Callback<VerifyAddressResponse>() {
                    @Override
                    public void onResponse(Call<VerifyAddressResponse> call, Response<VerifyAddressResponse> response) {
                        Logger.debug(TAG, "verifyCart response:" + response.raw());
                        if (response.isSuccessful()) {
                            VerifyAddressResponse verifyCartResponse = response.body();
                            verifyAddressLiveData.setValue(verifyCartResponse);

                        } else {
                            Message message = RetrofitErrorHandler.handleError(response);
                            VerifyAddressResponse verifyCartResponse = new VerifyAddressResponse();
                            verifyCartResponse.setLocalMessage(message);
                            verifyAddressLiveData.setValue(verifyCartResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyAddressResponse> call, Throwable t) {
                        Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                        VerifyAddressResponse verifyCartResponse = new VerifyAddressResponse();
                        verifyCartResponse.setLocalMessage(msg);
                        verifyAddressLiveData.setValue(verifyCartResponse);

                    }
                });
        return verifyAddressLiveData;
    }

    /**
     * Sends the post data as a GetRazorIDRequestBody and forwards GetRPOrderIDResponse on success.
     * Error replies and failures become an empty GetRPOrderIDResponse with a local message.
     */
    @Override
    public MutableLiveData<GetRPOrderIDResponse> getRPOrderID(NetworkRequest netRequest) {
        MutableLiveData<GetRPOrderIDResponse> liveRazorpayIDResponse = new MutableLiveData<>();
        try {
            apiInterface.getRPOrderID(netRequest.getUri().value(), netRequest.getHeaderParam(),
                    (GetRazorIDRequestBody) netRequest.getPostData())
                    .enqueue(new Callback<GetRPOrderIDResponse>() {
                        @Override
                        public void onResponse(Call<GetRPOrderIDResponse> call, Response<GetRPOrderIDResponse> response) {
                            Logger.debug(TAG, "getRPOrderID response : " + response.raw());
                            if (response.isSuccessful()) {
                                GetRPOrderIDResponse razorpayOrderResponse = response.body();
                                liveRazorpayIDResponse.setValue(razorpayOrderResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                GetRPOrderIDResponse razorpayOrderResponse = new GetRPOrderIDResponse();
                                razorpayOrderResponse.setLocalMessage(msg);
                                liveRazorpayIDResponse.setValue(razorpayOrderResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<GetRPOrderIDResponse> call, Throwable t) {
                            Logger.error(TAG, "get Razorpay id failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetRPOrderIDResponse razorpayOrderResponse = new GetRPOrderIDResponse();
                            razorpayOrderResponse.setLocalMessage(msg);
                            liveRazorpayIDResponse.setValue(razorpayOrderResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "get razor pay id exception ::" + ex.getMessage());
            // The exception itself goes to handleConnectionErr, so a cast failure on the post data
            // is reported through the connection-error mapping.
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            GetRPOrderIDResponse razorpayOrderResponse = new GetRPOrderIDResponse();
            razorpayOrderResponse.setLocalMessage(msg);
            liveRazorpayIDResponse.setValue(razorpayOrderResponse);
        }
        return liveRazorpayIDResponse;
    }

    /**
     * Cancels an order by posting a CancelOrderReqBody and forwards CancelOrderResponse. It shares
     * its response type with cancelExistingOrder, which differs in the request body type and the
     * endpoint the URI names.
     */
    @Override
    public MutableLiveData<CancelOrderResponse> cancelOrder(NetworkRequest netRequest) {
        MutableLiveData<CancelOrderResponse> cancelOrderResponse= new MutableLiveData<>();
        try {
            apiInterface.cancelOrder(netRequest.getUri().value(), netRequest.getHeaderParam(),
                    (CancelOrderReqBody) netRequest.getPostData())
                    .enqueue(new Callback<CancelOrderResponse>() {
                        @Override
                        public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {
                            Logger.debug(TAG, "cancelOrder response : " + response.raw());
                            if (response.isSuccessful()) {
                                CancelOrderResponse orderIDResponse = response.body();
                                cancelOrderResponse.setValue(orderIDResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                CancelOrderResponse orderIDResponse = new CancelOrderResponse();
                                orderIDResponse.setLocalMessage(msg);
                                cancelOrderResponse.setValue(orderIDResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<CancelOrderResponse> call, Throwable t) {
                            Logger.error(TAG, "get Razorpay id failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            CancelOrderResponse orderIDResponse = new CancelOrderResponse();
                            orderIDResponse.setLocalMessage(msg);
                            cancelOrderResponse.setValue(orderIDResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "get razor pay id exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            CancelOrderResponse orderIDResponse = new CancelOrderResponse();
            orderIDResponse.setLocalMessage(msg);
            cancelOrderResponse.setValue(orderIDResponse);
        }
        return cancelOrderResponse;
    }

    /**
     * Fetches the list of cancel reasons with query params and wraps it in
     * OrderCancelReasonsResponse.
     */
    @Override
    public MutableLiveData<OrderCancelReasonsResponse> getOrderCancelReasons(OrderCancelReasonsRequest netRequest) {
        MutableLiveData<OrderCancelReasonsResponse> orderCancelReasonsMutableLiveData= new MutableLiveData<>();
        try {
            apiInterface.getOrderCancelReasons(netRequest.getUri().value(), netRequest.getHeaderParam(), netRequest.getParams())
                    .enqueue(new Callback<List<String>>() {
                        @Override
                        public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                            if (response.isSuccessful()) {
                                OrderCancelReasonsResponse orderCancelRes = new OrderCancelReasonsResponse();
                                // The cast to ArrayList relies on the converter building an
                                // ArrayList for the List, which is Gson's default. Any other List
                                // implementation would throw ClassCastException inside the
                                // callback, where no catch applies. A null body passes the cast as
                                // null.
                                orderCancelRes.setOrderCancelReasons((ArrayList<String>) response.body());
                                orderCancelReasonsMutableLiveData.setValue(orderCancelRes);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                OrderCancelReasonsResponse orderCancelRes = new OrderCancelReasonsResponse();
                                orderCancelRes.setLocalMessage(msg);
                                orderCancelReasonsMutableLiveData.setValue(orderCancelRes);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<String>> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            OrderCancelReasonsResponse orderCancelRes = new OrderCancelReasonsResponse();
                            orderCancelRes.setLocalMessage(msg);
                            orderCancelReasonsMutableLiveData.setValue(orderCancelRes);
                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "getOrderCancelReason exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            OrderCancelReasonsResponse orderCancelRes = new OrderCancelReasonsResponse();
            orderCancelRes.setLocalMessage(msg);
            orderCancelReasonsMutableLiveData.setValue(orderCancelRes);
        }
        return orderCancelReasonsMutableLiveData;
    }

    /**
     * Cancels an existing order by posting a CancelExistingOrderReqBody. The result comes back as
     * the same CancelOrderResponse type that cancelOrder uses, so observers of either can share
     * handling.
     */
    @Override
    public MutableLiveData<CancelOrderResponse> cancelExistingOrder(NetworkRequest netReq) {
        MutableLiveData<CancelOrderResponse> cancelOrderResponse = new MutableLiveData<>();
        try {
            apiInterface.cancelExistingOrder(netReq.getUri().value(), netReq.getHeaderParam(),
                    (CancelExistingOrderReqBody) netReq.getPostData())
                    .enqueue(new Callback<CancelOrderResponse>() {
                        @Override
                        public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {
                            Logger.debug(TAG, "cancelExistingOrder response : " + response.raw());
                            if (response.isSuccessful()) {
                                CancelOrderResponse orderIDResponse = response.body();
                                cancelOrderResponse.setValue(orderIDResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                CancelOrderResponse orderIDResponse = new CancelOrderResponse();
                                orderIDResponse.setLocalMessage(msg);
                                cancelOrderResponse.setValue(orderIDResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<CancelOrderResponse> call, Throwable t) {
                            Logger.error(TAG, " Cancel Order failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            CancelOrderResponse orderIDResponse = new CancelOrderResponse();
                            orderIDResponse.setLocalMessage(msg);
                            cancelOrderResponse.setValue(orderIDResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "Cancel Order exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            CancelOrderResponse orderIDResponse = new CancelOrderResponse();
            orderIDResponse.setLocalMessage(msg);
            cancelOrderResponse.setValue(orderIDResponse);
        }
        return cancelOrderResponse;
    }

    /**
     * Fetches banner data, a CategoriesAndOffersInfo body, using only the URI and headers. The
     * body goes into a new GetBannerResponse, and a null body leaves its info field null.
     */
    @Override
    public MutableLiveData<GetBannerResponse> getBanners(GetBannerRequest getBannerRequest) {

        MutableLiveData<GetBannerResponse> getBannerResponse = new MutableLiveData<>();
        try {
            apiInterface.getBanners(getBannerRequest.getUri().value(),
                    getBannerRequest.getHeaderParam())
                    .enqueue(new Callback<CategoriesAndOffersInfo>() {
                        @Override
                        public void onResponse(Call<CategoriesAndOffersInfo> call, Response<CategoriesAndOffersInfo> response) {
                            Logger.debug(TAG, "getBanners response : " + response.raw());
                            if (response.isSuccessful()) {
                                GetBannerResponse bannerResponse = new GetBannerResponse();
                                // info is a public field set directly, not through a setter.
                                bannerResponse.info = response.body();
                                getBannerResponse.setValue(bannerResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                GetBannerResponse bannerIDResponse = new GetBannerResponse();
                                bannerIDResponse.setLocalMessage(msg);
                                getBannerResponse.setValue(bannerIDResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<CategoriesAndOffersInfo> call, Throwable t) {
                            Logger.error(TAG, "getBanners failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetBannerResponse bannerIDResponse = new GetBannerResponse();
                            bannerIDResponse.setLocalMessage(msg);
                            getBannerResponse.setValue(bannerIDResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "getBanners exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            GetBannerResponse bannerIDResponse = new GetBannerResponse();
            bannerIDResponse.setLocalMessage(msg);
            getBannerResponse.setValue(bannerIDResponse);
        }
        return getBannerResponse;
    }

    /**
     * Posts a PaymentRequestBody and forwards VerifyPaymentResponse. Unlike getRPOrderID and
     * cancelOrder, its catch reports unable_to_make_request rather than passing the exception to
     * handleConnectionErr.
     */
    @Override
    public MutableLiveData<VerifyPaymentResponse> verifyPayment(NetworkRequest netRequest) {
        MutableLiveData<VerifyPaymentResponse> livePaymentResponse = new MutableLiveData<>();

        try {
            apiInterface.verifyPayment(netRequest.getUri().value(), netRequest.getHeaderParam(),
                    (PaymentRequestBody) netRequest.getPostData())
                    .enqueue(new Callback<VerifyPaymentResponse>() {
                        @Override
                        public void onResponse(Call<VerifyPaymentResponse> call, Response<VerifyPaymentResponse> response) {
                            Logger.debug(TAG, "verifyPayment response:" + response.raw());
                            if (response.isSuccessful()) {
                                VerifyPaymentResponse paymentResponse = response.body();
                                livePaymentResponse.setValue(paymentResponse);

                            } else {
                                Message message = RetrofitErrorHandler.handleError(response);
                                VerifyPaymentResponse paymentResponse = new VerifyPaymentResponse();
                                paymentResponse.setLocalMessage(message);
                                livePaymentResponse.setValue(paymentResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<VerifyPaymentResponse> call, Throwable t) {
                            Logger.error(TAG, "verify payment failure ::" + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            VerifyPaymentResponse paymentResponse = new VerifyPaymentResponse();
                            paymentResponse.setLocalMessage(msg);
                            livePaymentResponse.setValue(paymentResponse);
                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "verify payment exception::" + ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            VerifyPaymentResponse paymentResponse = new VerifyPaymentResponse();
            paymentResponse.setLocalMessage(message);
            livePaymentResponse.setValue(paymentResponse);
        }
        return livePaymentResponse;
    }

    /**
     * Fetches payment modes with query params. The bare array is wrapped with setPaymentModes, so
     * a null body gives a wrapper holding null.
     */
    @Override
    public MutableLiveData<GetPaymentModeResponse> getPaymentModes(NetworkRequest networkRequest) {
        MutableLiveData<GetPaymentModeResponse> modesLiveData = new MutableLiveData<>();
        try {
            apiInterface.getPaymentModes(networkRequest.getUri().value(), networkRequest.getHeaderParam()
                    , networkRequest.getParams())
                    .enqueue(new Callback<List<PaymentMode>>() {
                        @Override
                        public void onResponse(Call<List<PaymentMode>> call, Response<List<PaymentMode>> response) {
                            if (response.isSuccessful()) {
                                GetPaymentModeResponse getPaymentModeResponse = new GetPaymentModeResponse();
                                getPaymentModeResponse.setPaymentModes(response.body());
                                modesLiveData.setValue(getPaymentModeResponse);
                            } else {
                                Message msg = RetrofitErrorHandler.handleError(response);
                                GetPaymentModeResponse getPaymentModeResponse = new GetPaymentModeResponse();
                                getPaymentModeResponse.setLocalMessage(msg);
                                modesLiveData.setValue(getPaymentModeResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<List<PaymentMode>> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetPaymentModeResponse getPaymentModeResponse = new GetPaymentModeResponse();
                            getPaymentModeResponse.setLocalMessage(msg);
                            modesLiveData.setValue(getPaymentModeResponse);

                        }
                    });
        }catch (Exception ex)
        {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            GetPaymentModeResponse getPaymentModeResponse = new GetPaymentModeResponse();
            getPaymentModeResponse.setLocalMessage(message);
            modesLiveData.setValue(getPaymentModeResponse);
        }
        return modesLiveData;
    }

    /**
     * Fetches product search suggestions using the request's query params and forwards the
     * GetProdSrchSuggestionResponse body unchanged on success.
     */
    @Override
    public MutableLiveData<GetProdSrchSuggestionResponse> getProdSrchList(GetProdSrchSuggestionsRequest netRequest) {
        MutableLiveData<GetProdSrchSuggestionResponse> suggestions = new MutableLiveData<>();

        try{
            // Each call returns its own LiveData, so the result of an older query is never
            // delivered to a newer call's observer, although the older call still runs to
            // completion.
            apiInterface.getProdSrchSuggestions(netRequest.getUri().value(),netRequest.getHeaderParam(),netRequest.getParams()).enqueue(new Callback<GetProdSrchSuggestionResponse>() {
                @Override
                public void onResponse(Call<GetProdSrchSuggestionResponse> call, Response<GetProdSrchSuggestionResponse> response) {
                    if(response.isSuccessful()){
                        suggestions.setValue(response.body());
                    }else{
                        Message message = RetrofitErrorHandler.handleError(response);
                        GetProdSrchSuggestionResponse searchSuggestionsResponse = new GetProdSrchSuggestionResponse();
                        searchSuggestionsResponse.setLocalMessage(message);
                        suggestions.setValue(searchSuggestionsResponse);
                    }
                }

                @Override
                public void onFailure(Call<GetProdSrchSuggestionResponse> call, Throwable t) {
                    Message message = RetrofitErrorHandler.handleConnectionErr(t);
                    GetProdSrchSuggestionResponse searchSuggestionsResponse = new GetProdSrchSuggestionResponse();
                    searchSuggestionsResponse.setLocalMessage(message);
                    suggestions.setValue(searchSuggestionsResponse);
                }
            });
        }catch (Exception ex)
        {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            GetProdSrchSuggestionResponse suggestionsResponse = new GetProdSrchSuggestionResponse();
            suggestionsResponse.setLocalMessage(message);
            suggestions.setValue(suggestionsResponse);
        }
        return suggestions;
    }

    /**
     * Fetches order history, which arrives as a JSON object keyed by strings, and keeps only the
     * values as a list in OrderListResponse. No try surrounds the call, so request-building
     * exceptions reach the caller.
     */
    @Override
    public MutableLiveData<OrderListResponse> getOrdersHistory(OrderHistoryNetworkRequest netRequest) {
        MutableLiveData<OrderListResponse> responseMutableLiveData = new MutableLiveData<>();

        apiInterface.getOrdersHistory(netRequest.getUri().value(),netRequest.getHeaderParam()
        ).enqueue(new Callback<Map<String, OrderBean>>() {
            @Override
            public void onResponse(Call<Map<String, OrderBean>> call, Response<Map<String, OrderBean>> response) {
                if(response.isSuccessful()){
                    Map<String, OrderBean>  map= response.body();
                    List<OrderBean> orders = new ArrayList<>();

                    // The if guards only the for loop below it. With a null body the list stays
                    // empty and is still set as a success. The keys are dropped, so any id they
                    // held survives only if the OrderBean value also contains it.
                    if (map != null)
                    for(Map.Entry<String, OrderBean> entry : map.entrySet()){
                        orders.add(entry.getValue());
                    }

                    OrderListResponse orderListResponse = new OrderListResponse();
                    // orders is a public field assigned directly, and on this path it is never
                    // null.
                    orderListResponse.orders = orders;
                    responseMutableLiveData.setValue(orderListResponse);
                }else {
                    OrderListResponse orderListResponse = new OrderListResponse();
                    orderListResponse.setLocalMessage(RetrofitErrorHandler.handleError(response));
                    responseMutableLiveData.setValue(orderListResponse);
                }
            }

            @Override
            public void onFailure(Call<Map<String, OrderBean>> call, Throwable t) {
                OrderListResponse orderListResponse = new OrderListResponse();
                orderListResponse.setLocalMessage(RetrofitErrorHandler.handleConnectionErr(t));
                responseMutableLiveData.setValue(orderListResponse);
            }
        });

        return responseMutableLiveData;
    }

    /**
     * Fetches one order by appending the query path to the URI value and wraps the OrderBean reply
     * with setDetails. There is no try, so a null URI throws to the caller.
     */
    @Override
    public MutableLiveData<OrderResponse> getOrderDetails(OrderDetailsNetworkRequest netRequest) {
        MutableLiveData<OrderResponse> responseMutableLiveData = new MutableLiveData<>();

        apiInterface.getOrderDetails(netRequest.getUri().value() + netRequest.getQueryPath(),netRequest.getHeaderParam()
        ).enqueue(new Callback<OrderBean>() {
            @Override
            public void onResponse(Call<OrderBean> call, Response<OrderBean> response) {
                if(response.isSuccessful()){
                    OrderResponse orderResponse = new OrderResponse();
                    orderResponse.setDetails(response.body());
                    responseMutableLiveData.setValue(orderResponse);
                }else {
                    OrderResponse orderResponse = new OrderResponse();
                    orderResponse.setLocalMessage(RetrofitErrorHandler.handleError(response));
                    responseMutableLiveData.setValue(orderResponse);
                }
            }

            @Override
            public void onFailure(Call<OrderBean> call, Throwable t) {

                OrderResponse orderResponse = new OrderResponse();
                orderResponse.setLocalMessage(RetrofitErrorHandler.handleConnectionErr(t));
                responseMutableLiveData.setValue(orderResponse);
            }
        });

        return responseMutableLiveData;
    }

    /**
     * Fetches status history using the same URI-plus-query-path scheme and forwards
     * OrderStatusHistoryResponse as parsed.
     */
    @Override
    public MutableLiveData<OrderStatusHistoryResponse> getOrderStatusHistory(OrderStatusHistoryRequest networkRequest) {
        MutableLiveData<OrderStatusHistoryResponse> responseMutableLiveData = new MutableLiveData<>();

        apiInterface.getStatusHistory(networkRequest.getUri().value() + networkRequest.getQueryPath(),
                networkRequest.getHeaderParam()).enqueue(new Callback<OrderStatusHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderStatusHistoryResponse> call, Response<OrderStatusHistoryResponse> response) {
                if (response.isSuccessful()) {
                    OrderStatusHistoryResponse historyResponse = response.body();
                    responseMutableLiveData.setValue(historyResponse);

                } else {
                    OrderStatusHistoryResponse historyResponse = new OrderStatusHistoryResponse();
                    historyResponse.setLocalMessage(RetrofitErrorHandler.handleError(response));
                    responseMutableLiveData.setValue(historyResponse);

                }
            }

            @Override
            public void onFailure(Call<OrderStatusHistoryResponse> call, Throwable t) {
                OrderStatusHistoryResponse statusHistoryResponse = new OrderStatusHistoryResponse();
                statusHistoryResponse.setLocalMessage(RetrofitErrorHandler.handleConnectionErr(t));
                responseMutableLiveData.setValue(statusHistoryResponse);
            }
        });

        return responseMutableLiveData;
    }

    /**
     * Fetches store-type info, which arrives as a JSON object keyed by store type, and turns it
     * into a list in GetStoreTypeInfoResponse. There is no try here, so nothing catches exceptions
     * raised before enqueue.
     */
    @Override
    public MutableLiveData<GetStoreTypeInfoResponse> getStoreTypeInfo(GetStoreTypeInfoRequest netRequest) {
        MutableLiveData<GetStoreTypeInfoResponse> responseMutableLiveData = new MutableLiveData<>();

        apiInterface.getStoreTypeInfo(netRequest.getUri().value(), netRequest.getHeaderParam())
                .enqueue(new Callback<Map<String, StoreTypeInfo>>() {
                    @Override
                    public void onResponse(Call<Map<String, StoreTypeInfo>> call,
                                           Response<Map<String, StoreTypeInfo>> response) {
                        if (response.isSuccessful()) {

                            Map<String, StoreTypeInfo> map = response.body();
                            ArrayList<StoreTypeInfo> list = new ArrayList<>();
                            if (map != null)
                            for (Map.Entry<String, StoreTypeInfo> e : map.entrySet()) {
                                // Writes the key into each value's public storeType field, so list
                                // elements still know their type once the keys are dropped. This
                                // changes the parsed objects in place.
                                e.getValue().storeType = e.getKey();
                                list.add(e.getValue());
                            }
                            GetStoreTypeInfoResponse infoResponse = new GetStoreTypeInfoResponse();
                            // Never null on this path, because the list exists before the null
                            // check on the map.
                            infoResponse.storeTypeInfos = list;
                            responseMutableLiveData.setValue(infoResponse);
                        } else {
                            GetStoreTypeInfoResponse infoResponse = new GetStoreTypeInfoResponse();
                            infoResponse.setLocalMessage(RetrofitErrorHandler.handleError(response));
                            responseMutableLiveData.setValue(infoResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<Map<String, StoreTypeInfo>> call, Throwable t) {
                        GetStoreTypeInfoResponse infoResponse = new GetStoreTypeInfoResponse();
                        infoResponse.setLocalMessage(RetrofitErrorHandler.handleConnectionErr(t));
                        responseMutableLiveData.setValue(infoResponse);
                    }
                });

        return responseMutableLiveData;
    }

    /**
     * Posts a ProdPriceInStoreReqBean and wraps the returned array of ProdPriceInStore entries
     * with setProdPriceInStoreList.
     */
    @Override
    public MutableLiveData<GetProdPriceInStoresResponse> getProdPriceInStores(GetProductPriceInStoresRequest networkRequest) {
        MutableLiveData<GetProdPriceInStoresResponse> productPriceRes = new MutableLiveData<>();

        try{
            apiInterface.getProdPriceInStores(networkRequest.getUri().value(), networkRequest.getHeaderParam(), (ProdPriceInStoreReqBean) networkRequest.getPostData())
                    .enqueue(new Callback<List<ProdPriceInStore>>() {
                        @Override
                        public void onResponse(Call<List<ProdPriceInStore>> call, Response<List<ProdPriceInStore>> response) {
                            if (response.isSuccessful()) {
                                GetProdPriceInStoresResponse getProdPriceInStoresResponse = new GetProdPriceInStoresResponse();
                                getProdPriceInStoresResponse.setProdPriceInStoreList(response.body());
                                productPriceRes.setValue(getProdPriceInStoresResponse);
                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                GetProdPriceInStoresResponse getProdPriceInStoresResponse = new GetProdPriceInStoresResponse();
                                getProdPriceInStoresResponse.setLocalMessage(msg);
                                productPriceRes.setValue(getProdPriceInStoresResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ProdPriceInStore>> call, Throwable t) {
                            Logger.debug(TAG, "getProductPriceInStores error:"+t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetProdPriceInStoresResponse getProdPriceInStoresResponse = new GetProdPriceInStoresResponse();
                            getProdPriceInStoresResponse.setLocalMessage(msg);
                            productPriceRes.setValue(getProdPriceInStoresResponse);

                        }
                    });
        }catch (Exception ex)
        {
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            GetProdPriceInStoresResponse getProdPriceInStoresResponse = new GetProdPriceInStoresResponse();
            getProdPriceInStoresResponse.setLocalMessage(message);
            productPriceRes.setValue(getProdPriceInStoresResponse);
        }

        return productPriceRes;
    }

    /**
     * Fetches app version info using only the URI and headers and forwards GetAppVersionResponse.
     * The raw response is logged for every reply, successful or not.
     */
    @Override
    public MutableLiveData<GetAppVersionResponse> getAppVersion(GetAppVersionRequest netRequest) {

        MutableLiveData<GetAppVersionResponse> appVersionLiveData = new MutableLiveData<>();
        try {
            apiInterface.getAppVersion(netRequest.getUri().value(), netRequest.getHeaderParam())
                    .enqueue(new Callback<GetAppVersionResponse>() {
                        @Override
                        public void onResponse(Call<GetAppVersionResponse> call, Response<GetAppVersionResponse> response) {
                            Logger.debug(TAG, "getAppVersion response : " + response.raw());
                            if (response.isSuccessful()) {
                                GetAppVersionResponse appVersionResponse = response.body();
                                appVersionLiveData.setValue(appVersionResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                GetAppVersionResponse appVersionResponse = new GetAppVersionResponse();
                                appVersionResponse.setLocalMessage(msg);
                                appVersionLiveData.setValue(appVersionResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<GetAppVersionResponse> call, Throwable t) {
                            Logger.error(TAG, "getAppVersion failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetAppVersionResponse appVersionResponse = new GetAppVersionResponse();
                            appVersionResponse.setLocalMessage(msg);
                            appVersionLiveData.setValue(appVersionResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "getAppVersion exception ::" + ex.getMessage());
            // Passes the exception to handleConnectionErr, so a null URI here is reported through
            // the connection-error mapping.
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            GetAppVersionResponse appVersionResponse = new GetAppVersionResponse();
            appVersionResponse.setLocalMessage(msg);
            appVersionLiveData.setValue(appVersionResponse);
        }
        return appVersionLiveData;
    }


    /**
     * Fetches returned orders with query params and places the array of OrderBean into the public
     * returnedOrders field. No try surrounds the call.
     */
    @Override
    public MutableLiveData<FetchReturnsResponse> fetchReturns(FetchReturnsRequest networkRequest) {
        MutableLiveData<FetchReturnsResponse> responseMutableLiveData = new MutableLiveData<>();

        apiInterface.fetchOrderReturns(networkRequest.getUri().value(), networkRequest.getHeaderParam()
        , networkRequest.getParams()).enqueue(new Callback<List<OrderBean>>() {
            @Override
            public void onResponse(Call<List<OrderBean>> call, Response<List<OrderBean>> response) {
                if(response.isSuccessful()){
                    FetchReturnsResponse fetchReturnsResponse = new FetchReturnsResponse();
                    // Assigned directly, so a null body leaves returnedOrders null rather than
                    // empty, unlike getOrdersHistory, which always builds a list.
                    fetchReturnsResponse.returnedOrders = response.body();
                    responseMutableLiveData.setValue(fetchReturnsResponse);
                }else {
                    FetchReturnsResponse fetchReturnsResponse = new FetchReturnsResponse();
                    fetchReturnsResponse.setLocalMessage(RetrofitErrorHandler.handleError(response));

                    responseMutableLiveData.setValue(fetchReturnsResponse);
                }
            }

            @Override
            public void onFailure(Call<List<OrderBean>> call, Throwable t) {

                FetchReturnsResponse fetchReturnsResponse = new FetchReturnsResponse();
                fetchReturnsResponse.setLocalMessage(RetrofitErrorHandler.handleConnectionErr(t));

                responseMutableLiveData.setValue(fetchReturnsResponse);
            }
        });


        return responseMutableLiveData;
    }

    /**
     * Posts an OrderReturn and forwards ReturnItemResponse unchanged on success.
     */
    @Override
    public MutableLiveData<ReturnItemResponse> returnItems(ReturnItemsRequest networkRequest) {
        MutableLiveData<ReturnItemResponse> returnResponseLiveData = new MutableLiveData<>();

        try {
            apiInterface.postReturnItems(networkRequest.getUri().value(), networkRequest.getHeaderParam(),
                    (OrderReturn) networkRequest.getPostData()).enqueue(new Callback<ReturnItemResponse>() {
                @Override
                public void onResponse(Call<ReturnItemResponse> call, Response<ReturnItemResponse> response) {
                    if (response.isSuccessful()) {
                        returnResponseLiveData.setValue(response.body());
                    } else {
                        Message message = RetrofitErrorHandler.handleError(response);
                        ReturnItemResponse returnItemResponse = new ReturnItemResponse();
                        returnItemResponse.setLocalMessage(message);
                        returnResponseLiveData.setValue(returnItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<ReturnItemResponse> call, Throwable t) {
                    Message message = RetrofitErrorHandler.handleConnectionErr(t);
                    ReturnItemResponse returnItemResponse = new ReturnItemResponse();
                    returnItemResponse.setLocalMessage(message);
                    returnResponseLiveData.setValue(returnItemResponse);
                }
            });
        } catch (Exception ex) {
            Logger.error(TAG, "ReturnItems exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            ReturnItemResponse returnItemResponse = new ReturnItemResponse();
            returnItemResponse.setLocalMessage(msg);
            returnResponseLiveData.setValue(returnItemResponse);
        }
        return returnResponseLiveData;
    }

    /**
     * Fetches the wallet through the proxy's getWalletAmount call, with no params or body, and
     * forwards GetWalletResponse.
     */
    @Override
    public MutableLiveData<GetWalletResponse> getWalletInfo(GetWalletRequest netRequest) {
        MutableLiveData<GetWalletResponse> walletInfo = new MutableLiveData<>();
        try {
            apiInterface.getWalletAmount(netRequest.getUri().value(), netRequest.getHeaderParam())
                    .enqueue(new Callback<GetWalletResponse>() {
                        @Override
                        public void onResponse(Call<GetWalletResponse> call, Response<GetWalletResponse> response) {
                            Logger.debug(TAG, "getWalletInfo response : " + response.raw());
                            if (response.isSuccessful()) {
                                GetWalletResponse walletResponse = response.body();
                                walletInfo.setValue(walletResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                GetWalletResponse walletResponse = new GetWalletResponse();
                                walletResponse.setLocalMessage(msg);
                                walletInfo.setValue(walletResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<GetWalletResponse> call, Throwable t) {
                            Logger.error(TAG, "getWalletInfo failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetWalletResponse walletResponse = new GetWalletResponse();
                            walletResponse.setLocalMessage(msg);
                            walletInfo.setValue(walletResponse);
                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "verify payment failure ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            GetWalletResponse walletResponse = new GetWalletResponse();
            walletResponse.setLocalMessage(msg);
            walletInfo.setValue(walletResponse);
        }
        return walletInfo;
    }

    /**
     * Fetches return reasons with query params. As in getOrderCancelReasons, the list is cast to
     * ArrayList before being stored, which depends on the converter producing one.
     */
    @Override
    public MutableLiveData<ReturnReasonsResponse> getReturnReasons(ReturnReasonsRequest netRequest) {
        MutableLiveData<ReturnReasonsResponse> rtnReasonsMutableLiveData= new MutableLiveData<>();
        try {
            apiInterface.getReturnReasons(netRequest.getUri().value(), netRequest.getHeaderParam(), netRequest.getParams())
                    .enqueue(new Callback<List<String>>() {
                        @Override
                        public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                            if (response.isSuccessful()) {
                                ReturnReasonsResponse returnReasonsResponse = new ReturnReasonsResponse();
                                returnReasonsResponse.setReturnReasons((ArrayList<String>) response.body());
                                rtnReasonsMutableLiveData.setValue(returnReasonsResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                ReturnReasonsResponse returnReasonsResponse = new ReturnReasonsResponse();
                                returnReasonsResponse.setLocalMessage(msg);
                                rtnReasonsMutableLiveData.setValue(returnReasonsResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<String>> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            ReturnReasonsResponse returnReasonsResponse = new ReturnReasonsResponse();
                            returnReasonsResponse.setLocalMessage(msg);
                            rtnReasonsMutableLiveData.setValue(returnReasonsResponse);
                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "ReturnItems exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            ReturnReasonsResponse returnReasonsResponse = new ReturnReasonsResponse();
            returnReasonsResponse.setLocalMessage(msg);
            rtnReasonsMutableLiveData.setValue(returnReasonsResponse);
        }
        return rtnReasonsMutableLiveData;
    }

    /**
     * Fetches GetAPIKeysResponse using only the URI and headers and forwards it on success. Error
     * and failure paths give an empty response with a local message.
     */
    @Override
    public MutableLiveData<GetAPIKeysResponse> getAPIKeysRequest(GetAPIKeysRequest netRequest) {
        MutableLiveData<GetAPIKeysResponse> apiKeysLiveData = new MutableLiveData<>();
        try {
            apiInterface.getAPIKeys(netRequest.getUri().value(), netRequest.getHeaderParam())
                    .enqueue(new Callback<GetAPIKeysResponse>() {
                        @Override
                        public void onResponse(Call<GetAPIKeysResponse> call, Response<GetAPIKeysResponse> response) {
                            Logger.debug(TAG, "getAppVersion response : " + response.raw());
                            if (response.isSuccessful()) {
                                GetAPIKeysResponse apiKeyResponse = response.body();
                                apiKeysLiveData.setValue(apiKeyResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                GetAPIKeysResponse apiKeysResponse = new GetAPIKeysResponse();
                                apiKeysResponse.setLocalMessage(msg);
                                apiKeysLiveData.setValue(apiKeysResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<GetAPIKeysResponse> call, Throwable t) {
                            Logger.error(TAG, "getAppVersion failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetAPIKeysResponse apiKeysResponse = new GetAPIKeysResponse();
                            apiKeysResponse.setLocalMessage(msg);
                            apiKeysLiveData.setValue(apiKeysResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "getAppVersion exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            GetAPIKeysResponse apiKeysResponse = new GetAPIKeysResponse();
            apiKeysResponse.setLocalMessage(msg);
            apiKeysLiveData.setValue(apiKeysResponse);
        }
        return apiKeysLiveData;
    }

    /**
     * Fetches wallet transactions with query params and forwards GetWalletTransResponse. Unlike
     * getWalletInfo, this call carries params.
     */
    @Override
    public MutableLiveData<GetWalletTransResponse> getWalletTransactions(GetWalletTransRequest networkRequest) {
        MutableLiveData<GetWalletTransResponse> getWalletTransactions = new MutableLiveData<>();
        try {
            apiInterface.getWalletTransactions(networkRequest.getUri().value(), networkRequest.getHeaderParam(), networkRequest.getParams())
                    .enqueue(new Callback<GetWalletTransResponse>() {
                        @Override
                        public void onResponse(Call<GetWalletTransResponse> call, Response<GetWalletTransResponse> response) {
                            Logger.debug(TAG, "getWalletTransactions response : " + response.raw());
                            if (response.isSuccessful()) {
                                GetWalletTransResponse walletResponse = response.body();
                                getWalletTransactions.setValue(walletResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                GetWalletTransResponse walletResponse = new GetWalletTransResponse();
                                walletResponse.setLocalMessage(msg);
                                getWalletTransactions.setValue(walletResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<GetWalletTransResponse> call, Throwable t) {
                            Logger.error(TAG, "getWalletTransactions failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetWalletTransResponse walletResponse = new GetWalletTransResponse();
                            walletResponse.setLocalMessage(msg);
                            getWalletTransactions.setValue(walletResponse);
                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "getWalletTransactions exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            GetWalletTransResponse walletResponse = new GetWalletTransResponse();
            walletResponse.setLocalMessage(msg);
            getWalletTransactions.setValue(walletResponse);
        }
        return getWalletTransactions;
    }

    /**
     * Posts a SignInDTO and forwards SignInResponse. verifySignIn posts a VerifySignInDTO as a
     * separate call with its own LiveData, and nothing in this class links the two.
     */
    @Override
    public MutableLiveData<SignInResponse> signIn(SignInRequest networkRequest) {
        MutableLiveData<SignInResponse> signInRes = new MutableLiveData<>();

        // Outside the try, so a null URI throws here to the caller.
        Logger.debug(TAG, "signInRequest URI:" + networkRequest.getUri().value());

        try{
            apiInterface.signInRequest(networkRequest.getUri().value(), networkRequest.getHeaderParam(), (SignInDTO) networkRequest.getPostData())
                    .enqueue(new Callback<SignInResponse>() {
                        @Override
                        public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
                            if (response.isSuccessful()) {
                                SignInResponse signInResponse = response.body();
                                signInRes.setValue(signInResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError(response);
                                SignInResponse signInResponse = new SignInResponse();
                                signInResponse.setLocalMessage(msg);
                                signInRes.setValue(signInResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<SignInResponse> call, Throwable t) {
                            Logger.debug(TAG, "signInRequest error:"+t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            SignInResponse signInResponse = new SignInResponse();
                            signInResponse.setLocalMessage(msg);
                            signInRes.setValue(signInResponse);

                        }
                    });
        }catch(Exception ex){
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            SignInResponse signInResponse = new SignInResponse();
            signInResponse.setLocalMessage(message);
            signInRes.setValue(signInResponse);
        }

        return signInRes;
    }

    /**
     * Posts a ReSendOTPDto and forwards ResendOtpResponse. Each call sends a new request, and
     * nothing in this method limits how often that happens.
     */
    @Override
    public MutableLiveData<ResendOtpResponse> reSendOtp(ResendOtpRequest networkRequest) {
        MutableLiveData<ResendOtpResponse> resendOtpRes = new MutableLiveData<>();

        Logger.debug(TAG, "reSendOtp URI:" + networkRequest.getUri().value());

        try{
            apiInterface.resendOTPRequest(networkRequest.getUri().value(), networkRequest.getHeaderParam(),
                    (ReSendOTPDto) networkRequest.getPostData())
                    .enqueue(new Callback<ResendOtpResponse>() {
                        @Override
                        public void onResponse(Call<ResendOtpResponse> call, Response<ResendOtpResponse> response) {
                            if (response.isSuccessful()) {
                                ResendOtpResponse otpResponse = response.body();
                                resendOtpRes.setValue(otpResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError(response);
                                ResendOtpResponse otpResponse = new ResendOtpResponse();
                                otpResponse.setLocalMessage(msg);
                                resendOtpRes.setValue(otpResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<ResendOtpResponse> call, Throwable t) {
                            Logger.debug(TAG, "reSendOtp error:"+t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            ResendOtpResponse otpResponse = new ResendOtpResponse();
                            otpResponse.setLocalMessage(msg);
                            resendOtpRes.setValue(otpResponse);

                        }
                    });
        }catch(Exception ex){
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            ResendOtpResponse otpResponse = new ResendOtpResponse();
            otpResponse.setLocalMessage(message);
            resendOtpRes.setValue(otpResponse);
        }

        return resendOtpRes;
    }

    /**
     * Posts a VerifySignInDTO through the proxy's verifySignin and forwards VerifySignInResponse.
     * A non-2xx reply becomes an empty response with handleError's Message.
     */
    @Override
    public MutableLiveData<VerifySignInResponse> verifySignIn(VerifySignInRequest networkRequest) {
        MutableLiveData<VerifySignInResponse> validateOtpRes = new MutableLiveData<>();

        Logger.debug(TAG, "validateOtp URI:" + networkRequest.getUri().value());

        try{
            apiInterface.verifySignin(networkRequest.getUri().value(), networkRequest.getHeaderParam(),
                    (VerifySignInDTO) networkRequest.getPostData())
                    .enqueue(new Callback<VerifySignInResponse>() {
                        @Override
                        public void onResponse(Call<VerifySignInResponse> call, Response<VerifySignInResponse> response) {
                            if (response.isSuccessful()) {
                                VerifySignInResponse verifyOTPResponse = response.body();
                                validateOtpRes.setValue(verifyOTPResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError(response);
                                VerifySignInResponse verifyOTPResponse = new VerifySignInResponse();
                                verifyOTPResponse.setLocalMessage(msg);
                                validateOtpRes.setValue(verifyOTPResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<VerifySignInResponse> call, Throwable t) {
                            Logger.debug(TAG, "validateOtp error:"+t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            VerifySignInResponse verifyOTPResponse = new VerifySignInResponse();
                            verifyOTPResponse.setLocalMessage(msg);
                            validateOtpRes.setValue(verifyOTPResponse);

                        }
                    });
        }catch(Exception ex){
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            VerifySignInResponse verifyOTPResponse = new VerifySignInResponse();
            verifyOTPResponse.setLocalMessage(message);
            validateOtpRes.setValue(verifyOTPResponse);
        }

        return validateOtpRes;
    }

    /**
     * Posts a UserDTO, a different type from the SignUpUserDTO that signUpUser sends, and forwards
     * VerifySignUpResponse.
     */
    @Override
    public MutableLiveData<VerifySignUpResponse> verifySignUp(VerifySignUpRequest networkRequest) {
        MutableLiveData<VerifySignUpResponse> validateOtpRes = new MutableLiveData<>();

        Logger.debug(TAG, "verifySignIn URI:" + networkRequest.getUri().value());

        try{
            apiInterface.verifySignUp(networkRequest.getUri().value(), networkRequest.getHeaderParam(),
                    (UserDTO) networkRequest.getPostData())
                    .enqueue(new Callback<VerifySignUpResponse>() {
                        @Override
                        public void onResponse(Call<VerifySignUpResponse> call, Response<VerifySignUpResponse> response) {
                            if (response.isSuccessful()) {
                                VerifySignUpResponse verifyOTPResponse = response.body();
                                validateOtpRes.setValue(verifyOTPResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError(response);
                                VerifySignUpResponse verifyOTPResponse = new VerifySignUpResponse();
                                verifyOTPResponse.setLocalMessage(msg);
                                validateOtpRes.setValue(verifyOTPResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<VerifySignUpResponse> call, Throwable t) {
                            Logger.debug(TAG, "validateOtp error:"+t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            VerifySignUpResponse verifyOTPResponse = new VerifySignUpResponse();
                            verifyOTPResponse.setLocalMessage(msg);
                            validateOtpRes.setValue(verifyOTPResponse);

                        }
                    });
        }catch(Exception ex){
            Logger.error(TAG, ex.getMessage());
            Message message = new Message(Message.MessageCode.unable_to_make_request);
            VerifySignUpResponse verifyOTPResponse = new VerifySignUpResponse();
            verifyOTPResponse.setLocalMessage(message);
            validateOtpRes.setValue(verifyOTPResponse);
        }

        return validateOtpRes;
    }

    /**
     * Asynchronous form of the token update. It uses the same proxy method and inputs as
     * updateTokenSync, but delivers the result through the returned LiveData instead of blocking.
     */
    @Override
    public MutableLiveData<UpdateTokenResponse> updateToken(UpdateTokenRequest netRequest) {
        MutableLiveData<UpdateTokenResponse> refreshTokenRes = new MutableLiveData<>();
        try {
            apiInterface.updateToken(netRequest.getUri().value(), netRequest.getHeaderParam())
                    .enqueue(new Callback<UpdateTokenResponse>() {
                        @Override
                        public void onResponse(Call<UpdateTokenResponse> call, Response<UpdateTokenResponse> response) {
                            if (response.isSuccessful()) {
                                UpdateTokenResponse tokenResponse = response.body();
                                refreshTokenRes.setValue(tokenResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                UpdateTokenResponse tokenResponse = new UpdateTokenResponse();
                                tokenResponse.setLocalMessage(msg);
                                refreshTokenRes.setValue(tokenResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateTokenResponse> call, Throwable t) {
                            Logger.error(TAG, "refreshToken failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            UpdateTokenResponse tokenResponse = new UpdateTokenResponse();
                            tokenResponse.setLocalMessage(msg);
                            refreshTokenRes.setValue(tokenResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "refreshToken exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            UpdateTokenResponse tokenResponse = new UpdateTokenResponse();
            tokenResponse.setLocalMessage(msg);
            refreshTokenRes.setValue(tokenResponse);
        }
        return refreshTokenRes;
    }


    /**
     * Signs out using only the URI and headers and forwards SignOutResponse. No local state is
     * changed here; the caller acts on the result.
     */
    @Override
    public MutableLiveData<SignOutResponse> signOut(SignOutRequest netRequest) {
        MutableLiveData<SignOutResponse> signOutRes = new MutableLiveData<>();
        try {
            apiInterface.signOutRequest(netRequest.getUri().value(), netRequest.getHeaderParam())
                    .enqueue(new Callback<SignOutResponse>() {
                        @Override
                        public void onResponse(Call<SignOutResponse> call, Response<SignOutResponse> response) {
                            if (response.isSuccessful()) {
                                SignOutResponse signOutResponse = response.body();
                                signOutRes.setValue(signOutResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                SignOutResponse signOutResponse = new SignOutResponse();
                                signOutResponse.setLocalMessage(msg);
                                signOutRes.setValue(signOutResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<SignOutResponse> call, Throwable t) {
                            Logger.error(TAG, "signOut failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            SignOutResponse signOutResponse = new SignOutResponse();
                            signOutResponse.setLocalMessage(msg);
                            signOutRes.setValue(signOutResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "signOut exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            SignOutResponse signOutResponse = new SignOutResponse();
            signOutResponse.setLocalMessage(msg);
            signOutRes.setValue(signOutResponse);
        }
        return signOutRes;
    }

    /**
     * Blocking variant of updateToken that returns the result directly instead of through
     * LiveData, so it uses no main-thread-only API.
     */
    @Override
    public UpdateTokenResponse updateTokenSync(UpdateTokenRequest netRequest) {
        UpdateTokenResponse tokenResponse = null;
        try {
            // execute() blocks the current thread until the reply arrives or an IOException is
            // thrown. If called on Android's main thread, the network access raises a runtime
            // error, which the catch below turns into an error response.
            Response<UpdateTokenResponse> response = apiInterface.updateToken(netRequest.getUri().value(), netRequest.getHeaderParam()).execute();

            if (response.isSuccessful()) {
                // Stores nothing; the caller receives the response and decides what to keep.
                tokenResponse = response.body();

            } else {
                // A non-2xx status, such as 401, gives an empty UpdateTokenResponse holding
                // handleError's Message, so the caller checks the local message before reading any
                // token.
                Message msg = RetrofitErrorHandler.handleError((response));
                tokenResponse = new UpdateTokenResponse();
                tokenResponse.setLocalMessage(msg);

            }
        } catch (Exception ex) {
            // Catches IOExceptions from execute, body-conversion errors and runtime exceptions
            // alike, and handleConnectionErr maps each into a local message.
            Logger.error(TAG, "refreshToken exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            tokenResponse = new UpdateTokenResponse();
            tokenResponse.setLocalMessage(msg);
        }

        // Null only when a 2xx reply had no body; every other path returns an object. Callers
        // therefore need both a null check and a local-message check.
        return tokenResponse;
    }

    /**
     * Posts an OrderRating and forwards SubmitOrderRatingResponse. A 200 reply with an empty body
     * fails conversion and reaches onFailure rather than onResponse, which the EOFException check
     * below handles.
     */
    @Override
    public MutableLiveData<SubmitOrderRatingResponse> submitOrderRating(SubmitOrderRatingRequest netRequest) {
        MutableLiveData<SubmitOrderRatingResponse> ratingResponseMutableLiveData = new MutableLiveData<>();

        try {
            apiInterface.submitOrderRatings(netRequest.getUri().value(), netRequest.getHeaderParam(),
                    (OrderRating) netRequest.getPostData())
                    .enqueue(new Callback<SubmitOrderRatingResponse>() {
                        @Override
                        public void onResponse(Call<SubmitOrderRatingResponse> call, Response<SubmitOrderRatingResponse> response) {
                            Logger.debug(TAG, "SubmitOrderRatingResponse response : " + response.raw());
                            if (response.isSuccessful()) {
                                SubmitOrderRatingResponse ratingResponse = response.body();
                                ratingResponseMutableLiveData.setValue(ratingResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                SubmitOrderRatingResponse ratingResponse = new SubmitOrderRatingResponse();
                                ratingResponse.setLocalMessage(msg);
                                ratingResponseMutableLiveData.setValue(ratingResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<SubmitOrderRatingResponse> call, Throwable t) {
                            Logger.error(TAG, "SubmitOrderRatingResponse failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            SubmitOrderRatingResponse ratingResponse = new SubmitOrderRatingResponse();
                            // An EOFException, which a JSON reader raises when the body ends
                            // before any value, is treated as success, and the response is set
                            // without a local message. handleConnectionErr still ran above; its
                            // Message is simply not attached.
                            if (!(t instanceof EOFException))
                                ratingResponse.setLocalMessage(msg);
                            ratingResponseMutableLiveData.setValue(ratingResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "SubmitOrderRatingResponse exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            SubmitOrderRatingResponse ratingResponse = new SubmitOrderRatingResponse();
            ratingResponse.setLocalMessage(msg);
            ratingResponseMutableLiveData.setValue(ratingResponse);
        }
        return ratingResponseMutableLiveData;
    }

    /**
     * Fetches an order's rating with query params and forwards GetOrderRatingResponse. An
     * empty-body reply surfaces as EOFException and is handled as in submitOrderRating.
     */
    @Override
    public MutableLiveData<GetOrderRatingResponse> getOrderRating(GetOrderRatingRequest netRequest) {
        MutableLiveData<GetOrderRatingResponse> ratingResponseMutableLiveData = new MutableLiveData<>();

        try {
            apiInterface.getOrderRatings(netRequest.getUri().value(), netRequest.getHeaderParam(), netRequest.getParams())
                    .enqueue(new Callback<GetOrderRatingResponse>() {
                        @Override
                        public void onResponse(Call<GetOrderRatingResponse> call, Response<GetOrderRatingResponse> response) {
                            Logger.debug(TAG, "GetOrderRatingResponse response : " + response.raw());
                            if (response.isSuccessful()) {
                                GetOrderRatingResponse ratingResponse = response.body();
                                ratingResponseMutableLiveData.setValue(ratingResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                GetOrderRatingResponse ratingResponse = new GetOrderRatingResponse();
                                ratingResponse.setLocalMessage(msg);
                                ratingResponseMutableLiveData.setValue(ratingResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<GetOrderRatingResponse> call, Throwable t) {
                            Logger.error(TAG, "GetOrderRatingResponse failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetOrderRatingResponse ratingResponse = new GetOrderRatingResponse();

                            // With an EOFException the observer gets a response with neither
                            // rating data nor a local message, which it must tell apart from a
                            // populated success on its own.
                            if (!(t instanceof EOFException))
                                ratingResponse.setLocalMessage(msg);

                            ratingResponseMutableLiveData.setValue(ratingResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "GetOrderRatingResponse exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            GetOrderRatingResponse ratingResponse = new GetOrderRatingResponse();
            ratingResponse.setLocalMessage(msg);
            ratingResponseMutableLiveData.setValue(ratingResponse);
        }
        return ratingResponseMutableLiveData;
    }

    /**
     * Posts a GetCartForStoreDto and forwards GetCartStatusForStoreResponse. The same EOFException
     * rule applies, so an empty reply is reported as a blank success.
     */
    @Override
    public MutableLiveData<GetCartStatusForStoreResponse> getCartStatusForStore(GetCartStatusForStoreRequest netRequest) {
        MutableLiveData<GetCartStatusForStoreResponse> responseMutableLiveData = new MutableLiveData<>();

        try {
            apiInterface.getCartStatusForStore(netRequest.getUri().value(), netRequest.getHeaderParam(),
                    (GetCartForStoreDto) netRequest.getPostData())
                    .enqueue(new Callback<GetCartStatusForStoreResponse>() {
                        @Override
                        public void onResponse(Call<GetCartStatusForStoreResponse> call, Response<GetCartStatusForStoreResponse> response) {
                            Logger.debug(TAG, "GetCartStatusForStoreResponse response : " + response.raw());
                            if (response.isSuccessful()) {
                                GetCartStatusForStoreResponse getCartResponse = response.body();
                                responseMutableLiveData.setValue(getCartResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                GetCartStatusForStoreResponse getCartResponse = new GetCartStatusForStoreResponse();
                                getCartResponse.setLocalMessage(msg);
                                responseMutableLiveData.setValue(getCartResponse);

                            }
                        }

                        @Override
                        public void onFailure(Call<GetCartStatusForStoreResponse> call, Throwable t) {
                            Logger.error(TAG, "GetCartStatusForStoreResponse failure : " + t.getMessage());
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            GetCartStatusForStoreResponse getCartResponse = new GetCartStatusForStoreResponse();

                            if (!(t instanceof EOFException))
                                getCartResponse.setLocalMessage(msg);

                            responseMutableLiveData.setValue(getCartResponse);

                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, "GetCartStatusForStoreResponse exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            GetCartStatusForStoreResponse getCartResponse = new GetCartStatusForStoreResponse();
            getCartResponse.setLocalMessage(msg);
            responseMutableLiveData.setValue(getCartResponse);
        }
        return responseMutableLiveData;
    }

    /**
     * Uploads one file as a multipart request: the file becomes a named part, the request's string
     * map becomes extra parts, and the reply is a list of UploadResponse. Error and failure paths
     * also deliver a list holding one UploadResponse, so observers always read from a list.
     */
    @Override
    public MutableLiveData<List<UploadResponse>> uploadMediaFile(UploadMediaRequest networkRequest) {
        MutableLiveData<List<UploadResponse>> responseMutableLiveData = new MutableLiveData<>();

        try {

            // MediaType.parse returns null for a type string it cannot parse, and then the part is
            // sent without a content type. The file is read when OkHttp writes the request, not
            // here, so a missing file fails later in onFailure.
            RequestBody requestFile = RequestBody.create(MediaType.parse(networkRequest.getMediaType()), networkRequest.getFileToUpload());

            // The form field is named 'files[0]', and the file's own name is sent as the filename.
            // Only this one file is attached per call.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("files[0]",
                    networkRequest.getFileToUpload().getName(), requestFile);

            // Text fields for the same request. A null map makes createRequestMap throw, and the
            // catch below turns that into an error list.
            Map<String,RequestBody> map = createRequestMap(networkRequest.getRequestMap());

            // Unlike every other method here, neither a URI nor headers from the request are
            // passed. The target path and any headers come from the APIInterface declaration and
            // the shared client.
            apiInterface.uploadMediaFile(filePart, map).enqueue(new Callback<List<UploadResponse>>() {
                @Override
                public void onResponse(Call<List<UploadResponse>> call, Response<List<UploadResponse>> response) {

                    Logger.debug(TAG, "uploadMediaFile response : " + response.raw());
                    if (response.isSuccessful()) {
                        List<UploadResponse> responseList  = response.body();
                        responseMutableLiveData.setValue(responseList);

                    } else {
                        // Non-2xx replies become a one-element list whose only UploadResponse
                        // carries handleError's Message. The order of adding and setting does not
                        // matter, because the list holds the same object.
                        Message msg = RetrofitErrorHandler.handleError((response));
                        List<UploadResponse> responseList = new ArrayList<>();
                        UploadResponse uploadResponse = new UploadResponse();
                        responseList.add(uploadResponse);
                        uploadResponse.setLocalMessage(msg);
                        responseMutableLiveData.setValue(responseList);

                    }
                }

                @Override
                public void onFailure(Call<List<UploadResponse>> call, Throwable t) {
                    Logger.error(TAG, "UploadResponse failure : " + t.getMessage());
                    Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                    UploadResponse uploadResponse = new UploadResponse();

                    // As in the rating calls, an EOFException gives an UploadResponse without a
                    // local message, so an empty reply body reads as a blank success.
                    if (!(t instanceof EOFException))
                        uploadResponse.setLocalMessage(msg);
                    List<UploadResponse> responses = new ArrayList<>();
                    responses.add(uploadResponse);
                    responseMutableLiveData.setValue(responses);
                }
            });
        } catch (Exception ex) {
            // Reached for a null file, a null request map, a null map value or a failure building
            // the call. It too yields a one-element list, so the result has the same shape as the
            // other paths.
            Logger.error(TAG, "UploadResponse exception ::" + ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            List<UploadResponse> responses = new ArrayList<>();
            UploadResponse uploadResponse = new UploadResponse();
            responses.add(uploadResponse);
            uploadResponse.setLocalMessage(msg);
            responseMutableLiveData.setValue(responses);
        }
        return responseMutableLiveData;
    }

    /**
     * Wraps each string value in a RequestBody typed application/json, so every entry can travel
     * as its own multipart part under its key. An empty input gives an empty map, and only the
     * file part is sent.
     */
    private Map<String, RequestBody> createRequestMap(Map<String, String> networkRequest) {
        Map<String, RequestBody> map = new HashMap<>();

        for (String key : networkRequest.keySet()) {
            // Each value is looked up again by its key. A null value makes RequestBody.create
            // throw, and the exception propagates to uploadMediaFile's catch.
            RequestBody value = RequestBody.create(MediaType.parse("application/json"),networkRequest.get(key));
            map.put(key, value);
        }

        return map;
    }

    /**
     * Fetches cancel-refund info by appending the query path to the URI value and forwards the
     * CancelRefundInfoResponse body unchanged. Its catch passes the exception to
     * handleConnectionErr.
     */
    @Override
    public MutableLiveData<CancelRefundInfoResponse> getCancelOrderRefundStatus(CancelRefundInfoRequest netReq) {

        MutableLiveData<CancelRefundInfoResponse> data = new MutableLiveData<>();
        try {
            String uri = netReq.getUri().value() + netReq.getQueryPath();
            apiInterface.getCancelRefund(uri, netReq.getHeaderParam())
                    .enqueue(new Callback<CancelRefundInfoResponse>() {
                        @Override
                        public void onResponse(Call<CancelRefundInfoResponse> call,
                                                Response<CancelRefundInfoResponse> response) {
                            Logger.debug(TAG, "server response:" + response.raw());
                            if (response.isSuccessful()) {
                                CancelRefundInfoResponse cancelRefundInfoResponse = response.body();
                                data.setValue(cancelRefundInfoResponse);

                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                CancelRefundInfoResponse cancelRefundInfoResponse = new CancelRefundInfoResponse();
                                cancelRefundInfoResponse.setLocalMessage(msg);
                                data.setValue(cancelRefundInfoResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<CancelRefundInfoResponse> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            CancelRefundInfoResponse cancelRefundInfoResponse = new CancelRefundInfoResponse();
                            cancelRefundInfoResponse.setLocalMessage(msg);
                            data.setValue(cancelRefundInfoResponse);
                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            CancelRefundInfoResponse cancelRefundInfoResponse = new CancelRefundInfoResponse();
            cancelRefundInfoResponse.setLocalMessage(msg);
            data.setValue(cancelRefundInfoResponse);
        }

        return data;
    }

    /**
     * Fetches delivery info grouped by store type: the reply maps each key to a list of
     * StoreDelieveryInfo. The whole map is handed to setStoreTypeWiseInfo without reshaping.
     */
    @Override
    public MutableLiveData<StoreTypeInfoResponse> getStoreDelieveryInfoByStoreType(StoreTypeInfoRequest netReq) {

        MutableLiveData<StoreTypeInfoResponse> data = new MutableLiveData<>();
        try {
            // This proxy call is the three-argument getStoreTypeInfo, which takes query params and
            // returns the map-of-lists type. getStoreTypeInfo above uses the two-argument overload
            // with a different reply shape.
            apiInterface.getStoreTypeInfo(netReq.getUri().value(), netReq.getHeaderParam(),netReq.getParams())
                    .enqueue(new Callback<Map<String, List<StoreTypeInfoResponse.StoreDelieveryInfo>>>() {
                        @Override
                        public void onResponse(Call<Map<String, List<StoreTypeInfoResponse.StoreDelieveryInfo>>> call,
                                                Response<Map<String, List<StoreTypeInfoResponse.StoreDelieveryInfo>>> response) {
                            Logger.debug(TAG, "server response:" + response.raw());
                            if (response.isSuccessful()) {

                                StoreTypeInfoResponse storeTypeInfoResponse = new StoreTypeInfoResponse();
                                // A null body reaches setStoreTypeWiseInfo as null; no empty map
                                // is substituted.
                                storeTypeInfoResponse.setStoreTypeWiseInfo(response.body());
                                data.setValue(storeTypeInfoResponse);
                            } else {
                                Message msg = RetrofitErrorHandler.handleError((response));
                                StoreTypeInfoResponse storeTypeInfoResponse = new StoreTypeInfoResponse();
                                storeTypeInfoResponse.setLocalMessage(msg);
                                data.setValue(storeTypeInfoResponse);
                            }
                        }

                        @Override
                        public void onFailure(Call<Map<String, List<StoreTypeInfoResponse.StoreDelieveryInfo>>> call, Throwable t) {
                            Message msg = RetrofitErrorHandler.handleConnectionErr(t);
                            StoreTypeInfoResponse storeTypeInfoResponse = new StoreTypeInfoResponse();
                            storeTypeInfoResponse.setLocalMessage(msg);
                            data.setValue(storeTypeInfoResponse);
                        }
                    });
        } catch (Exception ex) {
            Logger.error(TAG, ex.getMessage());
            Message msg = RetrofitErrorHandler.handleConnectionErr(ex);
            StoreTypeInfoResponse storeTypeInfoResponse = new StoreTypeInfoResponse();
            storeTypeInfoResponse.setLocalMessage(msg);
            data.setValue(storeTypeInfoResponse);
        }

        return data;
    }
}
