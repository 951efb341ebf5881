/*
 * Callback for a banner request; success delivers one CategoriesAndOffersInfo object and failure a
 * Message.
 */
package com.evtato.ecomm.platformutil.network_callbacks;

import com.evtato.ecomm.beans.CategoriesAndOffersInfo;
import com.evtato.ecomm.beans.Message;

public interface IGetBannersCallback {
    void onBannersReceived(CategoriesAndOffersInfo bannersInfo);
    void onBannersReceivingFailed(Message message);
}
