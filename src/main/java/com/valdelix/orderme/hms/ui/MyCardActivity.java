/*
 * Shows the details of a card passed as JSON in the "card" extra, and lets the user edit the card
 * or open a recharge screen. The editor is started for a result with request code 100. A returned
 * card replaces both the shown fields and this activity's own "card" extra, and becomes this
 * activity's result for its caller.
 */
package com.valdelix.orderme.hms.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.models.CardModel;
import com.google.gson.Gson;

public class MyCardActivity extends AppCompatActivity {
    private CardModel cardModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        String json=getIntent().getStringExtra("card");
        // Gson yields null for a missing extra, and in that case the screen closes at once.
        cardModel=new Gson().fromJson(json,CardModel.class);
        if(cardModel!=null)
            setTexts();
        else finish();
    }

    /**
     * Reads every view from cardModel, so it can run again after an edit to refresh the screen. An
     * empty status or card number shows N/A, the address joins its five parts with commas, and
     * both fees get a rupee sign and the word Paid.
     */
    private void setTexts() {
        ((TextView) findViewById(R.id.txtName)).setText(cardModel.getFirstName() + " " + cardModel.getLastName());
        ((TextView) findViewById(R.id.textCardStatus)).setText(TextUtils.isEmpty(cardModel.getCardStatus())?"N/A":cardModel.getCardStatus());
        ((TextView) findViewById(R.id.textCardNumber)).setText(!TextUtils.isEmpty(cardModel.getCardNumber())?cardModel.getCardNumber():"N/A");
        ((TextView) findViewById(R.id.txtGender)).setText(cardModel.getSex());
        ((TextView) findViewById(R.id.txtDob)).setText(cardModel.getDateOfBirth());
        ((TextView) findViewById(R.id.txtMobile)).setText(cardModel.getMobileNumber());
        ((TextView) findViewById(R.id.txtId)).setText(cardModel.getIdProofNumber());
        ((TextView) findViewById(R.id.txtEmail)).setText(cardModel.getEmailId());
        ((TextView) findViewById(R.id.txtCity)).setText(cardModel.getAddress() + ", " + cardModel.getLocality() + ", "+cardModel.getCity() +", " + cardModel.getDistrict() + ", " + cardModel.getState());
        ((TextView) findViewById(R.id.txtPinCode)).setText(cardModel.getPinCode());
        ((TextView) findViewById(R.id.txtNomineeName)).setText(cardModel.getNominieeName());
        ((TextView) findViewById(R.id.txtGuardian)).setText(cardModel.getGuardianName());
        ((TextView) findViewById(R.id.textReason)).setText(cardModel.getRejectReason());
        ((TextView) findViewById(R.id.txtRechargePaid)).setText("\u20B9 "+cardModel.getWalletAddBal()+"  Paid");
        ((TextView) findViewById(R.id.txtRegPaid)).setText("\u20B9 "+cardModel.getRegistrationFee()+"  Paid");
        try {
            // A null status throws here and is swallowed, which leaves the button as the layout
            // defines it; Pending, in any letter case, hides the recharge button.
            boolean isPending = cardModel.getCardStatus().equalsIgnoreCase("Pending");
            findViewById(R.id.btnRecharge).setVisibility(isPending ? View.GONE : View.VISIBLE);
        }catch (Exception e){

        }
    }

    public void back(View view) {
        finish();
    }

    public void edit(View view) {
        Intent intent=new Intent(this,UpdateCardDetailsActivity.class);
        // Forwards the current extra, which onActivityResult keeps up to date, so a second edit
        // starts from the saved values.
        intent.putExtra("card",getIntent().getStringExtra("card"));
        startActivityForResult(intent,100);
    }

    public void recharge(View view) {
        // Only the mobile number is handed to the recharge screen.
        startActivity(new Intent(this,RechargeActivity.class)
                .putExtra("mobile_number",cardModel.getMobileNumber()));
    }

    /**
     * Shows the card that UpdateCardDetailsActivity saved, and edits it from there on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // Updating the intent extra makes the next edit() send the newest card.
            getIntent().putExtra("card", data.getStringExtra("card"));
            cardModel = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
            setTexts();
            // Passes the updated card back to the screen that opened this one.
            setResult(RESULT_OK, data);
        }
    }
}
