/*
 * Wraps an inflated list_item_variant layout and keeps final references to its thirteen child
 * views plus the ConstraintLayout root, so callers read views through fields instead of repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * every child by resource ID in a fixed order, and only a complete set reaches the private
 * constructor. As a result, no instance can hold a missing view. getRoot returns the view to place
 * on screen, and bind on its own can wrap a root that was inflated elsewhere.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ListItemVariantBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddVariantToCart;

  @NonNull
  public final LinearLayout layoutWrapIncrement;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final Button txtDecreaseVariant;

  @NonNull
  public final Button txtIncreaseVariant;

  @NonNull
  public final TextView txtOutOfStock;

  @NonNull
  public final TextView txtVariantActPrice;

  @NonNull
  public final TextView txtVariantCount;

  @NonNull
  public final TextView txtVariantInStock;

  @NonNull
  public final TextView txtVariantName;

  @NonNull
  public final TextView txtVariantOffPrice;

  @NonNull
  public final TextView txtVariantSavingsLabel;

  @NonNull
  public final TextView txtVariantSavingsTxt;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ListItemVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddVariantToCart, @NonNull LinearLayout layoutWrapIncrement,
      @NonNull TextView tvCashback, @NonNull Button txtDecreaseVariant,
      @NonNull Button txtIncreaseVariant, @NonNull TextView txtOutOfStock,
      @NonNull TextView txtVariantActPrice, @NonNull TextView txtVariantCount,
      @NonNull TextView txtVariantInStock, @NonNull TextView txtVariantName,
      @NonNull TextView txtVariantOffPrice, @NonNull TextView txtVariantSavingsLabel,
      @NonNull TextView txtVariantSavingsTxt) {
    this.rootView = rootView;
    this.btnAddVariantToCart = btnAddVariantToCart;
    this.layoutWrapIncrement = layoutWrapIncrement;
    this.tvCashback = tvCashback;
    this.txtDecreaseVariant = txtDecreaseVariant;
    this.txtIncreaseVariant = txtIncreaseVariant;
    this.txtOutOfStock = txtOutOfStock;
    this.txtVariantActPrice = txtVariantActPrice;
    this.txtVariantCount = txtVariantCount;
    this.txtVariantInStock = txtVariantInStock;
    this.txtVariantName = txtVariantName;
    this.txtVariantOffPrice = txtVariantOffPrice;
    this.txtVariantSavingsLabel = txtVariantSavingsLabel;
    this.txtVariantSavingsTxt = txtVariantSavingsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received; after inflate this is the layout's own root, not
    // the parent.
    return rootView;
  }

  @NonNull
  public static ListItemVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not turned into
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; a non-null parent still supplies matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.list_item_variant, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind run after the optional addView, so when one fails the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ListItemVariantBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String id;
    // Every failed lookup breaks out of this labeled block straight to the single throw below. The
    // return at the end of the block is the only normal exit.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that just came back
      // null. For example, if txt_variant_count is absent, the first seven lookups succeed, id is
      // "txtVariantCount", and the message ends with that field name.
      id = "btnAddVariantToCart";
      // findViewById searches the root and its descendants and returns null when no view has the
      // ID. The assignment to Button throws ClassCastException if the view at that ID is of
      // another class.
      Button btnAddVariantToCart = rootView.findViewById(R.id.btn_add_variant_to_cart);
      if (btnAddVariantToCart == null) {
        break missingId;
      }

      id = "layoutWrapIncrement";
      LinearLayout layoutWrapIncrement = rootView.findViewById(R.id.layout_wrap_increment);
      if (layoutWrapIncrement == null) {
        break missingId;
      }

      id = "tvCashback";
      TextView tvCashback = rootView.findViewById(R.id.tv_cashback);
      if (tvCashback == null) {
        break missingId;
      }

      id = "txtDecreaseVariant";
      Button txtDecreaseVariant = rootView.findViewById(R.id.txt_decrease_variant);
      if (txtDecreaseVariant == null) {
        break missingId;
      }

      id = "txtIncreaseVariant";
      Button txtIncreaseVariant = rootView.findViewById(R.id.txt_increase_variant);
      if (txtIncreaseVariant == null) {
        break missingId;
      }

      id = "txtOutOfStock";
      TextView txtOutOfStock = rootView.findViewById(R.id.txt_out_of_stock);
      if (txtOutOfStock == null) {
        break missingId;
      }

      id = "txtVariantActPrice";
      TextView txtVariantActPrice = rootView.findViewById(R.id.txt_variant_act_price);
      if (txtVariantActPrice == null) {
        break missingId;
      }

      id = "txtVariantCount";
      TextView txtVariantCount = rootView.findViewById(R.id.txt_variant_count);
      if (txtVariantCount == null) {
        break missingId;
      }

      id = "txtVariantInStock";
      TextView txtVariantInStock = rootView.findViewById(R.id.txt_variant_in_stock);
      if (txtVariantInStock == null) {
        break missingId;
      }

      id = "txtVariantName";
      TextView txtVariantName = rootView.findViewById(R.id.txt_variant_name);
      if (txtVariantName == null) {
        break missingId;
      }

      id = "txtVariantOffPrice";
      TextView txtVariantOffPrice = rootView.findViewById(R.id.txt_variant_off_price);
      if (txtVariantOffPrice == null) {
        break missingId;
      }

      id = "txtVariantSavingsLabel";
      TextView txtVariantSavingsLabel = rootView.findViewById(R.id.txt_variant_savings_label);
      if (txtVariantSavingsLabel == null) {
        break missingId;
      }

      id = "txtVariantSavingsTxt";
      TextView txtVariantSavingsTxt = rootView.findViewById(R.id.txt_variant_savings_txt);
      if (txtVariantSavingsTxt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ListItemVariantBinding((ConstraintLayout) rootView, btnAddVariantToCart,
          layoutWrapIncrement, tvCashback, txtDecreaseVariant, txtIncreaseVariant, txtOutOfStock,
          txtVariantActPrice, txtVariantCount, txtVariantInStock, txtVariantName, txtVariantOffPrice,
          txtVariantSavingsLabel, txtVariantSavingsTxt);
    }
    // Reached only through a break. The message is the fixed prefix followed by the field name
    // last stored in id.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
