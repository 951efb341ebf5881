/*
 * Wraps a layout that pairs a TabLayout with a ViewPager under a LinearLayout root. inflate reads
 * the layout resource and passes the root to bind. bind resolves the tab layout, the pager and a
 * LinearLayout container by id, failing on the first one not found. Linking the tabs to the pager
 * is not done here.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixroro.orderme.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutDottedViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout dottedTabLayout;

  @NonNull
  public final ViewPager dottedViewPager;

  /**
   * Found by the view_pager_container id. If the root LinearLayout carries that id, findViewById
   * returns the root itself, so this field and rootView are then the same view.
   */
  @NonNull
  public final LinearLayout viewPagerContainer;

  private LayoutDottedViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout dottedTabLayout, @NonNull ViewPager dottedViewPager,
      @NonNull LinearLayout viewPagerContainer) {
    this.rootView = rootView;
    this.dottedTabLayout = dottedTabLayout;
    this.dottedViewPager = dottedViewPager;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDottedViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root's layout params from
    // the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDottedViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses the parent only for layout params. The check below decides
    // whether the root is added.
    View root = inflater.inflate(R.layout.layout_dotted_view_pager, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDottedViewPagerBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // The labeled block lets any failed lookup skip the return and reach the throw with missingId
    // naming the missing view.
    missingId: {
      missingId = "dottedTabLayout";
      TabLayout dottedTabLayout = rootView.findViewById(R.id.dotted_tab_layout);
      if (dottedTabLayout == null) {
        break missingId;
      }

      missingId = "dottedViewPager";
      ViewPager dottedViewPager = rootView.findViewById(R.id.dotted_view_pager);
      if (dottedViewPager == null) {
        break missingId;
      }

      missingId = "viewPagerContainer";
      LinearLayout viewPagerContainer = rootView.findViewById(R.id.view_pager_container);
      if (viewPagerContainer == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutDottedViewPagerBinding((LinearLayout) rootView, dottedTabLayout,
          dottedViewPager, viewPagerContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
