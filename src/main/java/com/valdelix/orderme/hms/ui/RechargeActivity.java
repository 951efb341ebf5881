/*
 * Lets the user pick a recharge plan for the card of the mobile number in the launching intent and
 * pay for it through the payment gateway's Checkout, then reports the payment to the server.
 * onCreate checks the extra, preloads Checkout and fills a horizontal plan list; picking a plan
 * sets amount and refreshes the price labels. pay asks the server for an order for that amount,
 * and startPayment opens Checkout with the order's id and key. The gateway then answers through
 * onPaymentSuccess or onPaymentError, and a success is sent on by checkOut with the stored orderId
 * and amount. Every request goes through call, which shows a wait dialog and reports errors.
 */
package com.valdelix.orderme.hms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.adapters.RechargePlanAdapter;
import com.valdelix.orderme.hms.api.ApiClient;
import com.valdelix.orderme.hms.models.OrderBody;
import com.valdelix.orderme.hms.models.OrderModel;
import com.valdelix.orderme.hms.models.RechargePlanModel;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Recharges the card of the "mobile_number" extra with one of the server's plans, paid through the
 * payment gateway. Amounts are whole rupees.
 */
public class RechargeActivity extends AppCompatActivity implements PaymentResultListener {
    private static final String TAG = RechargeActivity.class.getSimpleName();

    private String mobileNumber;
    /**
     * Plan price in whole rupees; it is 0 until the plans load or one is picked, and pay does
     * nothing while it stays 0.
     */
    private int amount = 0;
    /**
     * Id of the server order created in pay, kept so checkOut can send it together with the
     * gateway's payment id.
     */
    private String orderId = "";
    private RechargePlanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        mobileNumber = getIntent().getStringExtra("mobile_number");
        if (TextUtils.isEmpty(mobileNumber)) {
            Toast.makeText(this, "Mobile number not found!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Lets Checkout load its resources before the first payment is started.
        Checkout.preload(getApplicationContext());

        RecyclerView recyclerView = findViewById(R.id.rechargeRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new RechargePlanAdapter();
        recyclerView.setAdapter(adapter);
        // The listener receives the picked plan's amount rather than the plan itself; both labels
        // follow through updatePrice.
        adapter.setListener(plan -> {
            this.amount = plan;
            updatePrice();
        });

        // Shows ₹ 0 until the plans arrive.
        updatePrice();
        getRechargePlans();
    }

    /**
     * Both the total and the pay button show the current amount, e.g. 499 gives "₹ 499" and "Pay ₹
     * 499".
     */
    private void updatePrice() {
        TextView total = findViewById(R.id.total);
        total.setText("₹ " + amount);
        Button button = findViewById(R.id.btnPay);
        button.setText("Pay ₹ " + amount);
    }

    private void getRechargePlans() {
        call(ApiClient.getApiClient().getRechargePlans(), body -> {
            // A null body or an empty plan list leaves amount and the list as they were.
            List<RechargePlanModel.Plan> plans = body == null ? null : body.getPlan();
            if (plans != null && !plans.isEmpty()) {
                // Cheapest first; the adapter shows the first row selected.
                Collections.sort(plans, (o1, o2) -> o1.getAmount().compareTo(o2.getAmount()));
                // After sorting, the cheapest plan is preselected, e.g. plans of 999 and 499 set
                // amount to 499.
                amount = plans.get(0).getAmount();
                adapter.setPlans(plans);
                updatePrice();
            }
        });
    }

    public void pay(View view) {
        // Nothing is ordered before a plan amount is known.
        if (amount <= 0) {
            return;
        }
        // The order is made for the amount shown and this number; its id is saved before Checkout
        // opens, so the success path can send it back.
        call(ApiClient.getApiClient().createOrderByMobile(amount, mobileNumber), order -> {
            orderId = order.getId();
            startPayment(order);
        });
    }

    /**
     * Sends the request behind a wait dialog. A refusal shows the server's error body, a failure
     * its message; only a success reaches onSuccess.
     */
    private <T> void call(Call<T> request, Consumer<T> onSuccess) {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.pleaseWait));
        pd.setCancelable(false);
        pd.show();
        request.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The wait dialog closes before any outcome is shown, in both callbacks.
                pd.dismiss();
                if (response.isSuccessful()) {
                    onSuccess.accept(response.body());
                } else {
                    try {
                        // If the error body cannot be read, the exception's message is toasted
                        // instead of the dialog being shown.
                        String error = response.errorBody().string();
                        showMessage("Error", error, false);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startPayment(OrderModel orderModel) {
        final Activity activity = this;

        final Checkout co = new Checkout();
        // The gateway key comes with each order from the server rather than being held in the app.
        co.setKeyID(orderModel.getApiKey());

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Orderme");
            options.put("description", "Swadeshi Samridhi Card Recharge");
            options.put("theme.color", "#FB782B");
            // Ties the payment to the server order created in pay.
            options.put("order_id", orderModel.getId());
            options.put("send_sms_hash", true);
            options.put("allow_rotation", true);
            options.put("currency", "INR");
            // The gateway takes the amount in paise.
            options.put("amount", "" + amount * 100);

            JSONObject preFill = new JSONObject();
            preFill.put("contact", mobileNumber);
            options.put("prefill", preFill);

            // Opens the gateway's payment screen; the result comes back through the
            // PaymentResultListener methods below.
            co.open(activity, options);
        } catch (Exception e) {
            // A failure while building the options or opening Checkout is logged and shown in a
            // dialog that leaves the screen open.
            Log.e(TAG, "Error in payment", e);
            showMessage("Payment Error!", e.getMessage(), false);
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        Toast.makeText(this, "Payment Successful", Toast.LENGTH_SHORT).show();
        // The gateway's payment id is handed on so the server can record it.
        checkOut(s);
    }

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, getString(R.string.payment_failed_dot) + i + " " + s, Toast.LENGTH_SHORT).show();
        // The toast and the dialog both show the error code and text; false keeps the screen open
        // so the user can try again.
        showMessage(getString(R.string.payment_failed) + "(" + i + ")", s, false);
    }

    private void checkOut(String paymentId) {
        // checkOut reads amount and orderId from the fields set by the plan choice and by pay, not
        // from the gateway's answer.
        OrderBody body = new OrderBody();
        body.setAmount(amount);
        body.setId(paymentId);
        body.setOrder_id(orderId);
        body.setStatus("captured");
        // Only when the server accepts the report does the success dialog appear, and its OK
        // closes the screen.
        call(ApiClient.getApiClient().checkout(body),
                done -> showMessage(getString(R.string.payment_success), getString(R.string.payment_successful_submit), true));
    }

    /**
     * The dialog cannot be cancelled, so it closes only through OK; isSuccess decides whether OK
     * also finishes the activity.
     */
    private void showMessage(String title, String message, boolean isSuccess) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    if (isSuccess) {
                        finish();
                    }
                }).show();
    }

    public void back(View view) {
        finish();
    }
}
