/*
 * Declares the Retrofit endpoints the app calls for card balance, card holder lookup and updates,
 * state and postal lookup, wellness documents, recharge fees, orders and payment results. Each
 * method returns a Call that the caller must run with execute or enqueue before any request is
 * sent. Most lookups use POST with query parameters instead of a body. Retrofit resolves each
 * relative path against the base URL given when the Retrofit instance is built.
 */
package com.valdelix.orderme.hms.api;

import com.valdelix.orderme.hms.models.BalanceModel;
import com.valdelix.orderme.hms.models.CardModel;
import com.valdelix.orderme.hms.models.OrderBody;
import com.valdelix.orderme.hms.models.OrderModel;
import com.valdelix.orderme.hms.models.PostalModel;
import com.valdelix.orderme.hms.models.RechargePlanModel;
import com.valdelix.orderme.hms.models.StateListModel;
import com.valdelix.orderme.hms.models.UserInfoModel;
import com.valdelix.orderme.hms.models.WellnessModel;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * This is the only endpoint that takes a header: the api-key value goes in the request headers
     * and the map goes as the JSON body.
     */
    @POST("SscCardBalanceEnquiry")
    Call<BalanceModel> getBalance(@Body Map<String, String> map, @Header("api-key") String appKey);

    @POST("User/GetSamridhiUserMasterByMobileNumber")
    Call<CardModel> getMyCard(@Query("MobileNumber") String MobileNumber);

    @POST("User/GetSamridhiUserMasterByReferalCode")
    Call<List<CardModel>> getUsers(@Query("ReferralCode") String ReferralCode);

    @POST("Master/GetStateMasterActiveByCountryNew")
    Call<List<StateListModel>> getStates(@Query("CountryId") String CountryId);

    /**
     * This is the only GET; the pin code is put into the URL path, so a value containing a slash
     * would change the path.
     */
    @GET("pincode/{pinCode}")
    Call<PostalModel> getPostalDetails(@Path("pinCode") String pinCode);

    @POST("User/UpdateSamridhiUserDetailsAll")
    Call<CardModel>  updateCardDetails(@Body Map<String, String> map);

    @POST("User/GetFileAttachmentListActive")
    Call<List<WellnessModel>>  getWellnessDocs();

    @POST("User/AddSamridhiUserDetailsByMobile")
    Call<CardModel> registerCardDetailsByMobile(@Body UserInfoModel body);

    @POST("User/GetRegistrationFee")
    Call<RechargePlanModel> getRechargePlans();

    /**
     * The amount is sent as an int query parameter next to the mobile number, with no request
     * body.
     */
    @POST("User/AddSamridhiOrderDetailsByMobile")
    Call<OrderModel> createOrderByMobile(@Query("WalletAddBal") int WalletAddBal,@Query("MobileNumber") String MobileNumber);

    /**
     * The reply is left as a raw ResponseBody, so the caller must read and close it.
     */
    @POST("User/AddSamridhiPaymentResponse")
    Call<ResponseBody> checkout(@Body OrderBody body);
}
