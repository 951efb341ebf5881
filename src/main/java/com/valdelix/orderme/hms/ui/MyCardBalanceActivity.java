/*
 * Fetches and shows the balance of the card whose number arrives in the "cardNumber" extra. The
 * request starts in onCreate. Each callback hides the progress bar and shows either the balance or
 * an error line, with separate messages for a missing result, a missing transaction and a network
 * failure.
 */
package com.valdelix.orderme.hms.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.api.ApiClient;
import com.valdelix.orderme.hms.models.BalanceModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCardBalanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card_balence);
        getMyBalance();
    }

    private void getMyBalance() {
        TextView errorText=findViewById(R.id.errorTxt);
        Map<String,String> map=new HashMap<>();
        // The request map holds the card number and a fixed companyId, and the call also sends
        // ApiClient.SSC_BAL_KEY.
        map.put("CardNo",getIntent().getStringExtra("cardNumber"));
        map.put("companyId","666666");

        ApiClient.getSahkariClient().getBalance(map,ApiClient.SSC_BAL_KEY).enqueue(new Callback<BalanceModel>() {
            @Override
            public void onResponse(Call<BalanceModel> call, Response<BalanceModel> response) {
                findViewById(R.id.progressBar).setVisibility(View.GONE);
                TextView txtBal=findViewById(R.id.txtBalance);
                txtBal.setVisibility(View.VISIBLE);
                // An HTTP error response has a null body and lands in the "Result not found"
                // branch.
                if(response.body()!=null && response.body().getResult()!=null){
                    BalanceModel.TransactionResponse transactionResponse=response.body().getResult().getTransactionResponse();
                    if(transactionResponse!=null){
                        errorText.setVisibility(View.GONE);
                        // The error line is hidden in case it was visible, and the balance gets a
                        // rupee sign prefix.
                        txtBal.setText("\u20B9 "+transactionResponse.getCustomerBalance());
                    }else {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText("Error: Transaction not found");
                    }
                }
                else {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("Error: Result not found");

                }
            }

            @Override
            public void onFailure(Call<BalanceModel> call, Throwable t) {
                findViewById(R.id.progressBar).setVisibility(View.GONE);
                // On failure only the error line stays visible, and it carries the exception
                // message.
                findViewById(R.id.txtBalance).setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("Exception: "+t.getMessage());
            }
        });
    }

    public void back(View view) {
        finish();
    }
}
