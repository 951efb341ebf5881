/*
 * Binds one cart row for an unavailable item, whose root is a SwipeLayout from the daimajia swipe
 * library. inflate reads the row layout and passes the root to bind. bind resolves seventeen views
 * by id in a fixed order, from the remove control through the product text fields, and builds the
 * binding only when every lookup succeeds. The first null lookup ends the search and becomes the
 * exception message. The resulting object keeps only final references to the views it found.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.daimajia.swipe.SwipeLayout;

public final class LayoutCartUnavailableItemBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot and used by callers to place the row in its parent.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Typed as a plain View, so any kind of view with the item_separator id satisfies the lookup.
   */
  @NonNull
  public final View itemSeparator;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final LinearLayout layoutWrapIncrement;

  @NonNull
  public final ConstraintLayout layoutWrapVariant;

  /**
   * Found by the swipe_layout id, separately from rootView. If the root itself carries that id,
   * findViewById returns the root and both fields refer to the same object.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView txtCurrencyOffPrice;

  /**
   * Typed as Button, so the view with this id must be a Button or a subclass. Otherwise the
   * implicit cast in bind fails with ClassCastException rather than the missing-view error.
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
  public final TextView txtProductVariant;

  /**
   * Private, so every instance passes through bind's null checks. Each argument is therefore
   * non-null when stored.
   */
  private LayoutCartUnavailableItemBinding(@NonNull SwipeLayout rootView,
      @NonNull TextView btnRemove, @NonNull ImageView imgProduct, @NonNull View itemSeparator,
      @NonNull ImageView ivDeleteIcon, @NonNull LinearLayout layoutWrapIncrement,
      @NonNull ConstraintLayout layoutWrapVariant, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView txtCurrencyOffPrice, @NonNull Button txtDecreaseItem,
      @NonNull Button txtIncreaseItem, @NonNull TextView txtItemCount,
      @NonNull TextView txtProductInStock, @NonNull TextView txtProductName,
      @NonNull TextView txtProductOldPrice, @NonNull TextView txtProductPrice,
      @NonNull TextView txtProductSavingsLabel, @NonNull TextView txtProductSavingsTxt,
      @NonNull TextView txtProductVariant) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.imgProduct = imgProduct;
    this.itemSeparator = itemSeparator;
    this.ivDeleteIcon = ivDeleteIcon;
    this.layoutWrapIncrement = layoutWrapIncrement;
    this.layoutWrapVariant = layoutWrapVariant;
    this.swipeLayout = swipeLayout;
    this.txtCurrencyOffPrice = txtCurrencyOffPrice;
    this.txtDecreaseItem = txtDecreaseItem;
    this.txtIncreaseItem = txtIncreaseItem;
    this.txtItemCount = txtItemCount;
    this.txtProductInStock = txtProductInStock;
    this.txtProductName = txtProductName;
    this.txtProductOldPrice = txtProductOldPrice;
    this.txtProductPrice = txtProductPrice;
    this.txtProductSavingsLabel = txtProductSavingsLabel;
    this.txtProductSavingsTxt = txtProductSavingsTxt;
    this.txtProductVariant = txtProductVariant;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartUnavailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout
    // attributes on the row's root are not applied to params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row itself. The parent only supplies layout
    // params here, and attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.layout_cart_unavailable_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartUnavailableItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Each step first sets missingId to the field name and then looks up the view. A null result
    // breaks out while missingId still holds that name.
    missingId: {
      missingId = "btnRemove";
      TextView btnRemove = rootView.findViewById(R.id.btn_remove);
      if (btnRemove == null) {
        break missingId;
      }

      // Lookups run from the root over its whole subtree. If an id appears more than once, only
      // one of those views is bound.
      missingId = "imgProduct";
      ImageView imgProduct = rootView.findViewById(R.id.img_product);
      if (imgProduct == null) {
        break missingId;
      }

      missingId = "itemSeparator";
      View itemSeparator = rootView.findViewById(R.id.item_separator);
      if (itemSeparator == null) {
        break missingId;
      }

      missingId = "ivDeleteIcon";
      ImageView ivDeleteIcon = rootView.findViewById(R.id.iv_delete_icon);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      missingId = "layoutWrapIncrement";
      LinearLayout layoutWrapIncrement = rootView.findViewById(R.id.layout_wrap_increment);
      if (layoutWrapIncrement == null) {
        break missingId;
      }

      missingId = "layoutWrapVariant";
      ConstraintLayout layoutWrapVariant = rootView.findViewById(R.id.layout_wrap_variant);
      if (layoutWrapVariant == null) {
        break missingId;
      }

      missingId = "swipeLayout";
      // Checked like the other views even though the root is also a SwipeLayout. A layout whose
      // root lacks this id and has no nested view with it fails here.
      SwipeLayout swipeLayout = rootView.findViewById(R.id.swipe_layout);
      if (swipeLayout == null) {
        break missingId;
      }

      missingId = "txtCurrencyOffPrice";
      TextView txtCurrencyOffPrice = rootView.findViewById(R.id.txt_currency_off_price);
      if (txtCurrencyOffPrice == null) {
        break missingId;
      }

      missingId = "txtDecreaseItem";
      Button txtDecreaseItem = rootView.findViewById(R.id.txt_decrease_item);
      if (txtDecreaseItem == null) {
        break missingId;
      }

      missingId = "txtIncreaseItem";
      Button txtIncreaseItem = rootView.findViewById(R.id.txt_increase_item);
      if (txtIncreaseItem == null) {
        break missingId;
      }

      missingId = "txtItemCount";
      TextView txtItemCount = rootView.findViewById(R.id.txt_item_count);
      if (txtItemCount == null) {
        break missingId;
      }

      missingId = "txtProductInStock";
      TextView txtProductInStock = rootView.findViewById(R.id.txt_product_in_stock);
      if (txtProductInStock == null) {
        break missingId;
      }

      missingId = "txtProductName";
      TextView txtProductName = rootView.findViewById(R.id.txt_product_name);
      if (txtProductName == null) {
        break missingId;
      }

      missingId = "txtProductOldPrice";
      TextView txtProductOldPrice = rootView.findViewById(R.id.txt_product_old_price);
      if (txtProductOldPrice == null) {
        break missingId;
      }

      missingId = "txtProductPrice";
      TextView txtProductPrice = rootView.findViewById(R.id.txt_product_price);
      if (txtProductPrice == null) {
        break missingId;
      }

      missingId = "txtProductSavingsLabel";
      TextView txtProductSavingsLabel = rootView.findViewById(R.id.txt_product_savings_label);
      if (txtProductSavingsLabel == null) {
        break missingId;
      }

      missingId = "txtProductSavingsTxt";
      TextView txtProductSavingsTxt = rootView.findViewById(R.id.txt_product_savings_txt);
      if (txtProductSavingsTxt == null) {
        break missingId;
      }

      missingId = "txtProductVariant";
      TextView txtProductVariant = rootView.findViewById(R.id.txt_product_variant);
      if (txtProductVariant == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups are non-null. The cast then requires the root to
      // be a SwipeLayout.
      return new LayoutCartUnavailableItemBinding((SwipeLayout) rootView, btnRemove, imgProduct,
          itemSeparator, ivDeleteIcon, layoutWrapIncrement, layoutWrapVariant, swipeLayout,
          txtCurrencyOffPrice, txtDecreaseItem, txtIncreaseItem, txtItemCount, txtProductInStock,
          txtProductName, txtProductOldPrice, txtProductPrice, txtProductSavingsLabel,
          txtProductSavingsTxt, txtProductVariant);
    }
    // Example: if the layout has every view except txt_product_savings_txt, the sixteen earlier
    // checks pass, missingId is "txtProductSavingsTxt", and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
