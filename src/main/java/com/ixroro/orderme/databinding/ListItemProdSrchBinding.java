/*
 * Binds the list_item_prod_srch layout, giving typed access to its image and its text child.
 * inflate builds the view tree and hands it to bind, which finds both children by ID under the
 * given root and throws, naming the first absent child, if either is missing.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ListItemProdSrchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSrchProd;

  @NonNull
  public final TextView txtSrchItem;

  private ListItemProdSrchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSrchProd, @NonNull TextView txtSrchItem) {
    this.rootView = rootView;
    this.imgSrchProd = imgSrchProd;
    this.txtSrchItem = txtSrchItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProdSrchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProdSrchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and only
    // when requested.
    View root = inflater.inflate(R.layout.list_item_prod_srch, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProdSrchBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so a missing view can be reported by it.
    int id;
    String missingId;
    // The image is checked before the text, so if both are absent the error names imgSrchProd.
    missingId: {
      id = R.id.img_srch_prod;
      missingId = "imgSrchProd";
      ImageView imgSrchProd = rootView.findViewById(id);
      if (imgSrchProd == null) {
        break missingId;
      }

      id = R.id.txt_srch_item;
      missingId = "txtSrchItem";
      TextView txtSrchItem = rootView.findViewById(id);
      if (txtSrchItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemProdSrchBinding((ConstraintLayout) rootView, imgSrchProd, txtSrchItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
