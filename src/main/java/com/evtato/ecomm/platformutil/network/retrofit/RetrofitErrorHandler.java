package com.evtato.ecomm.platformutil.network.retrofit;

import com.google.gson.JsonParseException;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

/**
 * Turns a failed call into a Message: a non-2xx reply through handleError, an exception through
 * handleConnectionErr.
 */
public class RetrofitErrorHandler {

    private static final String TAG = "RetrofitErrorHandler";

    /**
     * The Message keeps the HTTP status and the raw error body. When the body is the server's
     * ErrorBean, its errorCode goes to extraCode and its errorMessage to extraMessage.
     */
    public static Message handleError(Response<?> response) {
        Message message = new Message(getMessageCode(response.code()));
        message.setHttpCode(response.code());
        try {
            if (response.errorBody() != null) {
                String rawResponse = response.errorBody().string();
                message.setRawResponse(rawResponse);
                ErrorBean errorBean = ErrorBean.parserServerError(rawResponse);
                if (errorBean != null && errorBean.getErrors() != null) {
                    message.setExtraCode(errorBean.getErrors().getErrorCode());
                    message.setExtraMessage(errorBean.getErrors().getErrorMessage());
                }
            }
        } catch (IOException e) {
            Logger.error(TAG, "error body not readable::" + e.getMessage());
        }
        return message;
    }

    /**
     * An ordinary 4xx is no global error, so the screen that made the call handles it.
     */
    private static Message.MessageCode getMessageCode(int httpCode) {
        switch (httpCode) {
            case 401:
            case 403:
                return Message.MessageCode.not_authorized;
            case 500:
                return Message.MessageCode.internal_server_error;
            case 502:
                return Message.MessageCode.server_broken;
            case 503:
                return Message.MessageCode.service_unavailable;
            case 504:
                return Message.MessageCode.conn_time_out_error;
            default:
                return httpCode >= 500 ? Message.MessageCode.internal_server_error
                        : Message.MessageCode.unknown_server_error;
        }
    }

    /**
     * Transport failures give the global connection codes. An empty or unreadable body gives
     * data_error, and anything else (a request that could not be built) unable_to_make_request.
     */
    public static Message handleConnectionErr(Throwable t) {
        Logger.error(TAG, "request failed::" + t);
        if (t instanceof SocketTimeoutException) {
            return new Message(Message.MessageCode.conn_time_out_error);
        } else if (t instanceof ConnectException || t instanceof NoRouteToHostException) {
            return new Message(Message.MessageCode.network_error);
        } else if (t instanceof UnknownHostException) {
            return new Message(Message.MessageCode.server_not_found);
        } else if (t instanceof EOFException || t instanceof JsonParseException) {
            return new Message(Message.MessageCode.data_error);
        } else if (t instanceof IOException) {
            return new Message(Message.MessageCode.connection_error);
        }
        return new Message(Message.MessageCode.unable_to_make_request);
    }
}
