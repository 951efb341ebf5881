/*
 * Binds the appointment layout, whose root is a FrameLayout wrapping a second FrameLayout with ID
 * frame_layout_appointment. inflate builds the tree and optionally adds it to a parent, then bind
 * resolves the child; the root and the child are distinct views held in separate fields.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivityAppointmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The inner frame, a different view from the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout frameLayoutAppointment;

  private ActivityAppointmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutAppointment) {
    this.rootView = rootView;
    this.frameLayoutAppointment = frameLayoutAppointment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appointment, parent, false);
    // addView is called only here, after inflation, so the root is added to the parent at most
    // once; attachToParent true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    String missingId;
    missingId: {
      missingId = "frameLayoutAppointment";
      FrameLayout frameLayoutAppointment = rootView.findViewById(R.id.frame_layout_appointment);
      if (frameLayoutAppointment == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, otherwise a ClassCastException is
      // thrown.
      return new ActivityAppointmentBinding((FrameLayout) rootView, frameLayoutAppointment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
