/*
 * Binds the views of the cat_and_offer_continue_shopping_item layout, whose root is a CardView, to
 * typed fields so callers need no id lookups. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up a button, a ConstraintLayout and two TextViews in a fixed
 * order and builds the instance only when all four are found. Otherwise it throws a
 * NullPointerException naming the first id that failed.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class CatAndOfferContinueShoppingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBannerContinueShopping;

  @NonNull
  public final ConstraintLayout internalContainer;

  @NonNull
  public final TextView tvBannerAddress;

  @NonNull
  public final TextView tvBannerContinueShopping;

  private CatAndOfferContinueShoppingItemBinding(@NonNull CardView rootView,
      @NonNull Button btnBannerContinueShopping, @NonNull ConstraintLayout internalContainer,
      @NonNull TextView tvBannerAddress, @NonNull TextView tvBannerContinueShopping) {
    this.rootView = rootView;
    this.btnBannerContinueShopping = btnBannerContinueShopping;
    this.internalContainer = internalContainer;
    this.tvBannerAddress = tvBannerAddress;
    this.tvBannerContinueShopping = tvBannerContinueShopping;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatAndOfferContinueShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatAndOfferContinueShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; the parent only supplies layout params, and
    // attaching happens below on request. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.cat_and_offer_continue_shopping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatAndOfferContinueShoppingItemBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId before trying, so breaking out of the labelled block keeps the
    // name of the first absent view. For example, a layout without tvBannerAddress yields "Missing
    // required view with ID: tvBannerAddress".
    missingId: {
      missingId = "btnBannerContinueShopping";
      Button btnBannerContinueShopping = rootView.findViewById(R.id.btnBannerContinueShopping);
      if (btnBannerContinueShopping == null) {
        break missingId;
      }

      missingId = "internalContainer";
      ConstraintLayout internalContainer = rootView.findViewById(R.id.internalContainer);
      if (internalContainer == null) {
        break missingId;
      }

      missingId = "tvBannerAddress";
      TextView tvBannerAddress = rootView.findViewById(R.id.tvBannerAddress);
      if (tvBannerAddress == null) {
        break missingId;
      }

      missingId = "tvBannerContinueShopping";
      TextView tvBannerContinueShopping = rootView.findViewById(R.id.tvBannerContinueShopping);
      if (tvBannerContinueShopping == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the given root is not a CardView.
      return new CatAndOfferContinueShoppingItemBinding((CardView) rootView,
          btnBannerContinueShopping, internalContainer, tvBannerAddress,
          tvBannerContinueShopping);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
