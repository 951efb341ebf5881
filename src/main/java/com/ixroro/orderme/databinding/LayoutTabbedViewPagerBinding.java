/*
 * Binds the layout_tabbed_view_pager layout, exposing its LinearLayout root plus a TabLayout, a
 * ViewPager and an inner LinearLayout container as final fields. inflate builds the tree and
 * delegates to bind. bind checks the three ids in field order, throws a NullPointerException
 * naming the first missing field, and otherwise hands the views and the cast root to the private
 * constructor.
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

public final class LayoutTabbedViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabbedTabLayout;

  @NonNull
  public final ViewPager tabbedViewPager;

  @NonNull
  public final LinearLayout viewPagerContainer;

  private LayoutTabbedViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabbedTabLayout, @NonNull ViewPager tabbedViewPager,
      @NonNull LinearLayout viewPagerContainer) {
    this.rootView = rootView;
    this.tabbedTabLayout = tabbedTabLayout;
    this.tabbedViewPager = tabbedViewPager;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabbedViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabbedViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the addView below attaches
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tabbed_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabbedViewPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingName;
    missingId: {
      missingName = "tabbedTabLayout";
      id = R.id.tabbed_tab_layout;
      TabLayout tabbedTabLayout = rootView.findViewById(id);
      if (tabbedTabLayout == null) {
        break missingId;
      }

      missingName = "tabbedViewPager";
      id = R.id.tabbed_view_pager;
      // If the tab layout was found but tabbed_view_pager is absent, missingName already reads
      // tabbedViewPager when the block is left, so the message names the pager.
      ViewPager tabbedViewPager = rootView.findViewById(id);
      if (tabbedViewPager == null) {
        break missingId;
      }

      missingName = "viewPagerContainer";
      id = R.id.view_pager_container;
      LinearLayout viewPagerContainer = rootView.findViewById(id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutTabbedViewPagerBinding((LinearLayout) rootView, tabbedTabLayout,
          tabbedViewPager, viewPagerContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
