/*
 * Inflates the fragment_add_address_new layout, or takes a view that is already inflated, and
 * resolves 39 of its descendants by resource id into final public fields, so callers reach each
 * view without doing their own lookups. Both inflate overloads end in bind. bind checks the views
 * one by one and calls the private constructor only when every one of them was found; otherwise it
 * throws before any binding object exists. The root must be a ConstraintLayout. The field order,
 * the constructor's parameter order and the lookup order in bind are kept identical so that the
 * positional constructor call lines up.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Instances hold plain view references and no other state. Every field is final and set once in
 * the private constructor, so bind is the only way to obtain one.
 */
public final class FragmentAddAddressNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveAddress;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final TextInputEditText etAddAddressArea;

  @NonNull
  public final TextInputEditText etAddAddressCity;

  @NonNull
  public final TextInputEditText etAddAddressFullName;

  @NonNull
  public final TextInputEditText etAddAddressLandmark;

  @NonNull
  public final TextInputEditText etAddAddressLine1;

  @NonNull
  public final TextInputEditText etAddAddressLine2;

  @NonNull
  public final TextInputEditText etAddAddressNickname;

  @NonNull
  public final TextInputEditText etAddAddressPincode;

  @NonNull
  public final TextInputEditText etAddAddressState;

  /**
   * Looked up under the snake_case id et_mobile_number, unlike the camelCase ids of most address
   * edit texts; the field name is the camel-cased form either way.
   */
  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final LinearLayout hsvTags;

  @NonNull
  public final ImageView ivHintNickName;

  @NonNull
  public final ImageView ivMobileIcon;

  @NonNull
  public final ImageView ivPlacesPicker;

  @NonNull
  public final ImageView ivSetLocation;

  @NonNull
  public final LinearLayout layoutAddAddressSetLocation;

  @NonNull
  public final ConstraintLayout llAddAddressNickname;

  @NonNull
  public final LinearLayout llPincode;

  @NonNull
  public final RelativeLayout rlMobileNumber;

  @NonNull
  public final TextInputLayout tilAddAddressArea;

  @NonNull
  public final TextInputLayout tilAddAddressCity;

  @NonNull
  public final TextInputLayout tilAddAddressFullName;

  @NonNull
  public final TextInputLayout tilAddAddressLandmark;

  @NonNull
  public final TextInputLayout tilAddAddressLine1;

  @NonNull
  public final TextInputLayout tilAddAddressLine2;

  @NonNull
  public final TextInputLayout tilAddAddressNickname;

  @NonNull
  public final TextInputLayout tilAddAddressPincode;

  @NonNull
  public final TextInputLayout tilAddAddressState;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final Toolbar toolbarAddAddress;

  @NonNull
  public final TextView tvAddAddressLocationEmptyError;

  @NonNull
  public final TextView tvAddAddressSetLocation;

  @NonNull
  public final TextView tvHintMobileNum;

  @NonNull
  public final TextView tvHintNickName;

  @NonNull
  public final TextView tvPincodeError;

  @NonNull
  public final TextView tvWarning;

  private FragmentAddAddressNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSaveAddress, @NonNull CountryCodePicker ccp, @NonNull ScrollView container,
      @NonNull TextInputEditText etAddAddressArea, @NonNull TextInputEditText etAddAddressCity,
      @NonNull TextInputEditText etAddAddressFullName,
      @NonNull TextInputEditText etAddAddressLandmark,
      @NonNull TextInputEditText etAddAddressLine1, @NonNull TextInputEditText etAddAddressLine2,
      @NonNull TextInputEditText etAddAddressNickname,
      @NonNull TextInputEditText etAddAddressPincode,
      @NonNull TextInputEditText etAddAddressState, @NonNull TextInputEditText etMobileNumber,
      @NonNull LinearLayout hsvTags, @NonNull ImageView ivHintNickName,
      @NonNull ImageView ivMobileIcon, @NonNull ImageView ivPlacesPicker,
      @NonNull ImageView ivSetLocation, @NonNull LinearLayout layoutAddAddressSetLocation,
      @NonNull ConstraintLayout llAddAddressNickname, @NonNull LinearLayout llPincode,
      @NonNull RelativeLayout rlMobileNumber, @NonNull TextInputLayout tilAddAddressArea,
      @NonNull TextInputLayout tilAddAddressCity, @NonNull TextInputLayout tilAddAddressFullName,
      @NonNull TextInputLayout tilAddAddressLandmark,
      @NonNull TextInputLayout tilAddAddressLine1, @NonNull TextInputLayout tilAddAddressLine2,
      @NonNull TextInputLayout tilAddAddressNickname,
      @NonNull TextInputLayout tilAddAddressPincode,
      @NonNull TextInputLayout tilAddAddressState, @NonNull TextInputLayout tilNumber,
      @NonNull Toolbar toolbarAddAddress, @NonNull TextView tvAddAddressLocationEmptyError,
      @NonNull TextView tvAddAddressSetLocation, @NonNull TextView tvHintMobileNum,
      @NonNull TextView tvHintNickName, @NonNull TextView tvPincodeError,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnSaveAddress = btnSaveAddress;
    this.ccp = ccp;
    this.container = container;
    this.etAddAddressArea = etAddAddressArea;
    this.etAddAddressCity = etAddAddressCity;
    this.etAddAddressFullName = etAddAddressFullName;
    this.etAddAddressLandmark = etAddAddressLandmark;
    this.etAddAddressLine1 = etAddAddressLine1;
    this.etAddAddressLine2 = etAddAddressLine2;
    this.etAddAddressNickname = etAddAddressNickname;
    this.etAddAddressPincode = etAddAddressPincode;
    this.etAddAddressState = etAddAddressState;
    this.etMobileNumber = etMobileNumber;
    this.hsvTags = hsvTags;
    this.ivHintNickName = ivHintNickName;
    this.ivMobileIcon = ivMobileIcon;
    this.ivPlacesPicker = ivPlacesPicker;
    this.ivSetLocation = ivSetLocation;
    this.layoutAddAddressSetLocation = layoutAddAddressSetLocation;
    this.llAddAddressNickname = llAddAddressNickname;
    this.llPincode = llPincode;
    this.rlMobileNumber = rlMobileNumber;
    this.tilAddAddressArea = tilAddAddressArea;
    this.tilAddAddressCity = tilAddAddressCity;
    this.tilAddAddressFullName = tilAddAddressFullName;
    this.tilAddAddressLandmark = tilAddAddressLandmark;
    this.tilAddAddressLine1 = tilAddAddressLine1;
    this.tilAddAddressLine2 = tilAddAddressLine2;
    this.tilAddAddressNickname = tilAddAddressNickname;
    this.tilAddAddressPincode = tilAddAddressPincode;
    this.tilAddAddressState = tilAddAddressState;
    this.tilNumber = tilNumber;
    this.toolbarAddAddress = toolbarAddAddress;
    this.tvAddAddressLocationEmptyError = tvAddAddressLocationEmptyError;
    this.tvAddAddressSetLocation = tvAddAddressSetLocation;
    this.tvHintMobileNum = tvHintMobileNum;
    this.tvHintNickName = tvHintNickName;
    this.tvPincodeError = tvPincodeError;
    this.tvWarning = tvWarning;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters have no parent
   * to be resolved against; the caller attaches the returned getRoot() itself.
   */
  @NonNull
  public static FragmentAddAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets LayoutParams built for that parent, but
   * never lets the inflater attach; attaching is done by addView when attachToParent is true. A
   * true flag with a null parent fails on parent.addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentAddAddressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding after inflation keeps root pointing at the layout's own root. If the inflater
    // attached, it would return parent instead, and bind would then search the parent's tree.
    View root = inflater.inflate(R.layout.fragment_add_address_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, since findViewById checks the view
   * itself and then its descendants. Each view found must be an instance of its declared type,
   * because the generic findViewById result is cast on assignment; a mismatch throws
   * ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static FragmentAddAddressNewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its field name for the error message.
    int id;
    // Assigned only on the failure path. Definite assignment holds because every break out of the
    // labelled block sets it first, while the success path returns from inside the block.
    String missingId;
    // The labelled block works as a forward jump: a break skips the remaining lookups and lands on
    // the throw, so views after the first absent one are never searched.
    missingId: {
      // Lookups run in field order. If both btnSaveAddress and ccp were absent, the message would
      // name only btnSaveAddress, because it is checked first.
      id = R.id.btnSaveAddress;
      Button btnSaveAddress = rootView.findViewById(id);
      if (btnSaveAddress == null) {
        missingId = "btnSaveAddress";
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        missingId = "ccp";
        break missingId;
      }

      id = R.id.container;
      ScrollView container = rootView.findViewById(id);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      id = R.id.etAddAddressArea;
      TextInputEditText etAddAddressArea = rootView.findViewById(id);
      if (etAddAddressArea == null) {
        missingId = "etAddAddressArea";
        break missingId;
      }

      id = R.id.etAddAddressCity;
      TextInputEditText etAddAddressCity = rootView.findViewById(id);
      if (etAddAddressCity == null) {
        missingId = "etAddAddressCity";
        break missingId;
      }

      id = R.id.etAddAddressFullName;
      TextInputEditText etAddAddressFullName = rootView.findViewById(id);
      if (etAddAddressFullName == null) {
        missingId = "etAddAddressFullName";
        break missingId;
      }

      id = R.id.etAddAddressLandmark;
      TextInputEditText etAddAddressLandmark = rootView.findViewById(id);
      if (etAddAddressLandmark == null) {
        missingId = "etAddAddressLandmark";
        break missingId;
      }

      id = R.id.etAddAddressLine1;
      TextInputEditText etAddAddressLine1 = rootView.findViewById(id);
      if (etAddAddressLine1 == null) {
        missingId = "etAddAddressLine1";
        break missingId;
      }

      id = R.id.etAddAddressLine2;
      TextInputEditText etAddAddressLine2 = rootView.findViewById(id);
      if (etAddAddressLine2 == null) {
        missingId = "etAddAddressLine2";
        break missingId;
      }

      id = R.id.etAddAddressNickname;
      TextInputEditText etAddAddressNickname = rootView.findViewById(id);
      if (etAddAddressNickname == null) {
        missingId = "etAddAddressNickname";
        break missingId;
      }

      id = R.id.etAddAddressPincode;
      TextInputEditText etAddAddressPincode = rootView.findViewById(id);
      if (etAddAddressPincode == null) {
        missingId = "etAddAddressPincode";
        break missingId;
      }

      // The resource id here is snake_case while the message uses the field name. A layout without
      // et_add_address_state yields "Missing required view with ID: etAddAddressState", so search
      // the layout for the snake_case id, not the reported text.
      id = R.id.et_add_address_state;
      TextInputEditText etAddAddressState = rootView.findViewById(id);
      if (etAddAddressState == null) {
        missingId = "etAddAddressState";
        break missingId;
      }

      id = R.id.et_mobile_number;
      TextInputEditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        missingId = "etMobileNumber";
        break missingId;
      }

      // From here on, snake_case ids such as hsv_tags mix with camelCase ones such as
      // ivSetLocation and tilAddAddressArea. Renaming an id in the layout means changing the R.id
      // reference here, while the field and the message keep their own names.
      id = R.id.hsv_tags;
      LinearLayout hsvTags = rootView.findViewById(id);
      if (hsvTags == null) {
        missingId = "hsvTags";
        break missingId;
      }

      id = R.id.iv_hint_nick_name;
      ImageView ivHintNickName = rootView.findViewById(id);
      if (ivHintNickName == null) {
        missingId = "ivHintNickName";
        break missingId;
      }

      id = R.id.iv_mobile_icon;
      ImageView ivMobileIcon = rootView.findViewById(id);
      if (ivMobileIcon == null) {
        missingId = "ivMobileIcon";
        break missingId;
      }

      id = R.id.iv_places_picker;
      ImageView ivPlacesPicker = rootView.findViewById(id);
      if (ivPlacesPicker == null) {
        missingId = "ivPlacesPicker";
        break missingId;
      }

      id = R.id.ivSetLocation;
      ImageView ivSetLocation = rootView.findViewById(id);
      if (ivSetLocation == null) {
        missingId = "ivSetLocation";
        break missingId;
      }

      id = R.id.layoutAddAddressSetLocation;
      LinearLayout layoutAddAddressSetLocation = rootView.findViewById(id);
      if (layoutAddAddressSetLocation == null) {
        missingId = "layoutAddAddressSetLocation";
        break missingId;
      }

      id = R.id.llAddAddressNickname;
      ConstraintLayout llAddAddressNickname = rootView.findViewById(id);
      if (llAddAddressNickname == null) {
        missingId = "llAddAddressNickname";
        break missingId;
      }

      id = R.id.ll_pincode;
      LinearLayout llPincode = rootView.findViewById(id);
      if (llPincode == null) {
        missingId = "llPincode";
        break missingId;
      }

      id = R.id.rl_mobile_number;
      RelativeLayout rlMobileNumber = rootView.findViewById(id);
      if (rlMobileNumber == null) {
        missingId = "rlMobileNumber";
        break missingId;
      }

      id = R.id.tilAddAddressArea;
      TextInputLayout tilAddAddressArea = rootView.findViewById(id);
      if (tilAddAddressArea == null) {
        missingId = "tilAddAddressArea";
        break missingId;
      }

      // The city wrapper uses the snake_case id til_add_address_city, while its edit text above
      // uses etAddAddressCity; both must exist in the layout exactly as written.
      id = R.id.til_add_address_city;
      TextInputLayout tilAddAddressCity = rootView.findViewById(id);
      if (tilAddAddressCity == null) {
        missingId = "tilAddAddressCity";
        break missingId;
      }

      id = R.id.tilAddAddressFullName;
      TextInputLayout tilAddAddressFullName = rootView.findViewById(id);
      if (tilAddAddressFullName == null) {
        missingId = "tilAddAddressFullName";
        break missingId;
      }

      id = R.id.tilAddAddressLandmark;
      TextInputLayout tilAddAddressLandmark = rootView.findViewById(id);
      if (tilAddAddressLandmark == null) {
        missingId = "tilAddAddressLandmark";
        break missingId;
      }

      id = R.id.tilAddAddressLine1;
      TextInputLayout tilAddAddressLine1 = rootView.findViewById(id);
      if (tilAddAddressLine1 == null) {
        missingId = "tilAddAddressLine1";
        break missingId;
      }

      id = R.id.tilAddAddressLine2;
      TextInputLayout tilAddAddressLine2 = rootView.findViewById(id);
      if (tilAddAddressLine2 == null) {
        missingId = "tilAddAddressLine2";
        break missingId;
      }

      id = R.id.tilAddAddressNickname;
      TextInputLayout tilAddAddressNickname = rootView.findViewById(id);
      if (tilAddAddressNickname == null) {
        missingId = "tilAddAddressNickname";
        break missingId;
      }

      id = R.id.tilAddAddressPincode;
      TextInputLayout tilAddAddressPincode = rootView.findViewById(id);
      if (tilAddAddressPincode == null) {
        missingId = "tilAddAddressPincode";
        break missingId;
      }

      id = R.id.til_add_address_state;
      TextInputLayout tilAddAddressState = rootView.findViewById(id);
      if (tilAddAddressState == null) {
        missingId = "tilAddAddressState";
        break missingId;
      }

      id = R.id.til_number;
      TextInputLayout tilNumber = rootView.findViewById(id);
      if (tilNumber == null) {
        missingId = "tilNumber";
        break missingId;
      }

      id = R.id.toolbarAddAddress;
      Toolbar toolbarAddAddress = rootView.findViewById(id);
      if (toolbarAddAddress == null) {
        missingId = "toolbarAddAddress";
        break missingId;
      }

      id = R.id.tvAddAddressLocationEmptyError;
      TextView tvAddAddressLocationEmptyError = rootView.findViewById(id);
      if (tvAddAddressLocationEmptyError == null) {
        missingId = "tvAddAddressLocationEmptyError";
        break missingId;
      }

      id = R.id.tvAddAddressSetLocation;
      TextView tvAddAddressSetLocation = rootView.findViewById(id);
      if (tvAddAddressSetLocation == null) {
        missingId = "tvAddAddressSetLocation";
        break missingId;
      }

      id = R.id.tv_hint_mobile_num;
      TextView tvHintMobileNum = rootView.findViewById(id);
      if (tvHintMobileNum == null) {
        missingId = "tvHintMobileNum";
        break missingId;
      }

      id = R.id.tv_hint_nick_name;
      TextView tvHintNickName = rootView.findViewById(id);
      if (tvHintNickName == null) {
        missingId = "tvHintNickName";
        break missingId;
      }

      id = R.id.tv_pincode_error;
      TextView tvPincodeError = rootView.findViewById(id);
      if (tvPincodeError == null) {
        missingId = "tvPincodeError";
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        missingId = "tvWarning";
        break missingId;
      }

      // Reached only when all 39 lookups have succeeded. The arguments follow the constructor's
      // parameter order exactly. Because many of them share a type (ten TextInputEditText, ten
      // TextInputLayout), swapping two would still compile but would bind the wrong views. The
      // rootView cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentAddAddressNewBinding((ConstraintLayout) rootView, btnSaveAddress, ccp,
          container, etAddAddressArea, etAddAddressCity, etAddAddressFullName, etAddAddressLandmark,
          etAddAddressLine1, etAddAddressLine2, etAddAddressNickname, etAddAddressPincode,
          etAddAddressState, etMobileNumber, hsvTags, ivHintNickName, ivMobileIcon, ivPlacesPicker,
          ivSetLocation, layoutAddAddressSetLocation, llAddAddressNickname, llPincode,
          rlMobileNumber, tilAddAddressArea, tilAddAddressCity, tilAddAddressFullName,
          tilAddAddressLandmark, tilAddAddressLine1, tilAddAddressLine2, tilAddAddressNickname,
          tilAddAddressPincode, tilAddAddressState, tilNumber, toolbarAddAddress,
          tvAddAddressLocationEmptyError, tvAddAddressSetLocation, tvHintMobileNum, tvHintNickName,
          tvPincodeError, tvWarning);
    }
    // Reached only through a break, with missingId holding the field name rather than the resource
    // name; for example, a layout without tv_pincode_error ends here with "Missing required view
    // with ID: tvPincodeError". Throwing here instead of storing null is what keeps every @NonNull
    // field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
