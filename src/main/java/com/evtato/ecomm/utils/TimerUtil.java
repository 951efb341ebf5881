/*
 * Holds one app-wide countdown in static fields: startTimer cancels any running timer, stores the
 * listener and starts an Android CountDownTimer whose callbacks record the remaining time in
 * millisLeft before forwarding it. resetTimer cancels the timer and clears the listener and
 * remaining time, so getMillisLeft reads 0 until the next tick. getInstance lazily creates an
 * instance, but all timer state is static and shared across instances.
 */
package com.evtato.ecomm.utils;

import android.os.CountDownTimer;

public class TimerUtil {

    private static final String TAG = "TimerUtil";

    private static TimerUtil timerUtil;
    private static CountDownTimer timer;
    private static TickListener tickListener;
    private static long millisLeft;

    public interface TickListener {
        void onTick(long millisUntilFinished);
        void onTimerFinish();
    }

    public static TimerUtil getInstance() {
        if (timerUtil == null) {
            timerUtil = new TimerUtil();
        }
        return timerUtil;
    }

    public static void startTimer(TickListener tickListenerIn, long timeToStartFrom, long interval) {
        // Resetting first cancels any earlier timer so its ticks cannot reach the new listener or
        // overwrite millisLeft.
        resetTimer();
        tickListener = tickListenerIn;
        timer = new CountDownTimer(timeToStartFrom, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stored before notifying so a listener calling getMillisLeft sees the same value
                // it is passed.
                millisLeft = millisUntilFinished;
                if (tickListener != null) {
                    tickListener.onTick(millisLeft);
                }
            }
            @Override
            public void onFinish() {
                millisLeft = 0;
                if (tickListener != null) {
                    tickListener.onTimerFinish();
                }
            }
        }.start();
    }

    public static void resetTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // Clearing the listener means the null checks in the callbacks drop any event that still
        // arrives.
        tickListener = null;
        millisLeft = 0;
    }

    public static long getMillisLeft() {
        return millisLeft;
    }
}
