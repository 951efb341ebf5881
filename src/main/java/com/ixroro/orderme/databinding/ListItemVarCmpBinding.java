/*
 * Binds two TextViews, bdgItmCnt and btnVarCmp, of one list_item_var_cmp item under a
 * ConstraintLayout root. inflate ends in bind, which checks bdg_itm_cnt first, then btn_var_cmp,
 * and throws naming the first one missing.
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

public final class ListItemVarCmpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bdgItmCnt;

  @NonNull
  public final TextView btnVarCmp;

  private ListItemVarCmpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bdgItmCnt,
      @NonNull TextView btnVarCmp) {
    this.rootView = rootView;
    this.bdgItmCnt = bdgItmCnt;
    this.btnVarCmp = btnVarCmp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVarCmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVarCmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind gets the item itself. When attachToParent is true, the parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_var_cmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVarCmpBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "bdgItmCnt";
      TextView bdgItmCnt = rootView.findViewById(R.id.bdg_itm_cnt);
      if (bdgItmCnt == null) {
        break missingId;
      }

      missingId = "btnVarCmp";
      TextView btnVarCmp = rootView.findViewById(R.id.btn_var_cmp);
      if (btnVarCmp == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ListItemVarCmpBinding((ConstraintLayout) rootView, bdgItmCnt, btnVarCmp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
