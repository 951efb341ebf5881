/*
 * Static helpers that forward a tag plus either a message or a Throwable to android.util.Log at
 * error, info or debug level.
 */
package com.evtato.ecomm.platformutil.logger;

import android.util.Log;

public class Logger {

    private Logger(){
        //to prevent instantiation of this class
    }

    public static void error(String tag, Throwable t, String message){
        error(tag, message);
    }

    /**
     * Hands the Throwable to Log.e for its stack trace and also prints it to standard error, so
     * the trace appears twice.
     */
    public static void error(String tag, Throwable t){
        Log.e(tag, t.getMessage(), t);
        t.printStackTrace();
    }
    public static void error(String tag, String message){
        Log.e(tag, message);
    }
    public static void info(String tag, Throwable t){
        Log.i(tag, t.getMessage(), t);
    }
    public static void info(String tag, String message){
        Log.i(tag, message);
    }

    public static void debug(String tag, Throwable t){
        Log.d(tag, t.getMessage(), t);
    }
    public static void debug(String tag, String message){
        Log.d(tag, message);
    }

}
