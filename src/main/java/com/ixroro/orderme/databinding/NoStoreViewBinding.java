/*
 * Wraps no_store_view, a ConstraintLayout root holding a Button, an AppCompatImageView, a nested
 * ConstraintLayout and two TextViews, and exposes the five children as final fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks each child up by resource ID
 * in order and constructs the binding only when all five are present. A missing child ends bind
 * with an exception naming that field.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class NoStoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under R.id.btn_select_store must be a Button or a subclass; any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button btnSelectStore;

  @NonNull
  public final AppCompatImageView imgNoStores;

  @NonNull
  public final ConstraintLayout layoutWrapNoStores;

  @NonNull
  public final TextView txtNoStores;

  @NonNull
  public final TextView txtNoStoresDesc;

  /**
   * Private; instances come only from bind, after all five lookups have returned non-null views.
   */
  private NoStoreViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSelectStore,
      @NonNull AppCompatImageView imgNoStores, @NonNull ConstraintLayout layoutWrapNoStores,
      @NonNull TextView txtNoStores, @NonNull TextView txtNoStoresDesc) {
    this.rootView = rootView;
    this.btnSelectStore = btnSelectStore;
    this.imgNoStores = imgNoStores;
    this.layoutWrapNoStores = layoutWrapNoStores;
    this.txtNoStores = txtNoStores;
    this.txtNoStoresDesc = txtNoStoresDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attaching gives the root no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoStoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned; a non-null
    // parent still decides the LayoutParams type.
    View root = inflater.inflate(R.layout.no_store_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoStoreViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String id;
    // Any null lookup breaks to the throw below; the return at the block's end is the only normal
    // exit.
    missingId: {
      id = "btnSelectStore";
      Button btnSelectStore = rootView.findViewById(R.id.btn_select_store);
      if (btnSelectStore == null) {
        break missingId;
      }

      id = "imgNoStores";
      // The view here must be an AppCompatImageView or a subclass, or the assignment throws
      // ClassCastException instead of the missing-view error.
      AppCompatImageView imgNoStores = rootView.findViewById(R.id.img_no_stores);
      if (imgNoStores == null) {
        break missingId;
      }

      id = "layoutWrapNoStores";
      ConstraintLayout layoutWrapNoStores = rootView.findViewById(R.id.layout_wrap_no_stores);
      if (layoutWrapNoStores == null) {
        break missingId;
      }

      id = "txtNoStores";
      TextView txtNoStores = rootView.findViewById(R.id.txt_no_stores);
      if (txtNoStores == null) {
        break missingId;
      }

      // If only txt_no_stores_desc is absent, the first four lookups succeed and the message ends
      // with "txtNoStoresDesc".
      id = "txtNoStoresDesc";
      TextView txtNoStoresDesc = rootView.findViewById(R.id.txt_no_stores_desc);
      if (txtNoStoresDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new NoStoreViewBinding((ConstraintLayout) rootView, btnSelectStore, imgNoStores,
          layoutWrapNoStores, txtNoStores, txtNoStoresDesc);
    }
    // Only reached through a break; id holds the field name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
