/*
 * Wraps the cart row layout layout_cart_available_item so callers reach its thirty-three child
 * views through typed final fields instead of repeated lookups. Construction goes inflate, then
 * bind, then the private constructor; bind can also be called directly on a view that is already
 * built. inflate builds the view tree. bind looks up each child by resource ID in a fixed order
 * and casts it to its field type. The constructor only stores the results, so a binding is never
 * built with a null field. The root must be a SwipeLayout, because bind casts it to that type and
 * getRoot returns it unchanged.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.daimajia.swipe.SwipeLayout;

/**
 * Holds one row's views; every field is final and public, so bind sets it once and callers read it
 * directly.
 */
public final class LayoutCartAvailableItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot; it is the view that
   * was passed to bind, cast to SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final FrameLayout imgProductContainer;

  @NonNull
  public final LinearLayout itemOverlay;

  /**
   * Typed as plain View because bind takes the separator without a cast, so any view class at that
   * ID is accepted; itemSeparator1 below is handled the same way.
   */
  @NonNull
  public final View itemSeparator;

  @NonNull
  public final View itemSeparator1;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final ImageView ivOnOffer;

  @NonNull
  public final ImageView ivOrganic;

  @NonNull
  public final ImageView ivVeg;

  @NonNull
  public final LinearLayout layoutWrapIncrement;

  @NonNull
  public final ConstraintLayout layoutWrapVariant;

  @NonNull
  public final ConstraintLayout llParentContainer;

  @NonNull
  public final ConstraintLayout llSizeWeight;

  @NonNull
  public final RelativeLayout llSizeWeightContainer;

  /**
   * Looked up by ID like the other children; since findViewById also matches the view it is called
   * on, this can be the same object as rootView when the root itself carries swipe_layout.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorLable;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeLable;

  @NonNull
  public final TextView txtCurrencyOffPrice;

  @NonNull
  public final TextView txtCurrencyTotalPrice;

  /**
   * bind casts the views at txt_decrease_item and txt_increase_item to Button, so a different
   * widget class at either ID fails with a ClassCastException.
   */
  @NonNull
  public final Button txtDecreaseItem;

  @NonNull
  public final Button txtIncreaseItem;

  @NonNull
  public final TextView txtItemCount;

  @NonNull
  public final TextView txtProductInStock;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductOldPrice;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtProductSavingsLabel;

  @NonNull
  public final TextView txtProductSavingsTxt;

  @NonNull
  public final TextView txtProductTotalPrice;

  @NonNull
  public final TextView txtProductVariant;

  /**
   * Private, so instances come only from bind, which passes every argument after confirming it is
   * non-null; the body copies each argument into its matching field.
   */
  private LayoutCartAvailableItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView imgProduct, @NonNull FrameLayout imgProductContainer,
      @NonNull LinearLayout itemOverlay, @NonNull View itemSeparator,
      @NonNull View itemSeparator1, @NonNull ImageView ivDeleteIcon, @NonNull ImageView ivOnOffer,
      @NonNull ImageView ivOrganic, @NonNull ImageView ivVeg,
      @NonNull LinearLayout layoutWrapIncrement, @NonNull ConstraintLayout layoutWrapVariant,
      @NonNull ConstraintLayout llParentContainer, @NonNull ConstraintLayout llSizeWeight,
      @NonNull RelativeLayout llSizeWeightContainer, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvCashback, @NonNull TextView tvColor, @NonNull TextView tvColorLable,
      @NonNull TextView tvSize, @NonNull TextView tvSizeLable,
      @NonNull TextView txtCurrencyOffPrice, @NonNull TextView txtCurrencyTotalPrice,
      @NonNull Button txtDecreaseItem, @NonNull Button txtIncreaseItem,
      @NonNull TextView txtItemCount, @NonNull TextView txtProductInStock,
      @NonNull TextView txtProductName, @NonNull TextView txtProductOldPrice,
      @NonNull TextView txtProductPrice, @NonNull TextView txtProductSavingsLabel,
      @NonNull TextView txtProductSavingsTxt, @NonNull TextView txtProductTotalPrice,
      @NonNull TextView txtProductVariant) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.imgProductContainer = imgProductContainer;
    this.itemOverlay = itemOverlay;
    this.itemSeparator = itemSeparator;
    this.itemSeparator1 = itemSeparator1;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivOnOffer = ivOnOffer;
    this.ivOrganic = ivOrganic;
    this.ivVeg = ivVeg;
    this.layoutWrapIncrement = layoutWrapIncrement;
    this.layoutWrapVariant = layoutWrapVariant;
    this.llParentContainer = llParentContainer;
    this.llSizeWeight = llSizeWeight;
    this.llSizeWeightContainer = llSizeWeightContainer;
    this.swipeLayout = swipeLayout;
    this.tvCashback = tvCashback;
    this.tvColor = tvColor;
    this.tvColorLable = tvColorLable;
    this.tvSize = tvSize;
    this.tvSizeLable = tvSizeLable;
    this.txtCurrencyOffPrice = txtCurrencyOffPrice;
    this.txtCurrencyTotalPrice = txtCurrencyTotalPrice;
    this.txtDecreaseItem = txtDecreaseItem;
    this.txtIncreaseItem = txtIncreaseItem;
    this.txtItemCount = txtItemCount;
    this.txtProductInStock = txtProductInStock;
    this.txtProductName = txtProductName;
    this.txtProductOldPrice = txtProductOldPrice;
    this.txtProductPrice = txtProductPrice;
    this.txtProductSavingsLabel = txtProductSavingsLabel;
    this.txtProductSavingsTxt = txtProductSavingsTxt;
    this.txtProductTotalPrice = txtProductTotalPrice;
    this.txtProductVariant = txtProductVariant;
  }

  /**
   * Satisfies the ViewBinding contract with a covariant return type, so callers get the
   * SwipeLayout without casting.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the XML root's layout attributes are not turned into
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static LayoutCartAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it with no check.
   */
  @NonNull
  public static LayoutCartAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams that fit that container, but always passes false
    // for attach; attaching is done by hand below so that bind receives the inflated root itself
    // and not the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.layout_cart_available_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup surfaces here as the NullPointerException thrown by bind, possibly after the
    // root was already added to parent above.
    return bind(root);
  }

  /**
   * rootView must itself be a SwipeLayout, or the cast in the return statement throws
   * ClassCastException even after every lookup has passed.
   */
  @NonNull
  public static LayoutCartAvailableItemBinding bind(@NonNull View rootView) {
    // The first missing view records its ID and breaks out to the exception below.
    @NonNull String missingId;
    // Labelled block: each check below either falls through to the next lookup or jumps past the
    // return to the throw, so the constructor runs only when every lookup succeeds.
    missingId:
    {
      // Lookups run in a fixed order and only the first absent ID is reported; for example, if
      // both img_product and tv_cashback are missing, the message names imgProduct alone.
      ImageView imgProduct = (ImageView) rootView.findViewById(R.id.img_product);
      if (imgProduct == null) {
        missingId = "imgProduct";
        break missingId;
      }

      FrameLayout imgProductContainer = (FrameLayout) rootView.findViewById(R.id.img_product_container);
      if (imgProductContainer == null) {
        missingId = "imgProductContainer";
        break missingId;
      }

      LinearLayout itemOverlay = (LinearLayout) rootView.findViewById(R.id.item_overlay);
      if (itemOverlay == null) {
        missingId = "itemOverlay";
        break missingId;
      }

      // findViewById searches rootView and all of its descendants; no cast is needed because the
      // field type is View.
      View itemSeparator = rootView.findViewById(R.id.item_separator);
      if (itemSeparator == null) {
        missingId = "itemSeparator";
        break missingId;
      }

      View itemSeparator1 = rootView.findViewById(R.id.item_separator_1);
      if (itemSeparator1 == null) {
        missingId = "itemSeparator1";
        break missingId;
      }

      ImageView ivDeleteIcon = (ImageView) rootView.findViewById(R.id.iv_delete_icon);
      if (ivDeleteIcon == null) {
        missingId = "ivDeleteIcon";
        break missingId;
      }

      ImageView ivOnOffer = (ImageView) rootView.findViewById(R.id.iv_on_offer);
      if (ivOnOffer == null) {
        missingId = "ivOnOffer";
        break missingId;
      }

      ImageView ivOrganic = (ImageView) rootView.findViewById(R.id.iv_organic);
      if (ivOrganic == null) {
        missingId = "ivOrganic";
        break missingId;
      }

      ImageView ivVeg = (ImageView) rootView.findViewById(R.id.iv_veg);
      if (ivVeg == null) {
        missingId = "ivVeg";
        break missingId;
      }

      LinearLayout layoutWrapIncrement = (LinearLayout) rootView.findViewById(R.id.layout_wrap_increment);
      if (layoutWrapIncrement == null) {
        missingId = "layoutWrapIncrement";
        break missingId;
      }

      ConstraintLayout layoutWrapVariant = (ConstraintLayout) rootView.findViewById(R.id.layout_wrap_variant);
      if (layoutWrapVariant == null) {
        missingId = "layoutWrapVariant";
        break missingId;
      }

      ConstraintLayout llParentContainer = (ConstraintLayout) rootView.findViewById(R.id.ll_parent_container);
      if (llParentContainer == null) {
        missingId = "llParentContainer";
        break missingId;
      }

      ConstraintLayout llSizeWeight = (ConstraintLayout) rootView.findViewById(R.id.ll_size_weight);
      if (llSizeWeight == null) {
        missingId = "llSizeWeight";
        break missingId;
      }

      RelativeLayout llSizeWeightContainer = (RelativeLayout) rootView.findViewById(R.id.ll_size_weight_container);
      if (llSizeWeightContainer == null) {
        missingId = "llSizeWeightContainer";
        break missingId;
      }

      SwipeLayout swipeLayout = (SwipeLayout) rootView.findViewById(R.id.swipe_layout);
      if (swipeLayout == null) {
        missingId = "swipeLayout";
        break missingId;
      }

      TextView tvCashback = (TextView) rootView.findViewById(R.id.tv_cashback);
      if (tvCashback == null) {
        missingId = "tvCashback";
        break missingId;
      }

      TextView tvColor = (TextView) rootView.findViewById(R.id.tv_color);
      if (tvColor == null) {
        missingId = "tvColor";
        break missingId;
      }

      TextView tvColorLable = (TextView) rootView.findViewById(R.id.tv_color_lable);
      if (tvColorLable == null) {
        missingId = "tvColorLable";
        break missingId;
      }

      TextView tvSize = (TextView) rootView.findViewById(R.id.tv_size);
      if (tvSize == null) {
        missingId = "tvSize";
        break missingId;
      }

      TextView tvSizeLable = (TextView) rootView.findViewById(R.id.tv_size_lable);
      if (tvSizeLable == null) {
        missingId = "tvSizeLable";
        break missingId;
      }

      TextView txtCurrencyOffPrice = (TextView) rootView.findViewById(R.id.txt_currency_off_price);
      if (txtCurrencyOffPrice == null) {
        missingId = "txtCurrencyOffPrice";
        break missingId;
      }

      TextView txtCurrencyTotalPrice = (TextView) rootView.findViewById(R.id.txt_currency_total_price);
      if (txtCurrencyTotalPrice == null) {
        missingId = "txtCurrencyTotalPrice";
        break missingId;
      }

      Button txtDecreaseItem = (Button) rootView.findViewById(R.id.txt_decrease_item);
      if (txtDecreaseItem == null) {
        missingId = "txtDecreaseItem";
        break missingId;
      }

      Button txtIncreaseItem = (Button) rootView.findViewById(R.id.txt_increase_item);
      if (txtIncreaseItem == null) {
        missingId = "txtIncreaseItem";
        break missingId;
      }

      TextView txtItemCount = (TextView) rootView.findViewById(R.id.txt_item_count);
      if (txtItemCount == null) {
        missingId = "txtItemCount";
        break missingId;
      }

      TextView txtProductInStock = (TextView) rootView.findViewById(R.id.txt_product_in_stock);
      if (txtProductInStock == null) {
        missingId = "txtProductInStock";
        break missingId;
      }

      TextView txtProductName = (TextView) rootView.findViewById(R.id.txt_product_name);
      if (txtProductName == null) {
        missingId = "txtProductName";
        break missingId;
      }

      TextView txtProductOldPrice = (TextView) rootView.findViewById(R.id.txt_product_old_price);
      if (txtProductOldPrice == null) {
        missingId = "txtProductOldPrice";
        break missingId;
      }

      TextView txtProductPrice = (TextView) rootView.findViewById(R.id.txt_product_price);
      if (txtProductPrice == null) {
        missingId = "txtProductPrice";
        break missingId;
      }

      TextView txtProductSavingsLabel = (TextView) rootView.findViewById(R.id.txt_product_savings_label);
      if (txtProductSavingsLabel == null) {
        missingId = "txtProductSavingsLabel";
        break missingId;
      }

      TextView txtProductSavingsTxt = (TextView) rootView.findViewById(R.id.txt_product_savings_txt);
      if (txtProductSavingsTxt == null) {
        missingId = "txtProductSavingsTxt";
        break missingId;
      }

      TextView txtProductTotalPrice = (TextView) rootView.findViewById(R.id.txt_product_total_price);
      if (txtProductTotalPrice == null) {
        missingId = "txtProductTotalPrice";
        break missingId;
      }

      TextView txtProductVariant = (TextView) rootView.findViewById(R.id.txt_product_variant);
      if (txtProductVariant == null) {
        missingId = "txtProductVariant";
        break missingId;
      }

      // Reached only when every lookup above found a view; the argument order must match the
      // constructor's parameter order exactly, because most parameters share a type and a swap
      // would compile but bind the wrong views.
      return new LayoutCartAvailableItemBinding((SwipeLayout) rootView, imgProduct,
          imgProductContainer, itemOverlay, itemSeparator, itemSeparator1, ivDeleteIcon, ivOnOffer,
          ivOrganic, ivVeg, layoutWrapIncrement, layoutWrapVariant, llParentContainer, llSizeWeight,
          llSizeWeightContainer, swipeLayout, tvCashback, tvColor, tvColorLable, tvSize, tvSizeLable,
          txtCurrencyOffPrice, txtCurrencyTotalPrice, txtDecreaseItem, txtIncreaseItem, txtItemCount,
          txtProductInStock, txtProductName, txtProductOldPrice, txtProductPrice, txtProductSavingsLabel,
          txtProductSavingsTxt, txtProductTotalPrice, txtProductVariant);
    }
    // The message carries the field-style name, not the resource name: a missing tv_cashback
    // yields "Missing required view with ID: tvCashback".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
