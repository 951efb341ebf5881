/*
 * Turns an error response body into an ErrorModel by parsing its JSON with Gson and logging the
 * raw text. Every path returns a non-null ErrorModel, empty if the body is null or cannot be
 * parsed.
 */
package com.valdelix.orderme.hms.api;

import android.util.Log;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

public class ErrorUtils {

    public static ErrorModel parseError(ResponseBody responseBody){
        ErrorModel error = null;
        try {
            if(responseBody != null) {
                // OkHttp lets a body be read only once, so st is the only copy.
                String st = responseBody.string();
                error = new Gson().fromJson(st, ErrorModel.class);
                Log.e("error-body", "" + st);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(error==null){
                error = new ErrorModel();
            }
        }

        if(error == null){
            error = new ErrorModel();
        }
        return error;
    }
}
