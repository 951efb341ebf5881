/*
 * Draws one timeline node: a filled dot near the top of the view, with optional vertical line
 * segments above and below it on the centre line. EventPosition picks which segments are drawn,
 * and Stage picks the colours of the segments and the dot. Each of those setters recomputes its
 * flags or colours and asks for a redraw. Sizes are raw pixels: a 10 px stroke, a 20 px dot radius
 * and a 25 px offset from the top.
 */
package com.evtato.ecomm.ui.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class TimelineIndicator extends View {

    /**
     * Fully opaque ARGB colours that updateLineColor assigns to the lines and dot according to
     * stage.
     */
    public static final int greenColor = 0xFF5CB85C;
    public static final int grayColor = 0xFFDDDDDD;


    private int mStartLineColor;
    private int mEndLineColor;
    private int mIndicatorColor;

    private Paint mLinePaint;
    private Paint mCirclePaint;
    /**
     * Vertical pixel position of the dot's centre, which is also where the upper segment ends and
     * the lower one begins.
     */
    private int indicatorPaddingFromTop;

    private boolean mDrawStartLine;
    private boolean mDrawEndLine;


    /**
     * Defaults to SINGLE_NODE, so no lines are drawn before setEventPosition is called;
     * TimeLineEntity defaults to MIDDLE instead.
     */
    EventPosition eventPosition=EventPosition.SINGLE_NODE;
    Stage stage=Stage.YET_TO_REACH;


    /**
     * Only the XML-inflation constructor exists, and the paints must be created before init
     * configures them.
     */
    public TimelineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint = new Paint();
        mCirclePaint = new Paint();
        mDrawStartLine = true;
        mDrawEndLine = true;
        init();
    }


    /**
     * The colours set first are overwritten at once by updateLineColor, which turns everything
     * gray for the default YET_TO_REACH stage; the view then draws on a software layer.
     */
    private void init() {
        mStartLineColor = greenColor;
        mEndLineColor = grayColor;
        mIndicatorColor = grayColor;
        indicatorPaddingFromTop=25;
        initPaint();
        initTimeline();
        updateLineColor();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * START draws only the segment above the dot, END only the one below, MIDDLE both and
     * SINGLE_NODE neither.
     */
    private void initTimeline() {
        switch (eventPosition) {
            case START:
                mDrawStartLine = true;
                mDrawEndLine = false;
                break;
            case MIDDLE:
                mDrawStartLine = true;
                mDrawEndLine = true;
                break;
            case END:
                mDrawStartLine = false;
                mDrawEndLine = true;
                break;
            case SINGLE_NODE:
            default:
                mDrawStartLine = false;
                mDrawEndLine = false;
                break;
        }
        invalidate();
    }

    /**
     * COMPLETED makes both segments and the dot green; CURRENT keeps the upper segment gray with a
     * green lower segment and dot; YET_TO_REACH makes all of them gray. Any custom line colours
     * set earlier are replaced.
     */
    private void updateLineColor() {
        switch (stage) {
            case COMPLETED:
                mStartLineColor = greenColor;
                mEndLineColor = greenColor;
                mIndicatorColor = greenColor;
                break;

            case CURRENT:
                mStartLineColor = grayColor;
                mEndLineColor = greenColor;
                mIndicatorColor = greenColor;
                break;

            case YET_TO_REACH:
            default:
                mStartLineColor = grayColor;
                mEndLineColor = grayColor;
                mIndicatorColor = grayColor;
                break;
        }
        invalidate();
    }



    private void initPaint() {
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.TRANSPARENT);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(10);
        mLinePaint.setPathEffect(new PathEffect());
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(greenColor);
        mCirclePaint.setStyle(Paint.Style.FILL);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (mDrawStartLine) {
            mLinePaint.setColor(mStartLineColor);
            canvas.drawLine(w / 2, 0, w / 2, indicatorPaddingFromTop, mLinePaint);
        }


        if (mDrawEndLine) {
            mLinePaint.setColor(mEndLineColor);
            canvas.drawLine(w / 2, indicatorPaddingFromTop, w / 2, h, mLinePaint);
        }


        mCirclePaint.setColor(mIndicatorColor);
        canvas.drawCircle(w / 2, indicatorPaddingFromTop, 20, mCirclePaint);
    }


    public void setEventPosition(EventPosition eventPosition) {
        this.eventPosition = eventPosition;
        initTimeline();
    }

    public void setStage(Stage stage) {
        this.stage = stage;
        updateLineColor();
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * A custom colour lasts only until the next setStage, which recomputes both line colours.
     */
    public void setStartLineColor(int mStartLineColor) {
        this.mStartLineColor=mStartLineColor;
        invalidate();
    }

    public int getStartLineColor() {
        return mStartLineColor;
    }


    public void setEndLineColor(int mEndLineColor) {
        this.mEndLineColor=mEndLineColor;
        invalidate();
    }

    public int getEndLineColor() {
        return mEndLineColor;
    }


    public int getIndicatorPaddingFromTop() {
        return indicatorPaddingFromTop;
    }

    public void setIndicatorPaddingFromTop(int indicatorPaddingFromTop) {
        this.indicatorPaddingFromTop = indicatorPaddingFromTop;
    }
}
