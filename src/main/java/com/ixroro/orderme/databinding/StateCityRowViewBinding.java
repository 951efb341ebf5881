/*
 * Wraps the state_city_row_view tree, a LinearLayout root holding a CheckBox and a title TextView.
 * inflate builds the tree and bind finds the two children in order, checkbox first, before
 * building the object. Callers reach both views through final fields and the root through getRoot.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class StateCityRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbStateCity;

  @NonNull
  public final TextView tvStateCityTitle;

  private StateCityRowViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbStateCity,
      @NonNull TextView tvStateCityTitle) {
    this.rootView = rootView;
    this.cbStateCity = cbStateCity;
    this.tvStateCityTitle = tvStateCityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateCityRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateCityRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at this point; it becomes the root's parent
    // only through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.state_city_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateCityRowViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, naming it in the exception.
    int id;
    String name;
    missingId: {
      // The checkbox is searched first, so if both children are absent the message names
      // "cbStateCity" and the title is never searched.
      id = R.id.cb_state_city;
      name = "cbStateCity";
      // The lookup result is typed as CheckBox, so a view with this id of another type throws
      // ClassCastException, not the NullPointerException below.
      CheckBox cbStateCity = rootView.findViewById(id);
      if (cbStateCity == null) {
        break missingId;
      }

      id = R.id.tvStateCityTitle;
      name = "tvStateCityTitle";
      TextView tvStateCityTitle = rootView.findViewById(id);
      if (tvStateCityTitle == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; the cast requires the root to be a
      // LinearLayout.
      return new StateCityRowViewBinding((LinearLayout) rootView, cbStateCity, tvStateCityTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
