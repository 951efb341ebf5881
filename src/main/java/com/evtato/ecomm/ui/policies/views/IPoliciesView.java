/*
 * View contract for the policies screen, adding nothing to IEcommView.
 */
package com.evtato.ecomm.ui.policies.views;

import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IPoliciesView extends IEcommView {
}
