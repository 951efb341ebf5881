/*
 * Binds the order rating layout so code can read and wire its rating bar, review text field,
 * submit button, close icon, captions and list without searching the tree itself. The inflate
 * methods create the activity_order_rating hierarchy and feed its root to bind. bind resolves nine
 * required children by id, one after another, and builds the holder only when every lookup
 * succeeds. A failed lookup ends bind with a NullPointerException naming the first absent child;
 * nothing is stored beyond the final references.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

/**
 * Holding an instance guarantees all nine view fields are non-null. Only bind calls the private
 * constructor, and it abandons construction on the first null lookup.
 */
public final class ActivityOrderRatingBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout; bind gets it by casting the supplied view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final EditText editReviewEt;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button ratingSubmitButton;

  @NonNull
  public final TextView reviewCaption;

  @NonNull
  public final TextView reviewHeader;

  @NonNull
  public final TextView reviewTellMore;

  @NonNull
  public final RecyclerView rvOrderRating;

  @NonNull
  public final ImageView tvCloseCmp;

  /**
   * Plain assignment with no validation, because bind has already proven each argument non-null.
   */
  private ActivityOrderRatingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull EditText editReviewEt,
      @NonNull RatingBar ratingBar, @NonNull Button ratingSubmitButton,
      @NonNull TextView reviewCaption, @NonNull TextView reviewHeader,
      @NonNull TextView reviewTellMore, @NonNull RecyclerView rvOrderRating,
      @NonNull ImageView tvCloseCmp) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.editReviewEt = editReviewEt;
    this.ratingBar = ratingBar;
    this.ratingSubmitButton = ratingSubmitButton;
    this.reviewCaption = reviewCaption;
    this.reviewHeader = reviewHeader;
    this.reviewTellMore = reviewTellMore;
    this.rvOrderRating = rvOrderRating;
    this.tvCloseCmp = tvCloseCmp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is involved, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static ActivityOrderRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is hard-coded to false so that attaching is decided by attachToParent below. When
    // that flag is true, a null parent leads to a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_order_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with findViewById, which searches rootView and its descendants. The
   * labelled block turns the chain of null checks into one exit at the throw. For example, without
   * rv_order_rating and tv_close_cmp, the message is "Missing required view with ID:
   * rvOrderRating", since rvOrderRating is checked before tvCloseCmp.
   */
  @NonNull
  public static ActivityOrderRatingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        missingId = "bottomSheet";
        break missingId;
      }

      id = R.id.edit_review_et;
      EditText editReviewEt = rootView.findViewById(id);
      if (editReviewEt == null) {
        missingId = "editReviewEt";
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        missingId = "ratingBar";
        break missingId;
      }

      id = R.id.rating_submit_button;
      Button ratingSubmitButton = rootView.findViewById(id);
      if (ratingSubmitButton == null) {
        missingId = "ratingSubmitButton";
        break missingId;
      }

      id = R.id.review_caption;
      TextView reviewCaption = rootView.findViewById(id);
      if (reviewCaption == null) {
        missingId = "reviewCaption";
        break missingId;
      }

      id = R.id.review_header;
      TextView reviewHeader = rootView.findViewById(id);
      if (reviewHeader == null) {
        missingId = "reviewHeader";
        break missingId;
      }

      id = R.id.review_tell_more;
      TextView reviewTellMore = rootView.findViewById(id);
      if (reviewTellMore == null) {
        missingId = "reviewTellMore";
        break missingId;
      }

      id = R.id.rv_order_rating;
      RecyclerView rvOrderRating = rootView.findViewById(id);
      if (rvOrderRating == null) {
        missingId = "rvOrderRating";
        break missingId;
      }

      id = R.id.tv_close_cmp;
      ImageView tvCloseCmp = rootView.findViewById(id);
      if (tvCloseCmp == null) {
        missingId = "tvCloseCmp";
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; a different root type throws
      // ClassCastException at this cast.
      return new ActivityOrderRatingBinding((FrameLayout) rootView, bottomSheet, editReviewEt,
          ratingBar, ratingSubmitButton, reviewCaption, reviewHeader, reviewTellMore, rvOrderRating,
          tvCloseCmp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
