/*
 * Binds the eleven views of the activity_store_search_address_list layout to public fields, with a
 * LinearLayout as root. inflate creates the layout under an optional parent and then calls bind.
 * bind checks the views one by one in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first absent view. Callers therefore get either every
 * field set or no binding at all; there is no partly filled instance.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivityStoreSearchAddressListBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the given root to that type. A root of another class
   * throws ClassCastException at construction, after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerAddAddress;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ConstraintLayout layoutCurrentLocation;

  @NonNull
  public final RecyclerView rcvStoreSearchAddressList;

  @NonNull
  public final Toolbar toolbarStoreSearchAddressList;

  @NonNull
  public final TextView tvAddressesHeader;

  @NonNull
  public final TextView tvCurrentLocationMsg;

  @NonNull
  public final TextView tvCurrentLocationTitle;

  @NonNull
  public final TextView tvStoreSearchAddressAdd;

  @NonNull
  public final TextView tvWarning;

  /**
   * Stores the already checked views; called only from bind.
   */
  private ActivityStoreSearchAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAddAddress, @NonNull EditText etSearchBox,
      @NonNull ImageView ivCurrentLocation, @NonNull ConstraintLayout layoutCurrentLocation,
      @NonNull RecyclerView rcvStoreSearchAddressList,
      @NonNull Toolbar toolbarStoreSearchAddressList, @NonNull TextView tvAddressesHeader,
      @NonNull TextView tvCurrentLocationMsg, @NonNull TextView tvCurrentLocationTitle,
      @NonNull TextView tvStoreSearchAddressAdd, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.containerAddAddress = containerAddAddress;
    this.etSearchBox = etSearchBox;
    this.ivCurrentLocation = ivCurrentLocation;
    this.layoutCurrentLocation = layoutCurrentLocation;
    this.rcvStoreSearchAddressList = rcvStoreSearchAddressList;
    this.toolbarStoreSearchAddressList = toolbarStoreSearchAddressList;
    this.tvAddressesHeader = tvAddressesHeader;
    this.tvCurrentLocationMsg = tvCurrentLocationMsg;
    this.tvCurrentLocationTitle = tvCurrentLocationTitle;
    this.tvStoreSearchAddressAdd = tvStoreSearchAddressAdd;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSearchAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSearchAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root. With attachToRoot
    // true it would return parent, which bind could not use as the layout root.
    View root = inflater.inflate(R.layout.activity_store_search_address_list, parent, false);
    if (attachToParent) {
      // parent has to be non-null on this path, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSearchAddressListBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The labeled block lets any failed lookup jump straight to the throw after it, skipping the
    // remaining lookups and the constructor call.
    missingId: {
      id = R.id.container_add_address;
      missingName = "containerAddAddress";
      LinearLayout containerAddAddress = rootView.findViewById(id);
      if (containerAddAddress == null) {
        break missingId;
      }

      id = R.id.etSearchBox;
      missingName = "etSearchBox";
      // findViewById is generic, so the result is cast to EditText on assignment. A view with this
      // ID of an unrelated class throws ClassCastException instead of reaching the null check.
      EditText etSearchBox = rootView.findViewById(id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.ivCurrentLocation;
      missingName = "ivCurrentLocation";
      ImageView ivCurrentLocation = rootView.findViewById(id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.layoutCurrentLocation;
      missingName = "layoutCurrentLocation";
      // A nested ConstraintLayout is looked up here although the root is a LinearLayout, because
      // findViewById searches the whole subtree under rootView, not only its direct children.
      ConstraintLayout layoutCurrentLocation = rootView.findViewById(id);
      if (layoutCurrentLocation == null) {
        break missingId;
      }

      id = R.id.rcvStoreSearchAddressList;
      missingName = "rcvStoreSearchAddressList";
      RecyclerView rcvStoreSearchAddressList = rootView.findViewById(id);
      if (rcvStoreSearchAddressList == null) {
        break missingId;
      }

      id = R.id.toolbar_store_search_address_list;
      missingName = "toolbarStoreSearchAddressList";
      Toolbar toolbarStoreSearchAddressList = rootView.findViewById(id);
      if (toolbarStoreSearchAddressList == null) {
        break missingId;
      }

      id = R.id.tv_addresses_header;
      missingName = "tvAddressesHeader";
      TextView tvAddressesHeader = rootView.findViewById(id);
      if (tvAddressesHeader == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocationMsg;
      missingName = "tvCurrentLocationMsg";
      TextView tvCurrentLocationMsg = rootView.findViewById(id);
      if (tvCurrentLocationMsg == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocationTitle;
      missingName = "tvCurrentLocationTitle";
      TextView tvCurrentLocationTitle = rootView.findViewById(id);
      if (tvCurrentLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvStoreSearchAddressAdd;
      missingName = "tvStoreSearchAddressAdd";
      TextView tvStoreSearchAddressAdd = rootView.findViewById(id);
      if (tvStoreSearchAddressAdd == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      missingName = "tvWarning";
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. For example, if tv_warning alone were absent,
      // the ten earlier lookups would succeed and the last check would break out with missingName
      // set to tvWarning.
      return new ActivityStoreSearchAddressListBinding((LinearLayout) rootView, containerAddAddress,
          etSearchBox, ivCurrentLocation, layoutCurrentLocation, rcvStoreSearchAddressList,
          toolbarStoreSearchAddressList, tvAddressesHeader, tvCurrentLocationMsg,
          tvCurrentLocationTitle, tvStoreSearchAddressAdd, tvWarning);
    }
    // The message carries the field name, such as tvWarning, rather than the resource name
    // tv_warning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
