/*
 * View contract that adds a global-error callback, with a message and an optional metadata bundle,
 * on top of IBaseView.
 */
package com.evtato.ecomm.ui.middleware.views;

import android.os.Bundle;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;

public interface IEcommView extends IBaseView {
    void onGlobalError(Message errorDetail, Bundle mMetaData);
}
