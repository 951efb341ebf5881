/*
 * Inflates the fragment_address_list layout, or takes an existing view, and resolves four
 * descendants by id into final fields. Either inflate overload ends in bind, which builds the
 * object only when all four are found and otherwise throws, naming the first absent one.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoAddresses;

  @NonNull
  public final RecyclerView rcvMyAddresses;

  @NonNull
  public final Toolbar toolbarAddressList;

  /**
   * Uses the id tv_warning, the same name the add-address binding uses. R.id holds one constant
   * per name, so both bindings look up the same id value, each within its own layout.
   */
  @NonNull
  public final TextView tvWarning;

  private FragmentAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoAddresses, @NonNull RecyclerView rcvMyAddresses,
      @NonNull Toolbar toolbarAddressList, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.ivNoAddresses = ivNoAddresses;
    this.rcvMyAddresses = rcvMyAddresses;
    this.toolbarAddressList = toolbarAddressList;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but is never told to attach, so root
    // stays this layout's own root and bind searches it rather than parent.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.ivNoAddresses;
      ImageView ivNoAddresses = rootView.findViewById(id);
      if (ivNoAddresses == null) {
        missingId = "ivNoAddresses";
        break missingId;
      }

      id = R.id.rcvMyAddresses;
      RecyclerView rcvMyAddresses = rootView.findViewById(id);
      if (rcvMyAddresses == null) {
        missingId = "rcvMyAddresses";
        break missingId;
      }

      id = R.id.toolbarAddressList;
      Toolbar toolbarAddressList = rootView.findViewById(id);
      if (toolbarAddressList == null) {
        missingId = "toolbarAddressList";
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        missingId = "tvWarning";
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException even though all four children were found.
      return new FragmentAddressListBinding((ConstraintLayout) rootView, ivNoAddresses,
          rcvMyAddresses, toolbarAddressList, tvWarning);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
