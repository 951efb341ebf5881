/*
 * Inflates the fragment_book_appointment layout, or takes an existing view, and resolves ten
 * descendants by id into final fields, three of them buttons and one a RecyclerView. Both inflate
 * overloads pass the root to bind. bind searches the ids in field order and calls the private
 * constructor only when every view is present; otherwise it throws a NullPointerException naming
 * the first absent field. The root must be a ConstraintLayout, and a nested ConstraintLayout is
 * bound separately as ViewConstraintLayout.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentBookAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name starts with a capital V and is read from the id _view_constraint_layout. It is
   * a child ConstraintLayout, distinct from the private root, and the error message reports it as
   * ViewConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ViewConstraintLayout;

  @NonNull
  public final Button btnAddMember;

  @NonNull
  public final Button btnSelectDocuments;

  @NonNull
  public final Button btnSubmitAppointment;

  @NonNull
  public final LinearLayout layoutWrapDoctorType;

  @NonNull
  public final LinearLayout layoutWrapPatientList;

  @NonNull
  public final RecyclerView recyclerviewProfileList;

  @NonNull
  public final Toolbar toolbarBookAppointment;

  @NonNull
  public final TextView txtAcharya;

  @NonNull
  public final TextView txtVaidya;

  /**
   * Arguments arrive in the same order bind looks them up. Several parameters share a type (three
   * Button, two LinearLayout, two TextView), so a reordered call would compile yet swap views.
   */
  private FragmentBookAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ViewConstraintLayout, @NonNull Button btnAddMember,
      @NonNull Button btnSelectDocuments, @NonNull Button btnSubmitAppointment,
      @NonNull LinearLayout layoutWrapDoctorType, @NonNull LinearLayout layoutWrapPatientList,
      @NonNull RecyclerView recyclerviewProfileList, @NonNull Toolbar toolbarBookAppointment,
      @NonNull TextView txtAcharya, @NonNull TextView txtVaidya) {
    this.rootView = rootView;
    this.ViewConstraintLayout = ViewConstraintLayout;
    this.btnAddMember = btnAddMember;
    this.btnSelectDocuments = btnSelectDocuments;
    this.btnSubmitAppointment = btnSubmitAppointment;
    this.layoutWrapDoctorType = layoutWrapDoctorType;
    this.layoutWrapPatientList = layoutWrapPatientList;
    this.recyclerviewProfileList = recyclerviewProfileList;
    this.toolbarBookAppointment = toolbarBookAppointment;
    this.txtAcharya = txtAcharya;
    this.txtVaidya = txtVaidya;
  }

  /**
   * Returns the view given to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout parameters are not resolved; the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static FragmentBookAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing it would make the inflater return
    // parent, and bind would then search the parent's tree instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_book_appointment, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookAppointmentBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      // If the layout lacked _view_constraint_layout, the lookup would stop here before any button
      // was searched, and the message would read "Missing required view with ID:
      // ViewConstraintLayout".
      id = R.id._view_constraint_layout;
      ConstraintLayout ViewConstraintLayout = rootView.findViewById(id);
      if (ViewConstraintLayout == null) {
        missingId = "ViewConstraintLayout";
        break missingId;
      }

      id = R.id.btn_add_member;
      Button btnAddMember = rootView.findViewById(id);
      if (btnAddMember == null) {
        missingId = "btnAddMember";
        break missingId;
      }

      id = R.id.btn_select_documents;
      Button btnSelectDocuments = rootView.findViewById(id);
      if (btnSelectDocuments == null) {
        missingId = "btnSelectDocuments";
        break missingId;
      }

      id = R.id.btn_submit_appointment;
      Button btnSubmitAppointment = rootView.findViewById(id);
      if (btnSubmitAppointment == null) {
        missingId = "btnSubmitAppointment";
        break missingId;
      }

      id = R.id.layout_wrap_doctor_type;
      LinearLayout layoutWrapDoctorType = rootView.findViewById(id);
      if (layoutWrapDoctorType == null) {
        missingId = "layoutWrapDoctorType";
        break missingId;
      }

      id = R.id.layout_wrap_patient_list;
      LinearLayout layoutWrapPatientList = rootView.findViewById(id);
      if (layoutWrapPatientList == null) {
        missingId = "layoutWrapPatientList";
        break missingId;
      }

      id = R.id.recyclerview_profile_list;
      RecyclerView recyclerviewProfileList = rootView.findViewById(id);
      if (recyclerviewProfileList == null) {
        missingId = "recyclerviewProfileList";
        break missingId;
      }

      id = R.id.toolbar_book_appointment;
      Toolbar toolbarBookAppointment = rootView.findViewById(id);
      if (toolbarBookAppointment == null) {
        missingId = "toolbarBookAppointment";
        break missingId;
      }

      id = R.id.txt_acharya;
      TextView txtAcharya = rootView.findViewById(id);
      if (txtAcharya == null) {
        missingId = "txtAcharya";
        break missingId;
      }

      id = R.id.txt_vaidya;
      TextView txtVaidya = rootView.findViewById(id);
      if (txtVaidya == null) {
        missingId = "txtVaidya";
        break missingId;
      }

      // Reached only after all ten lookups succeed; the rootView cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentBookAppointmentBinding((ConstraintLayout) rootView, ViewConstraintLayout,
          btnAddMember, btnSelectDocuments, btnSubmitAppointment, layoutWrapDoctorType,
          layoutWrapPatientList, recyclerviewProfileList, toolbarBookAppointment, txtAcharya,
          txtVaidya);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
