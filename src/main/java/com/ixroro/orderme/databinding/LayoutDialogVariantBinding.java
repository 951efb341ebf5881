/*
 * Binds a variant-selection layout whose root is a CardView. inflate reads the layout resource and
 * passes the root to bind. bind looks up a close control, a RecyclerView for the list, a title and
 * a border line by id, in that order. Callers get the card through getRoot and fill the list
 * through recyclerviewVariantList.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class LayoutDialogVariantBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, so the close control may be any TextView or subclass with the
   * btn_close_variant id.
   */
  @NonNull
  public final TextView btnCloseVariant;

  /**
   * Only the view is bound here. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerviewVariantList;

  @NonNull
  public final TextView txtVariantTitle;

  /**
   * A plain View, so the lookup accepts any view type with the vw_line_border id.
   */
  @NonNull
  public final View vwLineBorder;

  private LayoutDialogVariantBinding(@NonNull CardView rootView,
      @NonNull TextView btnCloseVariant, @NonNull RecyclerView recyclerviewVariantList,
      @NonNull TextView txtVariantTitle, @NonNull View vwLineBorder) {
    this.rootView = rootView;
    this.btnCloseVariant = btnCloseVariant;
    this.recyclerviewVariantList = recyclerviewVariantList;
    this.txtVariantTitle = txtVariantTitle;
    this.vwLineBorder = vwLineBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Adding it to the parent happens
    // separately below.
    View root = inflater.inflate(R.layout.layout_dialog_variant, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogVariantBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Each lookup records its field name in missingId before searching. A null result breaks to
    // the throw with that name.
    missingId: {
      missingId = "btnCloseVariant";
      TextView btnCloseVariant = rootView.findViewById(R.id.btn_close_variant);
      if (btnCloseVariant == null) {
        break missingId;
      }

      missingId = "recyclerviewVariantList";
      RecyclerView recyclerviewVariantList = rootView.findViewById(R.id.recyclerview_variant_list);
      if (recyclerviewVariantList == null) {
        break missingId;
      }

      missingId = "txtVariantTitle";
      TextView txtVariantTitle = rootView.findViewById(R.id.txt_variant_title);
      if (txtVariantTitle == null) {
        break missingId;
      }

      missingId = "vwLineBorder";
      View vwLineBorder = rootView.findViewById(R.id.vw_line_border);
      if (vwLineBorder == null) {
        break missingId;
      }

      // The root must be a CardView; another root type throws ClassCastException here after all
      // four lookups succeed.
      return new LayoutDialogVariantBinding((CardView) rootView, btnCloseVariant,
          recyclerviewVariantList, txtVariantTitle, vwLineBorder);
    }
    // Example: without txt_variant_title, the first two lookups pass, missingId is
    // "txtVariantTitle", and the throw reports it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
