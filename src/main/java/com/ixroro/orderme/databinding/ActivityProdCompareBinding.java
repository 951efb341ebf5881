/*
 * Binds the product comparison screen's layout to typed fields. One of those fields is a nested
 * binding for an included price row rather than a plain view. Inflation goes through
 * R.layout.activity_prod_compare into bind. bind checks the eight children in declaration order
 * and throws on the first one not found. Callers get the LinearLayout root from getRoot and
 * everything below it from the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivityProdCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyComparisionView;

  @NonNull
  public final ImageView imgProdCmp;

  /**
   * Holds a ListItemProdPriceBinding, so that row's own views are reached through this field
   * rather than through the outer binding.
   */
  @NonNull
  public final ListItemProdPriceBinding layoutProdCmp;

  @NonNull
  public final RecyclerView rvProdListVar;

  @NonNull
  public final RecyclerView rvProductCmp;

  @NonNull
  public final ImageView tvCloseCmp;

  @NonNull
  public final TextView tvPackSizeCmp;

  @NonNull
  public final TextView tvProdNameCmp;

  /**
   * Only bind calls this, after every argument has passed its null check; arguments are positional
   * and must match the field order.
   */
  private ActivityProdCompareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyComparisionView, @NonNull ImageView imgProdCmp,
      @NonNull ListItemProdPriceBinding layoutProdCmp, @NonNull RecyclerView rvProdListVar,
      @NonNull RecyclerView rvProductCmp, @NonNull ImageView tvCloseCmp,
      @NonNull TextView tvPackSizeCmp, @NonNull TextView tvProdNameCmp) {
    this.rootView = rootView;
    this.emptyComparisionView = emptyComparisionView;
    this.imgProdCmp = imgProdCmp;
    this.layoutProdCmp = layoutProdCmp;
    this.rvProdListVar = rvProdListVar;
    this.rvProductCmp = rvProductCmp;
    this.tvCloseCmp = tvCloseCmp;
    this.tvPackSizeCmp = tvPackSizeCmp;
    this.tvProdNameCmp = tvProdNameCmp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProdCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProdCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root itself. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_prod_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProdCompareBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first view that is not found.
    String missingId;
    // missingId is assigned before each lookup, so breaking out of this labelled block leaves it
    // naming the field whose view was missing.
    missingId: {
      missingId = "emptyComparisionView";
      LinearLayout emptyComparisionView = rootView.findViewById(R.id.empty_comparision_view);
      if (emptyComparisionView == null) {
        break missingId;
      }

      missingId = "imgProdCmp";
      ImageView imgProdCmp = rootView.findViewById(R.id.img_prod_cmp);
      if (imgProdCmp == null) {
        break missingId;
      }

      missingId = "layoutProdCmp";
      // Found as a plain View first. The null check comes before the nested bind, so a missing
      // include is reported as "layoutProdCmp".
      View layoutProdCmp = rootView.findViewById(R.id.layout_prod_cmp);
      if (layoutProdCmp == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the remaining siblings are looked up.
      ListItemProdPriceBinding binding_layoutProdCmp = ListItemProdPriceBinding.bind(layoutProdCmp);

      missingId = "rvProdListVar";
      RecyclerView rvProdListVar = rootView.findViewById(R.id.rv_prod_list_var);
      if (rvProdListVar == null) {
        break missingId;
      }

      missingId = "rvProductCmp";
      RecyclerView rvProductCmp = rootView.findViewById(R.id.rv_product_cmp);
      if (rvProductCmp == null) {
        break missingId;
      }

      missingId = "tvCloseCmp";
      ImageView tvCloseCmp = rootView.findViewById(R.id.tv_close_cmp);
      if (tvCloseCmp == null) {
        break missingId;
      }

      missingId = "tvPackSizeCmp";
      TextView tvPackSizeCmp = rootView.findViewById(R.id.tv_pack_size_cmp);
      if (tvPackSizeCmp == null) {
        break missingId;
      }

      missingId = "tvProdNameCmp";
      TextView tvProdNameCmp = rootView.findViewById(R.id.tv_prod_name_cmp);
      if (tvProdNameCmp == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's outermost element is one; otherwise
      // this throws ClassCastException.
      return new ActivityProdCompareBinding((LinearLayout) rootView, emptyComparisionView, imgProdCmp,
          binding_layoutProdCmp, rvProdListVar, rvProductCmp, tvCloseCmp, tvPackSizeCmp,
          tvProdNameCmp);
    }
    // Example: with every view present except R.id.tv_close_cmp, the message is "Missing required
    // view with ID: tvCloseCmp". It names the Java field, not the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
