/*
 * Binds the categories-and-offers layout, a LinearLayout root holding one RecyclerView found by
 * ID. inflate loads the resource and hands it to bind. bind either returns a binding holding both
 * views or throws a NullPointerException naming rcvCatAndOffers.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentCategoriesAndOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvCatAndOffers;

  /**
   * Private so that a binding only exists after bind has verified the list view.
   */
  private FragmentCategoriesAndOffersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvCatAndOffers) {
    this.rootView = rootView;
    this.rcvCatAndOffers = rcvCatAndOffers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesAndOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesAndOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the right layout parameters without adding it
    // to the parent. The addView below attaches only on request, and the parent must then not be
    // null.
    View root = inflater.inflate(R.layout.fragment_categories_and_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesAndOffersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID name.
    String missingId;
    missingId: {
      RecyclerView rcvCatAndOffers = rootView.findViewById(R.id.rcvCatAndOffers);
      if (rcvCatAndOffers == null) {
        missingId = "rcvCatAndOffers";
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException if the layout root is some other type.
      return new FragmentCategoriesAndOffersBinding((LinearLayout) rootView, rcvCatAndOffers);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
