/*
 * Binds the choose-language screen, a RelativeLayout root holding a back-button image, a continue
 * button, an app bar with its toolbar, a grid of choices and a heading text. inflate creates and
 * optionally attaches the tree, then bind resolves the six children in a fixed order, tracking the
 * name of the one currently sought. If any lookup fails, control leaves the labeled block and a
 * NullPointerException names that field; only a full set of six reaches the constructor, so no
 * public field is ever null.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButtonToolbar;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppBarLayout chooseLanguageAppBar;

  @NonNull
  public final Toolbar chooseLanguageToolBar;

  @NonNull
  public final GridView gvChooseLanguage;

  @NonNull
  public final TextView tvChooseLangHeading;

  private ActivityChooseLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButtonToolbar, @NonNull Button btnContinue,
      @NonNull AppBarLayout chooseLanguageAppBar, @NonNull Toolbar chooseLanguageToolBar,
      @NonNull GridView gvChooseLanguage, @NonNull TextView tvChooseLangHeading) {
    this.rootView = rootView;
    this.backButtonToolbar = backButtonToolbar;
    this.btnContinue = btnContinue;
    this.chooseLanguageAppBar = chooseLanguageAppBar;
    this.chooseLanguageToolBar = chooseLanguageToolBar;
    this.gvChooseLanguage = gvChooseLanguage;
    this.tvChooseLangHeading = tvChooseLangHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated RelativeLayout itself; attaching to a null
    // parent below would throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    String missingId;
    missingId: {
      // The lookup order decides which name is reported: if both the back button and the grid are
      // missing, only "backButtonToolbar" appears in the message, because the block is left before
      // the grid is searched.
      missingId = "backButtonToolbar";
      ImageView backButtonToolbar = rootView.findViewById(R.id.back_button_toolbar);
      if (backButtonToolbar == null) {
        break missingId;
      }

      missingId = "btnContinue";
      Button btnContinue = rootView.findViewById(R.id.btn_continue);
      if (btnContinue == null) {
        break missingId;
      }

      missingId = "chooseLanguageAppBar";
      AppBarLayout chooseLanguageAppBar = rootView.findViewById(R.id.chooseLanguage_appBar);
      if (chooseLanguageAppBar == null) {
        break missingId;
      }

      missingId = "chooseLanguageToolBar";
      Toolbar chooseLanguageToolBar = rootView.findViewById(R.id.chooseLanguage_tool_bar);
      if (chooseLanguageToolBar == null) {
        break missingId;
      }

      missingId = "gvChooseLanguage";
      GridView gvChooseLanguage = rootView.findViewById(R.id.gv_chooseLanguage);
      if (gvChooseLanguage == null) {
        break missingId;
      }

      missingId = "tvChooseLangHeading";
      TextView tvChooseLangHeading = rootView.findViewById(R.id.tv_choose_lang_heading);
      if (tvChooseLangHeading == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException
      // unless the root is a RelativeLayout.
      return new ActivityChooseLanguageBinding((RelativeLayout) rootView, backButtonToolbar,
          btnContinue, chooseLanguageAppBar, chooseLanguageToolBar, gvChooseLanguage,
          tvChooseLangHeading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
