/*
 * Holds typed references to the views of one address list item: a container, a location icon, and
 * text views for the title, the address, edit, delete and a pincode error. Both inflate overloads
 * build the view tree from the layout resource and then pass its root to bind. Callers that
 * already have an inflated root can call bind directly. bind resolves each child by ID exactly
 * once and throws if any child is absent. The final fields then let a holder reuse the views
 * without repeating the lookups.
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

public final class AddressListRecyclerViewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type depends on the cast in bind, which
   * requires the layout's top element to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final ImageView ivAddressItemLocation;

  @NonNull
  public final TextView tvAddressItemAddress;

  @NonNull
  public final TextView tvAddressItemDelete;

  @NonNull
  public final TextView tvAddressItemEdit;

  @NonNull
  public final TextView tvAddressItemTitle;

  @NonNull
  public final TextView tvPincodeError;

  /**
   * Private, so every instance comes from bind, which passes a non-null value for each parameter.
   */
  private AddressListRecyclerViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull ImageView ivAddressItemLocation,
      @NonNull TextView tvAddressItemAddress, @NonNull TextView tvAddressItemDelete,
      @NonNull TextView tvAddressItemEdit, @NonNull TextView tvAddressItemTitle,
      @NonNull TextView tvPincodeError) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.ivAddressItemLocation = ivAddressItemLocation;
    this.tvAddressItemAddress = tvAddressItemAddress;
    this.tvAddressItemDelete = tvAddressItemDelete;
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
  public static AddressListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not resolved against any
    // container, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. A supplied
    // parent is still used to build layout params. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.address_list_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Any failed lookup breaks out of this labeled block with missingId already naming that view,
    // which skips the constructor. If tv_pincode_error alone is missing, the message ends with
    // tvPincodeError.
    missingId: {
      missingId = "addressContainer";
      // The field name differs from the resource name address_container, so an error reports the
      // Java name, not the XML ID.
      ConstraintLayout addressContainer = rootView.findViewById(R.id.address_container);
      if (addressContainer == null) {
        break missingId;
      }

      missingId = "ivAddressItemLocation";
      ImageView ivAddressItemLocation = rootView.findViewById(R.id.ivAddressItemLocation);
      if (ivAddressItemLocation == null) {
        break missingId;
      }

      missingId = "tvAddressItemAddress";
      TextView tvAddressItemAddress = rootView.findViewById(R.id.tvAddressItemAddress);
      if (tvAddressItemAddress == null) {
        break missingId;
      }

      missingId = "tvAddressItemDelete";
      TextView tvAddressItemDelete = rootView.findViewById(R.id.tvAddressItemDelete);
      if (tvAddressItemDelete == null) {
        break missingId;
      }

      missingId = "tvAddressItemEdit";
      TextView tvAddressItemEdit = rootView.findViewById(R.id.tvAddressItemEdit);
      if (tvAddressItemEdit == null) {
        break missingId;
      }

      missingId = "tvAddressItemTitle";
      TextView tvAddressItemTitle = rootView.findViewById(R.id.tvAddressItemTitle);
      if (tvAddressItemTitle == null) {
        break missingId;
      }

      missingId = "tvPincodeError";
      TextView tvPincodeError = rootView.findViewById(R.id.tv_pincode_error);
      if (tvPincodeError == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a wrong root type surfaces as a
      // ClassCastException rather than the missing-view error.
      return new AddressListRecyclerViewItemBinding((RelativeLayout) rootView, addressContainer,
          ivAddressItemLocation, tvAddressItemAddress, tvAddressItemDelete, tvAddressItemEdit,
          tvAddressItemTitle, tvPincodeError);
    }
    // This line is reached only through a break, and every break follows an assignment, so
    // missingId is never null here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
