/*
 * Presenter for the address list: it asks the model to fetch or delete addresses and forwards each
 * result to the attached view. Failure messages first go to globalErrorHandling from the
 * session-handling base class. The view's own failure method is called only when that returns
 * false. Each callback reads the view again when the result arrives, and skips it if the view is
 * null by then.
 */
package com.evtato.ecomm.ui.address_list.presenters;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network_callbacks.IDeleteAddressNetworkCallback;
import com.evtato.ecomm.platformutil.network_callbacks.IGetAddressNetworkCallback;
import com.evtato.ecomm.ui.address_list.models.AddressListModel;
import com.evtato.ecomm.ui.address_list.views.IAddressListView;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.session.presenter.SessionHandlerPresenter;

import java.util.List;

public class AddressListPresenter extends SessionHandlerPresenter implements IAddressListPresenter {
    private final String TAG = "AddressListPresenter";

    /**
     * The cast relies on the model created for this presenter being an AddressListModel, which is
     * the type getModelType reports.
     */
    private AddressListModel getListModel() {
        return (AddressListModel) super.getModel();
    }

    private IAddressListView getListView() {
        return (IAddressListView) super.getView();
    }

    /**
     * Must stay in step with the casts in getListModel and with the methods this presenter calls
     * on the model.
     */
    @Override
    public Class<? extends IBaseModel> getModelType() {
        return AddressListModel.class;
    }


    public AddressListPresenter() {

    }


    @Override
    public void getAddressList() {
        getListModel().getAddressList(new IGetAddressNetworkCallback() {
            @Override
            public void onReceivedAddressesSuccessfully(List<Address> listAddress) {
                IAddressListView getAddressView = getListView();
                // The view may have been detached while the request was running, so a null view
                // silently drops the result.
                if (getAddressView != null) {
                    getAddressView.onReceivingAddressSuccessfully(listAddress);
                }
            }

            @Override
            public void onReceivingAddressFailed(Message message) {
                IAddressListView getAddressView = getListView();
                // A true result means the message was handled globally, and the view's own failure
                // handling is skipped.
                if (!globalErrorHandling(message, null)) {
                    if (getAddressView != null) {
                        getAddressView.onReceivingAddressFailed(message);
                    }
                }
            }
        });
    }

    @Override
    public void deleteAddress(Address address) {
        getListModel().deleteAddress(address, new IDeleteAddressNetworkCallback() {
            @Override
            public void onAddressDeletedSuccessfully() {
                IAddressListView listView = getListView();
                if (listView != null) {
                    // The address captured from the deleteAddress call is passed back so the view
                    // knows which entry was removed.
                    listView.onAddressDeleted(address);
                }
            }

            @Override
            public void onAddressDeletionfailed(Message message) {
                IAddressListView listView = getListView();
                if (!globalErrorHandling(message, null)) {
                    if (listView != null) {
                        // The view is told only that deletion failed, and the message itself is
                        // not forwarded.
                        listView.onAddressDeletionFailed();
                    }
                }
            }
        });
    }
}
