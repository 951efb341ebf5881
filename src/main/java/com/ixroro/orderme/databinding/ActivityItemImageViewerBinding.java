/*
 * Gives the item image viewer screen typed access to its toolbar, back button, scroll gallery view
 * and product name label. Callers inflate activity_item_image_viewer through one of the two
 * inflate methods, or hand an already inflated tree to bind. bind resolves the five children by id
 * and returns a holder whose fields are all non-null. If any child cannot be found, it throws a
 * NullPointerException naming the first one.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.appbar.AppBarLayout;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

/**
 * The private constructor makes bind the single path to an instance, so holding one implies every
 * lookup succeeded.
 */
public final class ActivityItemImageViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButtonToolbar;

  @NonNull
  public final AppBarLayout imageViewerAppLayout;

  @NonNull
  public final Toolbar imageViewerToolBar;

  @NonNull
  public final ScrollGalleryView scrollGalleryView;

  @NonNull
  public final TextView tvProductName;

  private ActivityItemImageViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButtonToolbar, @NonNull AppBarLayout imageViewerAppLayout,
      @NonNull Toolbar imageViewerToolBar, @NonNull ScrollGalleryView scrollGalleryView,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.backButtonToolbar = backButtonToolbar;
    this.imageViewerAppLayout = imageViewerAppLayout;
    this.imageViewerToolBar = imageViewerToolBar;
    this.scrollGalleryView = scrollGalleryView;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityItemImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive the root's layout
    // params from it, while the explicit addView below controls attachment. The parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_item_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order: backButtonToolbar, imageViewerAppLayout, imageViewerToolBar,
   * scrollGalleryView, then tvProductName. They stop at the first null, so a layout lacking both
   * the toolbar and the gallery reports only "imageViewerToolBar".
   */
  @NonNull
  public static ActivityItemImageViewerBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.back_button_toolbar;
      ImageView backButtonToolbar = rootView.findViewById(id);
      if (backButtonToolbar == null) {
        missingId = "backButtonToolbar";
        break missingId;
      }

      id = R.id.imageViewer_app_layout;
      AppBarLayout imageViewerAppLayout = rootView.findViewById(id);
      if (imageViewerAppLayout == null) {
        missingId = "imageViewerAppLayout";
        break missingId;
      }

      id = R.id.imageViewer_tool_bar;
      Toolbar imageViewerToolBar = rootView.findViewById(id);
      if (imageViewerToolBar == null) {
        missingId = "imageViewerToolBar";
        break missingId;
      }

      id = R.id.scroll_gallery_view;
      ScrollGalleryView scrollGalleryView = rootView.findViewById(id);
      if (scrollGalleryView == null) {
        missingId = "scrollGalleryView";
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        missingId = "tvProductName";
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all five lookups have already passed.
      return new ActivityItemImageViewerBinding((RelativeLayout) rootView, backButtonToolbar,
          imageViewerAppLayout, imageViewerToolBar, scrollGalleryView, tvProductName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
