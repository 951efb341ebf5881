/*
 * Renders a vertical, collapsible timeline from a list of TimeLineEntity objects. setTimeLine
 * stores the list and rebuilds everything: old child views are removed and one inflated row per
 * entity goes into a new vertical LinearLayout. Each row gets a header with title and date, detail
 * rows beneath it, and a TimelineIndicator given the entity's position and stage. Rows whose
 * detail container has children get a click toggle between the static expand and collapse
 * animations, which resize the container and rotate an arrow. The layoutInflater field is set in
 * updateTimeLine and used by the row-building methods, so they only run inside that pass.
 */
package com.evtato.ecomm.ui.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixroro.orderme.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class IALTimeLineView extends FrameLayout {

    /**
     * Kept by reference from setTimeLine and walked in list order by updateTimeLine.
     */
    ArrayList<TimeLineEntity> timeLineEntities;
    /**
     * Created from the view's context at the start of each updateTimeLine pass and reused for
     * every inflation in that pass.
     */
    private LayoutInflater layoutInflater;

    public IALTimeLineView(Context context) {
        super(context);
    }

    public IALTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IALTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IALTimeLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Replaces the whole timeline; calling it again discards all earlier rows, including any
     * expanded or collapsed state, and builds fresh ones.
     */
    public void setTimeLine(ArrayList<TimeLineEntity> timeLineEntities) {
        this.timeLineEntities = timeLineEntities;
        updateTimeLine();
    }

    private void updateTimeLine() {
        // Clears the previous wrapper so repeated calls do not stack timelines on top of each
        // other.
        this.removeAllViews();
        layoutInflater = LayoutInflater.from(getContext());
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Each row is inserted at index 0, so the last entity ends up on top: for entities A, B, C
        // the column reads C, B, A from top to bottom.
        for (TimeLineEntity timeLineEntity : timeLineEntities) {
            addTimeLineEntityView(timeLineEntity, linearLayout);
        }
        addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addTimeLineEntityView(TimeLineEntity timeLineEntity, LinearLayout timeLineLayout) {
        // Inflated with no parent, so the layout params passed when it is added to the column
        // decide its size.
        ConstraintLayout entityLayout = (ConstraintLayout) layoutInflater.inflate(R.layout.timeline_entity_layout, null);

        final TimelineIndicator timelineIndicator = entityLayout.findViewById(R.id.stage_indicator);
        final ConstraintLayout header = entityLayout.findViewById(R.id.event_header);
        final LinearLayout timeLineDetailLayout = entityLayout.findViewById(R.id.event_detail_container);

        // Details are added before setClickHandler runs, because that method decides clickability
        // from the detail container's child count.
        addHeaderView(timeLineEntity.getHeader(), header);
        addChildView(timeLineEntity.getTimeEvents(), timeLineDetailLayout);
        timelineIndicator.setEventPosition(timeLineEntity.getEventPosition());
        timelineIndicator.setStage(timeLineEntity.getStage());
        this.setClickHandler(header, timeLineDetailLayout);
        timeLineLayout.addView(entityLayout, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The header shows the entry's display name and its date only, without clock time.
     */
    private void addHeaderView(TimeLineEntry timeLineHeader, ConstraintLayout header) {
        TextView headerTitle = header.findViewById(R.id.header_title);
        TextView headerTime = header.findViewById(R.id.header_time);

        headerTitle.setText(timeLineHeader.getEventDisplayNem());
        headerTime.setText(getFormatedDate(timeLineHeader));
    }

    /**
     * Rows with no detail children get a hidden arrow, a title at 80% opacity in the history date
     * colour, and no listener; other rows get a visible arrow and a toggle that chooses collapse
     * or expand from the container's current visibility.
     */
    private void setClickHandler(ConstraintLayout header, LinearLayout timeLineDetailLayout) {
        final ImageView indicatorArrow = header.findViewById(R.id.indicator_arrow);
        if (timeLineDetailLayout.getChildCount() == 0) {
            indicatorArrow.setVisibility(View.GONE);
            TextView headerTitle = header.findViewById(R.id.header_title);
            headerTitle.setTextColor(getContext().getResources().getColor(R.color.my_order_history_date_color));
            headerTitle.setAlpha(0.8f);
        } else {
            indicatorArrow.setVisibility(View.VISIBLE);
            header.setClickable(true);
            header.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeLineDetailLayout.getVisibility() == View.VISIBLE) {
                        IALTimeLineView.collapse(timeLineDetailLayout, indicatorArrow);
                    } else {
                        IALTimeLineView.expand(timeLineDetailLayout, indicatorArrow);
                    }
                }
            });
        }
    }

    /**
     * A null list leaves the container empty, which setClickHandler then treats as a row without
     * details; items are inserted at index 0, so the last one in the list appears on top.
     */
    private void addChildView(ArrayList<TimeLineEntry> timeLineChildList, LinearLayout timeLineDetailLayout) {
        if (timeLineChildList != null)
            for (TimeLineEntry timeLineChild : timeLineChildList) {
                LinearLayout detailItemView = (LinearLayout) layoutInflater.inflate(R.layout.timeline_detail_item, null);
                TextView detailTitle = detailItemView.findViewById(R.id.detail_title);
                TextView detailTime = detailItemView.findViewById(R.id.detail_time);

                detailTitle.setText(timeLineChild.getEventDisplayNem());
                detailTime.setText(getFormatedDateWithTime(timeLineChild));
                timeLineDetailLayout.addView(detailItemView, 0);
            }
    }

    /**
     * Pattern gives abbreviated weekday, two-digit day, full month name, year, then a 12-hour
     * clock time with AM/PM marker, in the default locale; a null entry or null date yields an
     * empty string.
     */
    private String getFormatedDateWithTime(TimeLineEntry timeLineChild) {
        String dateStr = "";
        if (timeLineChild != null && timeLineChild.getDate() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMMM yyyy - hh:mm aaa");
            dateStr = sdf.format(timeLineChild.getDate());
        }
        return dateStr;
    }

    /**
     * Same as getFormatedDateWithTime but without the time part, used for header rows.
     */
    private String getFormatedDate(TimeLineEntry timeLineHeader) {
        String dateStr = "";
        if (timeLineHeader != null && timeLineHeader.getDate() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMMM yyyy");
            dateStr = sdf.format(timeLineHeader.getDate());
        }
        return dateStr;
    }


    /**
     * Measures the view at its parent's exact width with unbounded height to learn its full
     * natural height, then animates the layout height from almost nothing up to that value.
     */
    public static void expand(View view, ImageView indicatorArrow) {
        int width = ((View) view.getParent()).getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Shrinks the view to one pixel before making it visible, so the first frame starts closed
        // rather than at full size.
        view.getLayoutParams().height = 1;

        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height returns to WRAP_CONTENT so later content changes
                // still resize the view, and the arrow settles at 180 degrees; before that the
                // height grows with interpolated time while the arrow turns from 0 toward -180,
                // which looks the same as 180.
                if (interpolatedTime == 1) {
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    indicatorArrow.setRotation(180);
                } else {
                    view.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                    indicatorArrow.setRotation(-180 * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    /**
     * Shrinks from the last measured height to zero and then hides the view; the arrow turns from
     * 180 toward 360 and is reset to 0, the same visual angle.
     */
    public static void collapse(View view, ImageView indicatorArrow) {
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame only hides the view; the height left by the last partial frame
                // stays until expand sets it again.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    indicatorArrow.setRotation(0);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                    indicatorArrow.setRotation(180 + 180 * interpolatedTime);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        // Collapse speed of 1dp/ms
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }
}
