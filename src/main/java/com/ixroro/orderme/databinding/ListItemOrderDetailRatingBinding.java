/*
 * Binds the list_item_order_detail_rating layout: a ConstraintLayout root, a nested
 * ConstraintLayout, like and dislike check boxes with their caption text views, and a criteria
 * caption. inflate builds the tree and delegates to bind. bind checks the six ids in field order,
 * throws naming the first missing one, and otherwise passes them to the private constructor. The
 * two check boxes are separate views with no link between them in this class, so any rule that
 * only one may be checked is left to callers.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ListItemOrderDetailRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionDislike;

  @NonNull
  public final TextView captionLike;

  @NonNull
  public final CheckBox chkDislike;

  @NonNull
  public final CheckBox chkLike;

  /**
   * Found by id under the root, but findViewById also matches the root itself. This may therefore
   * be the same object as rootView if the root carries layout_order_rating.
   */
  @NonNull
  public final ConstraintLayout layoutOrderRating;

  @NonNull
  public final TextView ratingCriteriaCaption;

  private ListItemOrderDetailRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionDislike, @NonNull TextView captionLike,
      @NonNull CheckBox chkDislike, @NonNull CheckBox chkLike,
      @NonNull ConstraintLayout layoutOrderRating, @NonNull TextView ratingCriteriaCaption) {
    this.rootView = rootView;
    this.captionDislike = captionDislike;
    this.captionLike = captionLike;
    this.chkDislike = chkDislike;
    this.chkLike = chkLike;
    this.layoutOrderRating = layoutOrderRating;
    this.ratingCriteriaCaption = ratingCriteriaCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderDetailRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderDetailRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the addView below attaches
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_order_detail_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderDetailRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingName;
    missingId: {
      missingName = "captionDislike";
      id = R.id.caption_dislike;
      TextView captionDislike = rootView.findViewById(id);
      if (captionDislike == null) {
        break missingId;
      }

      missingName = "captionLike";
      id = R.id.caption_like;
      TextView captionLike = rootView.findViewById(id);
      if (captionLike == null) {
        break missingId;
      }

      missingName = "chkDislike";
      id = R.id.chk_dislike;
      // Assigned to a CheckBox variable, so a view of another class under chk_dislike causes a
      // ClassCastException rather than the missing-view exception.
      CheckBox chkDislike = rootView.findViewById(id);
      if (chkDislike == null) {
        break missingId;
      }

      missingName = "chkLike";
      id = R.id.chk_like;
      CheckBox chkLike = rootView.findViewById(id);
      if (chkLike == null) {
        break missingId;
      }

      missingName = "layoutOrderRating";
      id = R.id.layout_order_rating;
      ConstraintLayout layoutOrderRating = rootView.findViewById(id);
      if (layoutOrderRating == null) {
        break missingId;
      }

      missingName = "ratingCriteriaCaption";
      id = R.id.rating_criteria_caption;
      TextView ratingCriteriaCaption = rootView.findViewById(id);
      if (ratingCriteriaCaption == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound tree's top view is a
      // ConstraintLayout.
      return new ListItemOrderDetailRatingBinding((ConstraintLayout) rootView, captionDislike,
          captionLike, chkDislike, chkLike, layoutOrderRating, ratingCriteriaCaption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
