/*
 * Collects typed references to the views of the activity_support layout: a toolbar, two
 * ConstraintLayout containers, a LinearLayout and several text views. inflate produces the view
 * tree and defers to bind. bind looks up ten IDs under the root in a fixed order and constructs
 * the binding only when every lookup succeeds; otherwise it throws with the missing view's field
 * name.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind requires it to be a ConstraintLayout, as are
   * supportContainer and titleContainer, which are looked up below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout supportContainer;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final Toolbar toolbarSupport;

  @NonNull
  public final TextView tvSupportDesc1;

  @NonNull
  public final LinearLayout tvSupportDesc2Container;

  @NonNull
  public final TextView tvSupportDesc3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToll1;

  @NonNull
  public final TextView tvTollEmail;

  @NonNull
  public final TextView tvTollNo2;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout supportContainer, @NonNull ConstraintLayout titleContainer,
      @NonNull Toolbar toolbarSupport, @NonNull TextView tvSupportDesc1,
      @NonNull LinearLayout tvSupportDesc2Container, @NonNull TextView tvSupportDesc3,
      @NonNull TextView tvTitle, @NonNull TextView tvToll1, @NonNull TextView tvTollEmail,
      @NonNull TextView tvTollNo2) {
    this.rootView = rootView;
    this.supportContainer = supportContainer;
    this.titleContainer = titleContainer;
    this.toolbarSupport = toolbarSupport;
    this.tvSupportDesc1 = tvSupportDesc1;
    this.tvSupportDesc2Container = tvSupportDesc2Container;
    this.tvSupportDesc3 = tvSupportDesc3;
    this.tvTitle = tvTitle;
    this.tvToll1 = tvToll1;
    this.tvTollEmail = tvTollEmail;
    this.tvTollNo2 = tvTollNo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned binding's root is detached and its layout_
    // attributes have no parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind expects; parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // Attaching happens here instead, and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each lookup overwrites id and missingName first, so the values left at a break always
    // describe the view that failed. For instance, a missing tv_toll_1 leaves missingName as
    // tvToll1 after seven views were found, and tvTollEmail and tvTollNo2 are not searched.
    missingId: {
      id = R.id.support_container;
      missingName = "supportContainer";
      ConstraintLayout supportContainer = rootView.findViewById(id);
      if (supportContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingName = "titleContainer";
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_support;
      missingName = "toolbarSupport";
      Toolbar toolbarSupport = rootView.findViewById(id);
      if (toolbarSupport == null) {
        break missingId;
      }

      id = R.id.tv_support_desc1;
      missingName = "tvSupportDesc1";
      TextView tvSupportDesc1 = rootView.findViewById(id);
      if (tvSupportDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_support_desc2_container;
      missingName = "tvSupportDesc2Container";
      // The view under tv_support_desc2_container must be a LinearLayout, since the generic
      // findViewById casts it to that type on assignment.
      LinearLayout tvSupportDesc2Container = rootView.findViewById(id);
      if (tvSupportDesc2Container == null) {
        break missingId;
      }

      id = R.id.tv_support_desc3;
      missingName = "tvSupportDesc3";
      TextView tvSupportDesc3 = rootView.findViewById(id);
      if (tvSupportDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toll_1;
      missingName = "tvToll1";
      TextView tvToll1 = rootView.findViewById(id);
      if (tvToll1 == null) {
        break missingId;
      }

      id = R.id.tv_toll_email;
      missingName = "tvTollEmail";
      TextView tvTollEmail = rootView.findViewById(id);
      if (tvTollEmail == null) {
        break missingId;
      }

      id = R.id.tv_toll_no_2;
      missingName = "tvTollNo2";
      TextView tvTollNo2 = rootView.findViewById(id);
      if (tvTollNo2 == null) {
        break missingId;
      }

      return new ActivitySupportBinding((ConstraintLayout) rootView, supportContainer,
          titleContainer, toolbarSupport, tvSupportDesc1, tvSupportDesc2Container, tvSupportDesc3,
          tvTitle, tvToll1, tvTollEmail, tvTollNo2);
    }
    // Thrown only when a lookup returns null, with a message like "Missing required view with ID:
    // tvToll1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
