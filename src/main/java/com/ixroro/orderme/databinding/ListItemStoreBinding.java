/*
 * Holds typed references to twelve views inside one inflated list_item_store card: images, nested
 * containers, and the title, address, distance and Vaidya number text views. Both inflate
 * overloads end in bind. It resolves each id against the card root in a fixed order, then either
 * builds the binding or throws naming the first view not found. The binding keeps no state beyond
 * these final references.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ListItemStoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout layoutStoreItem;

  @NonNull
  public final LinearLayout layoutVaidyaNumber;

  @NonNull
  public final LinearLayout storeAddressContainer;

  @NonNull
  public final ConstraintLayout storeContainer;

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
   * Private, so instances exist only through bind, after every lookup has returned a non-null
   * view.
   */
  private ListItemStoreBinding(@NonNull CardView rootView, @NonNull FrameLayout arrowLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivThumb,
      @NonNull RelativeLayout layoutStoreItem, @NonNull LinearLayout layoutVaidyaNumber,
      @NonNull LinearLayout storeAddressContainer, @NonNull ConstraintLayout storeContainer,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreDistance,
      @NonNull TextView tvStoreTitle, @NonNull TextView tvVaidyaNumberCaption,
      @NonNull TextView tvVaidyaNumberValue) {
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
    this.ivArrow = ivArrow;
    this.ivThumb = ivThumb;
    this.layoutStoreItem = layoutStoreItem;
    this.layoutVaidyaNumber = layoutVaidyaNumber;
    this.storeAddressContainer = storeAddressContainer;
    this.storeContainer = storeContainer;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreTitle = tvStoreTitle;
    this.tvVaidyaNumberCaption = tvVaidyaNumberCaption;
    this.tvVaidyaNumberValue = tvVaidyaNumberValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the card's layout_ attributes yield no LayoutParams until some
   * container adds it with its own.
   */
  @NonNull
  public static ListItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true. The parent only supplies LayoutParams,
    // so bind receives the card itself and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.list_item_store, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missingId;
    // Ids mix styles such as arrow_layout and ivArrow, but missingId always holds the field name.
    // For example, with arrow_layout, ivArrow and ivThumb present and layout_store_item absent,
    // the message ends in "layoutStoreItem".
    missingId: {
      missingId = "arrowLayout";
      // findViewById checks rootView itself and then its descendants, so each id may sit at any
      // depth under the card.
      FrameLayout arrowLayout = rootView.findViewById(R.id.arrow_layout);
      if (arrowLayout == null) {
        break missingId;
      }

      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "ivThumb";
      ImageView ivThumb = rootView.findViewById(R.id.ivThumb);
      if (ivThumb == null) {
        break missingId;
      }

      missingId = "layoutStoreItem";
      RelativeLayout layoutStoreItem = rootView.findViewById(R.id.layout_store_item);
      if (layoutStoreItem == null) {
        break missingId;
      }

      missingId = "layoutVaidyaNumber";
      LinearLayout layoutVaidyaNumber = rootView.findViewById(R.id.layoutVaidyaNumber);
      if (layoutVaidyaNumber == null) {
        break missingId;
      }

      missingId = "storeAddressContainer";
      LinearLayout storeAddressContainer = rootView.findViewById(R.id.store_address_container);
      if (storeAddressContainer == null) {
        break missingId;
      }

      missingId = "storeContainer";
      ConstraintLayout storeContainer = rootView.findViewById(R.id.store_container);
      if (storeContainer == null) {
        break missingId;
      }

      missingId = "tvStoreAddress";
      TextView tvStoreAddress = rootView.findViewById(R.id.tvStoreAddress);
      if (tvStoreAddress == null) {
        break missingId;
      }

      missingId = "tvStoreDistance";
      TextView tvStoreDistance = rootView.findViewById(R.id.tvStoreDistance);
      if (tvStoreDistance == null) {
        break missingId;
      }

      missingId = "tvStoreTitle";
      TextView tvStoreTitle = rootView.findViewById(R.id.tvStoreTitle);
      if (tvStoreTitle == null) {
        break missingId;
      }

      missingId = "tvVaidyaNumberCaption";
      TextView tvVaidyaNumberCaption = rootView.findViewById(R.id.tvVaidyaNumberCaption);
      if (tvVaidyaNumberCaption == null) {
        break missingId;
      }

      missingId = "tvVaidyaNumberValue";
      TextView tvVaidyaNumberValue = rootView.findViewById(R.id.tvVaidyaNumberValue);
      if (tvVaidyaNumberValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The CardView cast comes last, so a missing
      // child is reported before a wrong root type.
      return new ListItemStoreBinding((CardView) rootView, arrowLayout, ivArrow, ivThumb,
          layoutStoreItem, layoutVaidyaNumber, storeAddressContainer, storeContainer, tvStoreAddress,
          tvStoreDistance, tvStoreTitle, tvVaidyaNumberCaption, tvVaidyaNumberValue);
    }
    // Reachable only through a break, so missingId is always assigned before it is concatenated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
