/*
 * Presenter for the add-address host activity: when told an address was saved, it forwards that
 * address to its view if one is attached. Its model type is the behaviourless
 * AddAddressParentModel.
 */
package com.evtato.ecomm.ui.add_address.presenter;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.ui.add_address.models.AddAddressParentModel;
import com.evtato.ecomm.ui.add_address.views.IAddAddressActivityView;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;

public class AddAddressActivityPresenter extends EcommPresenter implements IAddAddressParentPresenter {
    private IAddAddressActivityView getParentActivityView() {
        return (IAddAddressActivityView) super.getView();
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        return AddAddressParentModel.class;
    }

    @Override
    public void onAddressSaved(Address address) {
        IAddAddressActivityView activityView = getParentActivityView();
        // getView() can return null, and in that case the notification is dropped.
        if(activityView != null){
            activityView.onAddressSavedSuccessfully(address);
        }
    }
}
