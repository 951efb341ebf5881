/*
 * Binds the list_item_product layout and exposes its twenty-four named children, including add,
 * increase and decrease buttons, price and stock texts, badge images and wrapper layouts, as final
 * typed fields. Creation always goes through bind, either directly on an existing tree or after
 * one of the inflate overloads builds it. bind searches the root for each ID in declaration order,
 * stops at the first miss and throws with that field's name; only when every view is present does
 * it call the private constructor. The binding keeps no state beyond these references, so updating
 * values or visibility is left entirely to the code that holds it.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ListItemProductBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddProductToCart;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView ivOnOffer;

  @NonNull
  public final ImageView ivOrganic;

  @NonNull
  public final ImageView ivVeg;

  @NonNull
  public final LinearLayout layoutOutOfStock;

  @NonNull
  public final LinearLayout layoutWrapIncrement;

  @NonNull
  public final FrameLayout layoutWrapProdImg;

  @NonNull
  public final FrameLayout layoutWrapSpinner;

  @NonNull
  public final ConstraintLayout layoutWrapVariant;

  @NonNull
  public final ConstraintLayout productImageContainer;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView txtCurrencyOffPrice;

  /**
   * Held as a Button; because findViewById's result is cast to the declared type, the view with
   * this ID in the layout must be a Button or a subclass of it.
   */
  @NonNull
  public final Button txtDecreaseItem;

  @NonNull
  public final Button txtIncreaseItem;

  @NonNull
  public final TextView txtItemCount;

  @NonNull
  public final TextView txtProductActPrice;

  @NonNull
  public final TextView txtProductInStock;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductOffPrice;

  @NonNull
  public final TextView txtProductSavingsLabel;

  @NonNull
  public final TextView txtProductSavingsTxt;

  @NonNull
  public final TextView txtProductVariant;

  @NonNull
  public final TextView txtSpinnerProductVariant;

  /**
   * Only bind calls this, after all twenty-four lookups have returned non-null views, which is
   * what makes the NonNull annotations hold.
   */
  private ListItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddProductToCart, @NonNull ImageView imgProduct,
      @NonNull ImageView ivOnOffer, @NonNull ImageView ivOrganic, @NonNull ImageView ivVeg,
      @NonNull LinearLayout layoutOutOfStock, @NonNull LinearLayout layoutWrapIncrement,
      @NonNull FrameLayout layoutWrapProdImg, @NonNull FrameLayout layoutWrapSpinner,
      @NonNull ConstraintLayout layoutWrapVariant, @NonNull ConstraintLayout productImageContainer,
      @NonNull TextView tvCashback, @NonNull TextView txtCurrencyOffPrice,
      @NonNull Button txtDecreaseItem, @NonNull Button txtIncreaseItem,
      @NonNull TextView txtItemCount, @NonNull TextView txtProductActPrice,
      @NonNull TextView txtProductInStock, @NonNull TextView txtProductName,
      @NonNull TextView txtProductOffPrice, @NonNull TextView txtProductSavingsLabel,
      @NonNull TextView txtProductSavingsTxt, @NonNull TextView txtProductVariant,
      @NonNull TextView txtSpinnerProductVariant) {
    this.rootView = rootView;
    this.btnAddProductToCart = btnAddProductToCart;
    this.imgProduct = imgProduct;
    this.ivOnOffer = ivOnOffer;
    this.ivOrganic = ivOrganic;
    this.ivVeg = ivVeg;
    this.layoutOutOfStock = layoutOutOfStock;
    this.layoutWrapIncrement = layoutWrapIncrement;
    this.layoutWrapProdImg = layoutWrapProdImg;
    this.layoutWrapSpinner = layoutWrapSpinner;
    this.layoutWrapVariant = layoutWrapVariant;
    this.productImageContainer = productImageContainer;
    this.tvCashback = tvCashback;
    this.txtCurrencyOffPrice = txtCurrencyOffPrice;
    this.txtDecreaseItem = txtDecreaseItem;
    this.txtIncreaseItem = txtIncreaseItem;
    this.txtItemCount = txtItemCount;
    this.txtProductActPrice = txtProductActPrice;
    this.txtProductInStock = txtProductInStock;
    this.txtProductName = txtProductName;
    this.txtProductOffPrice = txtProductOffPrice;
    this.txtProductSavingsLabel = txtProductSavingsLabel;
    this.txtProductSavingsTxt = txtProductSavingsTxt;
    this.txtProductVariant = txtProductVariant;
    this.txtSpinnerProductVariant = txtSpinnerProductVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with no parent and no attaching, so the returned root has
    // no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false gives the root layout params for that parent's
    // type without adding it; a list adapter's parent can be passed here safely in that sense,
    // since the view is not placed into it.
    View root = inflater.inflate(R.layout.list_item_product, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which in turn requires parent to be non-null.
      parent.addView(root);
    }
    // The newly inflated root is bound exactly like an existing tree, so both paths share the same
    // error behavior.
    return bind(root);
  }

  @NonNull
  public static ListItemProductBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Every failed check breaks to the throw below the block; a full pass returns from inside it,
    // so the throw is reached only on a miss.
    missingId: {
      // Example: if every view up to layout_out_of_stock is found but layout_wrap_increment is
      // not, the seventh check breaks with missingId set to layoutWrapIncrement, and none of the
      // seventeen later IDs are looked up.
      id = R.id.btn_add_product_to_cart;
      missingId = "btnAddProductToCart";
      // findViewById searches the root and its descendants and its result is cast to the declared
      // type on assignment, so a view with this ID of the wrong class fails with
      // ClassCastException rather than reaching the null check.
      Button btnAddProductToCart = rootView.findViewById(id);
      if (btnAddProductToCart == null) {
        break missingId;
      }

      id = R.id.img_product;
      missingId = "imgProduct";
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.iv_on_offer;
      missingId = "ivOnOffer";
      ImageView ivOnOffer = rootView.findViewById(id);
      if (ivOnOffer == null) {
        break missingId;
      }

      id = R.id.iv_organic;
      missingId = "ivOrganic";
      ImageView ivOrganic = rootView.findViewById(id);
      if (ivOrganic == null) {
        break missingId;
      }

      id = R.id.iv_veg;
      missingId = "ivVeg";
      ImageView ivVeg = rootView.findViewById(id);
      if (ivVeg == null) {
        break missingId;
      }

      id = R.id.layout_out_of_stock;
      missingId = "layoutOutOfStock";
      LinearLayout layoutOutOfStock = rootView.findViewById(id);
      if (layoutOutOfStock == null) {
        break missingId;
      }

      id = R.id.layout_wrap_increment;
      missingId = "layoutWrapIncrement";
      LinearLayout layoutWrapIncrement = rootView.findViewById(id);
      if (layoutWrapIncrement == null) {
        break missingId;
      }

      id = R.id.layout_wrap_prod_img;
      missingId = "layoutWrapProdImg";
      FrameLayout layoutWrapProdImg = rootView.findViewById(id);
      if (layoutWrapProdImg == null) {
        break missingId;
      }

      id = R.id.layout_wrap_spinner;
      missingId = "layoutWrapSpinner";
      FrameLayout layoutWrapSpinner = rootView.findViewById(id);
      if (layoutWrapSpinner == null) {
        break missingId;
      }

      id = R.id.layout_wrap_variant;
      missingId = "layoutWrapVariant";
      ConstraintLayout layoutWrapVariant = rootView.findViewById(id);
      if (layoutWrapVariant == null) {
        break missingId;
      }

      id = R.id.product_image_container;
      missingId = "productImageContainer";
      ConstraintLayout productImageContainer = rootView.findViewById(id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_cashback;
      missingId = "tvCashback";
      TextView tvCashback = rootView.findViewById(id);
      if (tvCashback == null) {
        break missingId;
      }

      id = R.id.txt_currency_off_price;
      missingId = "txtCurrencyOffPrice";
      TextView txtCurrencyOffPrice = rootView.findViewById(id);
      if (txtCurrencyOffPrice == null) {
        break missingId;
      }

      // This view and the next are typed as Button in spite of their prefix, so the lookup only
      // succeeds if the layout holds Button views under these IDs.
      id = R.id.txt_decrease_item;
      missingId = "txtDecreaseItem";
      Button txtDecreaseItem = rootView.findViewById(id);
      if (txtDecreaseItem == null) {
        break missingId;
      }

      id = R.id.txt_increase_item;
      missingId = "txtIncreaseItem";
      Button txtIncreaseItem = rootView.findViewById(id);
      if (txtIncreaseItem == null) {
        break missingId;
      }

      id = R.id.txt_item_count;
      missingId = "txtItemCount";
      TextView txtItemCount = rootView.findViewById(id);
      if (txtItemCount == null) {
        break missingId;
      }

      id = R.id.txt_product_act_price;
      missingId = "txtProductActPrice";
      TextView txtProductActPrice = rootView.findViewById(id);
      if (txtProductActPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_in_stock;
      missingId = "txtProductInStock";
      TextView txtProductInStock = rootView.findViewById(id);
      if (txtProductInStock == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      missingId = "txtProductName";
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_off_price;
      missingId = "txtProductOffPrice";
      TextView txtProductOffPrice = rootView.findViewById(id);
      if (txtProductOffPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_savings_label;
      missingId = "txtProductSavingsLabel";
      TextView txtProductSavingsLabel = rootView.findViewById(id);
      if (txtProductSavingsLabel == null) {
        break missingId;
      }

      id = R.id.txt_product_savings_txt;
      missingId = "txtProductSavingsTxt";
      TextView txtProductSavingsTxt = rootView.findViewById(id);
      if (txtProductSavingsTxt == null) {
        break missingId;
      }

      id = R.id.txt_product_variant;
      missingId = "txtProductVariant";
      TextView txtProductVariant = rootView.findViewById(id);
      if (txtProductVariant == null) {
        break missingId;
      }

      id = R.id.txt_spinner_product_variant;
      missingId = "txtSpinnerProductVariant";
      TextView txtSpinnerProductVariant = rootView.findViewById(id);
      if (txtSpinnerProductVariant == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; several neighbors share a type, so a
      // swap would compile and silently assign the wrong views to fields.
      return new ListItemProductBinding((ConstraintLayout) rootView, btnAddProductToCart, imgProduct,
          ivOnOffer, ivOrganic, ivVeg, layoutOutOfStock, layoutWrapIncrement, layoutWrapProdImg,
          layoutWrapSpinner, layoutWrapVariant, productImageContainer, tvCashback,
          txtCurrencyOffPrice, txtDecreaseItem, txtIncreaseItem, txtItemCount, txtProductActPrice,
          txtProductInStock, txtProductName, txtProductOffPrice, txtProductSavingsLabel,
          txtProductSavingsTxt, txtProductVariant, txtSpinnerProductVariant);
    }
    // missingId is the binding field name set just before the failed lookup, not the resource
    // name, so the message reads as the Java name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
