/*
 * Shows one card's details, handles a recharge payment for a card that is not yet paid, and opens
 * the card's related screens. onCreate reads the card JSON from the launching intent and calls
 * setTexts, which either shows the paid layout with its menu or loads recharge plans. A chosen
 * plan, or the plus and minus buttons, set amount, and updatePrice adds the registration fee to
 * get totalToPay. Paying first creates a server order, then opens Razorpay Checkout with that
 * order. The payment id from Checkout is posted back to the server, together with the stored
 * orderId.
 */
package com.valdelix.orderme.hms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtato.ecomm.ui.payment.view.PaymentActivity;
import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.adapters.MenuAdapter;
import com.valdelix.orderme.hms.adapters.RechargePlanAdapter;
import com.valdelix.orderme.hms.api.ApiClient;
import com.valdelix.orderme.hms.models.CardModel;
import com.valdelix.orderme.hms.models.OrderBody;
import com.valdelix.orderme.hms.models.OrderModel;
import com.valdelix.orderme.hms.models.RechargePlanModel;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements PaymentResultListener so that Razorpay Checkout, opened in startPayment, reports its
 * result to onPaymentSuccess or onPaymentError on this activity.
 */
public class CardDetailsActivity extends AppCompatActivity implements PaymentResultListener {

    private CardModel cardModel;
    /**
     * All amounts are whole rupees. registrationFee comes from the plans response, amount is the
     * chosen recharge, and totalToPay is always recomputed as amount plus registrationFee. The
     * plus button tests maxAmount before it adds a step, so the last press can pass the cap by
     * less than one step.
     */
    private int registrationFee =0, totalToPay =0, amount = 0, maxAmount = 50000;
    /**
     * Step size for the plus and minus buttons, which move amount by 100 on each press.
     */
    private int incrementalFactor = 100;
    private static final String TAG = PaymentActivity.class.getSimpleName();

    /**
     * Id of the server order from createOrder, kept so that checkOut can send it together with the
     * payment id.
     */
    private String orderId = "";
    private RechargePlanAdapter adapter;
    /**
     * Sorts plans from lowest to highest amount, so after sorting the first plan is the cheapest.
     */
    private Comparator<RechargePlanModel.Plan> sort = (o1, o2) -> o1.getAmount().compareTo(o2.getAmount());
    /**
     * Amount of the cheapest plan. It is the floor for the minus button and the value restored
     * when the custom-amount box is unchecked; it stays 0 until plans load.
     */
    private int leastAmount;
    /**
     * Card number with any text from "(" onward removed, set in setTexts and passed to the balance
     * screen.
     */
    private String cardNumber="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_details);
        // Preloads the Checkout resources so the payment sheet opens faster later.
        Checkout.preload(getApplicationContext());
        bindMenu();
        String card = getIntent().getStringExtra("card");
        // If the "card" extra is absent, Gson returns null, setTexts is skipped and the views keep
        // their layout defaults.
        cardModel  = new Gson().fromJson(card,CardModel.class);

        if (cardModel !=null){
            setTexts();
        }

        RecyclerView recyclerView = findViewById(R.id.rechargeRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new RechargePlanAdapter();
        recyclerView.setAdapter(adapter);

        // The adapter reports the amount of the tapped plan, which becomes the recharge amount.
        adapter.setListener((plan)-> {
            this.amount = plan;
            updatePrice();
        });

        CheckBox checkBox = findViewById(R.id.checkboxOtherAmount);
        // Checking the box swaps the plan list for the custom-amount controls. Unchecking clears
        // the adapter's selection and sets amount back to the cheapest plan, so the price shown
        // matches what the list now shows.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                findViewById(R.id.otherAmountView).setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else {
                findViewById(R.id.otherAmountView).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.reset();
                amount = leastAmount;
                updatePrice();
            }
        });

        // Example: amount 500 goes to 600 on one press and keeps rising by 100 while it is still
        // below 50000.
        findViewById(R.id.btnPlus).setOnClickListener(v -> {
             if (amount<maxAmount) {
                 amount = amount +incrementalFactor;
                 updatePrice();
             }
        });

        // The minus step is allowed only while amount is above the cheapest plan. With leastAmount
        // 500 and amount 600, one press gives 500 and the next press does nothing.
        findViewById(R.id.btnMinus).setOnClickListener(v -> {
            if (leastAmount<amount) {
                amount = amount -incrementalFactor;
                updatePrice();
            }
        });
    }

    /**
     * Builds the two-column menu that is shown only for paid cards. Each handler reads cardModel
     * or cardNumber when it is tapped, so it uses the card data as refreshed by onActivityResult.
     */
    private void bindMenu(){
        RecyclerView menuRecyclerView = findViewById(R.id.recyclerViewMenu);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);

        menuRecyclerView.setLayoutManager(gridLayoutManager);

        MenuAdapter menuAdapter = new MenuAdapter(this);

        menuRecyclerView.setAdapter(menuAdapter);

        menuAdapter.setListener((menuItem, pos) -> {
            switch (pos){
                case 0:
                    // View My Card
                    startActivityForResult(new Intent(this,MyCardActivity.class)
                            .putExtra("card",new Gson().toJson(cardModel)),100);
                    break;

                case 1:
                    // Recharge
                    startActivity(new Intent(this,RechargeActivity.class)
                            .putExtra("mobile_number",cardModel.getMobileNumber()));
                    break;
                    
                case 2:
                    // My card balance
                    startActivity(new Intent(this,MyCardBalanceActivity.class)
                            .putExtra("cardNumber",cardNumber.trim()));
                    // cardNumber is filled in by setTexts. Trimming removes the space left before
                    // the "(" that was split off.
                    break;

                case 3:
                    // My Referrer
                    startActivity(new Intent(this,MyReferrerActivity.class)
                            .putExtra("mobile_number",cardModel.getMobileNumber()));
                    break;
            }
        });
    }

    /**
     * Keeps every price view in step with the fields. It must run after each change to amount or
     * registrationFee, because totalToPay is only recomputed here. Example: amount 500 and fee 99
     * give total 599 and a pay button labelled "Pay ₹ 599".
     */
    private void updatePrice() {
        TextView textPriceIncremental = findViewById(R.id.textPriceIncremental);
        textPriceIncremental.setText(""+amount);

        TextView price = findViewById(R.id.price);
        price.setText("₹ "+amount);

        TextView total = findViewById(R.id.total);
        totalToPay = amount+registrationFee;
        total.setText("₹ "+totalToPay);
        Button button = findViewById(R.id.btnPay);
        button.setText("Pay ₹ "+totalToPay);

        TextView txtRegistrationFee = findViewById(R.id.txtRegistrationFee);
        txtRegistrationFee.setText("₹ "+registrationFee);
    }


    /**
     * Fills the views from cardModel and picks the layout from payment status and card status. It
     * runs again after each successful edit, so in the unpaid state it fetches the plans again
     * each time.
     */
    private void setTexts() {
        TextView txtName = findViewById(R.id.txtName);
        txtName.setText(cardModel.getFirstName()+" "+cardModel.getLastName());

        TextView textCardStatus = findViewById(R.id.textCardStatus);
        // An empty or missing status is shown as "N/A" rather than blank.
        textCardStatus.setText(TextUtils.isEmpty(cardModel.getCardStatus())?"N/A":cardModel.getCardStatus());
        
        TextView textCardNumber = findViewById(R.id.textCardNumber);
        textCardNumber.setText((!TextUtils.isEmpty(cardModel.getCardNumber()))?cardModel.getCardNumber():"N/A");
        
        TextView txtGender = findViewById(R.id.txtGender);
        txtGender.setText(cardModel.getSex());
        

        TextView txtDob = findViewById(R.id.txtDob);
        txtDob.setText(cardModel.getDateOfBirth());

        TextView txtMobile = findViewById(R.id.txtMobile);
        txtMobile.setText(cardModel.getMobileNumber());

        TextView txtId = findViewById(R.id.txtId);
        txtId.setText(cardModel.getIdProofNumber());

        TextView txtEmail = findViewById(R.id.txtEmail);
        txtEmail.setText(cardModel.getEmailId());

        TextView txtCity = findViewById(R.id.txtCity);
        txtCity.setText(cardModel.getAddress()+", "+cardModel.getLocality()+", "+cardModel.getCity()+", "+
                cardModel.getDistrict()+", "+cardModel.getState());

        TextView txtPinCode = findViewById(R.id.txtPinCode);
        txtPinCode.setText(cardModel.getPinCode());

        TextView txtNomineeName = findViewById(R.id.txtNomineeName);
        txtNomineeName.setText(cardModel.getNominieeName());

        TextView txtGuardian = findViewById(R.id.txtGuardian);
        txtGuardian.setText(cardModel.getGuardianName());
        
        
        TextView textReason = findViewById(R.id.textReason);
        textReason.setText(cardModel.getRejectReason());
        
        // ------------- Wallet Views -------------------

        TextView txtRechargePaid = findViewById(R.id.txtRechargePaid);
        txtRechargePaid.setText("₹ "+cardModel.getWalletAddBal()+"  Paid");

        TextView txtRegPaid = findViewById(R.id.txtRegPaid);
        txtRegPaid.setText("₹ "+cardModel.getRegistrationFee()+"  Paid");

        // ---------------- other -----------------
        
        TextView price = findViewById(R.id.price);
        price.setText("₹ "+amount);

        TextView total = findViewById(R.id.total);
        total.setText("₹ "+totalToPay);

        Button button = findViewById(R.id.btnPay);
        button.setText("Pay ₹ "+totalToPay);

        try {
            // Only the part before the first "(" is kept, so "1234 (x)" becomes "1234 ". Any
            // exception here leaves cardNumber as last set and does not stop the rest of the
            // layout setup.
            cardNumber = cardModel.getCardNumber()==null?"":cardModel.getCardNumber();

            if (cardNumber.contains("(")){
                String[] split = cardModel.getCardNumber().split("\\(");
                cardNumber = split[0];
            }
            Log.e("cardNumber", cardNumber);
            
        }catch (Exception e){}

        // Payment status 1 means the card is paid: the recharge form, price and pay button are
        // hidden, and the wallet figures and menu are shown. Any other status shows the form and
        // loads plans.
        if (cardModel.getPaymentStatus() == 1){
            findViewById(R.id.rechargeView).setVisibility(View.GONE);
            findViewById(R.id.txtHeading).setVisibility(View.GONE);
            findViewById(R.id.priceView).setVisibility(View.GONE);
            findViewById(R.id.btnPay).setVisibility(View.GONE);
            findViewById(R.id.walletView).setVisibility(View.VISIBLE);
            findViewById(R.id.regFee).setVisibility(View.VISIBLE);
            findViewById(R.id.btnMyReferrer).setVisibility(View.VISIBLE);
            findViewById(R.id.recyclerViewMenu).setVisibility(View.VISIBLE);
            findViewById(R.id.scrollView).setVisibility(View.GONE);
            findViewById(R.id.btnEdit).setVisibility(View.GONE);
        }else {
            findViewById(R.id.btnMyReferrer).setVisibility(View.VISIBLE);
            findViewById(R.id.recyclerViewMenu).setVisibility(View.GONE);
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            getRechargePlans();
        }

        // This check runs after the payment branch, so a rejected card always hides the payment
        // views and shows the reject reason, whatever its payment status.
        if (cardModel.getCardStatus() !=null) {
            if (cardModel.getCardStatus().equalsIgnoreCase("Rejected")) {
                findViewById(R.id.textReason).setVisibility(View.VISIBLE);
                findViewById(R.id.rechargeView).setVisibility(View.GONE);
                findViewById(R.id.txtHeading).setVisibility(View.GONE);
                findViewById(R.id.priceView).setVisibility(View.GONE);
                findViewById(R.id.btnPay).setVisibility(View.GONE);
            }
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * Nothing happens when totalToPay is below the cheapest plan amount; otherwise the payment
     * starts with order creation.
     */
    public void pay(View view) {
        if (totalToPay<leastAmount){
            return;
        }
        createOrder();
    }

    /**
     * Asks the server for an order for amount alone, not including the fee, tied to the card's
     * mobile number. The reply carries the order id and the API key that startPayment needs. The
     * progress dialog cannot be cancelled and is dismissed in both callbacks, so the user cannot
     * pay twice while the request is pending.
     */
    private void createOrder() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.pleaseWait));
        pd.setCancelable(false);
        pd.show();

        ApiClient.getApiClient().createOrderByMobile(amount,cardModel.getMobileNumber())
                .enqueue(new Callback<OrderModel>() {
                    @Override
                    public void onResponse(Call<OrderModel> call, Response<OrderModel> response) {
                        pd.dismiss();
                        if (response.isSuccessful()){
                            Log.e("order", new Gson().toJson(response.body()));
                            orderId = response.body().getId();
                            startPayment(response.body());


                        }
                        else {
                            try {
                                String error = response.errorBody().string();
                                // The raw error body is shown as the dialog text, and any failure
                                // while reading it falls back to a toast.
                                showMessage("Error",error,false);
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderModel> call, Throwable t) {
                        pd.dismiss();
                        Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Loads the plans and the registration fee. The plans are sorted in place so the cheapest
     * becomes both the default amount and the floor. With a null or empty plan list the fee is
     * still stored, but amount, the adapter and the price views stay unchanged.
     */
    private void getRechargePlans() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.pleaseWait));
        pd.setCancelable(false);
        pd.show();
        ApiClient.getApiClient().getRechargePlans()
                .enqueue(new Callback<RechargePlanModel>() {
                    @Override
                    public void onResponse(Call<RechargePlanModel> call, Response<RechargePlanModel> response) {
                        pd.dismiss();
                        if (response.isSuccessful()){
                            List<RechargePlanModel.Plan> plans = response.body().getPlan();
                            registrationFee = response.body().getRegistrationFee();
                            if (plans !=null && !plans.isEmpty()) {
                                Collections.sort(plans,sort);
                                amount = plans.get(0).getAmount();
                                leastAmount = amount;
                                adapter.setPlans(plans);
                                totalToPay = registrationFee+amount;
                                updatePrice();
                            }
                        }
                        else {
                            try {
                                String error = response.errorBody().string();
                                showMessage("Error",error,false);
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RechargePlanModel> call, Throwable t) {
                        pd.dismiss();
                        Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Opens the Checkout payment sheet with the key and order id from the server order. The amount
     * is sent in paise, so a totalToPay of 599 becomes "59900". The card's email and mobile number
     * prefill the form. Any exception while building the options or opening the sheet is shown as
     * both a toast and a dialog.
     */
    private void startPayment(OrderModel orderModel) {
        final Activity activity = this;

        final Checkout co = new Checkout();
        co.setKeyID(orderModel.getApiKey());

        int finalPrice = totalToPay * 100;

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Orderme");
            options.put("description", "Swadeshi Samridhi Card Registration");
            options.put("theme.color", "#FB782B");
            options.put("order_id", orderModel.getId());
            options.put("send_sms_hash", true);
            options.put("allow_rotation", true);
            options.put("image","https://play-lh.googleusercontent.com/JBs3_-tDfBs4Zzy6qKKUypQ0ImVv5o-Udl_SDilJUEM-hu4x0S7AX64CoQVFLM_Zw3Q=s360");
           options.put("currency", "INR");
           options.put("amount", ""+finalPrice);

            JSONObject preFill = new JSONObject();
            preFill.put("email", cardModel.getEmailId());
            preFill.put("contact", cardModel.getMobileNumber());
            options.put("prefill", preFill);

            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            showMessage("Payment Error!",e.getMessage(),false);
        }
    }

    /**
     * Checkout passes the payment id as s, and that id is sent to the server.
     */
    @Override
    public void onPaymentSuccess(String s) {
        Toast.makeText(this,"Payment Successful",Toast.LENGTH_SHORT).show();
        checkOut(s);
    }

    /**
     * i is the Checkout error code and s its description. Both are shown in a toast and in a
     * dialog whose title carries the code.
     */
    @Override
    public void onPaymentError(int i, String s) {
        try {
            Toast.makeText(this, getString(R.string.payment_failed_dot) + i + " " + s, Toast.LENGTH_SHORT).show();
            showMessage(getString(R.string.payment_failed) + "("+i+")", s,false);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
            showMessage("Exception",e.getMessage(),false);
        }
    }

    /**
     * Reports the finished payment to the server with the full total, the Checkout payment id, the
     * stored orderId and status "captured". Only a successful reply shows the success dialog,
     * whose OK button closes the activity.
     */
    private void checkOut(String paymentId) {
        OrderBody body = new OrderBody();
        body.setAmount(totalToPay);
        body.setId(paymentId);
        body.setOrder_id(orderId);
        body.setStatus("captured");

        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.pleaseWait));
        pd.setCancelable(false);
        pd.show();

        ApiClient.getApiClient().checkout(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        pd.dismiss();
                        if (response.isSuccessful()) {
                            showMessage(getString(R.string.payment_success), getString(R.string.payment_successful_submit),true);
                        } else {
                            try {
                                String error = response.errorBody().string();
                                showMessage("Error", error, false);
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        pd.dismiss();
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows a dialog that cannot be cancelled and closes on OK. Only when isSuccess is true does
     * OK also finish the activity, which ends the payment flow.
     */
    private void showMessage(String title, String message, boolean isSuccess) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    if (isSuccess){
                        finish();
                    }
                }).show();
    }

    /**
     * Request code 100 is shared with the card view in the menu. onActivityResult does not check
     * the code.
     */
    public void edit(View view) {
        // The edit screen gets the card JSON from the current cardModel, so it starts from the
        // latest data after an earlier edit.
        startActivityForResult(new Intent(this,UpdateCardDetailsActivity.class)
                .putExtra("card",cardModel != null ? new Gson().toJson(cardModel) : getIntent().getStringExtra("card")),100);
    }

    /**
     * Any RESULT_OK that carries a "card" extra replaces cardModel and reruns setTexts, so the
     * labels, layout choice and cardNumber follow the edited card. Results without data leave
     * everything as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (data !=null) {
                String card = data.getStringExtra("card");
                cardModel  = new Gson().fromJson(card,CardModel.class);

                if (cardModel !=null){
                    setTexts();
                }
            }
        }
    }

    /**
     * Opens the same referrer screen as the fourth menu entry, for the card's mobile number.
     */
    public void getMyReferrer(View view) {
        startActivity(new Intent(this,MyReferrerActivity.class)
                .putExtra("mobile_number",cardModel.getMobileNumber()));

    }
}
