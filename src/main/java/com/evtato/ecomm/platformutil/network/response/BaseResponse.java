/*
 * Common base of the response classes, carrying a local message whose presence marks a call as
 * failed.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.Message;

public abstract class BaseResponse {

    private Message localMessage;

    public Message getLocalMessage() {
        return localMessage;
    }

    public void setLocalMessage( Message localMessage ) {
        this.localMessage = localMessage;
    }

    /**
     * Any non-null message, even one with empty text, makes this return false.
     */
    public boolean isSuccessFull() {
        return ( localMessage == null );
    }
}
