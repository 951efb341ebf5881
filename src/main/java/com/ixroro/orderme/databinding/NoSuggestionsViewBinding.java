/*
 * Wraps the no_suggestions_view layout so callers reach its image, its inner container and its two
 * text views through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which can also be called directly with a view that was inflated elsewhere. bind finds each
 * child by id, and only when all four are present does it build the holder; getRoot then returns
 * the top view for the caller to place on screen.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

/**
 * Every view field is final and set once by the private constructor, so an instance always holds
 * non-null views taken from one inflated tree.
 */
public final class NoSuggestionsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgNoSuggestions;

  @NonNull
  public final ConstraintLayout layoutNoSuggestions;

  @NonNull
  public final TextView txtNoSuggestions;

  @NonNull
  public final TextView txtNoSuggestionsDesc;

  private NoSuggestionsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgNoSuggestions,
      @NonNull ConstraintLayout layoutNoSuggestions, @NonNull TextView txtNoSuggestions,
      @NonNull TextView txtNoSuggestionsDesc) {
    this.rootView = rootView;
    this.imgNoSuggestions = imgNoSuggestions;
    this.layoutNoSuggestions = layoutNoSuggestions;
    this.txtNoSuggestions = txtNoSuggestions;
    this.txtNoSuggestionsDesc = txtNoSuggestionsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSuggestionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is built without parent layout params and stays
    // detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSuggestionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params here and
    // attaching is done by the explicit addView below; attachToParent true with a null parent
    // makes that addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.no_suggestions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSuggestionsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    String missingName;
    // Lookups run in field order, and id and missingName are set before each one, so a break
    // leaves them naming the first absent view; if img_no_suggestions exists but
    // layout_no_suggestions does not, the exception ends with layoutNoSuggestions.
    missingId: {
      id = R.id.img_no_suggestions;
      missingName = "imgNoSuggestions";
      AppCompatImageView imgNoSuggestions = rootView.findViewById(id);
      if (imgNoSuggestions == null) {
        break missingId;
      }

      id = R.id.layout_no_suggestions;
      missingName = "layoutNoSuggestions";
      ConstraintLayout layoutNoSuggestions = rootView.findViewById(id);
      if (layoutNoSuggestions == null) {
        break missingId;
      }

      id = R.id.txt_no_suggestions;
      missingName = "txtNoSuggestions";
      TextView txtNoSuggestions = rootView.findViewById(id);
      if (txtNoSuggestions == null) {
        break missingId;
      }

      id = R.id.txt_no_suggestions_desc;
      missingName = "txtNoSuggestionsDesc";
      TextView txtNoSuggestionsDesc = rootView.findViewById(id);
      if (txtNoSuggestionsDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child id was found.
      return new NoSuggestionsViewBinding((ConstraintLayout) rootView, imgNoSuggestions,
          layoutNoSuggestions, txtNoSuggestions, txtNoSuggestionsDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
