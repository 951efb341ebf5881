/*
 * Gives the policies screen typed access to its seven child views through final fields, so callers
 * avoid repeated lookups. Both inflate methods build the tree from R.layout.activity_policies and
 * pass it to bind. bind looks up each child by ID and constructs the object only when every child
 * is present; otherwise it throws. The root is kept private and reached through getRoot.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivityPoliciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionPolicyButton;

  @NonNull
  public final RecyclerView lvPolicies;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final Toolbar toolbarPolicies;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final WebView webViewPolicy;

  /**
   * Private, so bind is the only way to get an instance, and every argument it receives has
   * already passed its null check.
   */
  private ActivityPoliciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionPolicyButton, @NonNull RecyclerView lvPolicies,
      @NonNull ConstraintLayout titleContainer, @NonNull Toolbar toolbarPolicies,
      @NonNull TextView tvTitle, @NonNull View view, @NonNull WebView webViewPolicy) {
    this.rootView = rootView;
    this.actionPolicyButton = actionPolicyButton;
    this.lvPolicies = lvPolicies;
    this.titleContainer = titleContainer;
    this.toolbarPolicies = toolbarPolicies;
    this.tvTitle = tvTitle;
    this.view = view;
    this.webViewPolicy = webViewPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is fixed at false and attaching is done below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoliciesBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first view that is not found.
    String missingId;
    // Each step assigns missingId before calling findViewById, so a break leaves it naming the
    // view that failed. For example, if R.id.lv_policies is absent, the block exits at the second
    // check and the message reads "Missing required view with ID: lvPolicies".
    missingId: {
      missingId = "actionPolicyButton";
      Button actionPolicyButton = rootView.findViewById(R.id.action_policy_button);
      if (actionPolicyButton == null) {
        break missingId;
      }

      missingId = "lvPolicies";
      RecyclerView lvPolicies = rootView.findViewById(R.id.lv_policies);
      if (lvPolicies == null) {
        break missingId;
      }

      missingId = "titleContainer";
      ConstraintLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "toolbarPolicies";
      Toolbar toolbarPolicies = rootView.findViewById(R.id.toolbar_policies);
      if (toolbarPolicies == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      missingId = "webViewPolicy";
      WebView webViewPolicy = rootView.findViewById(R.id.web_view_policy);
      if (webViewPolicy == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, even when all children were found.
      return new ActivityPoliciesBinding((ConstraintLayout) rootView, actionPolicyButton, lvPolicies,
          titleContainer, toolbarPolicies, tvTitle, view, webViewPolicy);
    }
    // Reached only through a break, so the first missing view stops the search and later ones go
    // unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
