/*
 * Gives typed, non-null access to the views of the fragment_paridhan_details layout, so callers
 * need no findViewById calls of their own. Both inflate methods inflate that layout and hand its
 * root to bind, and a caller that already holds an inflated root can call bind directly. bind
 * looks up thirty-three child views by id in a fixed order and builds an instance only if every
 * one exists with the expected type, so a constructed binding never holds a null view. Instances
 * keep only these view references and expose the root through getRoot.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentParidhanDetailsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot; bind casts the view it
   * is given to RelativeLayout, so binding a root of any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, set once in the constructor from a lookup that bind has
   * already null-checked, so callers can use it without testing for null.
   */
  @NonNull
  public final LinearLayout bottomContainer;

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
  public final LinearLayout llDetailsContainer;

  /**
   * Declared as ConstraintLayout, so the element with id ll_overlay_container must be a
   * ConstraintLayout or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llOverlayContainer;

  @NonNull
  public final ImageView noImgPlaceholder;

  @NonNull
  public final LinearLayout productDescContainer;

  @NonNull
  public final LinearLayout productImageContainer;

  /**
   * Only the view reference is stored; nothing in this class sets an adapter or layout manager on
   * it, so the caller must do that before the list shows items.
   */
  @NonNull
  public final RecyclerView rvProdListColor;

  @NonNull
  public final RecyclerView rvProdListVarDet;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvComparePrice;

  @NonNull
  public final TextView tvInclusionTax;

  @NonNull
  public final TextView tvLabelColor;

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
   * Private, so instances come only from bind; the parameters follow the field order and bind
   * passes the views in that same order, so adding a view means changing the fields, this
   * signature and the call in bind together.
   */
  private FragmentParidhanDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull Button btnAddProduct,
      @NonNull Button btnDecreaseCount, @NonNull Button btnIncreaseCount,
      @NonNull LinearLayout cartModificationContainer, @NonNull TextView count,
      @NonNull LinearLayout expiryDetail, @NonNull ImageView ivOnOffer,
      @NonNull ImageView ivOrganic, @NonNull ImageView ivVeg,
      @NonNull LinearLayout layoutOutOfStock, @NonNull LinearLayout llDetailsContainer,
      @NonNull ConstraintLayout llOverlayContainer, @NonNull ImageView noImgPlaceholder,
      @NonNull LinearLayout productDescContainer, @NonNull LinearLayout productImageContainer,
      @NonNull RecyclerView rvProdListColor, @NonNull RecyclerView rvProdListVarDet,
      @NonNull TextView sign, @NonNull TextView tvCashback, @NonNull TextView tvColor,
      @NonNull TextView tvComparePrice, @NonNull TextView tvInclusionTax,
      @NonNull TextView tvLabelColor, @NonNull TextView tvMfgDate, @NonNull TextView tvMrpPrice,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPackSize, @NonNull TextView tvProductName,
      @NonNull TextView tvProductQuantity, @NonNull TextView tvProductSavings,
      @NonNull TextView tvProductSavingsTxt, @NonNull TextView tvShelfDate) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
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
    this.llDetailsContainer = llDetailsContainer;
    this.llOverlayContainer = llOverlayContainer;
    this.noImgPlaceholder = noImgPlaceholder;
    this.productDescContainer = productDescContainer;
    this.productImageContainer = productImageContainer;
    this.rvProdListColor = rvProdListColor;
    this.rvProdListVarDet = rvProdListVarDet;
    this.sign = sign;
    this.tvCashback = tvCashback;
    this.tvColor = tvColor;
    this.tvComparePrice = tvComparePrice;
    this.tvInclusionTax = tvInclusionTax;
    this.tvLabelColor = tvLabelColor;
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
   * Returns the same root object that was passed to bind, on every call, with no lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has nothing to build layout params from and the
   * root's own layout_width and layout_height are not turned into params until something adds the
   * view to a parent.
   */
  @NonNull
  public static FragmentParidhanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater but always with attach set to false: the parent then only
   * serves to build layout params for the root, and the inflater returns the layout root itself
   * rather than the parent, which is what bind needs.
   */
  @NonNull
  public static FragmentParidhanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paridhan_details, parent, false);
    // The view is added only when attachToParent is true, and then parent must be non-null, since
    // addView is called on it without a check; with false the caller adds the view later.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the view is already in the parent before bind runs, so an
    // exception from bind leaves that view attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, such as a root inflated elsewhere
   * from the same layout; findViewById also matches the root itself. Views are checked one at a
   * time and the first absent id ends the search, so only one missing name is ever reported.
   */
  @NonNull
  public static FragmentParidhanDetailsBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String id;
    // The labeled block gives a single failure exit: every null check breaks out to the throw
    // after the block, and the only normal way out is the return at its end.
    missingId: {
      // Set before the lookup rather than after, so a break right after a failed check leaves id
      // holding this view's field name, not the previous one.
      id = "bottomContainer";
      // The cast is checked at run time: if the element with this id exists but is not a
      // LinearLayout, a ClassCastException is thrown here instead of the NullPointerException
      // below.
      LinearLayout bottomContainer = (LinearLayout) rootView.findViewById(R.id.bottom_container);
      if (bottomContainer == null) {
        break missingId;
      }

      id = "btnAddProduct";
      Button btnAddProduct = (Button) rootView.findViewById(R.id.btn_add_product);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = "btnDecreaseCount";
      Button btnDecreaseCount = (Button) rootView.findViewById(R.id.btn_decrease_count);
      if (btnDecreaseCount == null) {
        break missingId;
      }

      id = "btnIncreaseCount";
      Button btnIncreaseCount = (Button) rootView.findViewById(R.id.btn_increase_count);
      if (btnIncreaseCount == null) {
        break missingId;
      }

      id = "cartModificationContainer";
      LinearLayout cartModificationContainer = (LinearLayout) rootView.findViewById(R.id.cart_modification_container);
      if (cartModificationContainer == null) {
        break missingId;
      }

      id = "count";
      TextView count = (TextView) rootView.findViewById(R.id.count);
      if (count == null) {
        break missingId;
      }

      id = "expiryDetail";
      LinearLayout expiryDetail = (LinearLayout) rootView.findViewById(R.id.expiry_detail);
      if (expiryDetail == null) {
        break missingId;
      }

      id = "ivOnOffer";
      ImageView ivOnOffer = (ImageView) rootView.findViewById(R.id.iv_on_offer);
      if (ivOnOffer == null) {
        break missingId;
      }

      id = "ivOrganic";
      ImageView ivOrganic = (ImageView) rootView.findViewById(R.id.iv_organic);
      if (ivOrganic == null) {
        break missingId;
      }

      id = "ivVeg";
      ImageView ivVeg = (ImageView) rootView.findViewById(R.id.iv_veg);
      if (ivVeg == null) {
        break missingId;
      }

      id = "layoutOutOfStock";
      LinearLayout layoutOutOfStock = (LinearLayout) rootView.findViewById(R.id.layout_out_of_stock);
      if (layoutOutOfStock == null) {
        break missingId;
      }

      id = "llDetailsContainer";
      LinearLayout llDetailsContainer = (LinearLayout) rootView.findViewById(R.id.ll_details_container);
      if (llDetailsContainer == null) {
        break missingId;
      }

      id = "llOverlayContainer";
      ConstraintLayout llOverlayContainer = (ConstraintLayout) rootView.findViewById(R.id.ll_overlay_container);
      if (llOverlayContainer == null) {
        break missingId;
      }

      id = "noImgPlaceholder";
      ImageView noImgPlaceholder = (ImageView) rootView.findViewById(R.id.no_img_placeholder);
      if (noImgPlaceholder == null) {
        break missingId;
      }

      id = "productDescContainer";
      LinearLayout productDescContainer = (LinearLayout) rootView.findViewById(R.id.product_desc_container);
      if (productDescContainer == null) {
        break missingId;
      }

      id = "productImageContainer";
      LinearLayout productImageContainer = (LinearLayout) rootView.findViewById(R.id.product_image_container);
      if (productImageContainer == null) {
        break missingId;
      }

      id = "rvProdListColor";
      RecyclerView rvProdListColor = (RecyclerView) rootView.findViewById(R.id.rv_prod_list_color);
      if (rvProdListColor == null) {
        break missingId;
      }

      id = "rvProdListVarDet";
      RecyclerView rvProdListVarDet = (RecyclerView) rootView.findViewById(R.id.rv_prod_list_var_det);
      if (rvProdListVarDet == null) {
        break missingId;
      }

      id = "sign";
      TextView sign = (TextView) rootView.findViewById(R.id.sign);
      if (sign == null) {
        break missingId;
      }

      id = "tvCashback";
      TextView tvCashback = (TextView) rootView.findViewById(R.id.tv_cashback);
      if (tvCashback == null) {
        break missingId;
      }

      id = "tvColor";
      TextView tvColor = (TextView) rootView.findViewById(R.id.tv_color);
      if (tvColor == null) {
        break missingId;
      }

      id = "tvComparePrice";
      TextView tvComparePrice = (TextView) rootView.findViewById(R.id.tv_compare_price);
      if (tvComparePrice == null) {
        break missingId;
      }

      id = "tvInclusionTax";
      TextView tvInclusionTax = (TextView) rootView.findViewById(R.id.tv_inclusion_tax);
      if (tvInclusionTax == null) {
        break missingId;
      }

      id = "tvLabelColor";
      TextView tvLabelColor = (TextView) rootView.findViewById(R.id.tv_label_color);
      if (tvLabelColor == null) {
        break missingId;
      }

      id = "tvMfgDate";
      TextView tvMfgDate = (TextView) rootView.findViewById(R.id.tv_mfg_date);
      if (tvMfgDate == null) {
        break missingId;
      }

      id = "tvMrpPrice";
      TextView tvMrpPrice = (TextView) rootView.findViewById(R.id.tv_mrp_price);
      if (tvMrpPrice == null) {
        break missingId;
      }

      id = "tvOldPrice";
      TextView tvOldPrice = (TextView) rootView.findViewById(R.id.tv_old_price);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = "tvPackSize";
      TextView tvPackSize = (TextView) rootView.findViewById(R.id.tv_pack_size);
      if (tvPackSize == null) {
        break missingId;
      }

      id = "tvProductName";
      TextView tvProductName = (TextView) rootView.findViewById(R.id.tv_product_name);
      if (tvProductName == null) {
        break missingId;
      }

      id = "tvProductQuantity";
      TextView tvProductQuantity = (TextView) rootView.findViewById(R.id.tv_product_quantity);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = "tvProductSavings";
      TextView tvProductSavings = (TextView) rootView.findViewById(R.id.tv_product_savings);
      if (tvProductSavings == null) {
        break missingId;
      }

      id = "tvProductSavingsTxt";
      TextView tvProductSavingsTxt = (TextView) rootView.findViewById(R.id.tv_product_savings_txt);
      if (tvProductSavingsTxt == null) {
        break missingId;
      }

      // Last lookup; if it passes, all thirty-three views exist and have their declared types.
      id = "tvShelfDate";
      TextView tvShelfDate = (TextView) rootView.findViewById(R.id.tv_shelf_date);
      if (tvShelfDate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all child lookups succeed, so a root of the
      // wrong type is reported only once the children are all present.
      return new FragmentParidhanDetailsBinding((RelativeLayout) rootView, bottomContainer,
          btnAddProduct, btnDecreaseCount, btnIncreaseCount, cartModificationContainer, count,
          expiryDetail, ivOnOffer, ivOrganic, ivVeg, layoutOutOfStock, llDetailsContainer,
          llOverlayContainer, noImgPlaceholder, productDescContainer, productImageContainer,
          rvProdListColor, rvProdListVarDet, sign, tvCashback, tvColor, tvComparePrice,
          tvInclusionTax, tvLabelColor, tvMfgDate, tvMrpPrice, tvOldPrice, tvPackSize, tvProductName,
          tvProductQuantity, tvProductSavings, tvProductSavingsTxt, tvShelfDate);
    }
    // Reached only through a break, and id then holds the field name, not the resource name: if
    // tv_color is absent, the check after the tvColor lookup breaks and the message reads "Missing
    // required view with ID: tvColor".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
