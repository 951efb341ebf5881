/*
 * Binds the list_grid_item_product layout: a LinearLayout root holding an image inside a
 * ConstraintLayout, an out-of-stock panel, a colour palette row with its container and count, a
 * savings block, and text views for name, prices, currency and cashback. Both inflate overloads
 * build the tree and delegate to bind. bind resolves fourteen ids in field order, throws a
 * NullPointerException naming the first absent one, and only then calls the private constructor.
 * The fields are final and set once, so a binding keeps pointing at the same view objects for as
 * long as it is held.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ListGridItemProductBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is typed LinearLayout, so bind requires the inflated root
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout layoutOutOfStock;

  @NonNull
  public final LinearLayout llColorPalette;

  /**
   * Resolved by its own id, independent of llColorPalette; the code does not require either view
   * to contain the other.
   */
  @NonNull
  public final LinearLayout llColorPaletteContainer;

  /**
   * Typed ConstraintLayout while the other containers here are LinearLayout. bind assigns to
   * whatever the field declares, so changing the layout's element type means changing this field
   * too.
   */
  @NonNull
  public final ConstraintLayout productImageContainer;

  @NonNull
  public final LinearLayout savingsContainer;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvColorsCount;

  @NonNull
  public final TextView txtCurrencyOffPrice;

  @NonNull
  public final TextView txtProductActPrice;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductOffPrice;

  @NonNull
  public final TextView txtProductSavingsLabel;

  @NonNull
  public final TextView txtProductSavingsTxt;

  private ListGridItemProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProduct,
      @NonNull LinearLayout layoutOutOfStock, @NonNull LinearLayout llColorPalette,
      @NonNull LinearLayout llColorPaletteContainer,
      @NonNull ConstraintLayout productImageContainer, @NonNull LinearLayout savingsContainer,
      @NonNull TextView tvCashback, @NonNull TextView tvColorsCount,
      @NonNull TextView txtCurrencyOffPrice, @NonNull TextView txtProductActPrice,
      @NonNull TextView txtProductName, @NonNull TextView txtProductOffPrice,
      @NonNull TextView txtProductSavingsLabel, @NonNull TextView txtProductSavingsTxt) {
    // Stores references only; no view state is read or changed here, so all content is set by
    // whoever holds the binding.
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.layoutOutOfStock = layoutOutOfStock;
    this.llColorPalette = llColorPalette;
    this.llColorPaletteContainer = llColorPaletteContainer;
    this.productImageContainer = productImageContainer;
    this.savingsContainer = savingsContainer;
    this.tvCashback = tvCashback;
    this.tvColorsCount = tvColorsCount;
    this.txtCurrencyOffPrice = txtCurrencyOffPrice;
    this.txtProductActPrice = txtProductActPrice;
    this.txtProductName = txtProductName;
    this.txtProductOffPrice = txtProductOffPrice;
    this.txtProductSavingsLabel = txtProductSavingsLabel;
    this.txtProductSavingsTxt = txtProductSavingsTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGridItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGridItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the addView below attaches
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_grid_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGridItemProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingName;
    missingId: {
      missingName = "imgProduct";
      id = R.id.img_product;
      // Lookups follow field order. For a layout that has img_product but lacks
      // layout_out_of_stock, the block exits at the second check and the message ends in
      // layoutOutOfStock.
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      missingName = "layoutOutOfStock";
      id = R.id.layout_out_of_stock;
      LinearLayout layoutOutOfStock = rootView.findViewById(id);
      if (layoutOutOfStock == null) {
        break missingId;
      }

      missingName = "llColorPalette";
      id = R.id.ll_color_palette;
      LinearLayout llColorPalette = rootView.findViewById(id);
      if (llColorPalette == null) {
        break missingId;
      }

      missingName = "llColorPaletteContainer";
      id = R.id.ll_color_palette_container;
      LinearLayout llColorPaletteContainer = rootView.findViewById(id);
      if (llColorPaletteContainer == null) {
        break missingId;
      }

      missingName = "productImageContainer";
      id = R.id.product_image_container;
      // The found view is assigned to a ConstraintLayout variable, so an element of another class
      // with product_image_container throws ClassCastException, not the missing-view exception.
      ConstraintLayout productImageContainer = rootView.findViewById(id);
      if (productImageContainer == null) {
        break missingId;
      }

      missingName = "savingsContainer";
      id = R.id.savingsContainer;
      LinearLayout savingsContainer = rootView.findViewById(id);
      if (savingsContainer == null) {
        break missingId;
      }

      missingName = "tvCashback";
      id = R.id.tv_cashback;
      TextView tvCashback = rootView.findViewById(id);
      if (tvCashback == null) {
        break missingId;
      }

      missingName = "tvColorsCount";
      id = R.id.tv_colors_count;
      TextView tvColorsCount = rootView.findViewById(id);
      if (tvColorsCount == null) {
        break missingId;
      }

      missingName = "txtCurrencyOffPrice";
      id = R.id.txt_currency_off_price;
      TextView txtCurrencyOffPrice = rootView.findViewById(id);
      if (txtCurrencyOffPrice == null) {
        break missingId;
      }

      missingName = "txtProductActPrice";
      id = R.id.txt_product_act_price;
      TextView txtProductActPrice = rootView.findViewById(id);
      if (txtProductActPrice == null) {
        break missingId;
      }

      missingName = "txtProductName";
      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      missingName = "txtProductOffPrice";
      id = R.id.txt_product_off_price;
      TextView txtProductOffPrice = rootView.findViewById(id);
      if (txtProductOffPrice == null) {
        break missingId;
      }

      missingName = "txtProductSavingsLabel";
      id = R.id.txt_product_savings_label;
      TextView txtProductSavingsLabel = rootView.findViewById(id);
      if (txtProductSavingsLabel == null) {
        break missingId;
      }

      missingName = "txtProductSavingsTxt";
      id = R.id.txt_product_savings_txt;
      TextView txtProductSavingsTxt = rootView.findViewById(id);
      if (txtProductSavingsTxt == null) {
        break missingId;
      }

      // Runs only after all fourteen checks pass. Casting the root to LinearLayout throws
      // ClassCastException for any other root type, and the arguments must keep the constructor's
      // positional order.
      return new ListGridItemProductBinding((LinearLayout) rootView, imgProduct, layoutOutOfStock,
          llColorPalette, llColorPaletteContainer, productImageContainer, savingsContainer,
          tvCashback, tvColorsCount, txtCurrencyOffPrice, txtProductActPrice, txtProductName,
          txtProductOffPrice, txtProductSavingsLabel, txtProductSavingsTxt);
    }
    // Reached only through a break, so missingName holds the name set just before the failing
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
