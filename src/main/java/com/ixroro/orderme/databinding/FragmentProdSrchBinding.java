/*
 * Binds the fragment_prod_srch layout, which holds a RecyclerView, a ViewSwitcher and an included
 * block wrapped in its own NoSuggestionsViewBinding. bind finds the include by ID and delegates
 * its inner views to that nested binding before looking up the remaining views. Any view that is
 * not found stops the process with a NullPointerException that names the field.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentProdSrchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view; the included layout's own children are reached
   * through this object.
   */
  @NonNull
  public final NoSuggestionsViewBinding layoutNoSuggestions;

  @NonNull
  public final RecyclerView rvProdSrch;

  @NonNull
  public final ViewSwitcher rvProdSrchSwitch;

  private FragmentProdSrchBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoSuggestionsViewBinding layoutNoSuggestions, @NonNull RecyclerView rvProdSrch,
      @NonNull ViewSwitcher rvProdSrchSwitch) {
    this.rootView = rootView;
    this.layoutNoSuggestions = layoutNoSuggestions;
    this.rvProdSrch = rvProdSrch;
    this.rvProdSrchSwitch = rvProdSrchSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProdSrchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProdSrchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_prod_srch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProdSrchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its field name.
    String missingId;
    missingId: {
      missingId = "layoutNoSuggestions";
      // Looked up as a plain View because only its presence matters here; typing its children is
      // left to NoSuggestionsViewBinding.bind.
      View layoutNoSuggestions = rootView.findViewById(R.id.layout_no_suggestions);
      if (layoutNoSuggestions == null) {
        break missingId;
      }
      // The nested bind runs before rv_prod_srch is looked up, so any exception it raises
      // propagates first and carries NoSuggestionsViewBinding's message, not one from this method.
      NoSuggestionsViewBinding binding_layoutNoSuggestions = NoSuggestionsViewBinding.bind(layoutNoSuggestions);

      missingId = "rvProdSrch";
      RecyclerView rvProdSrch = rootView.findViewById(R.id.rv_prod_srch);
      if (rvProdSrch == null) {
        break missingId;
      }

      missingId = "rvProdSrchSwitch";
      ViewSwitcher rvProdSrchSwitch = rootView.findViewById(R.id.rv_prod_srch_switch);
      if (rvProdSrchSwitch == null) {
        break missingId;
      }

      // Reached only when the include and both later lookups succeeded; the root must be a
      // ConstraintLayout or this cast throws.
      return new FragmentProdSrchBinding((ConstraintLayout) rootView,
          binding_layoutNoSuggestions, rvProdSrch, rvProdSrchSwitch);
    }
    // Names only the first missing field; for example, with rv_prod_srch absent the message ends
    // with rvProdSrch and rv_prod_srch_switch is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
