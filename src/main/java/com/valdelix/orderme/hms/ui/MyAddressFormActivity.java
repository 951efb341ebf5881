/*
 * Edits a postal address and returns it to the calling activity as JSON. onCreate fills the fields
 * from an "address" JSON extra, then loads the state list into the spinner and selects the saved
 * state once that list arrives. A six-character pin code typed into the focused zip field looks up
 * its post offices and fills locality, city, district and state. When several offices come back,
 * the user picks one in OfficeDialog, and any other zip length clears those fields.
 * defaultStateName is shared: the prefill and the lookup write it, and the state-list callback
 * reads it, so the state is selected whichever of these finishes first.
 */
package com.valdelix.orderme.hms.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.api.ApiClient;
import com.valdelix.orderme.hms.models.AddressModel;
import com.valdelix.orderme.hms.models.PostalModel;
import com.valdelix.orderme.hms.models.StateListModel;
import com.google.gson.Gson;

import java.util.List;
import java.util.OptionalInt;
import java.util.stream.IntStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAddressFormActivity extends AppCompatActivity {
    private Spinner spinnerState;
    /**
     * Stays null until the state list response arrives; renderTexts checks it, so a pin lookup
     * that finishes earlier only records the state name.
     */
    private ArrayAdapter<StateListModel> dataAdapter;
    /**
     * Name of the state to select when the state list arrives; it stays empty until a prefill or a
     * pin lookup sets it.
     */
    private String defaultStateName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_form);
        // Runs before the text watcher is attached, so filling the zip field here neither starts a
        // lookup nor clears the other fields.
        updateText();
        EditText editTextZip = findViewById(R.id.editTextZip);
        spinnerState = findViewById(R.id.spinnerState);

        editTextZip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a six-character value in the focused field starts a lookup; every other
                // change clears the filled fields and the state. For example, typing 56000 clears
                // them, and the next digit 1 starts the lookup for 560001.
                if (s.toString().length() == 6 && editTextZip.hasFocus())
                    getZipCodeDetails(s.toString());
                else resetTexts();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Requests the states for a fixed id; the callback fills the spinner and selects
        // defaultStateName.
        getStateList("606d3703bfc80f59b4cbc6bb");
    }

    private void updateText(){
        // Gson returns null for a missing extra, so the form opens blank when no address is
        // passed.
        String addressJson=getIntent().getStringExtra("address");
        AddressModel model=new Gson().fromJson(addressJson,AddressModel.class);
        if(model!=null){
            getEditText(R.id.editTextZip).setText(model.getPinCode());
            getEditText(R.id.editTextLocality).setText(model.getLocality());
            getEditText(R.id.editTextCity).setText(model.getCity());
            getEditText(R.id.editTextDistrict).setText(model.getDistrict());
            // The state is only remembered here, because the spinner has no list to select from
            // yet.
            defaultStateName = model.getState();
            getEditText(R.id.editTextAddress).setText(model.getAddress());
            getEditText(R.id.editTextLandmark).setText(model.getLandmark());
        }
    }

    private void resetTexts() {
        getEditText(R.id.editTextLocality).setText("");
        getEditText(R.id.editTextCity).setText("");
        getEditText(R.id.editTextDistrict).setText("");
        // Position 0 is the "Select State" placeholder that getStateList inserts.
        spinnerState.setSelection(0);
    }

    private void renderTexts(PostalModel.PostOffice office) {
        // Recorded so that a state list arriving after this lookup still selects this state.
        defaultStateName=office.getState();
        getEditText(R.id.editTextLocality).setText(office.getName());
        getEditText(R.id.editTextCity).setText(office.getCircle());
        getEditText(R.id.editTextDistrict).setText(office.getDistrict());
        try {
            // The stream needs API 24. On older devices, before the state list loads, or if the
            // match throws, the spinner selection is left unchanged.
            if (dataAdapter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Matches case-insensitively, so an office state of KARNATAKA selects an item
                // named Karnataka; with no match the placeholder is selected.
                OptionalInt index = IntStream.range(0, dataAdapter.getCount())
                        .filter(i -> dataAdapter.getItem(i).getName().toLowerCase().equals(office.getState().toLowerCase()))
                        .findFirst();
                spinnerState.setSelection(index.orElse(0));
            }
        }catch (Exception e){

        }
    }

    private EditText getEditText(int res) {
        return findViewById(res);
    }

    private void getZipCodeDetails(String zipCode) {
        // The dialog blocks input until a callback dismisses it, and both callbacks dismiss it
        // first.
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        pd.show();

        ApiClient.getAddressApiClient().getPostalDetails(zipCode).enqueue(new Callback<PostalModel>() {
            @Override
            public void onResponse(Call<PostalModel> call, Response<PostalModel> response) {
                pd.dismiss();
                // A status other than Success shows the body's message; a failed HTTP response or
                // an empty body shows the HTTP reason phrase.
                if (response.isSuccessful() && response.body() != null)
                    if (response.body().getStatus().equalsIgnoreCase("Success")) {
                        List<PostalModel.PostOffice> list = response.body().getPostOffice();
                        // With several offices the user chooses in OfficeDialog, and the chosen
                        // office fills the form; otherwise the first entry is used directly.
                        if (list != null && list.size()>1) {
                            OfficeDialog dialog = new OfficeDialog(MyAddressFormActivity.this, list);
                            dialog.setListener(item -> renderTexts(item));
                            dialog.show();
                        }else if (list!=null) {
                            renderTexts(list.get(0));
                        }
                    } else Toast.makeText(MyAddressFormActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(MyAddressFormActivity.this, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<PostalModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(MyAddressFormActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getStateList(String uid) {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        pd.show();

        ApiClient.getStateApiClient().getStates(uid).enqueue(new Callback<List<StateListModel>>() {
            @Override
            public void onResponse(Call<List<StateListModel>> call, Response<List<StateListModel>> response) {
                List<StateListModel> list=response.body();
                if(list!=null) {
                    // response.body() returns the same list, so list now starts with the
                    // placeholder. This makes position 0 mean that no state is chosen, which
                    // confirm rejects.
                    response.body().add(0, new StateListModel("Select State"));
                    dataAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerState.setAdapter(dataAdapter);

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Exact, case-sensitive match against defaultStateName, run only on
                            // API 24 and above; with no match the selection stays at position 0.
                            OptionalInt index = IntStream.range(0, list.size())
                                    .filter(i -> list.get(i).getName().equals(defaultStateName))
                                    .findFirst();
                            spinnerState.setSelection(index.orElse(0));
                        }
                    }catch (Exception e){

                    }
                }
                pd.dismiss();
            }

            @Override
            public void onFailure(Call<List<StateListModel>> call, Throwable t) {
                // On failure the spinner gets no adapter, so it has no selection and confirm's
                // state check blocks submission.
                pd.dismiss();

            }
        });
    }

    public void back(View view) {
        finish();
    }

    public void confirm(View view) {
        // Checks run in form order and stop at the first failure with a toast. The landmark is
        // optional, and the pin code must be six characters after trimming.
        if (getEditText(R.id.editTextZip).getText().toString().trim().length() != 6) {
            Toast.makeText(this, "Please enter valid pin code", Toast.LENGTH_SHORT).show();
            return;
        }
        if (getEditText(R.id.editTextAddress).getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter your address", Toast.LENGTH_SHORT).show();
            return;
        }
        if (getEditText(R.id.editTextLocality).getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter your locality", Toast.LENGTH_SHORT).show();
            return;
        }
        if (getEditText(R.id.editTextCity).getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter your city", Toast.LENGTH_SHORT).show();
            return;
        }
        if (getEditText(R.id.editTextDistrict).getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter your district", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rejects both the placeholder at 0 and -1, which a spinner without an adapter reports.
        if (spinnerState.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Please select your state", Toast.LENGTH_SHORT).show();
            return;
        }
        AddressModel model = new AddressModel();
        model.setPinCode(getEditText(R.id.editTextZip).getText().toString());
        model.setAddress(getEditText(R.id.editTextAddress).getText().toString());
        model.setLandmark(getEditText(R.id.editTextLandmark).getText().toString());
        model.setLocality(getEditText(R.id.editTextLocality).getText().toString());
        model.setCity(getEditText(R.id.editTextCity).getText().toString());
        model.setDistrict(getEditText(R.id.editTextDistrict).getText().toString());
        // Stores the item's toString, which is the same text the ArrayAdapter displays.
        model.setState(spinnerState.getSelectedItem().toString());
        Intent intent = new Intent();
        // Uses the same extra key that updateText reads, so the caller can pass the returned JSON
        // back in to edit it again.
        intent.putExtra("address", new Gson().toJson(model));
        setResult(RESULT_OK, intent);
        finish();
    }
}
