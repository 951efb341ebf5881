/*
 * Callbacks the presenter makes on a verification screen after a confirm, a resend or a failed
 * attempt.
 */
package com.evtato.ecomm.ui.verification.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IVerificationView extends IEcommView {
    void userConfirmed();
    void showFail(Message message);
    void codeSent();
    void emptyOTP();
}
