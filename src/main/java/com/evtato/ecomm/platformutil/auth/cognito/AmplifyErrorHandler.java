/*
 * Translates exceptions from the Cognito-backed auth calls into the app's Message.MessageCode
 * values. A static table keyed by the exception's simple class name gives the base code, and any
 * name not in it becomes unknown_auth_error. Lambda validation failures get a second look at their
 * error message, where marker strings can turn them into the unconfirmed or not-found codes.
 */
package com.evtato.ecomm.platformutil.auth.cognito;

import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException;
import com.evtato.ecomm.beans.Message;

import java.util.HashMap;
import java.util.Map;

final class AmplifyErrorHandler {
    private static final String USER_UN_CONFIRMED = "PATANJALI_UNCONFIRMED_USER";
    private static final String USER_NOT_FOUND = "PATANJALI_USER_NOT_FOUND";
    /**
     * Keyed by Class.getSimpleName(), so matching ignores the package and does not follow
     * inheritance: a subclass with its own simple name falls through to unknown_auth_error.
     */
    private static Map<String, Message.MessageCode> errorMap = new HashMap<>();

    static {

        errorMap.put("AmazonClientException", Message.MessageCode.unable_to_proceed);
        errorMap.put("UserNotFoundException", Message.MessageCode.user_not_found);
        errorMap.put("InvalidParameterException", Message.MessageCode.invalid_param);
        errorMap.put("NotAuthorizedException", Message.MessageCode.not_authorized);
        errorMap.put("InvalidPasswordException", Message.MessageCode.invalid_password);
        errorMap.put("InvalidLambdaResponseException", Message.MessageCode.invalid_lamada);
        errorMap.put("UserLambdaValidationException", Message.MessageCode.invalid_user);
        errorMap.put("LimitExceededException", Message.MessageCode.limit_exceed_1);
        errorMap.put("UsernameExistsException", Message.MessageCode.user_exists);
        errorMap.put("UserNotConfirmedException", Message.MessageCode.user_not_confirmed);
        errorMap.put("CodeMismatchException", Message.MessageCode.code_mismatch);
        errorMap.put("ExpiredCodeException", Message.MessageCode.expired_code);

        errorMap.put("AmazonClientException", Message.MessageCode.unable_to_proceed);
    }

    /**
     * Example: a UserNotFoundException yields user_not_found, while a
     * UserLambdaValidationException whose message holds the unconfirmed marker yields
     * user_not_confirmed instead of invalid_user.
     */
    static Message.MessageCode parseError(final Exception exception) {
        final String errorKey = exception.getClass().getSimpleName();
        Message.MessageCode code = errorMap.get(errorKey);
        if (code == null) {
            code = Message.MessageCode.unknown_auth_error;
        } else if (code == Message.MessageCode.invalid_user) {
            final Message.MessageCode loginCode = handleLoginError(exception);
            // A null result means neither marker was found, so the code stays invalid_user.
            if (loginCode != null) {
                code = loginCode;
            }
        }
        return code;
    }

    // The pre-authentication lambda reports these states through its error message.
    private static Message.MessageCode handleLoginError(final Exception exception) {
        final UserLambdaValidationException error = (UserLambdaValidationException) exception;
        // The unconfirmed marker is checked first, so a message holding both markers gives
        // user_not_confirmed.
        if (error.getErrorMessage().contains(USER_UN_CONFIRMED)) {
            return Message.MessageCode.user_not_confirmed;
        } else if (error.getErrorMessage().contains(USER_NOT_FOUND)) {
            return Message.MessageCode.user_not_found;
        }
        return null;
    }
}
