/*
 * Shows, in a vertical list, the card holders the server returns for the mobile number in the
 * launching intent, with that number used as the referral code. onCreate checks the extra, sets up
 * the RecyclerView with a ReferrerAdapter and only then calls getUsers. getUsers fetches the list
 * behind a wait dialog and hands the body to the adapter. An empty list reveals the error text
 * view instead of leaving a blank screen. A refused response or a network failure is shown as a
 * short toast.
 */
package com.valdelix.orderme.hms.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.adapters.ReferrerAdapter;
import com.valdelix.orderme.hms.api.ApiClient;
import com.valdelix.orderme.hms.models.CardModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the card holders who gave the "mobile_number" extra as their referral code.
 */
public class MyReferrerActivity extends AppCompatActivity {
    private ReferrerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_referrer);

        String mobile_number = getIntent().getStringExtra("mobile_number");
        // A missing or empty extra closes the screen at once; the return keeps the list and the
        // request from being set up for a finishing activity.
        if (TextUtils.isEmpty(mobile_number)) {
            Toast.makeText(this, "Mobile number not found!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerViewReferrer);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReferrerAdapter();
        recyclerView.setAdapter(adapter);

        getUsers(mobile_number);
    }

    private void getUsers(String referralCode) {
        // The dialog cannot be cancelled, so the screen stays blocked until one of the two
        // callbacks dismisses it.
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.pleaseWait));
        pd.setCancelable(false);
        pd.show();

        TextView errorText = findViewById(R.id.errorTxt);
        ApiClient.getApiClient().getUsers(referralCode).enqueue(new Callback<List<CardModel>>() {
            @Override
            public void onResponse(Call<List<CardModel>> call, Response<List<CardModel>> response) {
                pd.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    adapter.setData(response.body());
                    // The adapter gets the list even when it is empty; only then is the message
                    // shown, e.g. a body of [] shows "No referrals found".
                    if (response.body().isEmpty()) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText("No referrals found");
                    }
                } else {
                    try {
                        // The server's error body is shown as it is; if reading it throws, the
                        // exception's message is toasted instead.
                        String error = response.errorBody().string();
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CardModel>> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes the View so it can serve as a click handler; it only closes the screen.
     */
    public void back(View view) {
        finish();
    }
}
