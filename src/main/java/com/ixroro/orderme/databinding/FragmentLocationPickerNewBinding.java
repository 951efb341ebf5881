/*
 * Binds the fragment_location_picker_new layout, rooted at a ConstraintLayout, to a Button, a
 * Google Maps MapView and an AndroidX Toolbar. inflate builds the tree and calls bind, which
 * returns a binding only when all three ids are found and otherwise throws naming the first absent
 * one.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.gms.maps.MapView;

public final class FragmentLocationPickerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLocationPickerConfirmLocation;

  /**
   * A MapView shows no map until its host forwards lifecycle calls such as onCreate and onResume
   * to it; the binding only holds the reference.
   */
  @NonNull
  public final MapView mapView;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar, so it is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbarLocationPicker;

  private FragmentLocationPickerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLocationPickerConfirmLocation, @NonNull MapView mapView,
      @NonNull Toolbar toolbarLocationPicker) {
    this.rootView = rootView;
    this.btnLocationPickerConfirmLocation = btnLocationPickerConfirmLocation;
    this.mapView = mapView;
    this.toolbarLocationPicker = toolbarLocationPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationPickerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPickerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_picker_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPickerNewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "btnLocationPickerConfirmLocation";
      // These ids are written in camel case, so each field name matches its id and the name in the
      // exception matches the id too.
      Button btnLocationPickerConfirmLocation = rootView.findViewById(R.id.btnLocationPickerConfirmLocation);
      if (btnLocationPickerConfirmLocation == null) {
        break missingId;
      }

      missingId = "mapView";
      MapView mapView = rootView.findViewById(R.id.mapView);
      if (mapView == null) {
        break missingId;
      }

      missingId = "toolbarLocationPicker";
      Toolbar toolbarLocationPicker = rootView.findViewById(R.id.toolbarLocationPicker);
      if (toolbarLocationPicker == null) {
        break missingId;
      }

      return new FragmentLocationPickerNewBinding((ConstraintLayout) rootView,
          btnLocationPickerConfirmLocation, mapView, toolbarLocationPicker);
    }
    // With mapView absent, for example, the message reads "Missing required view with ID:
    // mapView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
