/*
 * Runs a form for adding or editing a delivery address, where the map or location screen supplies
 * the area, city, state, pincode and coordinates and the user types the nickname, house number,
 * landmark, full name and mobile number. Map and location updates arrive through the location
 * listener methods and are merged into the one shared Address object, addressInternal, that is
 * finally sent to the presenter. After any field edit, location update, nickname tap or pin
 * verification, validateDataOnUI re-runs over both the typed fields and the location fields, and
 * the save button's opacity is refreshed. Saving first runs checkErrorBeforeSaving to mark field
 * errors, then copies the typed fields into addressInternal and asks the presenter to save; its
 * success or failure callback closes the wait dialog and either notifies the host listener or
 * shows a snackbar.
 */
package com.evtato.ecomm.ui.add_address.views.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentAddAddressBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evtato.ecomm.app.AppConfiguration;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.add_address.presenter.AddAddressPresenter;
import com.evtato.ecomm.ui.add_address.presenter.IAddAddressPresenter;
import com.evtato.ecomm.ui.add_address.views.IAddAddressView;
import com.evtato.ecomm.ui.add_address.views.ILocationChangeListener;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.KeyBoardUtil;
import com.evtato.ecomm.utils.StringUtil;
import com.evtato.ecomm.utils.UIUtil;

import java.util.List;

public class AddAddressFragment extends EcommFragment implements IAddAddressView, ILocationChangeListener {
    private static final String TAG = "AddAddressFragment";
    private static final String PARAM_ADDRESS = "address";
    /**
     * Turned on in initView when an address arrived through the arguments; it only changes the
     * save button label and which success toast is shown.
     */
    private boolean isEditMode = false;
    /**
     * Id of the address being edited, remembered so that a later setAddress or updateAddressFromUI
     * call can put it back on whatever Address object is current.
     */
    private String editAddressId;
    private FragmentAddAddressBinding binder;
    private AddressFormListener addressFormListener;
    /**
     * The single Address the form reads location data from and writes typed fields into; it is
     * null for a new address until the first location update or setAddress.
     */
    private Address addressInternal;
    private NickNameClickListener nickNameClickListener;
    private NickNameEnum nickNameSelected;
    /**
     * Stores reported as unable to deliver to the current pincode, taken from the address or from
     * pin verification and written back onto the address when saving.
     */
    private List<Store> undelieveringstores;
    /**
     * The pincode must have exactly this many characters, not merely at least this many; "56001"
     * fails and "560001" passes.
     */
    private final int PIN_CODE_MIN_LENGTH = 6;


    /**
     * Passes the address through the fragment arguments so that onCreate can read it back; a null
     * address gives add mode.
     */
    public static AddAddressFragment newInstance(Address address) {
        AddAddressFragment fragment = new AddAddressFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_ADDRESS, address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            addressInternal = (Address) getArguments().getSerializable(PARAM_ADDRESS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binder = FragmentAddAddressBinding.inflate(inflater, container, false);
        initView();
        return binder.getRoot();
    }

    /**
     * Wires all listeners and fills the form; order matters because nickname buttons must exist
     * before fillInternalAddress selects one, and the text watchers and filters are added after
     * the fields are pre-filled so that filling them does not start a pincode verification.
     */
    void initView() {

        binder.btnAreaClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addressFormListener!=null) {
                    Logger.info(TAG, "onClick");
                    addressFormListener.setExpand(false);
                    new KeyBoardUtil().hideKeyboard(getActivity());
                    // Clearing focus as well as hiding the keyboard keeps a focused field from
                    // reopening it.
                    if(getActivity().getCurrentFocus() != null) {
                        getActivity().getCurrentFocus().clearFocus();
                    }
                }
            }
        });

        nickNameClickListener = new NickNameClickListener();
        if (addressInternal != null) {
            isEditMode = true;
            binder.btnSaveAddress.setText(getString(R.string.update_addres));
        }

        // Links the country code picker to the mobile field so that the setFullNumber calls below
        // and in fillInternalAddress show up in that field.
        binder.ccp.registerPhoneNumberTextView(binder.etMobileNumber);
        if (!TextUtils.isEmpty(UserState.getUserNumber())) {
            binder.ccp.setFullNumber(UserState.getUserNumber());
        }

        showLangWarningIfNeeded();

        initNickNameUI();

        fillInternalAddress(addressInternal, true);

        // Starts from the correct button opacity even for a new, empty form, where this is always
        // false because addressInternal is null.
        boolean isDataValid = validateDataOnUI();
        makeSaveButtonEnable(isDataValid);

        String error = getString(R.string.invalid_lang_error);
        // Each text field gets a filter that reports input it rejects through its own
        // TextInputLayout, using the same invalid-language message; the pincode field gets no
        // filter.
        binder.etAddAddressNickname.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressNickname, error)});
        binder.etAddAddressNickname.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressNickname.getId()));
        binder.etHouseNo.addTextChangedListener(new OnTextChangeListener(binder.etHouseNo.getId()));
        binder.etHouseNo.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressLine1, error)});
        binder.etAddAddressLandmark.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressLandmark.getId()));
        binder.etAddAddressLandmark.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressLandmark, error)});
        binder.etAddAddressFullName.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressFullName.getId()));
        binder.etAddAddressFullName.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressFullName, error)});
        binder.etAddAddressPincode.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressPincode.getId()));
        binder.etMobileNumber.addTextChangedListener(new OnTextChangeListener(binder.etMobileNumber.getId()));
        binder.etMobileNumber.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilNumber, error)});

        // The button is never disabled, only dimmed, so this handler re-checks everything and
        // shows inline errors before anything is sent to the presenter.
        binder.btnSaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean errorExists = checkErrorBeforeSaving();
                if (!errorExists) {
                    // Reaching this line needs addressInternal to be non-null, which
                    // checkErrorBeforeSaving ensures because validateDataOnUI returns false
                    // without it.
                    Address address = updateAddressFromUI();
                    ((IAddAddressPresenter) getPresenter()).saveAddress(address);
                    showWaitDialogue();
                }
            }
        });


        binder.tvChangeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressFormListener != null) {
                    addressFormListener.callChangeAddress();
                }
            }
        });
    }

    private void showLangWarningIfNeeded() {
        // Shows a hint about valid address input only when the user's chosen language differs from
        // the configured address language.
        if (UserState.getUserSelectedLanguage() != AppConfiguration.getAddressDefaultLanguage()){
            binder.tvWarning.setVisibility(View.VISIBLE);
            binder.tvWarning.setText(getString(R.string.valid_address_input_warning));
        }
        else{
            binder.tvWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Copies an address into the UI; shouldSetLocation is false when the caller has already dealt
     * with the location, so the pincode error and area views are left alone.
     */
    private void fillInternalAddress(Address address, boolean shouldSetLocation) {
        if (address != null) {

            // The address's own mobile number wins; the signed-in user's number is only a
            // fallback.
            if (!TextUtils.isEmpty(address.getMobileNumber())) {
                binder.ccp.setFullNumber(address.getMobileNumber());
            }else if (!TextUtils.isEmpty(UserState.getUserNumber())) {
                binder.ccp.setFullNumber(UserState.getUserNumber());
            }

            editAddressId = address.getId();

            if (address.getAddressNickName() != null) {
                // A stored nickname that maps to OTHER is free text, so it is also put in the
                // nickname field for editing.
                nickNameSelected = NickNameEnum.fromValue(address.getAddressNickName());
                selectNickName(nickNameSelected);
                if(nickNameSelected == NickNameEnum.OTHER)
                    binder.etAddAddressNickname.setText(address.getAddressNickName());

            }

            if (address.getHouseNo() != null) {
                binder.etHouseNo.setText(address.getHouseNo());
            }

            //associated stores for that address
            undelieveringstores = address.getUndelieverableWHStores();

            if (address.getLandmark() != null) {
                binder.etAddAddressLandmark.setText(address.getLandmark());
            }
            if (address.getFullName() != null) {
                binder.etAddAddressFullName.setText(address.getFullName());
            }

            if(shouldSetLocation) {
                showPinCodeError(address.getUndelieverableWHStores(), address.getPincode());
                setAreaUI(address);
            }

            boolean isDataValid = validateDataOnUI();
            makeSaveButtonEnable(isDataValid);
        }

    }


    /**
     * Each flag is ANDed with the previous one, so the result is true only if every check passes:
     * full name, house number, nickname, mobile number and its format, then area, city, state,
     * pincode, latitude and longitude of addressInternal.
     */
    private boolean validateDataOnUI() {
        boolean isHouseNoValid, isNickNameValid, isFullNameValid, isNumberValid, isDataValid, isValidArea, isValidCity, isValidState, isPincodeValid, isLatValid, isLngValid;
        isFullNameValid = isEditTextValid(binder.etAddAddressFullName);

        isHouseNoValid = isEditTextValid(binder.etHouseNo) && isFullNameValid;
        isNickNameValid = (isNickNameValid() && isHouseNoValid);

        isNumberValid = isEditTextValid(binder.etMobileNumber) && isNickNameValid;
        boolean isNumberFormatValid = !TextUtils.isEmpty(binder.etMobileNumber.getText()) && isValidNumber(binder.etMobileNumber.getText().toString());
        isNumberValid = isNumberFormatValid && isNumberValid;

        isDataValid = false;
        // Without addressInternal there is no location yet, so the form can never be valid.
        if (addressInternal != null) {

            isValidArea = !TextUtils.isEmpty(addressInternal.getArea()) && isNumberValid;

            isValidCity = !TextUtils.isEmpty(addressInternal.getCity()) && isValidArea;
            isValidState = !TextUtils.isEmpty(addressInternal.getState()) && isValidCity;
            boolean isPincodeFormatValid = isValidPinCode(addressInternal.getPincode());
            isPincodeValid = isPincodeFormatValid && isValidState;
            isLatValid = addressInternal.getLatitude() != null && isPincodeValid;
            isLngValid = addressInternal.getLongitude() != null && isLatValid;

            isDataValid = isLngValid;
            // A bad pincode format also shows an inline message; this method never hides it, that
            // is done by the pincode watcher and showPinCodeError.
            if (!isPincodeFormatValid) {

                showPincodeError(true, getString(R.string.address_invalid_pincode));
            }
        }

        return isDataValid;
    }

    /**
     * Fixed nicknames such as HOME need no text; OTHER, or no selection at all, needs valid text
     * in the nickname field.
     */
    private boolean isNickNameValid() {

        if (nickNameSelected != null && nickNameSelected != NickNameEnum.OTHER)
            return true;
        else
            return isEditTextValid(binder.etAddAddressNickname);
    }

    private boolean isValidPinCode(String pincode) {
        return !TextUtils.isEmpty(pincode) && pincode.length() == PIN_CODE_MIN_LENGTH;
    }

    /**
     * The presenter answers through setPinVerification.
     */
    private void verifyPin(String pinCode) {
        ((IAddAddressPresenter) getPresenter()).verifyPincode(pinCode);
    }

    /**
     * Empty or whitespace-only text fails at once; otherwise the trimmed text must pass
     * StringUtil.validateAddressString.
     */
    boolean isEditTextValid(EditText editText) {

        if ((editText.getText() != null) && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            return StringUtil.validateAddressString(editText.getText().toString().trim());
        } else
            return false;

    }


    /**
     * Writes the typed fields into addressInternal in place and returns that same object, so the
     * caller and this fragment share it.
     */
    private Address updateAddressFromUI() {
        Logger.info(TAG, "updateAddressFromUI");
        // Starts from the fixed nickname value and replaces it with typed text only for OTHER.
        String nickname = nickNameSelected.value();
        if (nickNameSelected == NickNameEnum.OTHER)
            nickname = binder.etAddAddressNickname.getText().toString();

        addressInternal.setAddressNickName(nickname);
        addressInternal.setHouseNo(binder.etHouseNo.getText().toString());
        // The house number is written to both house number and second street line.
        addressInternal.setStreetAddress2(binder.etHouseNo.getText().toString());
        addressInternal.setLandmark(binder.etAddAddressLandmark.getText().toString());
        addressInternal.setFullName(binder.etAddAddressFullName.getText().toString());
        addressInternal.setMobileNumber(binder.ccp.getFullNumberWithPlus());
        // Puts the edited address's id back in case addressInternal was replaced by a location
        // update.
        if(editAddressId != null) {
            addressInternal.setId(editAddressId);
        }
        addressInternal.setUnDelieverableStores(undelieveringstores);

        return addressInternal;

    }


    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return AddAddressPresenter.class;
    }


    /**
     * Re-reads the form into addressInternal, then overwrites its id with the one returned by the
     * save, so a new address gets its server id before the host listener sees it.
     */
    @Override
    public void onAddressSavedSuccessfully(String addressID) {
        addressInternal = updateAddressFromUI();
        addressInternal.setId(addressID);

        closeWaitDialogue();
        String msg = getActivity().getString(R.string.add_address_added_successfully);
        if (isEditMode) {
            msg = getActivity().getString(R.string.add_address_update_successfully);
        }
        Toast.makeText(getActivityContext(), msg, Toast.LENGTH_SHORT).show();
        if (addressFormListener != null) {
            addressFormListener.onAddressSavedSuccessfully(addressInternal);
        }

    }

    @Override
    public void onAddressSaveFailed(Message message) {
        closeWaitDialogue();
        UIUtil.showSnackBar(binder.getRoot(), getActivity(), AppUtils.getInstance().getString(message));
    }

    /**
     * Keeps the store list from verification whatever the outcome, then shows either the
     * non-deliverable stores message or a snackbar, and revalidates the form.
     */
    @Override
    public void setPinVerification(String pincode, boolean isVerified, List<Store> undelieverableStores, Message messageModel) {
        undelieveringstores = undelieverableStores;
        if (!isVerified) {
            showPinCodeError(undelieveringstores,pincode);
        } else {

            // A message from the presenter takes the place of the default text when present.
            String errorMessage = getString(R.string.error_pincode_verification);
            if (messageModel != null) {
                errorMessage = AppUtils.getInstance().getString(messageModel);
            }
            UIUtil.showSnackBar(binder.getRoot(), getActivity(), errorMessage);
        }

        boolean isDataValid = validateDataOnUI();
        makeSaveButtonEnable(isDataValid);
    }

    /**
     * Lists the stores that cannot deliver in the pincode error line, or hides that line when the
     * list is null or empty.
     */
    private void showPinCodeError(List<Store> undelieveringstores, String pincode) {
        if (undelieveringstores != null && undelieveringstores.size() > 0) {
            StringBuilder storeDetail = new StringBuilder();
            for (Store store : undelieveringstores) {
                storeDetail.append(store.getDisplayName());
                storeDetail.append(",");
                storeDetail.append(" ");
            }
            // Each name is followed by ", ", so for stores A and B the builder holds "A, B, ";
            // trimming gives "A, B," and the step below removes the final comma to leave "A, B".
            String storesNameCommaSeparated = storeDetail.toString().trim();
            if (storesNameCommaSeparated.endsWith(",")) {
                storesNameCommaSeparated = storesNameCommaSeparated
                        .substring(
                                0,
                                storesNameCommaSeparated.length() - 1);
            }

            String errorMsg = getString(R.string.add_non_delieverable_address, storesNameCommaSeparated, pincode);
            showPincodeError(true, errorMsg);
        }else{
            showPincodeError(false,"");
        }
    }

    private void showAreaError(boolean isVisible, String errorMsg) {
        binder.tvAddressError.setText(errorMsg);
        binder.tvAddressError.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showPincodeError(boolean isVisible, String errorMsg) {
        binder.tvPincodeError.setText(errorMsg);
        binder.tvPincodeError.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Both the StringUtil format check and the country code picker's own check must pass.
     */
    private boolean isValidNumber(String phoneNumber) {
        return StringUtil.isValidNumber(phoneNumber) && binder.ccp.isValid();
    }

    /**
     * Adds one tag button per enum constant, in declaration order, then selects HOME as the
     * default that fillInternalAddress may later replace.
     */
    private void initNickNameUI() {
        NickNameEnum nickNamesEnums[] = NickNameEnum.values();
        int i = 0;
        for (NickNameEnum nne : nickNamesEnums) {
            Button button = addNickNameButtons(nne, i);
            binder.hsvTags.addView(button);
            i++;
        }
        nickNameSelected = NickNameEnum.HOME;
        selectNickName(nickNameSelected);
    }

    /**
     * The enum's value is stored as the button tag; setButtonSelected and NickNameClickListener
     * map buttons back to the enum through it.
     */
    private Button addNickNameButtons(NickNameEnum nne, int index) {
        Button button = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.layout_address_tags, null);
        button.setTag(nne.value());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The first button gets no left margin, so the row lines up with the form edge.
        if (index == 0)
            params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.spacing_5dp), 0);
        else
            params.setMargins((int) getResources().getDimension(R.dimen.spacing_5dp), 0, (int) getResources().getDimension(R.dimen.spacing_5dp), 0);
        button.setLayoutParams(params);
        button.setText(getString(nne.getDisplayResource()));
        button.setOnClickListener(nickNameClickListener);
        return button;
    }


    /**
     * A null tag leaves the buttons and the nickname field as they are.
     */
    private void selectNickName(NickNameEnum selectedTag) {

        if (selectedTag != null) {
            setButtonSelected(selectedTag);
            if (selectedTag == NickNameEnum.OTHER) {
                binder.tilAddAddressNickname.setVisibility(View.VISIBLE);
            } else {
                binder.tilAddAddressNickname.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Marks exactly the button whose tag equals the selected value, clearing all others.
     */
    private void setButtonSelected(NickNameEnum selectedTag) {
        Logger.debug(TAG, "setting selectedID:" + selectedTag);
        int totalChild = binder.hsvTags.getChildCount();
        for (int i = 0; i < totalChild; i++) {
            Button button = (Button) binder.hsvTags.getChildAt(i);
            if (button.getTag().equals(selectedTag.value()))
                button.setSelected(true);
            else
                button.setSelected(false);
        }
    }


    public void setAddressFormListener(AddressFormListener addressFormListener) {
        this.addressFormListener = addressFormListener;
    }

    /**
     * Both listener callbacks are kept empty here; this form does nothing on expand or recenter.
     */
    @Override
    public void isExpanded(boolean expand) {
    }

    @Override
    public void relocateCenter() {

    }

    /**
     * A null map address is ignored; the isProximate flag is not used here.
     */
    @Override
    public void updateLocationFromMap(Address geoAddress, boolean isProximate) {
        if (geoAddress != null)
            updateLocation(geoAddress);
    }

    /**
     * Replaces the shared address but keeps an edit id that is already known, so an update still
     * targets the same stored address.
     */
    @Override
    public void setAddress(Address address) {
        addressInternal = address;
        if(!TextUtils.isEmpty(editAddressId)) {
            Logger.info(TAG, "setID for editing");
            addressInternal.setId(editAddressId);
        }
        fillInternalAddress(address, false);
    }

    /**
     * Copies only the location fields from the map address into addressInternal, creating it if
     * needed, so typed fields and the edit id already on it survive.
     */
    private void updateLocation(Address geoAddress) {
        Logger.info(TAG, "updateLocation");
        if (geoAddress != null) {
            Logger.info(TAG, "geoAddress location not null");
            if(addressInternal == null) {
                Logger.info(TAG, "addressInternal is null");
                addressInternal = new Address();
            }
            addressInternal.setCountry(geoAddress.getCountry());
            addressInternal.setState(geoAddress.getState());
            addressInternal.setCity(geoAddress.getCity());
            addressInternal.setArea(geoAddress.getArea());
            addressInternal.setStreetAddress1(geoAddress.getStreetAddress1());
            addressInternal.setPincode(geoAddress.getPincode());
            addressInternal.setLatitude(geoAddress.getLatitude());
            addressInternal.setLongitude(geoAddress.getLongitude());
            boolean isDataValid = validateDataOnUI();
            makeSaveButtonEnable(isDataValid);
            setAreaUI(addressInternal);
        } else {
            Logger.info(TAG, "location is null");
        }
        boolean isDataValid = validateDataOnUI();
        makeSaveButtonEnable(isDataValid);
    }

    /**
     * Refreshes the location summary, the pincode field and the area error from the given address;
     * writing the pincode field fires the pincode watcher, which can start a verification when it
     * has six characters.
     */
    private void setAreaUI(Address geoAddress) {
        binder.tvAddressLable.setText(getAddressLabel(geoAddress));
        binder.tvAddressDetails.setText(getAddressDetails(geoAddress));
        binder.etAddAddressPincode.setText(geoAddress.getPincode());
        verifyArea(geoAddress);
        boolean isDataValid = validateDataOnUI();
        makeSaveButtonEnable(isDataValid);

    }

    /**
     * An address without an area shows an error line, since validation also needs an area.
     */
    private void verifyArea(Address geoAddress) {
        if (TextUtils.isEmpty(geoAddress.getArea())) {
            Logger.info(TAG, "area not found");
            showAreaError(true, getString(R.string.address_area_error_message));
        } else {
            Logger.info(TAG, "received pin::" + geoAddress.getPincode());
            showAreaError(false, "");
        }
    }

    /**
     * Only the opacity changes: full when valid and 0.6 when not; clicks still reach the save
     * handler.
     */
    private void makeSaveButtonEnable(boolean isDataValid) {
        float alpha = (isDataValid) ? 1.0f : 0.6f;
        binder.btnSaveAddress.setAlpha(alpha);
    }

    /**
     * Each field check runs before its result is combined, so all inline errors are shown at once
     * rather than stopping at the first; the result is true when any error exists.
     */
    private boolean checkErrorBeforeSaving() {
        boolean isErrorExists;
        isErrorExists = checkErrorIfNotValid(binder.tilNumber, binder.etMobileNumber);
        // A number that is present but badly formatted replaces the general required-field message
        // with the valid-number message.
        boolean isNumberValid = !TextUtils.isEmpty(binder.etMobileNumber.getText()) && isValidNumber(binder.etMobileNumber.getText().toString());
        if (!isNumberValid) {
            binder.tilNumber.setError(getString(R.string.enter_valid_number));
            isErrorExists = true;
        }

        boolean isHouseNoValid = checkErrorIfNotValid(binder.tilAddAddressLine1, binder.etHouseNo) || isErrorExists;
        boolean isFullNameValid = checkErrorIfNotValid(binder.tilAddAddressFullName, binder.etAddAddressFullName) || isErrorExists;
        boolean isNickNameValid = checkErrorIfNickNameValid();
        isErrorExists = isNickNameValid || isHouseNoValid || isFullNameValid;
        // Also covers the location fields, which have no inline input errors of their own.
        isErrorExists = !validateDataOnUI() || isErrorExists;

        return isErrorExists;

    }

    /**
     * Returns true when the field is invalid and sets the required-details error on its layout; it
     * never clears an earlier error.
     */
    private boolean checkErrorIfNotValid(TextInputLayout til, TextInputEditText tet) {
        boolean isError = !isEditTextValid(tet);
        if (isError) {
            til.setError(getString(R.string.address_fill_require_details_str));
        }
        return isError;
    }

    /**
     * Mirrors isNickNameValid but returns true for an error and marks the nickname layout.
     */
    private boolean checkErrorIfNickNameValid() {
        boolean isError;
        if (nickNameSelected != null && nickNameSelected != NickNameEnum.OTHER) {
            isError =  false;
        }else {
            isError =  !isEditTextValid(binder.etAddAddressNickname);
            if (isError) {
                binder.tilAddAddressNickname.setError(getString(R.string.address_fill_require_details_str));
            }
        }

        return isError;

    }


    /**
     * Picks the most specific non-empty name: area, then city, then state, then a "select
     * location" prompt; a null address gives null.
     */
    private String getAddressLabel(Address geoAddress) {
        String label = null;
        if (geoAddress != null) {
            label = geoAddress.getArea();
            if (TextUtils.isEmpty(label)) {
                label = geoAddress.getCity();
            }

            if (TextUtils.isEmpty(label)) {
                label = geoAddress.getState();
            }

            if (TextUtils.isEmpty(label)) {
                label = getString(R.string.address_select_location);
            }
        }

        return label;
    }

    private String getAddressDetails(Address geoAddress) {
        return geoAddress != null ? geoAddress.displayAreaString() : "";
    }


    /**
     * One watcher class serves every field; resID tells the pincode field apart, because only it
     * needs extra work.
     */
    private class OnTextChangeListener implements TextWatcher {

        private int resID;

        OnTextChangeListener(int resID) {
            this.resID = resID;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Hides any old pincode error as soon as the pincode starts to change.
            if(resID==binder.etAddAddressPincode.getId()) {
                showPincodeError(false, "");
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isDataValid = validateDataOnUI();
            makeSaveButtonEnable(isDataValid);
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Keeps addressInternal's pincode in step with the field and asks for verification
            // only once exactly six characters are present, e.g. at the sixth digit of "560001".
            if (resID == binder.etAddAddressPincode.getId()) {
                if (addressInternal != null)
                    addressInternal.setPincode(binder.etAddAddressPincode.getText().toString());
                if (!TextUtils.isEmpty(binder.etAddAddressPincode.getText()) && binder.etAddAddressPincode.getText().toString().length() == PIN_CODE_MIN_LENGTH) {
                    verifyPin(binder.etAddAddressPincode.getText().toString());
                }
            }
        }
    }

    private class NickNameClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            Logger.debug(TAG, "tag" + view.getTag());
            // Turns the tapped button's tag back into the enum, then updates the selection and the
            // visibility of the free-text field.
            String tag = (String) view.getTag();
            nickNameSelected = NickNameEnum.fromValue(tag);
            selectNickName(nickNameSelected);

            // Choosing OTHER moves focus to the nickname field with the cursor at its end and
            // opens the keyboard; any other choice closes it.
            if (nickNameSelected == NickNameEnum.OTHER) {
                binder.etAddAddressNickname.requestFocus();
                binder.etAddAddressNickname.setSelection(binder.etAddAddressNickname.getText().length());

                new KeyBoardUtil().showKeyBoard(getActivity(), binder.etAddAddressNickname);
            } else {
                new KeyBoardUtil().hideKeyBoard(getActivity(), binder.etAddAddressNickname);
            }
            boolean isDataValid = validateDataOnUI();
            makeSaveButtonEnable(isDataValid);
        }
    }

    /**
     * Implemented by the host screen: it gets the saved address, opens the location picker through
     * callChangeAddress, and has setExpand(false) called when the area row is tapped.
     */
    public interface AddressFormListener {
        void onAddressSavedSuccessfully(Address address);

        void callChangeAddress();

        void setExpand(boolean b);
    }
}
