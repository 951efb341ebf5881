/*
 * Gives typed access to the 35 child views of the fragment_add_address address form, including
 * text inputs with their TextInputLayout wrappers, error and hint labels, buttons and a country
 * code picker. Callers get an instance from one of the inflate overloads, which always hand the
 * inflated root to bind, or by calling bind on a root they already have. bind looks up each view
 * by id in a fixed order and throws a NullPointerException naming the first missing field, so no
 * field of a returned binding is null. The root must be a ConstraintLayout, since bind casts it.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class FragmentAddAddressBinding implements ViewBinding {

  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns it, and all field lookups
   * are searched from it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final NestedScrollView addressContainer;

  @NonNull public final LinearLayout addressSubContainer;

  @NonNull public final Button btnAreaClick;

  @NonNull public final Button btnSaveAddress;

  /**
   * A CountryCodePicker bound like any other view; this class only stores the reference and
   * configures nothing on it.
   */
  @NonNull public final CountryCodePicker ccp;

  @NonNull public final NestedScrollView container;

  @NonNull public final TextInputEditText etAddAddressFullName;

  @NonNull public final TextInputEditText etAddAddressLandmark;

  @NonNull public final TextInputEditText etAddAddressNickname;

  @NonNull public final TextInputEditText etAddAddressPincode;

  @NonNull public final TextInputEditText etHouseNo;

  @NonNull public final TextInputEditText etMobileNumber;

  @NonNull public final LinearLayout hsvTags;

  @NonNull public final ImageView ivAddressIcon;

  @NonNull public final ImageView ivHintNickName;

  @NonNull public final ImageView ivMobileIcon;

  @NonNull public final LinearLayout llAddAddress;

  /**
   * Declared and looked up as a ConstraintLayout, so code using this field must treat it as that
   * type, not as a LinearLayout.
   */
  @NonNull public final ConstraintLayout llAddAddressNickname;

  @NonNull public final LinearLayout llPincode;

  @NonNull public final RelativeLayout rlMobileNumber;

  @NonNull public final TextInputLayout tilAddAddressFullName;

  @NonNull public final TextInputLayout tilAddAddressLandmark;

  @NonNull public final TextInputLayout tilAddAddressLine1;

  @NonNull public final TextInputLayout tilAddAddressNickname;

  @NonNull public final TextInputLayout tilAddAddressPincode;

  @NonNull public final TextInputLayout tilNumber;

  @NonNull public final TextView tvAddressDetails;

  @NonNull public final TextView tvAddressError;

  @NonNull public final TextView tvAddressLable;

  @NonNull public final TextView tvChangeAddress;

  @NonNull public final TextView tvHintMobileNum;

  @NonNull public final TextView tvHintNickName;

  @NonNull public final TextView tvPincodeError;

  @NonNull public final TextView tvWarning;

  /**
   * Private, so only bind creates instances. Many parameters of the same type sit next to each
   * other, such as six TextInputEditText and eight TextView values. Two swapped arguments in the
   * call at the end of bind would still compile and would silently bind fields to the wrong views,
   * so the argument order must match this list.
   */
  private FragmentAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView addressContainer, @NonNull LinearLayout addressSubContainer,
      @NonNull Button btnAreaClick, @NonNull Button btnSaveAddress, @NonNull CountryCodePicker ccp,
      @NonNull NestedScrollView container, @NonNull TextInputEditText etAddAddressFullName,
      @NonNull TextInputEditText etAddAddressLandmark,
      @NonNull TextInputEditText etAddAddressNickname,
      @NonNull TextInputEditText etAddAddressPincode, @NonNull TextInputEditText etHouseNo,
      @NonNull TextInputEditText etMobileNumber, @NonNull LinearLayout hsvTags,
      @NonNull ImageView ivAddressIcon, @NonNull ImageView ivHintNickName,
      @NonNull ImageView ivMobileIcon, @NonNull LinearLayout llAddAddress,
      @NonNull ConstraintLayout llAddAddressNickname, @NonNull LinearLayout llPincode,
      @NonNull RelativeLayout rlMobileNumber, @NonNull TextInputLayout tilAddAddressFullName,
      @NonNull TextInputLayout tilAddAddressLandmark, @NonNull TextInputLayout tilAddAddressLine1,
      @NonNull TextInputLayout tilAddAddressNickname,
      @NonNull TextInputLayout tilAddAddressPincode, @NonNull TextInputLayout tilNumber,
      @NonNull TextView tvAddressDetails, @NonNull TextView tvAddressError,
      @NonNull TextView tvAddressLable, @NonNull TextView tvChangeAddress,
      @NonNull TextView tvHintMobileNum, @NonNull TextView tvHintNickName,
      @NonNull TextView tvPincodeError, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressSubContainer = addressSubContainer;
    this.btnAreaClick = btnAreaClick;
    this.btnSaveAddress = btnSaveAddress;
    this.ccp = ccp;
    this.container = container;
    this.etAddAddressFullName = etAddAddressFullName;
    this.etAddAddressLandmark = etAddAddressLandmark;
    this.etAddAddressNickname = etAddAddressNickname;
    this.etAddAddressPincode = etAddAddressPincode;
    this.etHouseNo = etHouseNo;
    this.etMobileNumber = etMobileNumber;
    this.hsvTags = hsvTags;
    this.ivAddressIcon = ivAddressIcon;
    this.ivHintNickName = ivHintNickName;
    this.ivMobileIcon = ivMobileIcon;
    this.llAddAddress = llAddAddress;
    this.llAddAddressNickname = llAddAddressNickname;
    this.llPincode = llPincode;
    this.rlMobileNumber = rlMobileNumber;
    this.tilAddAddressFullName = tilAddAddressFullName;
    this.tilAddAddressLandmark = tilAddAddressLandmark;
    this.tilAddAddressLine1 = tilAddAddressLine1;
    this.tilAddAddressNickname = tilAddAddressNickname;
    this.tilAddAddressPincode = tilAddAddressPincode;
    this.tilNumber = tilNumber;
    this.tvAddressDetails = tvAddressDetails;
    this.tvAddressError = tvAddressError;
    this.tvAddressLable = tvAddressLable;
    this.tvChangeAddress = tvChangeAddress;
    this.tvHintMobileNum = tvHintMobileNum;
    this.tvHintNickName = tvHintNickName;
    this.tvPincodeError = tvPincodeError;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches manually afterwards. With true, the inflater would return
    // the parent, and bind would search and cast that parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String id;
    missingId: {
      id = "addressContainer";
      // Each lookup searches the tree under rootView and stops the block on the first null. The 35
      // checks therefore cost one tree search each when all views exist.
      NestedScrollView addressContainer = rootView.findViewById(R.id.address_container);
      if (addressContainer == null) {
        break missingId;
      }

      id = "addressSubContainer";
      LinearLayout addressSubContainer = rootView.findViewById(R.id.address_sub_container);
      if (addressSubContainer == null) {
        break missingId;
      }

      id = "btnAreaClick";
      Button btnAreaClick = rootView.findViewById(R.id.btn_area_click);
      if (btnAreaClick == null) {
        break missingId;
      }

      id = "btnSaveAddress";
      // The resource ids mix styles, such as btnSaveAddress here against btn_area_click above. The
      // reported name is always the field name, not the resource id, so a mismatch between the two
      // has to be traced through these lines.
      Button btnSaveAddress = rootView.findViewById(R.id.btnSaveAddress);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = "ccp";
      CountryCodePicker ccp = rootView.findViewById(R.id.ccp);
      if (ccp == null) {
        break missingId;
      }

      id = "container";
      NestedScrollView container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = "etAddAddressFullName";
      TextInputEditText etAddAddressFullName = rootView.findViewById(R.id.etAddAddressFullName);
      if (etAddAddressFullName == null) {
        break missingId;
      }

      id = "etAddAddressLandmark";
      TextInputEditText etAddAddressLandmark = rootView.findViewById(R.id.etAddAddressLandmark);
      if (etAddAddressLandmark == null) {
        break missingId;
      }

      id = "etAddAddressNickname";
      TextInputEditText etAddAddressNickname = rootView.findViewById(R.id.etAddAddressNickname);
      if (etAddAddressNickname == null) {
        break missingId;
      }

      id = "etAddAddressPincode";
      TextInputEditText etAddAddressPincode = rootView.findViewById(R.id.etAddAddressPincode);
      if (etAddAddressPincode == null) {
        break missingId;
      }

      id = "etHouseNo";
      // If et_house_no were absent from the layout, id would hold "etHouseNo" when the break runs,
      // and the exception message would end in that field name.
      TextInputEditText etHouseNo = rootView.findViewById(R.id.et_house_no);
      if (etHouseNo == null) {
        break missingId;
      }

      id = "etMobileNumber";
      TextInputEditText etMobileNumber = rootView.findViewById(R.id.et_mobile_number);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = "hsvTags";
      LinearLayout hsvTags = rootView.findViewById(R.id.hsv_tags);
      if (hsvTags == null) {
        break missingId;
      }

      id = "ivAddressIcon";
      ImageView ivAddressIcon = rootView.findViewById(R.id.iv_address_icon);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = "ivHintNickName";
      ImageView ivHintNickName = rootView.findViewById(R.id.iv_hint_nick_name);
      if (ivHintNickName == null) {
        break missingId;
      }

      id = "ivMobileIcon";
      ImageView ivMobileIcon = rootView.findViewById(R.id.iv_mobile_icon);
      if (ivMobileIcon == null) {
        break missingId;
      }

      id = "llAddAddress";
      LinearLayout llAddAddress = rootView.findViewById(R.id.ll_add_address);
      if (llAddAddress == null) {
        break missingId;
      }

      id = "llAddAddressNickname";
      // Found with the id llAddAddressNickname and typed as ConstraintLayout. If the layout
      // declares a different class for this id, the assignment fails with a ClassCastException
      // instead of a missing-view error.
      ConstraintLayout llAddAddressNickname = rootView.findViewById(R.id.llAddAddressNickname);
      if (llAddAddressNickname == null) {
        break missingId;
      }

      id = "llPincode";
      LinearLayout llPincode = rootView.findViewById(R.id.ll_pincode);
      if (llPincode == null) {
        break missingId;
      }

      id = "rlMobileNumber";
      RelativeLayout rlMobileNumber = rootView.findViewById(R.id.rl_mobile_number);
      if (rlMobileNumber == null) {
        break missingId;
      }

      id = "tilAddAddressFullName";
      TextInputLayout tilAddAddressFullName = rootView.findViewById(R.id.tilAddAddressFullName);
      if (tilAddAddressFullName == null) {
        break missingId;
      }

      id = "tilAddAddressLandmark";
      TextInputLayout tilAddAddressLandmark = rootView.findViewById(R.id.tilAddAddressLandmark);
      if (tilAddAddressLandmark == null) {
        break missingId;
      }

      id = "tilAddAddressLine1";
      TextInputLayout tilAddAddressLine1 = rootView.findViewById(R.id.tilAddAddressLine1);
      if (tilAddAddressLine1 == null) {
        break missingId;
      }

      id = "tilAddAddressNickname";
      TextInputLayout tilAddAddressNickname = rootView.findViewById(R.id.tilAddAddressNickname);
      if (tilAddAddressNickname == null) {
        break missingId;
      }

      id = "tilAddAddressPincode";
      TextInputLayout tilAddAddressPincode = rootView.findViewById(R.id.tilAddAddressPincode);
      if (tilAddAddressPincode == null) {
        break missingId;
      }

      id = "tilNumber";
      // The field is tilNumber but the resource id is til_number, so search the layout for the id
      // form when this check fails.
      TextInputLayout tilNumber = rootView.findViewById(R.id.til_number);
      if (tilNumber == null) {
        break missingId;
      }

      id = "tvAddressDetails";
      TextView tvAddressDetails = rootView.findViewById(R.id.tvAddressDetails);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = "tvAddressError";
      TextView tvAddressError = rootView.findViewById(R.id.tv_address_error);
      if (tvAddressError == null) {
        break missingId;
      }

      id = "tvAddressLable";
      // tvAddressLable is spelled this way in both the field and the resource id, and the error
      // message uses that spelling.
      TextView tvAddressLable = rootView.findViewById(R.id.tv_address_lable);
      if (tvAddressLable == null) {
        break missingId;
      }

      id = "tvChangeAddress";
      TextView tvChangeAddress = rootView.findViewById(R.id.tv_change_address);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = "tvHintMobileNum";
      TextView tvHintMobileNum = rootView.findViewById(R.id.tv_hint_mobile_num);
      if (tvHintMobileNum == null) {
        break missingId;
      }

      id = "tvHintNickName";
      TextView tvHintNickName = rootView.findViewById(R.id.tv_hint_nick_name);
      if (tvHintNickName == null) {
        break missingId;
      }

      id = "tvPincodeError";
      TextView tvPincodeError = rootView.findViewById(R.id.tv_pincode_error);
      if (tvPincodeError == null) {
        break missingId;
      }

      id = "tvWarning";
      // The last of the 35 checks; only after it succeeds can every local passed to the
      // constructor be relied on as non-null.
      TextView tvWarning = rootView.findViewById(R.id.tv_warning);
      if (tvWarning == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all 35 child
      // views have already been found.
      return new FragmentAddAddressBinding((ConstraintLayout) rootView, addressContainer,
          addressSubContainer, btnAreaClick, btnSaveAddress, ccp, container, etAddAddressFullName,
          etAddAddressLandmark, etAddAddressNickname, etAddAddressPincode, etHouseNo, etMobileNumber,
          hsvTags, ivAddressIcon, ivHintNickName, ivMobileIcon, llAddAddress, llAddAddressNickname,
          llPincode, rlMobileNumber, tilAddAddressFullName, tilAddAddressLandmark,
          tilAddAddressLine1, tilAddAddressNickname, tilAddAddressPincode, tilNumber,
          tvAddressDetails, tvAddressError, tvAddressLable, tvChangeAddress, tvHintMobileNum,
          tvHintNickName, tvPincodeError, tvWarning);
    }
    // Reached only by a break, so id is always the field name of the first view that was not
    // found. Views later in the order are left unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
