/*
 * Binds a list_item_var_color item: an IALCustomPieImageView with id iv_color and a TextView with
 * id tv_oos under a LinearLayout root. inflate ends in bind, which checks iv_color before tv_oos
 * and throws naming the first view absent.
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
import com.evtato.ecomm.utils.IALCustomPieImageView;

public final class ListItemVarColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IALCustomPieImageView ivColor;

  @NonNull
  public final TextView tvOos;

  private ListItemVarColorBinding(@NonNull LinearLayout rootView,
      @NonNull IALCustomPieImageView ivColor, @NonNull TextView tvOos) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.tvOos = tvOos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVarColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVarColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the item itself. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_var_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVarColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "ivColor";
      // The found view is assigned to IALCustomPieImageView through a checked cast. An iv_color
      // view of another type therefore throws ClassCastException rather than the missing-view
      // exception.
      IALCustomPieImageView ivColor = rootView.findViewById(R.id.iv_color);
      if (ivColor == null) {
        break missingId;
      }

      missingId = "tvOos";
      TextView tvOos = rootView.findViewById(R.id.tv_oos);
      if (tvOos == null) {
        break missingId;
      }

      return new ListItemVarColorBinding((LinearLayout) rootView, ivColor, tvOos);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
