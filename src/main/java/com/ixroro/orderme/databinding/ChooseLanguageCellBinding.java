/*
 * Binds the choose_language_cell layout, a single CheckedTextView, to a typed object that exposes
 * it as text1. inflate creates the view and delegates to bind, which throws a NullPointerException
 * when the platform text1 id is absent.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ChooseLanguageCellBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private ChooseLanguageCellBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLanguageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLanguageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_language_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLanguageCellBinding bind(@NonNull View rootView) {
    // Looks up the platform id android.R.id.text1 rather than an app id. Because findViewById also
    // matches the view it is called on, text1 may be the root itself.
    CheckedTextView text1 = rootView.findViewById(android.R.id.text1);
    if (text1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("text1"));
    }

    return new ChooseLanguageCellBinding((CheckedTextView) rootView, text1);
  }
}
