/*
 * Reports the end of an auth operation that returns no data: success, or failure with a Message.
 */
package com.evtato.ecomm.platformutil.auth;

import com.evtato.ecomm.beans.Message;

public interface ICommonAuthCallback {void onSuccess();

    void onFailure(Message message);
}
