/*
 * Form for entering a new patient profile: first and last name, mobile number, age, PIN code, a
 * male/female toggle, a WhatsApp switch and a language spinner. Every text change reruns
 * validateAllFields, which shows per-field error labels and enables the add button only while all
 * five checks pass. Pressing add validates again, builds a PatientProfile from the form, hands it
 * to the presenter and shows the wait dialogue, which addProfileSuccess or addProfileFailure later
 * closes. Gender is held as the selected state of the two labels, and the language as the string
 * last picked in the spinner.
 */
package com.evtato.ecomm.ui.patient_profile.views;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.core.graphics.drawable.DrawableCompat;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentPatientProfileBinding;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.PatientProfile;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.fragment.views.BaseFragment;
import com.evtato.ecomm.ui.patient_profile.presenter.IProfilePresenter;
import com.evtato.ecomm.ui.patient_profile.presenter.ProfilePresenterImpl;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.UIUtil;

/**
 * Fragment for adding a patient profile.
 * Use the {@link PatientProfileFragment#newInstance(String, String)} factory method to
 * create an instance of this fragment.
 */
public class PatientProfileFragment extends BaseFragment implements View.OnClickListener, IProfileView, AdapterView.OnItemSelectedListener {
    /**
     * Bundle keys under which newInstance stores its two string parameters.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentPatientProfileBinding patientProfileBinding;
    private static final String TAG = PatientProfileFragment.class.getSimpleName();

    /**
     * Copied from the arguments in onCreate; they stay null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Null until the spinner reports a selection through onItemSelected.
     */
    private String mSelectedLang;
    /**
     * Spinner options; a spinner position indexes directly into this array.
     */
    private String[] spinnerArray;

    public PatientProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PatientProfileFragment.
     */
    public static PatientProfileFragment newInstance(String param1, String param2) {
        PatientProfileFragment fragment = new PatientProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        patientProfileBinding = FragmentPatientProfileBinding.inflate(inflater, container, false);
        patientProfileBinding.btnAddProfile.setOnClickListener(this);
        // The button starts disabled, and no validation runs until the first text change, so no
        // error labels appear at first.
        patientProfileBinding.btnAddProfile.setClickable(false);
        patientProfileBinding.btnAddProfile.setEnabled(false);
        // Male is preselected, so a gender is always selected.
        setSelectionAsMale();
        patientProfileBinding.txtMale.setOnClickListener(this);
        patientProfileBinding.txtWhatsapp.setOnClickListener(this);
        patientProfileBinding.txtFemale.setOnClickListener(this);
        // Each watcher reruns the full validation, so the first keystroke in any field can reveal
        // "required" errors on fields that are still empty.
        patientProfileBinding.edtxtFname.addTextChangedListener(setTextWatcher(patientProfileBinding.edtxtFname));
        patientProfileBinding.edtxtLname.addTextChangedListener(setTextWatcher(patientProfileBinding.edtxtLname));
        patientProfileBinding.edtxtMobnum.addTextChangedListener(setTextWatcher(patientProfileBinding.edtxtMobnum));
        patientProfileBinding.edtxtAge.addTextChangedListener(setTextWatcher(patientProfileBinding.edtxtAge));

        // The order here fixes which language each spinner position means.
        spinnerArray = new String[]{"English", "Hindi"};

        ArrayAdapter itemsAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, spinnerArray);
        patientProfileBinding.spnSelectLang.setAdapter(itemsAdapter);
        patientProfileBinding.spnSelectLang.setOnItemSelectedListener(this);
        patientProfileBinding.edtxtPincode.addTextChangedListener(setTextWatcher(patientProfileBinding.edtxtPincode));
        patientProfileBinding.toolbarAddPtntProfile.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon behaves like the back button.
                getActivity().onBackPressed();
            }
        });
        return patientProfileBinding.getRoot();

    }

    /**
     * Marks the male label as selected, with blue text and a blue-tinted icon, and resets the
     * female label to grey; requestAddProfile reads gender from this selected state.
     */
    private void setSelectionAsMale() {
        patientProfileBinding.txtMale.setSelected(true);
        patientProfileBinding.txtMale.setTextColor(getResources().getColor(R.color.btn_border_blue));
        patientProfileBinding.txtMale.setCompoundDrawablesWithIntrinsicBounds(null,
                getDrawableColor(true, true), null, null);
        patientProfileBinding.txtFemale.setSelected(false);
        patientProfileBinding.txtFemale.setTextColor(getResources().getColor(R.color.btn_border_grey));
        patientProfileBinding.txtFemale.setCompoundDrawablesWithIntrinsicBounds(null,
                getDrawableColor(false, false), null, null);
    }

    /**
     * Picks the male or female icon and tints it blue when selected and grey otherwise; for
     * example, (false, false) gives a grey female icon.
     */
    private Drawable getDrawableColor(boolean isSelected, boolean male) {
        Drawable unwrappedDrawable = getResources().getDrawable(R.drawable.ic_male_gray_24);
        if (!male) {
            unwrappedDrawable = getResources().getDrawable(R.drawable.ic_female_gray_24);
        }
        // The drawable is wrapped so DrawableCompat can apply the tint.
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        if (isSelected) {
            DrawableCompat.setTint(wrappedDrawable, getResources().getColor(R.color.btn_border_blue));
        } else {
            DrawableCompat.setTint(wrappedDrawable, getResources().getColor(R.color.btn_border_grey));
        }
        // SRC_IN keeps the icon's shape but replaces its colour with the tint.
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_add_profile:
                requestAddProfile();
                break;

            // Mirror of setSelectionAsMale with the two labels swapped.
            case R.id.txt_female:
                patientProfileBinding.txtFemale.setSelected(true);
                patientProfileBinding.txtFemale.setTextColor(getResources().getColor(R.color.btn_border_blue));
                patientProfileBinding.txtFemale.setCompoundDrawablesWithIntrinsicBounds(null,
                        getDrawableColor(true, false), null, null);
                patientProfileBinding.txtMale.setSelected(false);
                patientProfileBinding.txtMale.setTextColor(getResources().getColor(R.color.btn_border_grey));
                patientProfileBinding.txtMale.setCompoundDrawablesWithIntrinsicBounds(null,
                        getDrawableColor(false, true), null, null);
                break;
            case R.id.txt_male:
                setSelectionAsMale();
                break;

            // Tapping the WhatsApp label toggles the switch, as tapping the switch itself would.
            case R.id.txt_whatsapp:
                setSwitchSelection();
                break;
        }
    }

    private void setSwitchSelection() {
        if (!patientProfileBinding.switchWhatsapp.isChecked()) {
            patientProfileBinding.switchWhatsapp.setChecked(true);
        } else {
            patientProfileBinding.switchWhatsapp.setChecked(false);
        }

    }

    private void requestAddProfile() {
        // Validation is repeated here, and it also keeps the parseInt calls below safe: age and
        // PIN can only reach them as plain digit strings.
        if (validateAllFields()) {

            PatientProfile patientProfile = new PatientProfile();
            patientProfile.setFirstName(patientProfileBinding.edtxtFname.getText().toString());
            patientProfile.setLastName(patientProfileBinding.edtxtLname.getText().toString());
            patientProfile.setMobileNo(patientProfileBinding.edtxtMobnum.getText().toString());
            if (patientProfileBinding.switchWhatsapp.isChecked()) {
                // With the switch on, the WhatsApp number is the mobile number; otherwise it is
                // sent as an empty string.
                patientProfile.setWhatsAppMobileNo(patientProfileBinding.edtxtMobnum.getText().toString());
            } else {
                patientProfile.setWhatsAppMobileNo("");
            }
            // Age has at most 3 digits, so it always fits an int, e.g. "045" becomes 45.
            patientProfile.setAge(Integer.parseInt(patientProfileBinding.edtxtAge.getText().toString()));
            if (patientProfileBinding.txtMale.isSelected()) {
                // Gender is sent as the label's display text, not as a code.
                patientProfile.setGender(patientProfileBinding.txtMale.getText().toString());
            } else {
                patientProfile.setGender(patientProfileBinding.txtFemale.getText().toString());
            }
            // The PIN is stored as a number, so leading zeros are lost; e.g. "012345" becomes
            // 12345.
            patientProfile.setPinCode(Integer.parseInt(patientProfileBinding.edtxtPincode.getText().toString()));
            patientProfile.setId("");
            // Null here if the spinner has never reported a selection.
            patientProfile.setLanguage(mSelectedLang);

            IProfilePresenter profilePresenter = getAddProfilePresenter();
            profilePresenter.addProfile(patientProfile);

            // Shown after the request is sent; the view callbacks close it.
            showWaitDialogue();
        }
    }

    private IProfilePresenter getAddProfilePresenter() {
        return (IProfilePresenter) this.getPresenter();
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return ProfilePresenterImpl.class;
    }

    /**
     * Builds a watcher that only reacts after each edit, by revalidating the whole form.
     */
    private TextWatcher setTextWatcher(final EditText editText) {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateAllFields();
            }
        };

        return textWatcher;
    }

    private boolean validateAllFields() {

        // && stops at the first failing check, so later fields are not rechecked and their error
        // labels keep their previous state; e.g. with an empty first name, the mobile field's
        // error label is not updated.
        if (validateFirstName() && validateLastName() &&
                validateMobNum() && validateAge() && validatePin()) {
            // Clickable and enabled are always set together, so the button's two states never
            // disagree.
            patientProfileBinding.btnAddProfile.setClickable(true);
            patientProfileBinding.btnAddProfile.setEnabled(true);

            return true;
        }

        patientProfileBinding.btnAddProfile.setClickable(false);
        patientProfileBinding.btnAddProfile.setEnabled(false);

        return false;
    }

    private boolean validateFirstName() {
        boolean isValid = false;
        // isEmpty is true only for zero length, so a name of just spaces passes.
        if (TextUtils.isEmpty(patientProfileBinding.edtxtFname.getText())) {
            patientProfileBinding.txtFnameErr.setVisibility(View.VISIBLE);
            patientProfileBinding.txtFnameErr.setText(getString(R.string.required));
        } else {
            patientProfileBinding.txtFnameErr.setVisibility(View.GONE);
            isValid = true;
        }

        return isValid;
    }

    private boolean validateLastName() {
        boolean isValid = false;
        if (TextUtils.isEmpty(patientProfileBinding.edtxtLname.getText())) {
            patientProfileBinding.txtLnameErr.setVisibility(View.VISIBLE);
            patientProfileBinding.txtLnameErr.setText(getString(R.string.required));

        } else {
            patientProfileBinding.txtLnameErr.setVisibility(View.GONE);
            isValid = true;
        }
        return isValid;
    }

    private boolean validateMobNum() {
        boolean isValid = false;
        // matches tests the whole string, so it accepts only 10 to 13 digits: "9876543210" passes,
        // while "98765 43210" and "+919876543210" fail.
        String mobRegexStr = "\\d{10,13}";
        if (!patientProfileBinding.edtxtMobnum.getText().toString().matches(mobRegexStr)) {
            patientProfileBinding.txtMobnumErr.setVisibility(View.VISIBLE);
            patientProfileBinding.txtMobnumErr.setText(getString(R.string.vmsg_ten_digits));
        } else {
            patientProfileBinding.txtMobnumErr.setVisibility(View.GONE);
            isValid = true;
        }
        return isValid;
    }

    private boolean validateAge() {
        boolean isValid = false;
        // One to three digits, so anything from "0" to "999" passes.
        String ageRegexStr = "\\d{1,3}";
        if (!patientProfileBinding.edtxtAge.getText().toString().matches(ageRegexStr)) {
            patientProfileBinding.txtAgeErr.setVisibility(View.VISIBLE);
            patientProfileBinding.txtAgeErr.setText(getString(R.string.vmsg_number));
        } else {
            patientProfileBinding.txtAgeErr.setVisibility(View.GONE);
            isValid = true;
        }
        return isValid;
    }

    private boolean validatePin() {
        boolean isValid = false;
        // Exactly six digits, e.g. "560001" passes and "56001" fails.
        String pinRegexStr = "\\d{6}";
        if (!patientProfileBinding.edtxtPincode.getText().toString().matches(pinRegexStr)) {
            patientProfileBinding.txtPinError.setVisibility(View.VISIBLE);
            patientProfileBinding.txtPinError.setText(getString(R.string.vmsg_six_digits));
        } else {
            patientProfileBinding.txtPinError.setVisibility(View.GONE);
            isValid = true;
        }
        return isValid;
    }


    @Override
    public void addProfileSuccess() {
        // Success only closes the dialogue; the form and its values stay on screen.
        closeWaitDialogue();
    }

    @Override
    public void addProfileFailure(Message message) {
        closeWaitDialogue();
        // The failure message is shown as a snackbar, and the form stays as it was so the user can
        // retry.
        UIUtil.showSnackBar(patientProfileBinding.getRoot(), getActivity(), AppUtils.getInstance().getString(message));
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the language spinner is handled; selections from any other spinner are ignored.
        switch (parent.getId()) {
            case R.id.spn_select_lang:

                // The chosen language is kept for the request and echoed into the language text
                // field.
                mSelectedLang = spinnerArray[position];
                patientProfileBinding.edtxtLang.setText(mSelectedLang);

                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
