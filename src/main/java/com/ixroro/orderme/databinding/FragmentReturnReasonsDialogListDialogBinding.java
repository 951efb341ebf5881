/*
 * Binds the return-reasons list dialog layout, which holds a reasons RecyclerView and two text
 * views. inflate loads the layout and delegates to bind. bind looks up the three views in order
 * and throws a NullPointerException naming the first one that is absent, so every field of a
 * returned instance is non-null.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentReturnReasonsDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRtnReasons;

  @NonNull
  public final TextView tvItemQty;

  @NonNull
  public final TextView tvItemTitle;

  private FragmentReturnReasonsDialogListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRtnReasons, @NonNull TextView tvItemQty,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.rvRtnReasons = rvRtnReasons;
    this.tvItemQty = tvItemQty;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnReasonsDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentReturnReasonsDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so inflate returns the layout root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.fragment_return_reasons_dialog_list_dialog, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnReasonsDialogListDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Any failed lookup breaks out to the throw, so the constructor never receives a null view.
    missingId: {
      id = R.id.rv_rtn_reasons;
      missingName = "rvRtnReasons";
      RecyclerView rvRtnReasons = rootView.findViewById(id);
      if (rvRtnReasons == null) {
        break missingId;
      }

      id = R.id.tv_item_qty;
      missingName = "tvItemQty";
      TextView tvItemQty = rootView.findViewById(id);
      if (tvItemQty == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      missingName = "tvItemTitle";
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new FragmentReturnReasonsDialogListDialogBinding((ConstraintLayout) rootView,
          rvRtnReasons, tvItemQty, tvItemTitle);
    }
    // For example, if rv_rtn_reasons is absent, the message ends with "rvRtnReasons", and the two
    // text views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
