/*
 * Lets the user edit a card record that arrives as JSON under the "card" intent extra. The form is
 * prefilled from that record; save validates the fields and then sends them as a flat map to the
 * server. Address editing is done on another screen: selectAddress opens it, and onActivityResult
 * stores the result in the shared address model, which both validation and getBody read. The
 * mobile number is kept from the incoming card and sent back unchanged. On success, the server's
 * card goes back to the caller as JSON and the screen closes.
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
import com.valdelix.orderme.hms.utils.FileUlits;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateCardDetailsActivity extends AppCompatActivity {
    private Spinner spinnerIdType;
    private CheckBox checkBoxMale, checkBoxFemale, checkBoxOthers;
    /**
     * gender is set by the checkbox listeners and by updateViews. dob is only filled from the
     * incoming card. mobileNumber is copied from the card into the request body without ever being
     * shown for editing.
     */
    private String gender = "", dob = "" , mobileNumber="";
    /**
     * Address for the request, null until either the card has all six address parts or the address
     * screen returns one. isValidForm refuses to save while it is null, and getBody reads it
     * without checking.
     */
    private AddressModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_card_details);
        // Must run before updateViews, which checks one of these boxes. The listener then rewrites
        // gender in its capitalised form, e.g. a card sex of "male" ends up as "Male".
        registerGenderViews();
        String json = getIntent().getStringExtra("card");
        CardModel model = new Gson().fromJson(json, CardModel.class);
        // Needs to be assigned before updateViews, which gives it its adapter and selection.
        spinnerIdType = (Spinner) findViewById(R.id.spinnerIDProof);
        updateViews(model);
        EditText editTextDob = (EditText) findViewById(R.id.ext_DOB);
        editTextDob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();

                if ((length == 2 || length == 5) && count > before) { // If the text grew to length 2 or 5, add a "/"
                    // setText replaces the whole text, so this call fires onTextChanged again with
                    // length 3 (count 3, before 2). That length is neither 2 nor 5, so no second
                    // slash is added. Deleting back over a slash has count < before, so the slash
                    // is not re-inserted.
                    editTextDob.setText(editTextDob.getText().toString() + "/");
                    // setText moves the cursor to the start, so it is put back at the end for
                    // further typing.
                    editTextDob.setSelection(editTextDob.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.clearTxt).setOnClickListener(view -> {
            editTextDob.setText("");
        });
    }

    public void back(View view) {
        finish();
    }

    public void save(View view) {
        if (isValidForm()) {
            updateDetails();
        }
    }

    /**
     * Holds the last picked date. It starts at the current time, and each new dialog opens on it.
     */
    Calendar myCalendar = Calendar.getInstance();

    public void selectDate(View view) {
        DatePickerDialog dialog = new DatePickerDialog(this, datePickerListener, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Dates after now cannot be picked as a birth date.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * Writes the picked date into the date-of-birth field and keeps it so the next dialog opens on
     * it.
     */
    DatePickerDialog.OnDateSetListener datePickerListener = (view, year, monthOfYear, dayOfMonth) -> {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Must match the pattern isValidForm checks, or picked dates would fail validation.
        String format = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        ((EditText) findViewById(R.id.ext_DOB)).setText(sdf.format(myCalendar.getTime()));
    };

    /**
     * Every validation check and every body value goes through this trim, so text that is only
     * spaces counts as empty.
     */
    private String getTextById(int id) {
        return getEditText(id).getText().toString().trim();
    }

    private EditText getEditText(int id) {
        return (EditText) findViewById(id);
    }

    private void registerGenderViews() {
        checkBoxMale = (CheckBox) findViewById(R.id.rb_male);
        checkBoxFemale = (CheckBox) findViewById(R.id.rb_female);
        checkBoxOthers = (CheckBox) findViewById(R.id.rb_others);

        // The three boxes act like a radio group: checking one unchecks the other two. Unchecking
        // does not clear gender, which is why validation looks at the boxes rather than at this
        // field.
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
     * Checks run in order and only the first failing field's toast is shown. The result is true
     * only when every check passes.
     */
    private boolean isValidForm() {
        if (getTextById(R.id.et_fname).isEmpty()) {
            Toast.makeText(this, "Please enter First Name!", Toast.LENGTH_SHORT).show();
        } else
        if (getTextById(R.id.et_lname).isEmpty()) {
            Toast.makeText(this, "Please enter Last Name!", Toast.LENGTH_SHORT).show();
        } else if (!checkBoxMale.isChecked() && !checkBoxFemale.isChecked() && !checkBoxOthers.isChecked()) {
            Toast.makeText(this, "Please select gender!", Toast.LENGTH_SHORT).show();
        } else if (!FileUlits.isValidDate("dd/MM/yyyy", getTextById(R.id.ext_DOB))) {
            Toast.makeText(this, "Please enter valid date of birth!", Toast.LENGTH_SHORT).show();
        } else if (getTextById(R.id.et_guardian_name).isEmpty()) {
            Toast.makeText(this, "Please enter Guardian name!", Toast.LENGTH_SHORT).show();
        } else if (!getTextById(R.id.et_email).isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(getTextById(R.id.et_email)).matches()) {
            Toast.makeText(this, "Please enter valid email address!", Toast.LENGTH_SHORT).show();
        } else if (model == null) {
            Toast.makeText(this, "Please enter your address!", Toast.LENGTH_SHORT).show();
        } else if (getTextById(R.id.et_id).isEmpty()) {
            Toast.makeText(this, "Please enter your ID number!", Toast.LENGTH_SHORT).show();
        } else if (getTextById(R.id.et_nominee_name).isEmpty()) {
            Toast.makeText(this, "Please enter Nominee name!", Toast.LENGTH_SHORT).show();
        } else if (getTextById(R.id.et_relationship).isEmpty()) {
            Toast.makeText(this, "Please enter Relationship!", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * A null card leaves the form blank and the spinner without an adapter.
     */
    private void updateViews(CardModel model) {
        if (model != null) {
            mobileNumber = model.getMobileNumber();
            dob = model.getDateOfBirth();
            gender = model.getSex();
            TextView addressView = (TextView) findViewById(R.id.et_address);
            String address = model.getAddress() + ", " + model.getLocality() + ", " + model.getCity() + ", " + model.getDistrict() + ", " + model.getState() + ", " + model.getPinCode();
            // Landmark is not required, but all six other parts are. If any is empty, the address
            // field is cleared and model stays null, so save will ask for an address.
            if (TextUtils.isEmpty(model.getAddress()) || TextUtils.isEmpty(model.getLocality())
                    || TextUtils.isEmpty(model.getCity()) || TextUtils.isEmpty(model.getDistrict())
                    || TextUtils.isEmpty(model.getState()) || TextUtils.isEmpty(model.getPinCode())) {
                addressView.setText("");
            } else {
                addressView.setText(address);
                this.model = new AddressModel();
                this.model.setAddress(model.getAddress());
                this.model.setLandmark(model.getLandmark());
                this.model.setLocality(model.getLocality());
                this.model.setCity(model.getCity());
                this.model.setDistrict(model.getDistrict());
                this.model.setState(model.getState());
                this.model.setPinCode(model.getPinCode());
            }
            // Any other value, including null or empty, checks Others, and its listener then sets
            // gender to "Others".
            if ("Male".equalsIgnoreCase(gender)) {
                checkBoxMale.setChecked(true);
            } else if ("Female".equalsIgnoreCase(gender)) {
                checkBoxFemale.setChecked(true);
            } else {
                checkBoxOthers.setChecked(true);
            }
            getEditText(R.id.et_fname).setText(model.getFirstName());
            getEditText(R.id.et_lname).setText(model.getLastName());
            ((EditText) findViewById(R.id.ext_DOB)).setText(dob);
            getEditText(R.id.et_guardian_name).setText(model.getGuardianName());
            getEditText(R.id.et_email).setText(model.getEmailId());
            getEditText(R.id.et_id).setText(model.getIdProofNumber());
            getEditText(R.id.et_nominee_name).setText(model.getNominieeName());
            getEditText(R.id.et_relationship).setText(model.getRelationShipNominee());
            //Creating the ArrayAdapter instance having the ID proof types
            ArrayAdapter idProofTypeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new String[]{"Aadhaar number", "Voter id number", "Driving licence number"});
            idProofTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //Setting the ArrayAdapter data on the Spinner
            spinnerIdType.setAdapter(idProofTypeAdapter);
            // Matches the card's type by exact string against the three labels above.
            spinnerIdType.setSelection(idProofTypeAdapter.getPosition(model.getIdProofType()));
        }
    }

    /**
     * The dialog cannot be cancelled, which blocks the form until the callback dismisses it on
     * either the response or the failure path.
     */
    private void updateDetails() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        pd.show();
        Map<String, String> body = getBody();
        ApiClient.getApiClient().updateCardDetails(body).enqueue(new Callback<CardModel>() {
            @Override
            public void onResponse(Call<CardModel> call, Response<CardModel> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    Intent intent = new Intent();
                    // The server's card goes back under the same "card" key this screen was opened
                    // with.
                    intent.putExtra("card", new Gson().toJson(response.body()));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    try {
                        // The server's error text is shown as is. If reading it throws, the
                        // exception message is shown instead.
                        String error = response.errorBody().string();
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CardModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keys are the server's field names. It is only called after isValidForm, which guarantees
     * model is non-null here.
     */
    private Map<String, String> getBody() {
        Map<String, String> map = new HashMap<>();
        map.put("FirstName", getTextById(R.id.et_fname));
        map.put("LastName", getTextById(R.id.et_lname));
        map.put("DateOfBirth", getTextById(R.id.ext_DOB));
        map.put("Sex", gender);
        map.put("GuardianName", getTextById(R.id.et_guardian_name));
        map.put("MobileNumber", mobileNumber);
        map.put("EmailId", getTextById(R.id.et_email));
        map.put("PinCode", model.getPinCode());
        map.put("Address", model.getAddress());
        map.put("Landmark", model.getLandmark());
        map.put("Locality", model.getLocality());
        map.put("City", model.getCity());
        map.put("District", model.getDistrict());
        map.put("State", model.getState());
        // Sends the label text of the chosen ID type, not its index.
        map.put("IdProofType", spinnerIdType.getSelectedItem().toString());
        map.put("IdProofNumber", getTextById(R.id.et_id));
        map.put("NominieeName", getTextById(R.id.et_nominee_name));
        map.put("RelationShipNominee", getTextById(R.id.et_relationship));
        return map;
    }

    /**
     * The current address, if any, is passed so the form can prefill. The result comes back in
     * onActivityResult.
     */
    public void selectAddress(View view) {
        Intent intent = new Intent(this, MyAddressFormActivity.class);
        if (model != null) {
            String json = new Gson().toJson(model);
            intent.putExtra("address", json);
        }
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data is read as an address, whatever the request code. selectAddress
        // is the only place here that starts another activity.
        if (resultCode == RESULT_OK && data != null) {
            String address = data.getStringExtra("address");
            // If the "address" extra is missing, Gson yields null and the previous address is
            // dropped, so save will ask for one again.
            model = new Gson().fromJson(address, AddressModel.class);
            if (model != null) {
                String fullAddress =
                        model.getAddress() + ", " + model.getLocality() + ", " + model.getCity() +
                                ", " + model.getDistrict() + ", " + model.getState() + ", " + model.getPinCode();
                ((TextView) findViewById(R.id.et_address)).setText(fullAddress);
            }
        }
    }
}
