package com.evtato.ecomm.platformutil.network.retrofit;

import com.evtato.ecomm.beans.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a failed auth call to the codes the sign-in and sign-up screens branch on. The server names
 * the auth error in errors.errorMessage of its error body, e.g. "user_exists".
 */
public final class AuthErrorHandler {

    private static Map<String, Message.MessageCode> errorMap = new HashMap<>();

    static {
        addAuthError(Message.MessageCode.user_exists);
        addAuthError(Message.MessageCode.user_not_confirmed);
        addAuthError(Message.MessageCode.user_not_found);
        addAuthError(Message.MessageCode.code_mismatch);
        addAuthError(Message.MessageCode.expired_code);
        addAuthError(Message.MessageCode.session_expired);
        addAuthError(Message.MessageCode.limit_exceed);
        addAuthError(Message.MessageCode.invalid_user);
        addAuthError(Message.MessageCode.invalid_param);
        addAuthError(Message.MessageCode.not_authorized);
    }

    private static void addAuthError(Message.MessageCode code) {
        errorMap.put(code.name(), code);
    }

    /**
     * Global errors and messages made on the device (no HTTP status) come back unchanged. A server
     * error gets the auth code named in its body, or unknown_auth_error.
     */
    public static Message parseAuthError(Message localMessage) {
        if (localMessage == null) {
            return new Message(Message.MessageCode.unknown_auth_error);
        }
        if (localMessage.isGlobalError() || localMessage.getHttpCode() == 0) {
            return localMessage;
        }
        Message.MessageCode code = null;
        ErrorBean errorBean = ErrorBean.parserServerError(localMessage.getRawResponse());
        if (errorBean != null && errorBean.getErrors() != null && errorBean.getErrors().getErrorMessage() != null) {
            code = errorMap.get(errorBean.getErrors().getErrorMessage());
        }
        localMessage.setMessageCode(code != null ? code : Message.MessageCode.unknown_auth_error);
        return localMessage;
    }
}
