/*
 * Wraps one inflated list_item_prod_price layout and holds direct references to its twelve named
 * child views, so callers read fields instead of searching the tree each time. Both inflate
 * overloads end in bind, which looks up every child by ID in a fixed order and builds the instance
 * only when all twelve are found; otherwise it throws, naming the first absent one. All fields are
 * final and set once, so a binding stays tied to the single view tree it was built from.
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

public final class ListItemProdPriceBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPriceDetail;

  @NonNull
  public final ConstraintLayout clStoreInfo;

  @NonNull
  public final ConstraintLayout layoutProdCmp;

  @NonNull
  public final TextView tvInstockCmp;

  @NonNull
  public final TextView tvMrpCmp;

  @NonNull
  public final TextView tvOffCmp;

  @NonNull
  public final TextView tvPrzStName;

  @NonNull
  public final TextView tvSaveCmp;

  @NonNull
  public final TextView tvSaveCmpTxt;

  @NonNull
  public final TextView tvStaddCmp;

  @NonNull
  public final TextView tvStdist;

  @NonNull
  public final TextView txtCurrMrpCmp;

  /**
   * Private, so instances come only from bind, where every argument has already been checked to be
   * non-null.
   */
  private ListItemProdPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPriceDetail, @NonNull ConstraintLayout clStoreInfo,
      @NonNull ConstraintLayout layoutProdCmp, @NonNull TextView tvInstockCmp,
      @NonNull TextView tvMrpCmp, @NonNull TextView tvOffCmp, @NonNull TextView tvPrzStName,
      @NonNull TextView tvSaveCmp, @NonNull TextView tvSaveCmpTxt, @NonNull TextView tvStaddCmp,
      @NonNull TextView tvStdist, @NonNull TextView txtCurrMrpCmp) {
    this.rootView = rootView;
    this.clPriceDetail = clPriceDetail;
    this.clStoreInfo = clStoreInfo;
    this.layoutProdCmp = layoutProdCmp;
    this.tvInstockCmp = tvInstockCmp;
    this.tvMrpCmp = tvMrpCmp;
    this.tvOffCmp = tvOffCmp;
    this.tvPrzStName = tvPrzStName;
    this.tvSaveCmp = tvSaveCmp;
    this.tvSaveCmpTxt = tvSaveCmpTxt;
    this.tvStaddCmp = tvStaddCmp;
    this.tvStdist = tvStdist;
    this.txtCurrMrpCmp = txtCurrMrpCmp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProdPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's own
    // layout size attributes are not applied until it is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProdPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it; attach is
    // false so adding happens at most once, in the step below.
    View root = inflater.inflate(R.layout.list_item_prod_price, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Freshly inflated and existing trees share the same lookup and checking path.
    return bind(root);
  }

  @NonNull
  public static ListItemProdPriceBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so a missing view can be reported by it.
    int id;
    String missingId;
    // A failed lookup breaks straight to the throw after this block; only a run where all twelve
    // lookups succeed reaches the return inside it.
    missingId: {
      // Lookups run in this order and stop at the first miss: if cl_price_detail is found but
      // cl_store_info is not, the second check breaks with missingId set to clStoreInfo and the
      // ten later IDs are never searched.
      id = R.id.cl_price_detail;
      missingId = "clPriceDetail";
      ConstraintLayout clPriceDetail = rootView.findViewById(id);
      if (clPriceDetail == null) {
        break missingId;
      }

      id = R.id.cl_store_info;
      missingId = "clStoreInfo";
      ConstraintLayout clStoreInfo = rootView.findViewById(id);
      if (clStoreInfo == null) {
        break missingId;
      }

      id = R.id.layout_prod_cmp;
      missingId = "layoutProdCmp";
      ConstraintLayout layoutProdCmp = rootView.findViewById(id);
      if (layoutProdCmp == null) {
        break missingId;
      }

      id = R.id.tv_instock_cmp;
      missingId = "tvInstockCmp";
      TextView tvInstockCmp = rootView.findViewById(id);
      if (tvInstockCmp == null) {
        break missingId;
      }

      id = R.id.tv_mrp_cmp;
      missingId = "tvMrpCmp";
      TextView tvMrpCmp = rootView.findViewById(id);
      if (tvMrpCmp == null) {
        break missingId;
      }

      id = R.id.tv_off_cmp;
      missingId = "tvOffCmp";
      TextView tvOffCmp = rootView.findViewById(id);
      if (tvOffCmp == null) {
        break missingId;
      }

      id = R.id.tv_prz_st_name;
      missingId = "tvPrzStName";
      TextView tvPrzStName = rootView.findViewById(id);
      if (tvPrzStName == null) {
        break missingId;
      }

      id = R.id.tv_save_cmp;
      missingId = "tvSaveCmp";
      TextView tvSaveCmp = rootView.findViewById(id);
      if (tvSaveCmp == null) {
        break missingId;
      }

      id = R.id.tv_save_cmp_txt;
      missingId = "tvSaveCmpTxt";
      TextView tvSaveCmpTxt = rootView.findViewById(id);
      if (tvSaveCmpTxt == null) {
        break missingId;
      }

      id = R.id.tv_stadd_cmp;
      missingId = "tvStaddCmp";
      TextView tvStaddCmp = rootView.findViewById(id);
      if (tvStaddCmp == null) {
        break missingId;
      }

      id = R.id.tv_stdist;
      missingId = "tvStdist";
      TextView tvStdist = rootView.findViewById(id);
      if (tvStdist == null) {
        break missingId;
      }

      id = R.id.txt_curr_mrp_cmp;
      missingId = "txtCurrMrpCmp";
      TextView txtCurrMrpCmp = rootView.findViewById(id);
      if (txtCurrMrpCmp == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException, even after every child was found.
      return new ListItemProdPriceBinding((ConstraintLayout) rootView, clPriceDetail, clStoreInfo,
          layoutProdCmp, tvInstockCmp, tvMrpCmp, tvOffCmp, tvPrzStName, tvSaveCmp, tvSaveCmpTxt,
          tvStaddCmp, tvStdist, txtCurrMrpCmp);
    }
    // Reached only through a break, so missingId holds the field name of the first child that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
