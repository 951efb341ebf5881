/*
 * Turns the cart's "unable to deliver" layout into an object with typed fields. inflate reads the
 * layout resource and passes its root to bind. bind looks up two Buttons and a title TextView by
 * id and stores them with the root. Callers place the view through getRoot and use the public
 * fields for text and click handling.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class LayoutCartUnableTodeliverViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeAddress;

  @NonNull
  public final Button btnRemoveItems;

  @NonNull
  public final TextView tvViewTitle;

  private LayoutCartUnableTodeliverViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeAddress, @NonNull Button btnRemoveItems,
      @NonNull TextView tvViewTitle) {
    this.rootView = rootView;
    this.btnChangeAddress = btnChangeAddress;
    this.btnRemoveItems = btnRemoveItems;
    this.tvViewTitle = tvViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartUnableTodeliverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartUnableTodeliverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false leaves attaching to the check below, so the root stays detached when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.layout_cart_unable_todeliver_view, parent, false);
    if (attachToParent) {
      // The parent is dereferenced here, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartUnableTodeliverViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below, and missingId still
    // names the view that was not found. Reaching the return means all three lookups succeeded.
    missingId: {
      missingId = "btnChangeAddress";
      Button btnChangeAddress = rootView.findViewById(R.id.btn_change_address);
      if (btnChangeAddress == null) {
        break missingId;
      }

      missingId = "btnRemoveItems";
      Button btnRemoveItems = rootView.findViewById(R.id.btn_remove_items);
      if (btnRemoveItems == null) {
        break missingId;
      }

      missingId = "tvViewTitle";
      TextView tvViewTitle = rootView.findViewById(R.id.tv_view_title);
      if (tvViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCartUnableTodeliverViewBinding((ConstraintLayout) rootView, btnChangeAddress,
          btnRemoveItems, tvViewTitle);
    }
    // For example, if btn_remove_items is absent, the first lookup succeeds, missingId becomes
    // "btnRemoveItems", the second lookup returns null, and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
