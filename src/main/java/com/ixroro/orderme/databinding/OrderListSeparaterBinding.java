/*
 * Wraps the order_list_separater layout, whose ConstraintLayout root holds one required TextView.
 * The inflate overloads build the tree and pass it to bind, which looks up that view and hands it
 * with the root to the private constructor.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class OrderListSeparaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderListSeparater;

  private OrderListSeparaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderListSeparater) {
    this.rootView = rootView;
    this.tvOrderListSeparater = tvOrderListSeparater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListSeparaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListSeparaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.order_list_separater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListSeparaterBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; a null result throws at once, and the message
    // names the field tvOrderListSeparater.
    TextView tvOrderListSeparater = (TextView) rootView.findViewById(R.id.tvOrderListSeparater);
    if (tvOrderListSeparater == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvOrderListSeparater"));
    }

    return new OrderListSeparaterBinding((ConstraintLayout) rootView, tvOrderListSeparater);
  }
}
