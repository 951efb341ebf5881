/*
 * Turns raw touches on one view into single taps and four-way swipes, reported to a listener
 * together with that view. onTouch feeds every event to a GestureDetector whose inner listener
 * classifies flings. A fling is tested as vertical first. It is tested as horizontal only when it
 * is not a vertical swipe and moves more sideways than up or down.
 */
package com.evtato.ecomm.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evtato.ecomm.platformutil.logger.Logger;

public class CustomGestureListener implements View.OnTouchListener {

    private final GestureDetector mGestureDetector;
    private final ICustomGestureListener mSwipeListener;
    private View mView;

    public CustomGestureListener(Context context, ICustomGestureListener swipeListener, View view) {
        mGestureDetector = new GestureDetector(context, new GestureListener());
        mSwipeListener = swipeListener;
        mView = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Because onDown always returns true, the first event of a gesture is reported as handled
        // and the rest of the gesture keeps arriving here.
        return mGestureDetector.onTouchEvent(motionEvent);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Both thresholds are raw pixels and pixels per second, not scaled for screen density.
         */
        private static final int SWIPE_THRESHOLD = 300;
        private static final int SWIPE_VELOCITY_THRESHOLD = 300;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Fires only once the detector has ruled out a double tap; double taps themselves are
            // consumed without any callback.
            Logger.info("TAG", "onSingleTapConfirmed:");
            if (mSwipeListener != null) {
                mSwipeListener.onSingleTap(mView);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Logger.info("TAG", "onLongPress:");
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // E.g. a fling with diffY 400, diffX 500 and velocityY 350 is reported as BOTTOM,
                // because the vertical test runs first even though the sideways move is larger.
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        if (mSwipeListener != null) {
                            mSwipeListener.onSwipe(CustomSwipeGesture.BOTTOM, mView);
                        }
                    } else {
                        if (mSwipeListener != null) {
                            mSwipeListener.onSwipe(CustomSwipeGesture.TOP, mView);
                        }
                    }
                } else if (isDirectionRightOrLeft(diffX, diffY) && Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        if (mSwipeListener != null) {
                            mSwipeListener.onSwipe(CustomSwipeGesture.RIGHT, mView);
                        }
                    } else {
                        if (mSwipeListener != null) {
                            Logger.info("TAG", "onLongPress:");
                            mSwipeListener.onSwipe(CustomSwipeGesture.LEFT, mView);
                        }
                    }
                } else {
                    // neither a vertical nor a horizontal swipe
                    return result;
                }
                // Reached only after one of the four directions was reported.
                result = true;
            } catch (Exception exception) {
                // Any exception leaves the result false, so the fling is reported as unhandled.
                exception.printStackTrace();
            }
            return result;
        }

        private boolean isDirectionRightOrLeft(float diffX, float diffY) {
            // Equal distances count as not horizontal.
            return Math.abs(diffX) > Math.abs(diffY);
        }
    }

    public interface ICustomGestureListener {
        public void onSwipe(CustomSwipeGesture swipeGesture, View view);

        void onSingleTap(View view);
    }

    /**
     * Direction follows screen coordinates: BOTTOM is a downward fling (positive y change) and
     * RIGHT a fling with positive x change.
     */
    public enum CustomSwipeGesture {
        TOP,
        BOTTOM,
        RIGHT,
        LEFT
    }
}
