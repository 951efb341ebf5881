/*
 * Binds the fragment_product_list layout, whose root is a FrameLayout containing another
 * FrameLayout, a RecyclerView, a ViewSwitcher and an included block. inflate creates the tree and
 * calls bind, which looks up each child by ID in order. The included block is handed to
 * NoSuggestionsViewBinding.bind so its inner views are typed there. A missing view ends bind with
 * a NullPointerException naming the field.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final NoSuggestionsViewBinding layoutNoSuggestions;

  @NonNull
  public final RecyclerView recyclerviewProductList;

  @NonNull
  public final ViewSwitcher rvProdListSwitch;

  /**
   * Private and fed only by bind, so every argument is already known to be non-null.
   */
  private FragmentProductListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyView, @NonNull NoSuggestionsViewBinding layoutNoSuggestions,
      @NonNull RecyclerView recyclerviewProductList, @NonNull ViewSwitcher rvProdListSwitch) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutNoSuggestions = layoutNoSuggestions;
    this.recyclerviewProductList = recyclerviewProductList;
    this.rvProdListSwitch = rvProdListSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so root is the layout's FrameLayout rather than parent; attaching,
    // when asked, happens afterward.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its field name.
    String missingId;
    missingId: {
      missingId = "emptyView";
      // Unlike the other IDs here, this one uses R.id.emptyView, so the layout must declare the ID
      // in exactly that form for the lookup to succeed.
      FrameLayout emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "layoutNoSuggestions";
      View layoutNoSuggestions = rootView.findViewById(R.id.layout_no_suggestions);
      if (layoutNoSuggestions == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before recyclerview_product_list and
      // rv_prod_list_switch are checked.
      NoSuggestionsViewBinding binding_layoutNoSuggestions = NoSuggestionsViewBinding.bind(layoutNoSuggestions);

      missingId = "recyclerviewProductList";
      RecyclerView recyclerviewProductList = rootView.findViewById(R.id.recyclerview_product_list);
      if (recyclerviewProductList == null) {
        break missingId;
      }

      missingId = "rvProdListSwitch";
      ViewSwitcher rvProdListSwitch = rootView.findViewById(R.id.rv_prod_list_switch);
      if (rvProdListSwitch == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentProductListBinding((FrameLayout) rootView, emptyView,
          binding_layoutNoSuggestions, recyclerviewProductList, rvProdListSwitch);
    }
    // Worked case: with emptyView present but layout_no_suggestions absent, missingId is
    // layoutNoSuggestions at the break, and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
