/*
 * Binds the city_state_list_separater layout, a ConstraintLayout root holding one TextView, to a
 * typed object. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * tvOrderListSeparater by id and throws a NullPointerException naming it if it is absent; getRoot
 * hands back the ConstraintLayout.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class CityStateListSeparaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderListSeparater;

  private CityStateListSeparaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderListSeparater) {
    this.rootView = rootView;
    this.tvOrderListSeparater = tvOrderListSeparater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityStateListSeparaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityStateListSeparaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which runs only when attachToParent is true and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.city_state_list_separater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityStateListSeparaterBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is set before the lookup so the exception after the block can name the view that
    // was not found.
    missingId: {
      missingId = "tvOrderListSeparater";
      TextView tvOrderListSeparater = rootView.findViewById(R.id.tvOrderListSeparater);
      if (tvOrderListSeparater == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CityStateListSeparaterBinding((ConstraintLayout) rootView, tvOrderListSeparater);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
