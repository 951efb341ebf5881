/*
 * Gives typed, non-null access to the views of the fragment_patient_profile layout, with no
 * findViewById calls needed by callers. Either inflate method inflates the layout and passes the
 * root to bind, and a caller holding an already inflated root can call bind itself. bind checks
 * twenty-five child views by id in a fixed order and constructs the binding only when all are
 * present; otherwise it throws, naming the first absent one. The object holds just these
 * references and returns the root from getRoot.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPatientProfileBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts its argument to ConstraintLayout, so the layout's top
   * element must be a ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view below is assigned once, from a lookup that bind has already checked for null,
   * so holders of a binding may use these fields without null tests.
   */
  @NonNull
  public final Button btnAddProfile;

  @NonNull
  public final TextInputEditText edtxtAge;

  @NonNull
  public final TextInputEditText edtxtFname;

  @NonNull
  public final TextInputEditText edtxtLang;

  @NonNull
  public final TextInputEditText edtxtLname;

  @NonNull
  public final TextInputEditText edtxtMobnum;

  @NonNull
  public final TextInputEditText edtxtPincode;

  @NonNull
  public final LinearLayoutCompat layoutWrapGender;

  /**
   * The cast in bind uses the AppCompat spinner class, so the element with id spn_select_lang must
   * be an AppCompatSpinner or a subclass; a plain Spinner there would fail with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner spnSelectLang;

  @NonNull
  public final SwitchCompat switchWhatsapp;

  /**
   * Typed as the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout element
   * must use that class for the cast in bind to pass.
   */
  @NonNull
  public final Toolbar toolbarAddPtntProfile;

  @NonNull
  public final TextView txtAgeErr;

  @NonNull
  public final TextView txtFemale;

  @NonNull
  public final TextView txtFnameErr;

  @NonNull
  public final TextView txtLangErr;

  @NonNull
  public final TextView txtLnameErr;

  @NonNull
  public final TextView txtMale;

  @NonNull
  public final TextView txtMobnumErr;

  @NonNull
  public final TextView txtPinError;

  @NonNull
  public final TextView txtWhatsapp;

  /**
   * The TextInputLayout fields are distinct views from the TextInputEditText fields above; bind
   * finds each by its own id and never relates one to another.
   */
  @NonNull
  public final TextInputLayout txtinputAge;

  @NonNull
  public final TextInputLayout txtinputFname;

  @NonNull
  public final TextInputLayout txtinputLanguage;

  @NonNull
  public final TextInputLayout txtinputLname;

  @NonNull
  public final TextInputLayout txtinputMobnum;

  /**
   * Private, so bind is the only creator; parameters come in field order and bind passes its
   * arguments in that same order, so a new view needs changes to the fields, this signature and
   * the call in bind together.
   */
  private FragmentPatientProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddProfile, @NonNull TextInputEditText edtxtAge,
      @NonNull TextInputEditText edtxtFname, @NonNull TextInputEditText edtxtLang,
      @NonNull TextInputEditText edtxtLname, @NonNull TextInputEditText edtxtMobnum,
      @NonNull TextInputEditText edtxtPincode, @NonNull LinearLayoutCompat layoutWrapGender,
      @NonNull AppCompatSpinner spnSelectLang, @NonNull SwitchCompat switchWhatsapp,
      @NonNull Toolbar toolbarAddPtntProfile, @NonNull TextView txtAgeErr,
      @NonNull TextView txtFemale, @NonNull TextView txtFnameErr, @NonNull TextView txtLangErr,
      @NonNull TextView txtLnameErr, @NonNull TextView txtMale, @NonNull TextView txtMobnumErr,
      @NonNull TextView txtPinError, @NonNull TextView txtWhatsapp,
      @NonNull TextInputLayout txtinputAge, @NonNull TextInputLayout txtinputFname,
      @NonNull TextInputLayout txtinputLanguage, @NonNull TextInputLayout txtinputLname,
      @NonNull TextInputLayout txtinputMobnum) {
    this.rootView = rootView;
    this.btnAddProfile = btnAddProfile;
    this.edtxtAge = edtxtAge;
    this.edtxtFname = edtxtFname;
    this.edtxtLang = edtxtLang;
    this.edtxtLname = edtxtLname;
    this.edtxtMobnum = edtxtMobnum;
    this.edtxtPincode = edtxtPincode;
    this.layoutWrapGender = layoutWrapGender;
    this.spnSelectLang = spnSelectLang;
    this.switchWhatsapp = switchWhatsapp;
    this.toolbarAddPtntProfile = toolbarAddPtntProfile;
    this.txtAgeErr = txtAgeErr;
    this.txtFemale = txtFemale;
    this.txtFnameErr = txtFnameErr;
    this.txtLangErr = txtLangErr;
    this.txtLnameErr = txtLnameErr;
    this.txtMale = txtMale;
    this.txtMobnumErr = txtMobnumErr;
    this.txtPinError = txtPinError;
    this.txtWhatsapp = txtWhatsapp;
    this.txtinputAge = txtinputAge;
    this.txtinputFname = txtinputFname;
    this.txtinputLanguage = txtinputLanguage;
    this.txtinputLname = txtinputLname;
    this.txtinputMobnum = txtinputMobnum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot make layout params for the root, so the root's
   * layout_width and layout_height are not applied until a parent adds it.
   */
  @NonNull
  public static FragmentPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, serves the inflater only for building the root's layout params,
   * because attach is always passed as false; this keeps the returned view the layout root, which
   * bind expects, rather than the parent.
   */
  @NonNull
  public static FragmentPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_patient_profile, parent, false);
    // Setting attachToParent to true needs a non-null parent, as addView is called on it directly;
    // the view is added before bind runs, so an exception from bind still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches rootView and its descendants, so any view whose subtree holds these ids
   * can be bound. Lookups stop at the first absent id, so only that one is reported even if
   * several are absent.
   */
  @NonNull
  public static FragmentPatientProfileBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String id;
    // Every null check breaks to the throw after this block; the return at its end is the only
    // normal exit.
    missingId: {
      // Assigning id before each lookup means that after a failed check id names the view just
      // searched for, not the one before it.
      id = "btnAddProfile";
      Button btnAddProfile = (Button) rootView.findViewById(R.id.btn_add_profile);
      if (btnAddProfile == null) {
        break missingId;
      }

      id = "edtxtAge";
      // A view found under this id but of another class fails the cast here with
      // ClassCastException, before any null check.
      TextInputEditText edtxtAge = (TextInputEditText) rootView.findViewById(R.id.edtxt_age);
      if (edtxtAge == null) {
        break missingId;
      }

      id = "edtxtFname";
      TextInputEditText edtxtFname = (TextInputEditText) rootView.findViewById(R.id.edtxt_fname);
      if (edtxtFname == null) {
        break missingId;
      }

      id = "edtxtLang";
      TextInputEditText edtxtLang = (TextInputEditText) rootView.findViewById(R.id.edtxt_lang);
      if (edtxtLang == null) {
        break missingId;
      }

      id = "edtxtLname";
      TextInputEditText edtxtLname = (TextInputEditText) rootView.findViewById(R.id.edtxt_lname);
      if (edtxtLname == null) {
        break missingId;
      }

      id = "edtxtMobnum";
      TextInputEditText edtxtMobnum = (TextInputEditText) rootView.findViewById(R.id.edtxt_mobnum);
      if (edtxtMobnum == null) {
        break missingId;
      }

      id = "edtxtPincode";
      TextInputEditText edtxtPincode = (TextInputEditText) rootView.findViewById(R.id.edtxt_pincode);
      if (edtxtPincode == null) {
        break missingId;
      }

      id = "layoutWrapGender";
      LinearLayoutCompat layoutWrapGender = (LinearLayoutCompat) rootView.findViewById(R.id.layout_wrap_gender);
      if (layoutWrapGender == null) {
        break missingId;
      }

      id = "spnSelectLang";
      AppCompatSpinner spnSelectLang = (AppCompatSpinner) rootView.findViewById(R.id.spn_select_lang);
      if (spnSelectLang == null) {
        break missingId;
      }

      id = "switchWhatsapp";
      SwitchCompat switchWhatsapp = (SwitchCompat) rootView.findViewById(R.id.switch_whatsapp);
      if (switchWhatsapp == null) {
        break missingId;
      }

      id = "toolbarAddPtntProfile";
      Toolbar toolbarAddPtntProfile = (Toolbar) rootView.findViewById(R.id.toolbar_add_ptnt_profile);
      if (toolbarAddPtntProfile == null) {
        break missingId;
      }

      id = "txtAgeErr";
      TextView txtAgeErr = (TextView) rootView.findViewById(R.id.txt_age_err);
      if (txtAgeErr == null) {
        break missingId;
      }

      id = "txtFemale";
      TextView txtFemale = (TextView) rootView.findViewById(R.id.txt_female);
      if (txtFemale == null) {
        break missingId;
      }

      id = "txtFnameErr";
      TextView txtFnameErr = (TextView) rootView.findViewById(R.id.txt_fname_err);
      if (txtFnameErr == null) {
        break missingId;
      }

      id = "txtLangErr";
      TextView txtLangErr = (TextView) rootView.findViewById(R.id.txt_lang_err);
      if (txtLangErr == null) {
        break missingId;
      }

      id = "txtLnameErr";
      TextView txtLnameErr = (TextView) rootView.findViewById(R.id.txt_lname_err);
      if (txtLnameErr == null) {
        break missingId;
      }

      id = "txtMale";
      TextView txtMale = (TextView) rootView.findViewById(R.id.txt_male);
      if (txtMale == null) {
        break missingId;
      }

      id = "txtMobnumErr";
      TextView txtMobnumErr = (TextView) rootView.findViewById(R.id.txt_mobnum_err);
      if (txtMobnumErr == null) {
        break missingId;
      }

      id = "txtPinError";
      TextView txtPinError = (TextView) rootView.findViewById(R.id.txt_pin_error);
      if (txtPinError == null) {
        break missingId;
      }

      id = "txtWhatsapp";
      TextView txtWhatsapp = (TextView) rootView.findViewById(R.id.txt_whatsapp);
      if (txtWhatsapp == null) {
        break missingId;
      }

      id = "txtinputAge";
      TextInputLayout txtinputAge = (TextInputLayout) rootView.findViewById(R.id.txtinput_age);
      if (txtinputAge == null) {
        break missingId;
      }

      id = "txtinputFname";
      TextInputLayout txtinputFname = (TextInputLayout) rootView.findViewById(R.id.txtinput_fname);
      if (txtinputFname == null) {
        break missingId;
      }

      id = "txtinputLanguage";
      TextInputLayout txtinputLanguage = (TextInputLayout) rootView.findViewById(R.id.txtinput_language);
      if (txtinputLanguage == null) {
        break missingId;
      }

      id = "txtinputLname";
      TextInputLayout txtinputLname = (TextInputLayout) rootView.findViewById(R.id.txtinput_lname);
      if (txtinputLname == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-five child views were found with their declared
      // types.
      id = "txtinputMobnum";
      TextInputLayout txtinputMobnum = (TextInputLayout) rootView.findViewById(R.id.txtinput_mobnum);
      if (txtinputMobnum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after every child lookup has succeeded.
      return new FragmentPatientProfileBinding((ConstraintLayout) rootView, btnAddProfile, edtxtAge,
          edtxtFname, edtxtLang, edtxtLname, edtxtMobnum, edtxtPincode, layoutWrapGender,
          spnSelectLang, switchWhatsapp, toolbarAddPtntProfile, txtAgeErr, txtFemale, txtFnameErr,
          txtLangErr, txtLnameErr, txtMale, txtMobnumErr, txtPinError, txtWhatsapp, txtinputAge,
          txtinputFname, txtinputLanguage, txtinputLname, txtinputMobnum);
    }
    // The message uses the field name held in id: if txt_pin_error is absent, the lookup for
    // txtPinError returns null, the block breaks, and the text reads "Missing required view with
    // ID: txtPinError".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
