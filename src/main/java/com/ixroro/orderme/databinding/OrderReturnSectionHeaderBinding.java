/*
 * Wraps the order_return_section_header view tree, giving typed access to its root and its single
 * title TextView. Both inflate overloads build the tree and pass its root to bind, which must find
 * the title before it builds the object.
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

public final class OrderReturnSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderReturnHeaderTitle;

  private OrderReturnSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderReturnHeaderTitle) {
    this.rootView = rootView;
    this.orderReturnHeaderTitle = orderReturnHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReturnSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReturnSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params. Attaching is left to addView
    // below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.order_return_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReturnSectionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, naming it in the exception.
    int id;
    String name;
    missingId: {
      // With one child, this is the only lookup that can break out of the block, so name is always
      // "orderReturnHeaderTitle" when the exception is thrown.
      id = R.id.order_return_header_title;
      name = "orderReturnHeaderTitle";
      TextView orderReturnHeaderTitle = rootView.findViewById(id);
      if (orderReturnHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with any other root type throws
      // ClassCastException.
      return new OrderReturnSectionHeaderBinding((LinearLayout) rootView, orderReturnHeaderTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
