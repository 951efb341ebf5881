/*
 * Shows a form for adding or editing a delivery address and sends the finished address to the
 * presenter. A passed-in Address, or one given later through setAddressOnUI, pre-fills the fields.
 * Every text change and picker callback re-runs validateDataOnUI to enable or disable the save
 * button. The picked state and location are not kept in fields; they live as view tags on
 * tilAddAddressState (a SelectStateBean) and layoutAddAddressSetLocation (a LatLng), and
 * validation and createAddress read them from there. Picker clicks and save results reach the host
 * only through the AddressFormListenerNew given to setAddressFormListener; while it is unset,
 * those calls do nothing.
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

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentAddAddressNewBinding;
import com.google.android.gms.maps.model.LatLng;
import com.evtato.ecomm.app.AppConfiguration;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.SelectStateBean;
import com.evtato.ecomm.beans.StateBean;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.add_address.presenter.AddAddressPresenter;
import com.evtato.ecomm.ui.add_address.presenter.IAddAddressPresenter;
import com.evtato.ecomm.ui.add_address.state_city_picker.views.StateCityPickerFragment;
import com.evtato.ecomm.ui.add_address.views.IAddAddressView;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.city_state_location_picker.views.LocationPickerFragmentNew;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.KeyBoardUtil;
import com.evtato.ecomm.utils.LocationUtils;
import com.evtato.ecomm.utils.StringUtil;
import com.evtato.ecomm.utils.UIUtil;

import java.io.IOException;
import java.util.List;

/**
 * Acts as the presenter's view, and receives the state picker's result in onCityStatePicked and
 * the location picker's result in updateLocation.
 */
public class AddAddressFragmentNew extends EcommFragment implements IAddAddressView, StateCityPickerFragment.OnCityStatePickerListener, LocationPickerFragmentNew.OnLocationConfirmedListener {

    /**
     * Bundle key under which newInstance stores the address and onCreate reads it back.
     */
    private static final String PARAM_ADDRESS = "address";
    private static final String TAG = "AddAddressFragmentNew";
    /**
     * isValidPincode needs exactly this many characters, while afterTextChanged starts
     * verification at this length or more.
     */
    private final int PIN_CODE_MIN_LENGTH = 6;

    private FragmentAddAddressNewBinding binder;

    /**
     * Holds the address to pre-fill only while fillInternalAddress runs; initView and
     * setAddressOnUI null it afterwards, and the save callbacks reuse it for the result.
     */
    private Address addressInternal;

    private AddressFormListenerNew addressFormListener;

    private NickNameClickListener nickNameClickListener;
    /**
     * Starts as HOME in initNickNameUI; createAddress dereferences it, so it must not be null when
     * saving.
     */
    private NickNameEnum nickNameSelected;

    /**
     * Stores reported by the last pincode verification, or by the pre-filled address; they are
     * copied into every Address built by createAddress.
     */
    private List<Store> undelieveringStores;
    /**
     * Set once in initView when the fragment was created with an address; it only chooses between
     * the "added" and "updated" success messages.
     */
    private boolean isEditing;

    private LatLng deviceLocation;
    /**
     * Id of the pre-filled address; createAddress puts it on the built Address, so a save carries
     * the same id.
     */
    private String editAddressId;


    /**
     * The address travels as a Serializable in the arguments bundle; passing null opens the form
     * in add mode.
     */
    public static AddAddressFragmentNew newInstance(Address address) {
        AddAddressFragmentNew fragment = new AddAddressFragmentNew();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_ADDRESS, address);
        fragment.setArguments(args);
        return fragment;
    }

    public AddAddressFragmentNew() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, or a null address, addressInternal stays null and initView keeps
            // the add-mode title and button text.
            addressInternal = (Address) getArguments().getSerializable(PARAM_ADDRESS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached to the container by the
        // fragment framework.
        binder = FragmentAddAddressNewBinding.inflate(inflater, container, false);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binder.toolbarAddAddress);
        // initView touches binder, so it can only run after inflation.
        initView();
        return binder.getRoot();
    }

    /**
     * Builds the form in this order: edit-mode titles, phone defaults, warning, nickname buttons,
     * pre-fill, then listeners. Text watchers are attached after the pre-fill, so filling the
     * fields here does not trigger validation or pincode verification.
     */
    void initView() {
        nickNameClickListener = new NickNameClickListener();
        if (addressInternal != null) {
            isEditing = true;
            binder.toolbarAddAddress.setTitle(getString(R.string.edit_address_title));
            binder.btnSaveAddress.setText(getString(R.string.update_addres));
        }
        // Links the phone field to the country code view, so getFullNumberWithPlus and isValid in
        // this class read the number typed here.
        binder.ccp.registerPhoneNumberTextView(binder.etMobileNumber);
        // The user's own number is the default; fillInternalAddress replaces it when the
        // pre-filled address has its own number.
        if (!TextUtils.isEmpty(UserState.getUserNumber())) {
            binder.ccp.setFullNumber(UserState.getUserNumber());
        }

        showWarningIfNeeded();

        // Nickname buttons must exist before fillInternalAddress calls selectNickName, or
        // setButtonSelected would find no children to mark.
        initNickNameUI();
        fillInternalAddress();
        // Sets the initial button state once here, because the pre-fill ran before any watcher
        // could do it.
        binder.btnSaveAddress.setEnabled(validateDataOnUI());
        String invalLan = getString(R.string.invalid_lang_error);
        binder.etAddAddressFullName.requestFocus();

        // Each field gets a watcher that re-validates on change, plus a filter built from its
        // layout and the invalid-language message; setFilters replaces any filters set earlier,
        // such as an XML maxLength.
        binder.etAddAddressNickname.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressNickname, invalLan)});
        binder.etAddAddressNickname.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressNickname.getId()));
        binder.etAddAddressLine1.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressLine1.getId()));
        binder.etAddAddressLine1.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressLine1, invalLan)});
        binder.etAddAddressLine2.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressLine2.getId()));
        binder.etAddAddressLine2.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressLine2, invalLan)});
        binder.etAddAddressPincode.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressPincode.getId()));
        binder.etAddAddressLine2.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressLine2, invalLan)});
        binder.etAddAddressLandmark.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressLandmark.getId()));
        binder.etAddAddressLandmark.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressLandmark, invalLan)});
        binder.etAddAddressFullName.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressFullName.getId()));
        binder.etAddAddressFullName.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressFullName, invalLan)});
        binder.etAddAddressArea.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressArea.getId()));
        binder.etAddAddressArea.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressArea, invalLan)});
        binder.etMobileNumber.addTextChangedListener(new OnTextChangeListener(binder.etMobileNumber.getId()));
        binder.etMobileNumber.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilNumber, invalLan)});
        binder.etAddAddressCity.addTextChangedListener(new OnTextChangeListener(binder.etAddAddressCity.getId()));
        binder.etAddAddressCity.setFilters(new InputFilter[]{new ValidLangInputTextFilter(binder.tilAddAddressCity, invalLan)});

        // From here on, the form's fields and tags are the only source for createAddress; the
        // pre-fill copy is no longer needed.
        addressInternal = null;

        // The state field opens the picker through the host; the choice comes back through
        // onCityStatePicked.
        binder.etAddAddressState.setOnClickListener(cityStateListener);
        // Passes this fragment as the confirmation listener, so the chosen location comes back
        // through updateLocation.
        binder.layoutAddAddressSetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeErrorFromEdittexts();
                if (addressFormListener != null) {
                    addressFormListener.setLocationOptionClicked(v, AddAddressFragmentNew.this);
                }
            }
        });

        // Checks again before saving; on success it shows a wait dialog, which
        // onAddressSavedSuccessfully or onAddressSaveFailed closes, and otherwise it shows the
        // missing-details snackbar.
        binder.btnSaveAddress.setOnClickListener(v -> {
            if (validateDataOnUI()) {
                Address address = createAddress();
                ((IAddAddressPresenter) getPresenter()).saveAddress(address);
                showWaitDialogue();
                return;
            }
            UIUtil.showSnackBar(binder.getRoot(), getActivity(), getActivity().getString(R.string.add_address_details_missing_error));
        });
        // The location row is hidden, so in this state a location is set only from pre-filled
        // coordinates or a direct updateLocation call.
        binder.ivPlacesPicker.setVisibility(View.GONE);
        binder.layoutAddAddressSetLocation.setVisibility(View.GONE);
        binder.etAddAddressState.setFocusable(true);
        binder.etAddAddressCity.setFocusable(true);
        binder.etAddAddressPincode.setFocusable(true);
        binder.etAddAddressArea.setFocusable(true);

    }

    /**
     * Shows the input warning whenever the user's chosen language differs from the configured
     * address language.
     */
    private void showWarningIfNeeded() {
        if (UserState.getUserSelectedLanguage() != AppConfiguration.getAddressDefaultLanguage()) {
            binder.tvWarning.setVisibility(View.VISIBLE);
            binder.tvWarning.setText(getString(R.string.valid_address_input_warning));
        } else {
            binder.tvWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the host fill the form after creation. Focus and the keyboard are posted with a 300 ms
     * delay on the name field, so they run after the current UI updates. addressInternal is
     * cleared again afterwards, as in initView.
     */
    public void setAddressOnUI(Address address) {
        addressInternal = address;
        fillInternalAddress();
        binder.etAddAddressFullName.postDelayed(new Runnable() {
            @Override
            public void run() {
                binder.etAddAddressFullName.requestFocus();
                KeyBoardUtil keyBoardUtil = new KeyBoardUtil();
                keyBoardUtil.showKeyBoard(getActivity(), binder.etAddAddressFullName);
            }
        }, 300);
        addressInternal = null;
    }

    /**
     * Copies a field only when the address value is non-null; pincode, area and state are cleared
     * when empty, so an earlier fill's values are not left behind.
     */
    void fillInternalAddress() {
        if (addressInternal != null) {
            if (!TextUtils.isEmpty(addressInternal.getMobileNumber())) {
                binder.ccp.setFullNumber(addressInternal.getMobileNumber());
            } else if (!TextUtils.isEmpty(UserState.getUserNumber())) {
                binder.ccp.setFullNumber(UserState.getUserNumber());
            }

            editAddressId = addressInternal.getId();
            //Select priefered NickName
            if (addressInternal.getAddressNickName() != null) {
                // When fromValue yields OTHER, the stored string itself goes into the custom
                // nickname field, which selectNickName has just made visible.
                nickNameSelected = NickNameEnum.fromValue(addressInternal.getAddressNickName());
                selectNickName(nickNameSelected);
                if (nickNameSelected == NickNameEnum.OTHER) {
                    binder.etAddAddressNickname.setText(addressInternal.getAddressNickName());
                }
            }

            if (addressInternal.getHouseNo() != null) {
                binder.etAddAddressLine1.setText(addressInternal.getHouseNo());
            }
            if (addressInternal.getStreetAddress2() != null) {
                binder.etAddAddressLine2.setText(addressInternal.getStreetAddress2());
            }

            if (!TextUtils.isEmpty(addressInternal.getPincode())) {
                binder.etAddAddressPincode.setText(addressInternal.getPincode());
            } else {
                binder.etAddAddressPincode.setText(null);
            }

            // Shows or hides the non-deliverable message straight away from the stores saved on
            // the address, without a new verification.
            showPinCodeError(addressInternal.getUndelieverableWHStores(), addressInternal.getPincode());
            undelieveringStores = addressInternal.getUndelieverableWHStores();


            if (addressInternal.getLandmark() != null) {
                binder.etAddAddressLandmark.setText(addressInternal.getLandmark());
            }
            if (addressInternal.getFullName() != null) {
                binder.etAddAddressFullName.setText(addressInternal.getFullName());
            }

            if (!TextUtils.isEmpty(addressInternal.getArea())) {
                binder.etAddAddressArea.setText(addressInternal.getArea());
            } else {
                binder.etAddAddressArea.setText(null);
            }

            if (addressInternal.getCity() != null) {
                binder.etAddAddressCity.setText(addressInternal.getCity());
            }

            // The state name is wrapped in a SelectStateBean and stored as the layout's tag,
            // because validation and createAddress read the state from that tag rather than from
            // the text.
            StateBean state = new StateBean();
            state.setName(addressInternal.getState());

            SelectStateBean selectCityState = new SelectStateBean();
            selectCityState.setState(state);

            // An empty display name clears both the text and the tag, so validation then sees an
            // empty state field.
            if (!TextUtils.isEmpty(selectCityState.displayName())) {
                binder.tilAddAddressState.setTag(selectCityState);
                binder.etAddAddressState.setText(selectCityState.displayName());
            } else {
                binder.tilAddAddressState.setTag(null);
                binder.etAddAddressState.setText(null);
            }

            Double latitude = addressInternal.getLatitude();
            Double longitude = addressInternal.getLongitude();

            // The location is used only when both coordinates are present; one missing value
            // leaves the location row unset.
            if (latitude != null && longitude != null) {
                preFillLocation(new LatLng(latitude, longitude));
            }
        }
    }


    /**
     * Field initializer, so it already exists when initView assigns it to the state field; it does
     * nothing until a form listener is set.
     */
    private View.OnClickListener cityStateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            removeErrorFromEdittexts();
            if (addressFormListener != null) {
                addressFormListener.stateCitiesOptionClicked(v);
            }
        }
    };

    /**
     * Clears errors on eight fields (mobile and city are not among them) before a picker opens and
     * on detach.
     */
    void removeErrorFromEdittexts() {
        binder.etAddAddressNickname.setError(null);
        binder.etAddAddressLine1.setError(null);
        binder.etAddAddressLine2.setError(null);
        binder.etAddAddressPincode.setError(null);
        binder.etAddAddressLandmark.setError(null);
        binder.etAddAddressFullName.setError(null);
        binder.etAddAddressArea.setError(null);
        binder.etAddAddressState.setError(null);
    }

    /**
     * Every field check is evaluated first and then ANDed, so all of them run even after one
     * fails. Landmark is not checked, so it is optional. Example: all fields filled but pincode
     * "56001" (5 chars), so isValidPincode is false and the button stays disabled.
     */
    boolean validateDataOnUI() {
        boolean isValid = false;
        boolean isAreaValid = isEditTextValid(binder.etAddAddressArea);
        boolean isFullNameValid = isEditTextValid(binder.etAddAddressFullName);
        isValid = isFullNameValid && isAreaValid;
        isValid = isEditTextValid(binder.etAddAddressLine1) && isValid;
        isValid = isEditTextValid(binder.etAddAddressLine2) && isValid;
        isValid = isNickNameValid() && isValid;
        isValid = isValidPincode(binder.etAddAddressPincode) && isValid;
        isValid = isEditTextValid(binder.etAddAddressState) && isValid;
        isValid = isEditTextValid(binder.etMobileNumber) && isValid;
        isValid = isEditTextValid(binder.etAddAddressCity) && isValid;
        // A state tag whose state or name is null makes the form invalid; with no tag at all, only
        // the state text check applies.
        Object valtagCityState = binder.tilAddAddressState.getTag();
        if (valtagCityState instanceof SelectStateBean) {
            SelectStateBean bean = (SelectStateBean) valtagCityState;
            boolean isNotValid = (bean.getState() == null || bean.getState().getName() == null);

            if (isNotValid) {
                // Always assigns false here, since this branch runs only when isNotValid is true.
                isValid = !isNotValid;
            }
        }

        // Mobile must be non-empty and pass both the string check and the country code view's own
        // check.
        return !TextUtils.isEmpty(binder.etMobileNumber.getText()) && isValidNumber(binder.etMobileNumber.getText().toString()) && isValid;
    }


    /**
     * The custom nickname text is required only when OTHER is selected or nothing is selected yet.
     */
    boolean isNickNameValid() {
        if (nickNameSelected == null || nickNameSelected == NickNameEnum.OTHER) {
            return isEditTextValid(binder.etAddAddressNickname);
        }
        return true;
    }


    /**
     * Requires exactly six characters: "560001" passes, while "5600011" (7) and "56001" (5) fail.
     */
    boolean isValidPincode(EditText editText) {
        return isEditTextValid(editText) && editText.getText().length() == PIN_CODE_MIN_LENGTH;

    }

    /**
     * Whitespace-only text is rejected before StringUtil.validateAddressString sees it; the
     * validator gets the trimmed string.
     */
    boolean isEditTextValid(EditText editText) {
        if (editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            return StringUtil.validateAddressString(editText.getText().toString().trim());
        }
        return false;
    }


    Address createAddress() {
        Address address = new Address();
        String nickNameSelectedValue = nickNameSelected.value();
        address.setAddressNickName(nickNameSelected == NickNameEnum.OTHER ? binder.etAddAddressNickname.getText().toString() : nickNameSelectedValue);
        address.setHouseNo(binder.etAddAddressLine1.getText().toString());
        address.setStreetAddress1(binder.etAddAddressLine1.getText().toString());
        address.setStreetAddress2(binder.etAddAddressLine2.getText().toString());
        address.setPincode(binder.etAddAddressPincode.getText().toString());
        address.setLandmark(binder.etAddAddressLandmark.getText().toString());
        address.setFullName(binder.etAddAddressFullName.getText().toString());
        address.setArea(binder.etAddAddressArea.getText().toString());
        address.setMobileNumber(binder.ccp.getFullNumberWithPlus());

        address.setCity(binder.etAddAddressCity.getText().toString());
        SelectStateBean stateBean = currentSetCityState();
        if (stateBean != null) {
            // On the save-button path, validateDataOnUI has already rejected a tag whose state is
            // null, so getState() is non-null there.
            address.setState(stateBean.getState().getName());
        }

        LatLng location = currentSetLocation();

        if (location != null) {
            address.setLatitude(location.latitude);
            address.setLongitude(location.longitude);

        }
        if (editAddressId != null) {
            address.setId(editAddressId);
        }
        address.setUnDelieverableStores(undelieveringStores);

        return address;
    }

    /**
     * Returns the location stored as the row's tag, or null when no location has been set.
     */
    public LatLng currentSetLocation() {
        Object object = binder.layoutAddAddressSetLocation.getTag();
        if (object instanceof LatLng) {
            return (LatLng) object;
        }
        return null;
    }

    /**
     * Returns the picked state stored as the layout's tag, or null when the tag is missing or of
     * another type.
     */
    public SelectStateBean currentSetCityState() {
        Object object = binder.tilAddAddressState.getTag();
        if (object instanceof SelectStateBean) {
            return (SelectStateBean) object;
        }
        return null;
    }

    /*
    * Presenter Methods
    * */
    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        // getPresenter() is cast to IAddAddressPresenter in this class, so the type returned here
        // must implement that interface.
        return AddAddressPresenter.class;
    }

    /**
     * Unlike updateLocation, this only records and styles the location and does not
     * reverse-geocode it, so the pre-filled area, city, state and pincode stay as they are.
     */
    private void preFillLocation(LatLng latLng) {
        Logger.info(TAG, "preFillLocation");

        if (latLng != null) {
            Logger.info(TAG, "location not null");
            binder.layoutAddAddressSetLocation.setTag(latLng);
            binder.tvAddAddressSetLocation.setTextColor(getResources().getColor(R.color.black));
            binder.ivSetLocation.setVisibility(View.VISIBLE);
            binder.tvAddAddressLocationEmptyError.setVisibility(View.GONE);

        } else {
            Logger.info(TAG, "location is null");

            binder.layoutAddAddressSetLocation.setTag(null);
            binder.tvAddAddressSetLocation.setTextColor(getResources().getColor(R.color.mild_grey));
            binder.ivSetLocation.setVisibility(View.GONE);
        }
        binder.btnSaveAddress.setEnabled(validateDataOnUI());
    }

    /*
     * Location Confirmed listener
     * */
    @Override
    public void updateLocation(LatLng latLng) {
        Logger.info(TAG, "updateLocation");

        if (latLng != null) {
            Logger.info(TAG, "location not null");
            binder.layoutAddAddressSetLocation.setTag(latLng);
            binder.tvAddAddressSetLocation.setTextColor(getResources().getColor(R.color.black));
            binder.ivSetLocation.setVisibility(View.VISIBLE);
            binder.tvAddAddressLocationEmptyError.setVisibility(View.GONE);

            try {
                // The catch below handles an IOException thrown by this lookup; the final boolean
                // argument is passed as is.
                android.location.Address addressReverse = LocationUtils.getPostalAddressByCoordinates(latLng.latitude, latLng.longitude, true);
                if (addressReverse != null) {
                    Address address = new Address(addressReverse);
                    binder.etAddAddressArea.setText(!TextUtils.isEmpty(address.getArea()) ? address.getArea() : null);
                    binder.etAddAddressCity.setText(address.getCity());

                    StateBean state = new StateBean();
                    state.setName(address.getState());

                    SelectStateBean selectCityState = new SelectStateBean();
                    selectCityState.setState(state);

                    if (!TextUtils.isEmpty(selectCityState.displayName())) {
                        binder.etAddAddressState.setText(selectCityState.displayName());
                        binder.tilAddAddressState.setTag(selectCityState);
                    } else {
                        binder.etAddAddressState.setText(null);
                        binder.tilAddAddressState.setTag(null);
                    }

                    // Setting the pincode fires its watcher, which asks the presenter to verify it
                    // once it has six or more characters.
                    binder.etAddAddressPincode.setText(!TextUtils.isEmpty(address.getPincode()) ? address.getPincode() : null);

                    binder.btnSaveAddress.setEnabled(validateDataOnUI());
                } else {
                    Logger.info(TAG, "reverse location is not found");
                }
            } catch (IOException e) {
                Logger.error(TAG, "error::" + e.getMessage());
                Logger.info(TAG, "location is null");
                binder.layoutAddAddressSetLocation.setTag(null);
                binder.tvAddAddressSetLocation.setTextColor(getResources().getColor(R.color.mild_grey));
                binder.ivSetLocation.setVisibility(View.GONE);
                binder.etAddAddressArea.setText(null);
                binder.etAddAddressPincode.setText(null);
                binder.etAddAddressState.setText(null);
                binder.tilAddAddressState.setTag(null);
                binder.etAddAddressCity.setText(null);
            }
        } else {
            Logger.info(TAG, "location is null");
            binder.layoutAddAddressSetLocation.setTag(null);
            binder.tvAddAddressSetLocation.setTextColor(getResources().getColor(R.color.mild_grey));
            binder.ivSetLocation.setVisibility(View.GONE);
            binder.etAddAddressArea.setText(null);
            binder.etAddAddressPincode.setText(null);
            binder.etAddAddressState.setText(null);
            binder.tilAddAddressState.setTag(null);
            binder.etAddAddressCity.setText(null);
        }

        binder.btnSaveAddress.setEnabled(validateDataOnUI());
    }

    @Override
    public void onCityStatePicked(SelectStateBean stateBean) {
        if (stateBean != null) {
            binder.etAddAddressState.setText(stateBean.displayName());
            binder.tilAddAddressState.setTag(stateBean);
        } else {
            binder.etAddAddressState.setText(null);
            binder.tilAddAddressState.setTag(null);
        }
        binder.btnSaveAddress.setEnabled(validateDataOnUI());
    }

    /*
     * Presenter Callbacks
     * */

    @Override
    public void onAddressSavedSuccessfully(String addressId) {
        addressInternal = createAddress();
        addressInternal.setId(addressId);
        closeWaitDialogue();
        String message = getActivity().getString(R.string.add_address_added_successfully);
        if (isEditing) {
            message = getActivity().getString(R.string.add_address_update_successfully);
        }
        Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();
        if (addressFormListener != null) {
            addressFormListener.onAddressSavedSuccessfully(addressInternal);
        }
    }

    @Override
    public void onAddressSaveFailed(Message message) {
        addressInternal = null;
        closeWaitDialogue();
        UIUtil.showSnackBar(binder.getRoot(), getActivity(), AppUtils.getInstance().getString(message));
    }

    @Override
    public void setPinVerification(String pin, boolean verified, List<Store> undelieveringStores, Message message) {
        this.undelieveringStores = undelieveringStores;
        if (!verified) {
            showPinCodeError(undelieveringStores, pin);
        } else {
            String setMessage = getString(R.string.error_pincode_verification);
            if (message != null) {
                setMessage = AppUtils.getInstance().getString(message);
            }
            UIUtil.showSnackBar(binder.getRoot(), getActivity(), setMessage);
        }
        binder.btnSaveAddress.setEnabled(validateDataOnUI());
    }

    @Override
    public void onDetach() {
        // Clears the field errors when the fragment leaves its activity.
        super.onDetach();
        removeErrorFromEdittexts();
    }

    /**
     * Host callbacks; the host opens the pickers and receives the saved address.
     */
    public interface AddressFormListenerNew {
        void onAddressSavedSuccessfully(Address address);

        void stateCitiesOptionClicked(View v);

        void searchArea();


        void setLocationOptionClicked(View v, LocationPickerFragmentNew.OnLocationConfirmedListener onLocationConfirmedListener);
    }

    /**
     * resID records which field the watcher belongs to. Every field re-validates on change, but
     * only the pincode field starts verification.
     */
    private class OnTextChangeListener implements TextWatcher {

        private int resID;

        OnTextChangeListener(int resID) {
            this.resID = resID;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binder.btnSaveAddress.setEnabled(validateDataOnUI());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Verification is requested on every change at six or more characters; typing a
            // seventh digit requests it again, although isValidPincode then rejects the value.
            if (resID == binder.etAddAddressPincode.getId()
                    && !TextUtils.isEmpty(binder.etAddAddressPincode.getText())
                    && binder.etAddAddressPincode.getText().toString().length() >= PIN_CODE_MIN_LENGTH) {
                ((IAddAddressPresenter) getPresenter()).verifyPincode(binder.etAddAddressPincode.getText().toString());
            }
        }
    }

    /**
     * Joins store display names with ", ", then trims the result and drops the final comma.
     * Example: stores A and B give "A, B, ", which trims to "A, B," and ends as "A, B". A null or
     * empty list hides the message.
     */
    private void showPinCodeError(List<Store> undelieveringStores, String pin) {
        if (undelieveringStores != null && undelieveringStores.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Store store :
                    undelieveringStores) {
                sb.append(store.getDisplayName()).append(",").append(" ");
            }
            String str = sb.toString().trim();
            if (str.endsWith(",")) {
                str = str.substring(0, str.length() - 1);
            }
            binder.tvPincodeError.setVisibility(View.VISIBLE);
            String error = getString(R.string.add_non_delieverable_address, str, pin);
            binder.tvPincodeError.setText(error);
        } else {
            binder.tvPincodeError.setText("");
            binder.tvPincodeError.setVisibility(View.GONE);
        }
    }


    /**
     * Both the string check and the country code view's validity must pass.
     */
    private boolean isValidNumber(String phoneNumber) {
        return StringUtil.isValidNumber(phoneNumber) && binder.ccp.isValid();
    }


    /**
     * Adds one button per enum constant in declaration order, then selects HOME as the default.
     */
    private void initNickNameUI() {
        NickNameEnum[] nickNameEnums = NickNameEnum.values();
        for (int index = 0; index < nickNameEnums.length; index++) {
            Button btnNickName = addNickNameButtons(nickNameEnums[index], index);
            binder.hsvTags.addView(btnNickName);
        }

        nickNameSelected = NickNameEnum.HOME;
        selectNickName(nickNameSelected);

    }


    /**
     * The button's tag holds the enum's value string; setButtonSelected and the click listener
     * both match on it. The first button gets no left margin, and the others get the 5dp spacing
     * on both sides.
     */
    private Button addNickNameButtons(NickNameEnum addressTag, int index) {
        Button btnNickName = (Button) LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_address_tags, null);
        btnNickName.setTag(addressTag.value());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (index == 0) {
            params.setMargins(0, 0, (int) (getResources().getDimension(R.dimen.spacing_5dp)), 0);
        } else {
            params.setMargins((int) (getResources().getDimension(R.dimen.spacing_5dp)), 0, (int) (getResources().getDimension(R.dimen.spacing_5dp)), 0);
        }
        btnNickName.setLayoutParams(params);
        btnNickName.setText(getString(addressTag.getDisplayResource()));
        btnNickName.setOnClickListener(nickNameClickListener);
        return btnNickName;
    }

    /**
     * A null tag changes nothing. Selecting OTHER shows the custom nickname field, and any other
     * choice hides it.
     */
    private void selectNickName(NickNameEnum addressTag) {
        if (addressTag != null) {
            setButtonSelected(addressTag);
            if (addressTag == NickNameEnum.OTHER) {
                binder.tilAddAddressNickname.setVisibility(View.VISIBLE);
            } else {
                binder.tilAddAddressNickname.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks exactly the child whose tag equals the value; this assumes every child of hsvTags is a
     * tagged Button added by initNickNameUI.
     */
    private void setButtonSelected(NickNameEnum selectedID) {
        Logger.debug(TAG, "setting selectedID:" + selectedID);
        int childview = binder.hsvTags.getChildCount();
        for (int index = 0; index < childview; ++index) {
            Button btn = (Button) binder.hsvTags.getChildAt(index);
            boolean selected = btn.getTag().equals(selectedID.value());
            if (selected) {
                btn.setSelected(true);
            } else {
                btn.setSelected(false);
            }
        }
    }

    private class NickNameClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Logger.debug(TAG, "tag" + v.getTag());
            String nickName = (String) v.getTag();
            nickNameSelected = NickNameEnum.fromValue(nickName);
            selectNickName(nickNameSelected);
            if (nickNameSelected == NickNameEnum.OTHER) {
                binder.etAddAddressNickname.requestFocus();
                binder.etAddAddressNickname.setSelection(binder.etAddAddressNickname.getText().length());
                KeyBoardUtil keyBoardUtil = new KeyBoardUtil();
                keyBoardUtil.showKeyBoard(getActivity(), binder.etAddAddressNickname);
            } else {
                binder.etAddAddressLine1.requestFocus();
                KeyBoardUtil keyBoardUtil = new KeyBoardUtil();
                keyBoardUtil.hideKeyBoard(getActivity(), binder.etAddAddressNickname);
            }
        }
    }


    public void setDeviceLocation(LatLng deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    /**
     * Must be set for picker clicks and save results to reach the host; while it is null, those
     * actions are silently skipped.
     */
    public void setAddressFormListener(AddressFormListenerNew addressFormListener) {
        this.addressFormListener = addressFormListener;
    }


}
