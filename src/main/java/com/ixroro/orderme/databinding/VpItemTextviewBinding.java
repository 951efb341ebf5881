/*
 * Binds the vp_item_textview layout, whose root is a ScrollView, to typed fields for an inner
 * ScrollView and a TextView. Either inflate method inflates detached, optionally adds the root to
 * the parent, then calls bind. bind looks the two views up in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class VpItemTextviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by the id SCROLLER_ID; findViewById also checks the root itself, so this can be the same
   * object as rootView when the root carries that id.
   */
  @NonNull
  public final ScrollView SCROLLERID;

  @NonNull
  public final TextView tvDetails;

  private VpItemTextviewBinding(@NonNull ScrollView rootView, @NonNull ScrollView SCROLLERID,
      @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.SCROLLERID = SCROLLERID;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VpItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.vp_item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpItemTextviewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "SCROLLERID";
      ScrollView SCROLLERID = rootView.findViewById(R.id.SCROLLER_ID);
      if (SCROLLERID == null) {
        break missingId;
      }

      missingId = "tvDetails";
      TextView tvDetails = rootView.findViewById(R.id.tv_details);
      if (tvDetails == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView.
      return new VpItemTextviewBinding((ScrollView) rootView, SCROLLERID, tvDetails);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
