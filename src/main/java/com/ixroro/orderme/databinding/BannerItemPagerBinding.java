/*
 * Binds a banner pager layout: a RecyclerView, a RadioGroup and a plain View, all within a
 * LinearLayout root. Both inflate overloads build the tree from the layout resource and end in
 * bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class BannerItemPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvSubBanner;

  @NonNull
  public final RadioGroup rgPageControl;

  /**
   * Typed only as View, so any widget carrying the transparentView ID satisfies the lookup.
   */
  @NonNull
  public final View transparentView;

  /**
   * Private; only bind constructs instances, after all three lookups return non-null views.
   */
  private BannerItemPagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvSubBanner, @NonNull RadioGroup rgPageControl,
      @NonNull View transparentView) {
    this.rootView = rootView;
    this.rcvSubBanner = rcvSubBanner;
    this.rgPageControl = rgPageControl;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is unattached and its layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below handles that, and a null parent with a
    // true flag throws there.
    View root = inflater.inflate(R.layout.banner_item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Checked in the order rcvSubBanner, rgPageControl, transparentView; the first null among them
    // ends the block and becomes the reported name.
    missingId: {
      missingId = "rcvSubBanner";
      RecyclerView rcvSubBanner = rootView.findViewById(R.id.rcvSubBanner);
      if (rcvSubBanner == null) {
        break missingId;
      }

      missingId = "rgPageControl";
      RadioGroup rgPageControl = rootView.findViewById(R.id.rgPageControl);
      if (rgPageControl == null) {
        break missingId;
      }

      missingId = "transparentView";
      View transparentView = rootView.findViewById(R.id.transparentView);
      if (transparentView == null) {
        break missingId;
      }

      // The cast to LinearLayout is evaluated last and only when all three children exist.
      return new BannerItemPagerBinding((LinearLayout) rootView, rcvSubBanner, rgPageControl,
          transparentView);
    }
    // missingId was assigned immediately before the failed lookup, so it is never null here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
