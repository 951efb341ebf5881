/*
 * Model contract for sending a fresh verification code and confirming an entered one, each
 * reporting back through an ICommonAuthCallback.
 */
package com.evtato.ecomm.ui.verification.models;

import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

import java.util.Map;

public interface IVerificationModel extends IEcommModel {


 void resendCode( User user, ICommonAuthCallback callback, String source);

 void confirmUser(User user, String code, Map<String, String> data,ICommonAuthCallback verifyCallback , String verificationType);

}
