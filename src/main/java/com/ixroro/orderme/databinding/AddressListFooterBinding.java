/*
 * Binds the address_list_footer layout, a RelativeLayout holding another RelativeLayout and a
 * TextView. inflate builds it and calls bind, which requires both child views to be found by ID
 * before constructing the binding; otherwise it throws with the missing field's name.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class AddressListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAddAddressAdd;

  @NonNull
  public final TextView tvAddressListAddAddress;

  private AddressListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAddAddressAdd, @NonNull TextView tvAddressListAddAddress) {
    this.rootView = rootView;
    this.layoutAddAddressAdd = layoutAddAddressAdd;
    this.tvAddressListAddAddress = tvAddressListAddAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the footer's own root is what bind receives. Attaching to
    // parent, if asked, follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.address_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListFooterBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // If layoutAddAddressAdd is absent, the second lookup does not run and the message ends with
    // layoutAddAddressAdd. If only tvAddressListAddAddress is absent, the message ends with that
    // name.
    missingId: {
      id = R.id.layoutAddAddressAdd;
      missingName = "layoutAddAddressAdd";
      RelativeLayout layoutAddAddressAdd = rootView.findViewById(id);
      if (layoutAddAddressAdd == null) {
        break missingId;
      }

      id = R.id.tvAddressListAddAddress;
      missingName = "tvAddressListAddAddress";
      TextView tvAddressListAddAddress = rootView.findViewById(id);
      if (tvAddressListAddAddress == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a RelativeLayout.
      return new AddressListFooterBinding((RelativeLayout) rootView, layoutAddAddressAdd,
          tvAddressListAddAddress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
