/*
 * Holds typed references to the offline_store_screen layout: a button, an error image, a
 * RelativeLayout container and two text views for an error heading and its detail. Building goes
 * from inflate to bind to the private constructor, and bind is public for views inflated by other
 * means. After that the instance only hands back what it was given, so callers set text, images or
 * click listeners on these fields and put getRoot() into their view hierarchy.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class OfflineStoreScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOfflineStore;

  @NonNull
  public final ImageView ivErrorScreen;

  @NonNull
  public final RelativeLayout layoutStoreOffline;

  @NonNull
  public final TextView tvErrorDetail;

  @NonNull
  public final TextView tvErrorHeading;

  private OfflineStoreScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOfflineStore, @NonNull ImageView ivErrorScreen,
      @NonNull RelativeLayout layoutStoreOffline, @NonNull TextView tvErrorDetail,
      @NonNull TextView tvErrorHeading) {
    this.rootView = rootView;
    this.btnOfflineStore = btnOfflineStore;
    this.ivErrorScreen = ivErrorScreen;
    this.layoutStoreOffline = layoutStoreOffline;
    this.tvErrorDetail = tvErrorDetail;
    this.tvErrorHeading = tvErrorHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineStoreScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for building the screen detached; nothing is attached until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineStoreScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that parent still provides layout params while
    // adding stays explicit; a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.offline_store_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineStoreScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    String missingName;
    // Each of the five lookups must succeed before the next runs; the first null jumps past the
    // return to the throw, with missingName still set to that view's field name.
    missingId: {
      id = R.id.btn_offline_store;
      missingName = "btnOfflineStore";
      Button btnOfflineStore = rootView.findViewById(id);
      if (btnOfflineStore == null) {
        break missingId;
      }

      id = R.id.iv_error_screen;
      missingName = "ivErrorScreen";
      ImageView ivErrorScreen = rootView.findViewById(id);
      if (ivErrorScreen == null) {
        break missingId;
      }

      id = R.id.layout_store_offline;
      missingName = "layoutStoreOffline";
      RelativeLayout layoutStoreOffline = rootView.findViewById(id);
      if (layoutStoreOffline == null) {
        break missingId;
      }

      id = R.id.tv_error_detail;
      missingName = "tvErrorDetail";
      TextView tvErrorDetail = rootView.findViewById(id);
      if (tvErrorDetail == null) {
        break missingId;
      }

      id = R.id.tv_error_heading;
      missingName = "tvErrorHeading";
      TextView tvErrorHeading = rootView.findViewById(id);
      if (tvErrorHeading == null) {
        break missingId;
      }

      // Reaching this line means all five views were found, but the cast still fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new OfflineStoreScreenBinding((RelativeLayout) rootView, btnOfflineStore,
          ivErrorScreen, layoutStoreOffline, tvErrorDetail, tvErrorHeading);
    }
    // The message carries the field name rather than the resource name, so a missing
    // tv_error_detail gives "Missing required view with ID: tvErrorDetail".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
