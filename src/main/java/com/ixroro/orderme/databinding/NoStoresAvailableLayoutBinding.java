/*
 * Wraps no_stores_available_layout, a RelativeLayout root holding a single Button, which is
 * exposed as a final field. inflate passes the inflated root to bind. bind builds the binding when
 * the button is found and otherwise throws a NullPointerException naming the field.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class NoStoresAvailableLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNoStoresAvailableChangeLocation;

  /**
   * Private; bind is the only caller, and it calls this only after the button lookup has returned
   * non-null.
   */
  private NoStoresAvailableLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNoStoresAvailableChangeLocation) {
    this.rootView = rootView;
    this.btnNoStoresAvailableChangeLocation = btnNoStoresAvailableChangeLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoStoresAvailableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted to LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoStoresAvailableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the RelativeLayout root itself is returned; a given parent
    // only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.no_stores_available_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoStoresAvailableLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String id;
    // With one lookup there is a single break, so id always reads
    // "btnNoStoresAvailableChangeLocation" when the throw is reached.
    missingId: {
      id = "btnNoStoresAvailableChangeLocation";
      Button btnNoStoresAvailableChangeLocation =
          rootView.findViewById(R.id.btnNoStoresAvailableChangeLocation);
      if (btnNoStoresAvailableChangeLocation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new NoStoresAvailableLayoutBinding((RelativeLayout) rootView,
          btnNoStoresAvailableChangeLocation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
