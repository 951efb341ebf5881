/*
 * Binds the fragment_home layout, rooted at a LinearLayout, to final fields for one button, two
 * relative layouts and three text views. inflate builds the tree and calls bind, which finds all
 * six ids in order. bind returns a fully populated binding or throws naming the first absent
 * field.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBookNow;

  /**
   * Typed as RelativeLayout, so the element with id ll_photo_layout must be a RelativeLayout or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPhotoLayout;

  @NonNull
  public final RelativeLayout rlBookAppointmentLayout;

  @NonNull
  public final TextView tvBookAppointment;

  @NonNull
  public final TextView tvGetCallBack;

  @NonNull
  public final TextView tvNaturalWay;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnBookNow,
      @NonNull RelativeLayout llPhotoLayout, @NonNull RelativeLayout rlBookAppointmentLayout,
      @NonNull TextView tvBookAppointment, @NonNull TextView tvGetCallBack,
      @NonNull TextView tvNaturalWay) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.llPhotoLayout = llPhotoLayout;
    this.rlBookAppointmentLayout = rlBookAppointmentLayout;
    this.tvBookAppointment = tvBookAppointment;
    this.tvGetCallBack = tvGetCallBack;
    this.tvNaturalWay = tvNaturalWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the parent passed here only shapes the root's
    // LayoutParams. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires rootView itself to be a LinearLayout, and its subtree must hold
   * all six ids.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "btnBookNow";
      Button btnBookNow = rootView.findViewById(R.id.btn_book_now);
      if (btnBookNow == null) {
        break missingId;
      }

      missingId = "llPhotoLayout";
      RelativeLayout llPhotoLayout = rootView.findViewById(R.id.ll_photo_layout);
      if (llPhotoLayout == null) {
        break missingId;
      }

      missingId = "rlBookAppointmentLayout";
      RelativeLayout rlBookAppointmentLayout = rootView.findViewById(R.id.rl_book_appointment_layout);
      if (rlBookAppointmentLayout == null) {
        break missingId;
      }

      missingId = "tvBookAppointment";
      TextView tvBookAppointment = rootView.findViewById(R.id.tv_book_appointment);
      if (tvBookAppointment == null) {
        break missingId;
      }

      missingId = "tvGetCallBack";
      TextView tvGetCallBack = rootView.findViewById(R.id.tv_get_call_back);
      if (tvGetCallBack == null) {
        break missingId;
      }

      missingId = "tvNaturalWay";
      TextView tvNaturalWay = rootView.findViewById(R.id.tv_natural_way);
      if (tvNaturalWay == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new FragmentHomeBinding((LinearLayout) rootView, btnBookNow, llPhotoLayout,
          rlBookAppointmentLayout, tvBookAppointment, tvGetCallBack, tvNaturalWay);
    }
    // Only the first missing view is named: a tree lacking both tv_get_call_back and
    // tv_natural_way reports tvGetCallBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
