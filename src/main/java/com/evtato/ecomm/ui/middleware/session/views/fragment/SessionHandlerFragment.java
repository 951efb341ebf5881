package com.evtato.ecomm.ui.middleware.session.views.fragment;

import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;

/**
 * Fragment of a session screen. Its presenter (a SessionHandlerPresenter) passes session errors to
 * the hosting SessionHandlerActivity.
 */
public abstract class SessionHandlerFragment extends EcommFragment {
}
