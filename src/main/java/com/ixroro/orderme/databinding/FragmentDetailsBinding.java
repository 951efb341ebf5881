/*
 * Holds typed references to the child views of the fragment_details layout, whose root is a
 * ScrollView: buttons, text views, image views, linear layouts and one RecyclerView. Either
 * inflate overload builds the view tree from R.layout.fragment_details and passes its root to
 * bind. bind looks up each child id in a fixed order and hands the results to the private
 * constructor. It either returns a binding whose every public field is non-null or throws at the
 * first id it cannot find, so no partly filled binding is ever returned. Fields are final and set
 * once, and the binding holds no other state.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

/**
 * Implementing ViewBinding lets shared code treat this class generically through getRoot, whose
 * return type is narrowed here to ScrollView.
 */
public final class FragmentDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddProduct;

  @NonNull
  public final Button btnDecreaseCount;

  @NonNull
  public final Button btnIncreaseCount;

  @NonNull
  public final LinearLayout cartModificationContainer;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout expiryDetail;

  @NonNull
  public final ImageView ivOnOffer;

  @NonNull
  public final ImageView ivOrganic;

  @NonNull
  public final ImageView ivVeg;

  @NonNull
  public final LinearLayout layoutOutOfStock;

  @NonNull
  public final ImageView noImgPlaceholder;

  @NonNull
  public final LinearLayout productDescContainer;

  @NonNull
  public final LinearLayout productImageContainer;

  /**
   * A RecyclerView shows nothing until its owner sets an adapter and a layout manager; the binding
   * only supplies the reference.
   */
  @NonNull
  public final RecyclerView rvProdListVarDet;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvComparePrice;

  @NonNull
  public final TextView tvInclusionTax;

  @NonNull
  public final TextView tvMfgDate;

  @NonNull
  public final TextView tvMrpPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPackSize;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQuantity;

  @NonNull
  public final TextView tvProductSavings;

  @NonNull
  public final TextView tvProductSavingsTxt;

  @NonNull
  public final TextView tvShelfDate;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null and
   * found in the same view tree.
   */
  private FragmentDetailsBinding(@NonNull ScrollView rootView, @NonNull Button btnAddProduct,
      @NonNull Button btnDecreaseCount, @NonNull Button btnIncreaseCount,
      @NonNull LinearLayout cartModificationContainer, @NonNull TextView count,
      @NonNull LinearLayout expiryDetail, @NonNull ImageView ivOnOffer,
      @NonNull ImageView ivOrganic, @NonNull ImageView ivVeg,
      @NonNull LinearLayout layoutOutOfStock, @NonNull ImageView noImgPlaceholder,
      @NonNull LinearLayout productDescContainer, @NonNull LinearLayout productImageContainer,
      @NonNull RecyclerView rvProdListVarDet, @NonNull TextView sign, @NonNull TextView tvCashback,
      @NonNull TextView tvComparePrice, @NonNull TextView tvInclusionTax,
      @NonNull TextView tvMfgDate, @NonNull TextView tvMrpPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPackSize, @NonNull TextView tvProductName,
      @NonNull TextView tvProductQuantity, @NonNull TextView tvProductSavings,
      @NonNull TextView tvProductSavingsTxt, @NonNull TextView tvShelfDate) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.btnDecreaseCount = btnDecreaseCount;
    this.btnIncreaseCount = btnIncreaseCount;
    this.cartModificationContainer = cartModificationContainer;
    this.count = count;
    this.expiryDetail = expiryDetail;
    this.ivOnOffer = ivOnOffer;
    this.ivOrganic = ivOrganic;
    this.ivVeg = ivVeg;
    this.layoutOutOfStock = layoutOutOfStock;
    this.noImgPlaceholder = noImgPlaceholder;
    this.productDescContainer = productDescContainer;
    this.productImageContainer = productImageContainer;
    this.rvProdListVarDet = rvProdListVarDet;
    this.sign = sign;
    this.tvCashback = tvCashback;
    this.tvComparePrice = tvComparePrice;
    this.tvInclusionTax = tvInclusionTax;
    this.tvMfgDate = tvMfgDate;
    this.tvMrpPrice = tvMrpPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvPackSize = tvPackSize;
    this.tvProductName = tvProductName;
    this.tvProductQuantity = tvProductQuantity;
    this.tvProductSavings = tvProductSavings;
    this.tvProductSavingsTxt = tvProductSavingsTxt;
    this.tvShelfDate = tvShelfDate;
  }

  /**
   * Returns the same ScrollView on every call; this view must be placed on screen for any of the
   * bound children to appear.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_width and layout_height cannot become
    // LayoutParams, and the view stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent is still passed so the root gets
    // LayoutParams of that parent's type, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only this inflated subtree, so views elsewhere in parent are never picked up.
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree holds the listed ids, but it must itself be a
   * ScrollView because of the cast before the return. Another root type fails with
   * ClassCastException only after all lookups succeed.
   */
  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // The labelled block is left either by the return at its end or by a break on a null lookup,
    // so the throw after it runs only when some view is missing.
    missingId: {
      missingId = "btnAddProduct";
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the id.
      Button btnAddProduct = rootView.findViewById(R.id.btn_add_product);
      if (btnAddProduct == null) {
        break missingId;
      }

      // Lookups stop at the first null: if btn_add_product is found but btn_decrease_count is not,
      // missingId is left as "btnDecreaseCount" and no later id is looked up.
      missingId = "btnDecreaseCount";
      Button btnDecreaseCount = rootView.findViewById(R.id.btn_decrease_count);
      if (btnDecreaseCount == null) {
        break missingId;
      }

      missingId = "btnIncreaseCount";
      Button btnIncreaseCount = rootView.findViewById(R.id.btn_increase_count);
      if (btnIncreaseCount == null) {
        break missingId;
      }

      missingId = "cartModificationContainer";
      LinearLayout cartModificationContainer = rootView.findViewById(R.id.cart_modification_container);
      if (cartModificationContainer == null) {
        break missingId;
      }

      missingId = "count";
      TextView count = rootView.findViewById(R.id.count);
      if (count == null) {
        break missingId;
      }

      missingId = "expiryDetail";
      LinearLayout expiryDetail = rootView.findViewById(R.id.expiry_detail);
      if (expiryDetail == null) {
        break missingId;
      }

      missingId = "ivOnOffer";
      ImageView ivOnOffer = rootView.findViewById(R.id.iv_on_offer);
      if (ivOnOffer == null) {
        break missingId;
      }

      missingId = "ivOrganic";
      ImageView ivOrganic = rootView.findViewById(R.id.iv_organic);
      if (ivOrganic == null) {
        break missingId;
      }

      missingId = "ivVeg";
      ImageView ivVeg = rootView.findViewById(R.id.iv_veg);
      if (ivVeg == null) {
        break missingId;
      }

      missingId = "layoutOutOfStock";
      LinearLayout layoutOutOfStock = rootView.findViewById(R.id.layout_out_of_stock);
      if (layoutOutOfStock == null) {
        break missingId;
      }

      missingId = "noImgPlaceholder";
      ImageView noImgPlaceholder = rootView.findViewById(R.id.no_img_placeholder);
      if (noImgPlaceholder == null) {
        break missingId;
      }

      missingId = "productDescContainer";
      LinearLayout productDescContainer = rootView.findViewById(R.id.product_desc_container);
      if (productDescContainer == null) {
        break missingId;
      }

      missingId = "productImageContainer";
      LinearLayout productImageContainer = rootView.findViewById(R.id.product_image_container);
      if (productImageContainer == null) {
        break missingId;
      }

      missingId = "rvProdListVarDet";
      RecyclerView rvProdListVarDet = rootView.findViewById(R.id.rv_prod_list_var_det);
      if (rvProdListVarDet == null) {
        break missingId;
      }

      missingId = "sign";
      TextView sign = rootView.findViewById(R.id.sign);
      if (sign == null) {
        break missingId;
      }

      missingId = "tvCashback";
      TextView tvCashback = rootView.findViewById(R.id.tv_cashback);
      if (tvCashback == null) {
        break missingId;
      }

      missingId = "tvComparePrice";
      TextView tvComparePrice = rootView.findViewById(R.id.tv_compare_price);
      if (tvComparePrice == null) {
        break missingId;
      }

      missingId = "tvInclusionTax";
      TextView tvInclusionTax = rootView.findViewById(R.id.tv_inclusion_tax);
      if (tvInclusionTax == null) {
        break missingId;
      }

      missingId = "tvMfgDate";
      TextView tvMfgDate = rootView.findViewById(R.id.tv_mfg_date);
      if (tvMfgDate == null) {
        break missingId;
      }

      missingId = "tvMrpPrice";
      TextView tvMrpPrice = rootView.findViewById(R.id.tv_mrp_price);
      if (tvMrpPrice == null) {
        break missingId;
      }

      missingId = "tvOldPrice";
      TextView tvOldPrice = rootView.findViewById(R.id.tv_old_price);
      if (tvOldPrice == null) {
        break missingId;
      }

      missingId = "tvPackSize";
      TextView tvPackSize = rootView.findViewById(R.id.tv_pack_size);
      if (tvPackSize == null) {
        break missingId;
      }

      missingId = "tvProductName";
      TextView tvProductName = rootView.findViewById(R.id.tv_product_name);
      if (tvProductName == null) {
        break missingId;
      }

      missingId = "tvProductQuantity";
      TextView tvProductQuantity = rootView.findViewById(R.id.tv_product_quantity);
      if (tvProductQuantity == null) {
        break missingId;
      }

      missingId = "tvProductSavings";
      TextView tvProductSavings = rootView.findViewById(R.id.tv_product_savings);
      if (tvProductSavings == null) {
        break missingId;
      }

      missingId = "tvProductSavingsTxt";
      TextView tvProductSavingsTxt = rootView.findViewById(R.id.tv_product_savings_txt);
      if (tvProductSavingsTxt == null) {
        break missingId;
      }

      // This is the last of the twenty-seven lookups; all of them must succeed before any binding
      // is built.
      missingId = "tvShelfDate";
      TextView tvShelfDate = rootView.findViewById(R.id.tv_shelf_date);
      if (tvShelfDate == null) {
        break missingId;
      }

      // Every local is non-null here, so the cast is the only remaining point where bind can fail,
      // and only for a non-ScrollView root.
      return new FragmentDetailsBinding((ScrollView) rootView, btnAddProduct, btnDecreaseCount,
          btnIncreaseCount, cartModificationContainer, count, expiryDetail, ivOnOffer, ivOrganic,
          ivVeg, layoutOutOfStock, noImgPlaceholder, productDescContainer, productImageContainer,
          rvProdListVarDet, sign, tvCashback, tvComparePrice, tvInclusionTax, tvMfgDate, tvMrpPrice,
          tvOldPrice, tvPackSize, tvProductName, tvProductQuantity, tvProductSavings,
          tvProductSavingsTxt, tvShelfDate);
    }
    // The message names the field, not the resource id: a missing R.id.tv_cashback yields "Missing
    // required view with ID: tvCashback". Only the first missing view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
