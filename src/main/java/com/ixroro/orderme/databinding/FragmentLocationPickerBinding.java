/*
 * Wraps the fragment_location_picker layout, whose FrameLayout root holds one MapView. inflate
 * produces the root and passes it to bind, which throws if the map view is missing and otherwise
 * casts the root. The binding only holds the MapView and forwards none of its lifecycle calls.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.gms.maps.MapView;

public final class FragmentLocationPickerBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  @NonNull public final MapView mapView;

  private FragmentLocationPickerBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPickerBinding bind(@NonNull View rootView) {
    // The only required child, so its field name is written into the message directly instead of
    // being tracked in a variable.
    MapView mapView = rootView.findViewById(R.id.mapView);
    if (mapView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("mapView"));
    }
    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new FragmentLocationPickerBinding((FrameLayout) rootView, mapView);
  }
}
