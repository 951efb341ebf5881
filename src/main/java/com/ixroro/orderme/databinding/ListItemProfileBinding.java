/*
 * Binds the list_item_profile layout, exposing six named children: a circular profile image, a
 * selection image, the avatar container and three text views. inflate builds the view tree and
 * passes it to bind, which looks up each child by ID in declaration order and creates the binding
 * only if all six exist, otherwise throwing with the first missing field name. The binding adds no
 * behavior and keeps only these final references, so filling in or toggling the views is done by
 * whoever holds it.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CircleImageView library class, so the view with this ID in the layout must be
   * that class or a subclass of it for the lookup in bind to succeed.
   */
  @NonNull
  public final CircleImageView imgPatientProfile;

  @NonNull
  public final ImageView imgSelectedProfile;

  @NonNull
  public final FrameLayout profileAvatarContainer;

  @NonNull
  public final TextView txtPatientAge;

  @NonNull
  public final TextView txtPatientImgPlaceholder;

  @NonNull
  public final TextView txtPatientName;

  /**
   * Private; bind is the only caller and passes views already checked to be non-null.
   */
  private ListItemProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgPatientProfile, @NonNull ImageView imgSelectedProfile,
      @NonNull FrameLayout profileAvatarContainer, @NonNull TextView txtPatientAge,
      @NonNull TextView txtPatientImgPlaceholder, @NonNull TextView txtPatientName) {
    this.rootView = rootView;
    this.imgPatientProfile = imgPatientProfile;
    this.imgSelectedProfile = imgSelectedProfile;
    this.profileAvatarContainer = profileAvatarContainer;
    this.txtPatientAge = txtPatientAge;
    this.txtPatientImgPlaceholder = txtPatientImgPlaceholder;
    this.txtPatientName = txtPatientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Any failed lookup breaks to the throw after this block, and a complete pass returns from
    // inside it.
    missingId: {
      id = R.id.img_patient_profile;
      missingId = "imgPatientProfile";
      // The result is cast to CircleImageView on assignment, so a view of another class under this
      // ID throws ClassCastException instead of reaching the null check.
      CircleImageView imgPatientProfile = rootView.findViewById(id);
      if (imgPatientProfile == null) {
        break missingId;
      }

      id = R.id.img_selected_profile;
      missingId = "imgSelectedProfile";
      ImageView imgSelectedProfile = rootView.findViewById(id);
      if (imgSelectedProfile == null) {
        break missingId;
      }

      id = R.id.profile_avatar_container;
      missingId = "profileAvatarContainer";
      FrameLayout profileAvatarContainer = rootView.findViewById(id);
      if (profileAvatarContainer == null) {
        break missingId;
      }

      id = R.id.txt_patient_age;
      missingId = "txtPatientAge";
      TextView txtPatientAge = rootView.findViewById(id);
      if (txtPatientAge == null) {
        break missingId;
      }

      // Example: if img_patient_profile through txt_patient_age are present but
      // txt_patient_img_placeholder is not, the check below breaks with missingId set to
      // txtPatientImgPlaceholder and txt_patient_name is never searched.
      id = R.id.txt_patient_img_placeholder;
      missingId = "txtPatientImgPlaceholder";
      TextView txtPatientImgPlaceholder = rootView.findViewById(id);
      if (txtPatientImgPlaceholder == null) {
        break missingId;
      }

      id = R.id.txt_patient_name;
      missingId = "txtPatientName";
      TextView txtPatientName = rootView.findViewById(id);
      if (txtPatientName == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top view is a ConstraintLayout.
      return new ListItemProfileBinding((ConstraintLayout) rootView, imgPatientProfile,
          imgSelectedProfile, profileAvatarContainer, txtPatientAge, txtPatientImgPlaceholder,
          txtPatientName);
    }
    // missingId always names the binding field of the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
