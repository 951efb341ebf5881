/*
 * Wraps an inflated list_item_vertical_store layout, whose root is a RelativeLayout, and keeps
 * final references to ten child views. These include a nested ConstraintLayout and LinearLayout, a
 * plain View named seperator, and several TextViews and ImageViews. Either inflate overload ends
 * in bind, which looks up every child by resource ID in a fixed order and constructs the binding
 * only when all are found. getRoot returns the RelativeLayout that a container would display.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ListItemVerticalStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ConstraintLayout layoutStoreItem;

  @NonNull
  public final LinearLayout layoutVaidyaNumber;

  /**
   * Typed as plain View, so bind accepts any widget class under R.id.seperator and checks only
   * that it is present.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvVaidyaNumberCaption;

  @NonNull
  public final TextView tvVaidyaNumberValue;

  /**
   * Private; instances come only from bind, after all ten lookups have returned non-null views.
   */
  private ListItemVerticalStoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivThumb, @NonNull ConstraintLayout layoutStoreItem,
      @NonNull LinearLayout layoutVaidyaNumber, @NonNull View seperator,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreDistance,
      @NonNull TextView tvStoreTitle, @NonNull TextView tvVaidyaNumberCaption,
      @NonNull TextView tvVaidyaNumberValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivThumb = ivThumb;
    this.layoutStoreItem = layoutStoreItem;
    this.layoutVaidyaNumber = layoutVaidyaNumber;
    this.seperator = seperator;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreTitle = tvStoreTitle;
    this.tvVaidyaNumberCaption = tvVaidyaNumberCaption;
    this.tvVaidyaNumberValue = tvVaidyaNumberValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVerticalStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted to LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVerticalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated RelativeLayout itself, while a
    // non-null parent still decides the LayoutParams type.
    View root = inflater.inflate(R.layout.list_item_vertical_store, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVerticalStoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String id;
    // Each null lookup breaks out of this block to the throw; the return at its end is the only
    // normal exit.
    missingId: {
      id = "ivArrow";
      // The resource names mix camelCase (R.id.ivArrow) and snake_case (R.id.layout_store_item),
      // while the error message always uses the field name.
      ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = "ivThumb";
      ImageView ivThumb = rootView.findViewById(R.id.ivThumb);
      if (ivThumb == null) {
        break missingId;
      }

      // If layout_store_item is absent after ivArrow and ivThumb are found, id holds
      // "layoutStoreItem" when the break happens, and the message ends with that name.
      id = "layoutStoreItem";
      ConstraintLayout layoutStoreItem = rootView.findViewById(R.id.layout_store_item);
      if (layoutStoreItem == null) {
        break missingId;
      }

      id = "layoutVaidyaNumber";
      LinearLayout layoutVaidyaNumber = rootView.findViewById(R.id.layoutVaidyaNumber);
      if (layoutVaidyaNumber == null) {
        break missingId;
      }

      id = "seperator";
      View seperator = rootView.findViewById(R.id.seperator);
      if (seperator == null) {
        break missingId;
      }

      id = "tvStoreAddress";
      TextView tvStoreAddress = rootView.findViewById(R.id.tvStoreAddress);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = "tvStoreDistance";
      TextView tvStoreDistance = rootView.findViewById(R.id.tvStoreDistance);
      if (tvStoreDistance == null) {
        break missingId;
      }

      id = "tvStoreTitle";
      TextView tvStoreTitle = rootView.findViewById(R.id.tvStoreTitle);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = "tvVaidyaNumberCaption";
      TextView tvVaidyaNumberCaption = rootView.findViewById(R.id.tvVaidyaNumberCaption);
      if (tvVaidyaNumberCaption == null) {
        break missingId;
      }

      id = "tvVaidyaNumberValue";
      TextView tvVaidyaNumberValue = rootView.findViewById(R.id.tvVaidyaNumberValue);
      if (tvVaidyaNumberValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Otherwise it throws
      // ClassCastException even though every child was found.
      return new ListItemVerticalStoreBinding((RelativeLayout) rootView, ivArrow, ivThumb,
          layoutStoreItem, layoutVaidyaNumber, seperator, tvStoreAddress, tvStoreDistance,
          tvStoreTitle, tvVaidyaNumberCaption, tvVaidyaNumberValue);
    }
    // Only reached through a break; the message is the fixed prefix plus the last value assigned
    // to id.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
