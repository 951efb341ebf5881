/*
 * Binds the views of the voice_search_helper_ui layout to typed final fields so callers need no
 * findViewById calls of their own. Both inflate methods end in bind, and bind can also be called
 * on a root that is already inflated. bind looks up all five child views in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so a binding only exists when
 * every view was found.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

/**
 * All fields are final and set once in the private constructor, so instances can only come from
 * bind.
 */
public final class VoiceSearchHelperUiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ImageButton ibVoiceSearchHelperSpeakButton;

  @NonNull
  public final LinearLayout speakContainer;

  @NonNull
  public final TextView tvVoiceSearchHelperError;

  @NonNull
  public final TextView tvVoiceSearchHelperString;

  private VoiceSearchHelperUiBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btClose,
      @NonNull ImageButton ibVoiceSearchHelperSpeakButton,
      @NonNull LinearLayout speakContainer, @NonNull TextView tvVoiceSearchHelperError,
      @NonNull TextView tvVoiceSearchHelperString) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.ibVoiceSearchHelperSpeakButton = ibVoiceSearchHelperSpeakButton;
    this.speakContainer = speakContainer;
    this.tvVoiceSearchHelperError = tvVoiceSearchHelperError;
    this.tvVoiceSearchHelperString = tvVoiceSearchHelperString;
  }

  /**
   * Returns the FrameLayout root; bind casts the given view to FrameLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a parent.
   */
  @NonNull
  public static VoiceSearchHelperUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the root by hand, so bind receives the layout's own
   * root rather than the parent; when attachToParent is true the parent must be non-null, or
   * addView throws.
   */
  @NonNull
  public static VoiceSearchHelperUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_search_helper_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchHelperUiBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name to report if that view is missing.
    String missingId;
    // The labeled block lets each failed lookup break out to the single throw below with missingId
    // still naming the view that was not found; only when all five are found does the return
    // inside the block run.
    missingId: {
      missingId = "btClose";
      ImageButton btClose = rootView.findViewById(R.id.btClose);
      if (btClose == null) {
        break missingId;
      }

      missingId = "ibVoiceSearchHelperSpeakButton";
      ImageButton ibVoiceSearchHelperSpeakButton = rootView.findViewById(R.id.ibVoiceSearchHelperSpeakButton);
      if (ibVoiceSearchHelperSpeakButton == null) {
        break missingId;
      }

      missingId = "speakContainer";
      LinearLayout speakContainer = rootView.findViewById(R.id.speakContainer);
      if (speakContainer == null) {
        break missingId;
      }

      missingId = "tvVoiceSearchHelperError";
      TextView tvVoiceSearchHelperError = rootView.findViewById(R.id.tvVoiceSearchHelperError);
      if (tvVoiceSearchHelperError == null) {
        break missingId;
      }

      missingId = "tvVoiceSearchHelperString";
      TextView tvVoiceSearchHelperString = rootView.findViewById(R.id.tvVoiceSearchHelperString);
      if (tvVoiceSearchHelperString == null) {
        break missingId;
      }

      // The cast assumes the top view of the layout is a FrameLayout.
      return new VoiceSearchHelperUiBinding((FrameLayout) rootView, btClose,
          ibVoiceSearchHelperSpeakButton, speakContainer, tvVoiceSearchHelperError,
          tvVoiceSearchHelperString);
    }
    // Reached only through a break; for example, if speakContainer is absent the message ends in
    // "speakContainer" and the two lookups after it are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
