/*
 * Binds the details screen, a LinearLayout root that holds a toolbar with title, cart icon, amount
 * and item-count texts, plus a cart items container and a fragment container. Callers inflate
 * through either overload or pass an existing tree to bind; bind resolves seven children one after
 * another and builds the immutable holder only when all are present. A failed lookup stops the
 * sequence at once, so later children are not searched and the exception names just the first gap.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cartItemsContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A TextView, like ivDetailToolbarItemCount; of the toolbar fields only ivDetailToolbarCart is
   * an ImageView.
   */
  @NonNull
  public final TextView ivDetailToolbarAmount;

  @NonNull
  public final ImageView ivDetailToolbarCart;

  @NonNull
  public final TextView ivDetailToolbarItemCount;

  @NonNull
  public final Toolbar toolbarDetails;

  @NonNull
  public final TextView tvTitle;

  private ActivityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cartItemsContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView ivDetailToolbarAmount, @NonNull ImageView ivDetailToolbarCart,
      @NonNull TextView ivDetailToolbarItemCount, @NonNull Toolbar toolbarDetails,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cartItemsContainer = cartItemsContainer;
    this.fragmentContainer = fragmentContainer;
    this.ivDetailToolbarAmount = ivDetailToolbarAmount;
    this.ivDetailToolbarCart = ivDetailToolbarCart;
    this.ivDetailToolbarItemCount = ivDetailToolbarItemCount;
    this.toolbarDetails = toolbarDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the LinearLayout itself; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    String missingId;
    missingId: {
      // Order matters only for error reporting: the first null result sets missingId, for example
      // "fragmentContainer" when the cart container is found but the fragment container is not.
      missingId = "cartItemsContainer";
      ConstraintLayout cartItemsContainer = rootView.findViewById(R.id.cart_items_container);
      if (cartItemsContainer == null) {
        break missingId;
      }

      missingId = "fragmentContainer";
      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      missingId = "ivDetailToolbarAmount";
      TextView ivDetailToolbarAmount = rootView.findViewById(R.id.iv_detail_toolbar_amount);
      if (ivDetailToolbarAmount == null) {
        break missingId;
      }

      missingId = "ivDetailToolbarCart";
      ImageView ivDetailToolbarCart = rootView.findViewById(R.id.iv_detail_toolbar_cart);
      if (ivDetailToolbarCart == null) {
        break missingId;
      }

      missingId = "ivDetailToolbarItemCount";
      // findViewById returns a view typed by the assignment, so a view with this ID but a
      // different class fails here with ClassCastException rather than reaching the null check.
      TextView ivDetailToolbarItemCount = rootView.findViewById(R.id.iv_detail_toolbar_item_count);
      if (ivDetailToolbarItemCount == null) {
        break missingId;
      }

      missingId = "toolbarDetails";
      Toolbar toolbarDetails = rootView.findViewById(R.id.toolbar_details);
      if (toolbarDetails == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityDetailsBinding((LinearLayout) rootView, cartItemsContainer,
          fragmentContainer, ivDetailToolbarAmount, ivDetailToolbarCart, ivDetailToolbarItemCount,
          toolbarDetails, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
