/*
 * Parses the server's error JSON with a new Gson on each call. The outer errors object and its
 * three fields are read-only, and absent keys stay null or 0.
 */
package com.evtato.ecomm.platformutil.network.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

/**
 * Error body of the server: {"errors":{"errorCode":5038,"errorMessage":"...","detailedMsg":"..."}}.
 */
public class ErrorBean extends BaseBean {

    @SerializedName("errors")
    @Expose
    private Errors errors;

    public Errors getErrors() {
        return errors;
    }

    /**
     * Null for a null or empty body and for a body that is not this JSON.
     */
    public static ErrorBean parserServerError(String rawResponse) {
        if (TextUtils.isEmpty(rawResponse)) {
            return null;
        }
        try {
            // Valid JSON of another shape still parses, giving an ErrorBean whose errors is null,
            // so callers must also check getErrors.
            return new Gson().fromJson(rawResponse, ErrorBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static class Errors extends BaseBean {

        @SerializedName("errorCode")
        @Expose
        private int errorCode;
        @SerializedName("errorMessage")
        @Expose
        private String errorMessage;
        @SerializedName("detailedMsg")
        @Expose
        private String detailedMsg;

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getDetailedMsg() {
            return detailedMsg;
        }
    }
}
