/*
 * Wraps the store_search_address_item tree, a RelativeLayout root with two nested containers, a
 * location ImageView and four TextViews, through final fields. Both inflate overloads build the
 * tree and pass its root to bind. bind finds the seven children in a fixed order and builds the
 * object only when every one is present. The fields are set once in the private constructor, so
 * they always refer to the tree that bind was given.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class StoreSearchAddressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ConstraintLayout because bind assigns its lookup to that type; a different view class
   * under this id throws ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout addressContainer;

  /**
   * Shares its RelativeLayout type with the root but is a separate field set from its own lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivAddressItemLocation;

  @NonNull
  public final TextView tvAddressItemAddress;

  @NonNull
  public final TextView tvAddressItemEdit;

  @NonNull
  public final TextView tvAddressItemTitle;

  @NonNull
  public final TextView tvPincodeError;

  private StoreSearchAddressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull RelativeLayout container,
      @NonNull ImageView ivAddressItemLocation, @NonNull TextView tvAddressItemAddress,
      @NonNull TextView tvAddressItemEdit, @NonNull TextView tvAddressItemTitle,
      @NonNull TextView tvPincodeError) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.container = container;
    this.ivAddressItemLocation = ivAddressItemLocation;
    this.tvAddressItemAddress = tvAddressItemAddress;
    this.tvAddressItemEdit = tvAddressItemEdit;
    this.tvAddressItemTitle = tvAddressItemTitle;
    this.tvPincodeError = tvPincodeError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSearchAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added at the end of the parent's children, and the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.store_search_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSearchAddressItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, naming it in the exception.
    int id;
    String name;
    missingId: {
      // The seven lookups run in field order, so if several views are absent, the message names
      // the earliest one, starting with "addressContainer".
      id = R.id.address_container;
      name = "addressContainer";
      ConstraintLayout addressContainer = rootView.findViewById(id);
      if (addressContainer == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, so this lookup succeeds if either the
      // root or a descendant carries this id.
      id = R.id.container;
      name = "container";
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivAddressItemLocation;
      name = "ivAddressItemLocation";
      ImageView ivAddressItemLocation = rootView.findViewById(id);
      if (ivAddressItemLocation == null) {
        break missingId;
      }

      id = R.id.tvAddressItemAddress;
      name = "tvAddressItemAddress";
      TextView tvAddressItemAddress = rootView.findViewById(id);
      if (tvAddressItemAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressItemEdit;
      name = "tvAddressItemEdit";
      TextView tvAddressItemEdit = rootView.findViewById(id);
      if (tvAddressItemEdit == null) {
        break missingId;
      }

      id = R.id.tvAddressItemTitle;
      name = "tvAddressItemTitle";
      TextView tvAddressItemTitle = rootView.findViewById(id);
      if (tvAddressItemTitle == null) {
        break missingId;
      }

      // Last lookup, so a tree missing only tv_pincode_error gets through six finds before failing
      // with "tvPincodeError".
      id = R.id.tv_pincode_error;
      name = "tvPincodeError";
      TextView tvPincodeError = rootView.findViewById(id);
      if (tvPincodeError == null) {
        break missingId;
      }

      // All seven views are non-null here; the root cast throws ClassCastException unless the root
      // is a RelativeLayout.
      return new StoreSearchAddressItemBinding((RelativeLayout) rootView, addressContainer,
          container, ivAddressItemLocation, tvAddressItemAddress, tvAddressItemEdit,
          tvAddressItemTitle, tvPincodeError);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
