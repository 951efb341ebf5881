/*
 * Binds the single TextView of a list_item_sub_order row inside its LinearLayout root. inflate
 * delegates to bind, which finds btn_sub_order or throws naming the missing field.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ListItemSubOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubOrder;

  private ListItemSubOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubOrder) {
    this.rootView = rootView;
    this.btnSubOrder = btnSubOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the row itself. With attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_sub_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "btnSubOrder";
      TextView btnSubOrder = rootView.findViewById(R.id.btn_sub_order);
      if (btnSubOrder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a root of another type
      // throws ClassCastException here.
      return new ListItemSubOrderBinding((LinearLayout) rootView, btnSubOrder);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
