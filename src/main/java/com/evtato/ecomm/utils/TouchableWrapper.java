/*
 * A FrameLayout that observes touches on its whole area: onInterceptTouchEvent runs before
 * children get each event, reports down and up to an optional listener, and returns the superclass
 * result. Because of that, children still receive and handle the gesture as usual. Each intercept
 * call is logged.
 */
package com.evtato.ecomm.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.evtato.ecomm.platformutil.logger.Logger;

public class TouchableWrapper extends FrameLayout {

    public interface OnTouchListener {
        void onTouchDown();
        void onTouchUp();
    }

    private OnTouchListener touchListener;
    public void setTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    public TouchableWrapper(Context context) {
        super(context);
    }

    public TouchableWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchableWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.info("TouchableWrapper", "onInterceptTouchEvent");
        // Only ACTION_DOWN and ACTION_UP call the listener; moves, cancels and multi-pointer
        // actions pass through silently. If a child calls requestDisallowInterceptTouchEvent,
        // later events including the up bypass this method, so onTouchUp may not fire.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null) {
                    touchListener.onTouchUp();
                }
                break;
        }
        // Returning the default result keeps this wrapper an observer rather than taking the
        // gesture from its children.
        return super.onInterceptTouchEvent(ev);
    }
}
