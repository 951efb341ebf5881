/*
 * Binds a layout whose root is a single TextView used as a cart count badge. inflate reads the
 * layout resource and bind finds bdg_cart_cnt from that root. Because the root has no children,
 * the lookup can only succeed when the root TextView itself has that id.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class LayoutItmCartcntBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * When bind succeeds, this field holds the same object as rootView, because a non-ViewGroup's
   * findViewById matches only the view itself.
   */
  @NonNull
  public final TextView bdgCartCnt;

  private LayoutItmCartcntBinding(@NonNull TextView rootView, @NonNull TextView bdgCartCnt) {
    this.rootView = rootView;
    this.bdgCartCnt = bdgCartCnt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItmCartcntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItmCartcntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_itm_cartcnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItmCartcntBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    missingId: {
      missingId = "bdgCartCnt";
      // On a plain TextView root this returns the root if its id is bdg_cart_cnt, and null
      // otherwise.
      TextView bdgCartCnt = rootView.findViewById(R.id.bdg_cart_cnt);
      if (bdgCartCnt == null) {
        break missingId;
      }

      // The cast requires the root to be a TextView, which also matches the type of the badge
      // field.
      return new LayoutItmCartcntBinding((TextView) rootView, bdgCartCnt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
