/*
 * Wraps the timeline_entity_layout tree, a ConstraintLayout root with two containers, two header
 * TextViews, an arrow ImageView and a TimelineIndicator. Both inflate overloads build the tree and
 * pass its root to bind. bind finds the seven children in a fixed order and calls the private
 * constructor only when every lookup returns non-null. Callers then use the final fields, and
 * getRoot returns the root typed as ConstraintLayout.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.evtato.ecomm.ui.timeline.TimelineIndicator;

public final class TimelineEntityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout eventDetailContainer;

  @NonNull
  public final ConstraintLayout eventHeader;

  @NonNull
  public final TextView headerTime;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView indicatorArrow;

  /**
   * Typed as the app's TimelineIndicator, so the view inflated under stage_indicator must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TimelineIndicator stageIndicator;

  @NonNull
  public final ConstraintLayout timeLineEntityParent;

  private TimelineEntityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout eventDetailContainer, @NonNull ConstraintLayout eventHeader,
      @NonNull TextView headerTime, @NonNull TextView headerTitle,
      @NonNull ImageView indicatorArrow, @NonNull TimelineIndicator stageIndicator,
      @NonNull ConstraintLayout timeLineEntityParent) {
    this.rootView = rootView;
    this.eventDetailContainer = eventDetailContainer;
    this.eventHeader = eventHeader;
    this.headerTime = headerTime;
    this.headerTitle = headerTitle;
    this.indicatorArrow = indicatorArrow;
    this.stageIndicator = stageIndicator;
    this.timeLineEntityParent = timeLineEntityParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineEntityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineEntityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root as the inflated view
    // itself, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.timeline_entity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineEntityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, naming it in the exception.
    int id;
    String name;
    missingId: {
      // Lookups run in field order, so with several views absent the message names the earliest,
      // starting with "eventDetailContainer".
      id = R.id.event_detail_container;
      name = "eventDetailContainer";
      LinearLayout eventDetailContainer = rootView.findViewById(id);
      if (eventDetailContainer == null) {
        break missingId;
      }

      id = R.id.event_header;
      name = "eventHeader";
      ConstraintLayout eventHeader = rootView.findViewById(id);
      if (eventHeader == null) {
        break missingId;
      }

      id = R.id.header_time;
      name = "headerTime";
      TextView headerTime = rootView.findViewById(id);
      if (headerTime == null) {
        break missingId;
      }

      id = R.id.header_title;
      name = "headerTitle";
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.indicator_arrow;
      name = "indicatorArrow";
      ImageView indicatorArrow = rootView.findViewById(id);
      if (indicatorArrow == null) {
        break missingId;
      }

      // The result is assigned to TimelineIndicator, so a plain View under this id fails with
      // ClassCastException, not the NullPointerException below.
      id = R.id.stage_indicator;
      name = "stageIndicator";
      TimelineIndicator stageIndicator = rootView.findViewById(id);
      if (stageIndicator == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, so this lookup matches if the root or
      // any descendant carries this id.
      id = R.id.time_line_entity_parent;
      name = "timeLineEntityParent";
      ConstraintLayout timeLineEntityParent = rootView.findViewById(id);
      if (timeLineEntityParent == null) {
        break missingId;
      }

      // All seven children are non-null here; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new TimelineEntityLayoutBinding((ConstraintLayout) rootView, eventDetailContainer,
          eventHeader, headerTime, headerTitle, indicatorArrow, stageIndicator,
          timeLineEntityParent);
    }
    // Reached only through a break, so name holds the field name of the lookup that returned null,
    // for example "indicatorArrow".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
