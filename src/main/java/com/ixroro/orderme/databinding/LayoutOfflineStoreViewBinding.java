/*
 * Gives typed access to the views of the layout_offline_store_view layout: its ConstraintLayout
 * root, two buttons and a title text view. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id, throws on the first one absent, and otherwise builds
 * the binding through the private constructor.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class LayoutOfflineStoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeStore;

  @NonNull
  public final Button btnRemoveStore;

  @NonNull
  public final TextView tvViewTitle;

  private LayoutOfflineStoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeStore, @NonNull Button btnRemoveStore,
      @NonNull TextView tvViewTitle) {
    this.rootView = rootView;
    this.btnChangeStore = btnChangeStore;
    this.btnRemoveStore = btnRemoveStore;
    this.tvViewTitle = tvViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineStoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so parent only supplies layout
    // params for the root. Attaching happens below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_offline_store_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineStoreViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingName;
    missingId: {
      missingName = "btnChangeStore";
      id = R.id.btn_change_store;
      // Lookups run in field order. If btn_remove_store and tv_view_title were both absent, the
      // exception would name only btnRemoveStore.
      Button btnChangeStore = rootView.findViewById(id);
      if (btnChangeStore == null) {
        break missingId;
      }

      missingName = "btnRemoveStore";
      id = R.id.btn_remove_store;
      Button btnRemoveStore = rootView.findViewById(id);
      if (btnRemoveStore == null) {
        break missingId;
      }

      missingName = "tvViewTitle";
      id = R.id.tv_view_title;
      TextView tvViewTitle = rootView.findViewById(id);
      if (tvViewTitle == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new LayoutOfflineStoreViewBinding((ConstraintLayout) rootView, btnChangeStore,
          btnRemoveStore, tvViewTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
