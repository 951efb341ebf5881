/*
 * Binds the layout_cart_modification layout, a LinearLayout root holding a decrease button, an
 * increase button and a count text, so callers reach them as typed fields. inflate builds the tree
 * and hands it to bind. bind looks up the three children by ID in order and throws a
 * NullPointerException naming the first one it cannot find. Only when all three exist does it call
 * the private constructor.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class LayoutCartModificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDecreaseCount;

  @NonNull
  public final Button btnIncreaseCount;

  @NonNull
  public final TextView count;

  private LayoutCartModificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDecreaseCount, @NonNull Button btnIncreaseCount, @NonNull TextView count) {
    this.rootView = rootView;
    this.btnDecreaseCount = btnDecreaseCount;
    this.btnIncreaseCount = btnIncreaseCount;
    this.count = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartModificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartModificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; attaching is done manually below so bind gets
    // the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.layout_cart_modification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartModificationBinding bind(@NonNull View rootView) {
    // The first missing view records its ID and breaks out to the exception below.
    @NonNull String missingId;
    missingId:
    {
      Button btnDecreaseCount = (Button) rootView.findViewById(R.id.btn_decrease_count);
      if (btnDecreaseCount == null) {
        missingId = "btnDecreaseCount";
        break missingId;
      }

      Button btnIncreaseCount = (Button) rootView.findViewById(R.id.btn_increase_count);
      if (btnIncreaseCount == null) {
        missingId = "btnIncreaseCount";
        break missingId;
      }

      // Field and resource names coincide here, so a missing view yields "Missing required view
      // with ID: count".
      TextView count = (TextView) rootView.findViewById(R.id.count);
      if (count == null) {
        missingId = "count";
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutCartModificationBinding((LinearLayout) rootView, btnDecreaseCount,
          btnIncreaseCount, count);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
