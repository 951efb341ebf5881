/*
 * Presenter contract for the policies screen, declaring nothing beyond IEcommPresenter.
 */
package com.evtato.ecomm.ui.policies.presenter;

import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IPoliciesPresenter extends IEcommPresenter {
}
