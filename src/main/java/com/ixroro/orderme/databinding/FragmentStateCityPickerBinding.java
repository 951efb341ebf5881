/*
 * Binds the state and city picker layout: a toolbar, a search view, a RecyclerView and a button,
 * under a LinearLayout root. inflate loads the layout and delegates to bind. bind looks up the
 * five views by id in field order and throws a NullPointerException naming the first one that is
 * absent, so a returned instance holds only non-null references.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentStateCityPickerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSetCityState;

  @NonNull
  public final RecyclerView rcvStateCityPicker;

  /**
   * findViewById also matches rootView itself, so if the top LinearLayout carries this id,
   * rootLayout and the root are one object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This is the AppCompat SearchView, so a framework SearchView placed under this id would fail
   * the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbarStateCityPicker;

  private FragmentStateCityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSetCityState, @NonNull RecyclerView rcvStateCityPicker,
      @NonNull LinearLayout rootLayout, @NonNull SearchView searchView,
      @NonNull Toolbar toolbarStateCityPicker) {
    this.rootView = rootView;
    this.btnSetCityState = btnSetCityState;
    this.rcvStateCityPicker = rcvStateCityPicker;
    this.rootLayout = rootLayout;
    this.searchView = searchView;
    this.toolbarStateCityPicker = toolbarStateCityPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentStateCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root that bind expects rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_state_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateCityPickerBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Labeled block: each lookup that comes back null breaks out to the throw, skipping every
    // later lookup.
    missingId: {
      id = R.id.btnSetCityState;
      missingName = "btnSetCityState";
      Button btnSetCityState = rootView.findViewById(id);
      if (btnSetCityState == null) {
        break missingId;
      }

      id = R.id.rcvStateCityPicker;
      missingName = "rcvStateCityPicker";
      RecyclerView rcvStateCityPicker = rootView.findViewById(id);
      if (rcvStateCityPicker == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      missingName = "rootLayout";
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      missingName = "searchView";
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbarStateCityPicker;
      missingName = "toolbarStateCityPicker";
      Toolbar toolbarStateCityPicker = rootView.findViewById(id);
      if (toolbarStateCityPicker == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws a ClassCastException.
      return new FragmentStateCityPickerBinding((LinearLayout) rootView, btnSetCityState,
          rcvStateCityPicker, rootLayout, searchView, toolbarStateCityPicker);
    }
    // For example, if the first three lookups pass and searchView is missing, the message ends
    // with "searchView", and the toolbar is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
