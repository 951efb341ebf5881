/*
 * Screen for applying for a card, keyed to a 10-character mobile number passed in the
 * "mobile_number" intent extra. On creation it hides the form and asks the API for an existing
 * card. A card with payment status 1 opens CardDetailsActivity and this screen closes; a failed or
 * unsuccessful lookup reveals the form instead. The user then picks a gender, a date of birth, an
 * address (returned by MyAddressFormActivity as JSON) and an ID type. apply runs isValidForm, then
 * getBody builds a UserInfoModel and registerCardDetailsByMobile submits it. A successful response
 * also opens CardDetailsActivity with the returned card as JSON.
 */
package com.valdelix.orderme.hms.ui;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.api.ApiClient;
import com.valdelix.orderme.hms.models.AddressModel;
import com.valdelix.orderme.hms.models.CardModel;
import com.valdelix.orderme.hms.models.UserInfoModel;
import com.valdelix.orderme.hms.utils.FileUlits;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplySamridhiCardFormActivity extends AppCompatActivity {

    private Spinner spinnerIdType;
    /**
     * Holds the label of the last checkbox that was checked. Unchecking a box does not clear it,
     * so it can differ from the current check states; isValidForm tests the boxes, not this
     * string.
     */
    private String gender = "";
    private CheckBox checkBoxMale, checkBoxFemale, checkBoxOthers;
    /**
     * Holds the last date picked in the dialog and sets where the dialog opens next. Text typed
     * into the date of birth field does not update it.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * The address returned by the address form. It stays null until one is chosen, and isValidForm
     * refuses to submit while it is null.
     */
    private AddressModel model;

    /**
     * Writes the picked date as dd/MM/yyyy, the same pattern that isValidForm passes to
     * FileUlits.isValidDate.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = (view, year, monthOfYear, dayOfMonth) -> {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.getDefault());
        ((EditText) findViewById(R.id.ext_DOB)).setText(dateFormat.format(myCalendar.getTime()));
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_samridhi_card_form);

        // The form stays hidden while the card lookup runs. getCardDetails shows it only when the
        // response is unsuccessful or the call fails. validateCard may already have called
        // finish(), which does not stop onCreate, so the setup below still runs on a closing
        // activity.
        findViewById(R.id.rootView).setVisibility(View.GONE);

        // Validate card information
        validateCard();

        spinnerIdType = findViewById(R.id.spinnerIDProof);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item
                , new String[]{"Aadhaar card number", "Voter id number", "Driving licence number"});
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIdType.setAdapter(spinnerAdapter);

        EditText editTextDob = findViewById(R.id.ext_DOB);
        editTextDob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Inserts a slash after the day and after the month while the user types; count >
                // before means characters were added. Typing "1","2" gives "12", which becomes
                // "12/". The setText call fires this method again, with length 3 and count 3 >
                // before 2, but 3 is neither 2 nor 5, so no loop follows. Deleting has count <
                // before, so the user can backspace over a slash.
                int input = s.length();
                if ((input == 2 || input == 5) && count > before) {
                    editTextDob.setText(editTextDob.getText().toString().concat("/"));
                    // setText moves the cursor to the start, so it is put back at the end for
                    // typing to continue.
                    editTextDob.setSelection(editTextDob.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.clearTxt).setOnClickListener(v -> editTextDob.setText(""));

    }

    /**
     * Closes the screen unless the intent carries a mobile number of exactly 10 characters. Only a
     * valid number gets the gender listeners, the prefilled mobile field and the card lookup.
     */
    private void validateCard() {
        String mobile_number = getIntent().getStringExtra("mobile_number");
        if (TextUtils.isEmpty(mobile_number)) {
            Toast.makeText(this, "Mobile number not found!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (mobile_number.length() != 10) {
            Toast.makeText(this, "Invalid Mobile number!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        registerGenderViews();
        ((EditText) findViewById(R.id.et_mobile_number)).setText(mobile_number);
        getCardDetails(mobile_number);
    }

    /**
     * Makes the three checkboxes behave like a radio group. Checking one unchecks the other two,
     * and those unchecks do nothing because the listeners act only when isChecked is true.
     */
    private void registerGenderViews() {
        checkBoxMale = findViewById(R.id.rb_male);
        checkBoxFemale = findViewById(R.id.rb_female);
        checkBoxOthers = findViewById(R.id.rb_others);

        checkBoxMale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                gender = "Male";
                checkBoxFemale.setChecked(false);
                checkBoxOthers.setChecked(false);
            }
        });

        checkBoxFemale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                gender = "Female";
                checkBoxMale.setChecked(false);
                checkBoxOthers.setChecked(false);
            }
        });

        checkBoxOthers.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                gender = "Others";
                checkBoxMale.setChecked(false);
                checkBoxFemale.setChecked(false);
            }
        });

    }

    /**
     * Shows a non-cancelable progress dialog, which each callback dismisses before acting.
     */
    private void getCardDetails(String mobile_number) {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        pd.show();

        ApiClient.getApiClient().getMyCard(mobile_number).enqueue(new Callback<CardModel>() {
            @Override
            public void onResponse(Call<CardModel> call, Response<CardModel> response) {
                pd.dismiss();
                if (response.isSuccessful() && response.body() != null) {

                    // Only payment status 1 opens the card details. Any other status shows a
                    // toast, and the screen closes either way, so the form is never shown after a
                    // successful lookup.
                    if (response.body().getPaymentStatus() == 1) {
                        String strCard = new Gson().toJson(response.body());
                        startActivity(new Intent(getApplicationContext(), CardDetailsActivity.class).
                                putExtra("card", strCard));
                    } else {
                        Toast.makeText(ApplySamridhiCardFormActivity.this, "Temporally ssc application service is not " +
                                "available", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                } else {
                    // An HTTP error or an empty body counts as having no card, and the form is
                    // revealed for a new application.
                    Toast.makeText(ApplySamridhiCardFormActivity.this, "Temporally ssc application service is not " +
                            "available", Toast.LENGTH_SHORT).show();
                    // Open card form
                    findViewById(R.id.rootView).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CardModel> call, Throwable t) {
                pd.dismiss();
                // A network failure also reveals the form, along with the throwable's message.
                findViewById(R.id.rootView).setVisibility(View.VISIBLE);
                Toast.makeText(ApplySamridhiCardFormActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Checks the fields in a fixed order, toasts the first problem it finds and returns false.
     * Returns true only when every check passes.
     */
    private boolean isValidForm() {
        if (getTextById(R.id.et_fname).isEmpty()) {
            Toast.makeText(this, "Please enter First Name!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (getTextById(R.id.et_lname).isEmpty()) {
            Toast.makeText(this, "Please enter Last Name!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!checkBoxMale.isChecked() && !checkBoxFemale.isChecked() && !checkBoxOthers.isChecked()) {
            Toast.makeText(this, "Please select gender!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!FileUlits.isValidDate("dd/MM/yyyy", getTextById(R.id.ext_DOB))) {
            Toast.makeText(this, "Please enter valid date of birth!", Toast.LENGTH_SHORT).show();
            return false;
        }

        // This checks the editable mobile field, but getBody sends the number from the intent
        // extra, not this field's text.
        if (getTextById(R.id.et_mobile_number).isEmpty()) {
            Toast.makeText(this, "Please enter mobile number!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (getTextById(R.id.et_mobile_number).length() != 10) {
            Toast.makeText(this, "Please enter valid mobile number!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (getTextById(R.id.et_guardian_name).isEmpty()) {
            Toast.makeText(this, "Please enter Guardian name!", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Email is optional and is checked against Patterns.EMAIL_ADDRESS only when it is
        // non-empty.
        if (!getTextById(R.id.et_email).isEmpty()) {
            if (!Patterns.EMAIL_ADDRESS.matcher((CharSequence) getTextById(R.id.et_email)).matches()) {
                Toast.makeText(this, "Please enter valid email address!", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if (model == null) {
            Toast.makeText(this, "Please enter address", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (getTextById(R.id.et_id).isEmpty()) {
            Toast.makeText(this, "Please enter your ID number!", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The referral code is optional, but if given it must be exactly 10 characters.
        if (!getTextById(R.id.et_referer_code).isEmpty()) {
            if (getTextById(R.id.et_referer_code).length() != 10) {
                Toast.makeText(this, "Please enter 10 digit referral code", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The mobile field has already passed as 10 characters, so an empty referral code cannot
        // match it here; only a referral code equal to the mobile field is rejected.
        if (getTextById(R.id.et_referer_code).equals(getTextById(R.id.et_mobile_number))) {
            Toast.makeText(this, "You can't place your mobile number as referral code",
                    Toast.LENGTH_LONG).show();
            return false;
        }

        if (getTextById(R.id.et_nominee_name).isEmpty()) {
            Toast.makeText(this, "Please enter Nominee name!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (getTextById(R.id.et_relationship).isEmpty()) {
            Toast.makeText(this, "Please enter Relationship!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    public void back(View view) {
        finish();
    }

    /**
     * The View parameter is not used. Registration happens only when every check in isValidForm
     * passes.
     */
    public void apply(View view) {
        if (isValidForm()) {
            registerUser();
        }
    }

    private void registerUser() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        pd.show();

        // The wallet balance and registration fee are always sent as 0, whatever getBody builds.
        UserInfoModel body = getBody();
        body.setWalletAddBal(0);
        body.setRegistrationFee(0);

        ApiClient.getApiClient().registerCardDetailsByMobile(body).enqueue(new Callback<CardModel>() {
            @Override
            public void onResponse(Call<CardModel> call, Response<CardModel> response) {
                pd.dismiss();
                if (response.isSuccessful() && response.body() != null) {

                    String strCard = new Gson().toJson(response.body());
                    startActivity(new Intent(getApplicationContext(), CardDetailsActivity.class).
                            putExtra("card", strCard));

                    // close activity
                    finish();

                } else {
                    // The server's error body text is shown as the toast. Any exception while
                    // reading it, including when there is no error body, is shown by its message
                    // instead.
                    try {
                        String errorMessage = response.errorBody().string();
                        Toast.makeText(ApplySamridhiCardFormActivity.this, errorMessage, Toast.LENGTH_SHORT)
                                .show();
                    } catch (Exception e) {
                        Toast.makeText(ApplySamridhiCardFormActivity.this, e.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }

                }
            }

            @Override
            public void onFailure(Call<CardModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(ApplySamridhiCardFormActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Here the local model is the UserInfoModel being built, and this.model is the chosen
     * AddressModel. This relies on isValidForm having confirmed that this.model is non-null.
     */
    private UserInfoModel getBody() {
        String mobile_no = getIntent().getStringExtra("mobile_number");
        UserInfoModel model = new UserInfoModel();
        model.setFirstName(getTextById(R.id.et_fname));
        model.setLastName(getTextById(R.id.et_lname));
        model.setDateOfBirth(getTextById(R.id.ext_DOB));
        model.setSex(gender);
        model.setGuardianName(getTextById(R.id.et_guardian_name));

        model.setMobileNumber(mobile_no);
        model.setEmailId(getTextById(R.id.et_email));

        model.setPinCode(this.model.getPinCode());
        model.setAddress(this.model.getAddress());
        model.setLandmark(this.model.getLandmark());
        model.setLocality(this.model.getLocality());
        model.setCity(this.model.getCity());
        model.setDistrict(this.model.getDistrict());
        model.setState(this.model.getState());

        // The spinner's adapter holds three fixed labels, and the selected label text is sent as
        // the ID proof type.
        model.setIdProofType(spinnerIdType.getSelectedItem().toString());
        model.setIdProofNumber(getTextById(R.id.et_id));
        model.setReferralCode(getTextById(R.id.et_referer_code));

        model.setNominieeName(getTextById(R.id.et_nominee_name));
        model.setRelationShipNominee(getTextById(R.id.et_relationship));

        return model;
    }

    private String getTextById(int rid) {
        // Trims the text, so input of only spaces counts as empty in every isEmpty check.
        return ((EditText) findViewById(rid)).getText().toString().trim();
    }

    public void selectDate(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, datePickerListener,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Future dates cannot be picked; the dialog opens at the date held in myCalendar.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();

    }

    /**
     * When an address already exists it is passed as JSON in the "address" extra; the result comes
     * back through request code 100.
     */
    public void selectAddress(View view) {
        Intent addressFormIntent = new Intent(this, MyAddressFormActivity.class);
        if (model != null) {
            String strModel = new Gson().toJson(model);
            addressFormIntent.putExtra("address", strModel);
        }

        startActivityForResult(addressFormIntent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result with RESULT_OK and data replaces the address.
        if (resultCode == RESULT_OK) {

            if (data != null) {
                String address = data.getStringExtra("address");
                // If parsing gives null, model becomes null while the address text keeps its old
                // value, so validation will ask for the address again.
                model = new Gson().fromJson(address, AddressModel.class);
                if (model != null) {
                    String addr =
                            model.getAddress() + ", " + model.getLocality() +
                                    ", " + model.getCity() + ", " + model.getDistrict() + ", " +
                                    model.getState() + ", " + model.getPinCode();
                    ((TextView) findViewById(R.id.et_address)).setText(addr);
                }
            }

        }
    }

    /**
     * Opens the referrer screen with the intent's mobile number rather than the mobile field's
     * text.
     */
    public void myReferer(View view) {
        String mobile_no = getIntent().getStringExtra("mobile_number");
        startActivity(new Intent(this, MyReferrerActivity.class)
                .putExtra("mobile_number", mobile_no));
    }
}
