/*
 * Loads the user's saved addresses through the presenter and shows them with AddressListAdapter.
 * onCreate marks a fetch as pending, and onViewCreated requests the list and shows a wait dialog.
 * The success or failure callback then closes the dialog and installs a new adapter; on failure it
 * uses the addresses cached in UserSavedAddressList. Taps from the adapter and delete outcomes go
 * to the host activity if it implements OnAddressModificationRequestListener, and are dropped
 * otherwise. updateAddresses lets the host push a new list through the same success path.
 */
package com.evtato.ecomm.ui.address_list.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentAddressListBinding;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.address_list.presenters.AddressListPresenter;
import com.evtato.ecomm.ui.address_list.presenters.IAddressListPresenter;
import com.evtato.ecomm.ui.address_list.views.IAddressListView;
import com.evtato.ecomm.ui.address_list.views.adapters.AddressListAdapter;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.activity.views.BaseActivity;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.UIUtil;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;

import java.util.List;

public class AddressListFragment extends EcommFragment implements IAddressListView, AddressListAdapter.OnAddressItemInteractionListener {

    private FragmentAddressListBinding binder;
    private RecyclerView recyclerView;
    /**
     * Set true only in onCreate, so it holds just for the first view of this fragment instance;
     * either fetch callback clears it.
     */
    private boolean isFetchingAddresses;
    /**
     * Stays null unless the host activity implements the interface, and every use checks for null
     * first.
     */
    public OnAddressModificationRequestListener listener;

    public static AddressListFragment newInstance() {
        AddressListFragment myAddressesFragment = new AddressListFragment();

        Bundle args = new Bundle();
        myAddressesFragment.setArguments(args);

        return myAddressesFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFetchingAddresses = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binder = FragmentAddressListBinding.inflate(LayoutInflater.from(getActivity()));
        ((AppCompatActivity) getActivity()).setSupportActionBar(binder.toolbarAddressList);
        if (getActivity() instanceof OnAddressModificationRequestListener)
            listener = (OnAddressModificationRequestListener) getActivity();

        recyclerView = binder.rcvMyAddresses;
        return binder.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IAddressListPresenter presenter = (IAddressListPresenter) getPresenter();
        // The request is sent before the dialog is shown, so if the result arrives during this
        // call the flag is already false and no dialog appears. A view recreated from the back
        // stack fetches again without a dialog, since onCreate does not run again.
        presenter.getAddressList();
        if (isFetchingAddresses) {
            ((BaseActivity) getActivity()).showWaitDialogue(null, getString(R.string.payment_inprogress), R.style.CustomProgressDialog);
        }
    }

    @Override
    public void onReceivingAddressSuccessfully(List<Address> addressList) {
        if (addressList != null) {
            // Successful results are cached so that a later failed fetch can still show them.
            UserSavedAddressList.getSavedAddressList().addAddress(addressList);
            boolean hasInvalidAddresses = false;
            for(Address address:addressList) {
                if (!address.isValidAddress()) {
                    hasInvalidAddresses = true;
                    break;
                }
            }
            // For a null list this is skipped, and the warning keeps its previous visibility.
            showInvalidAddressInputErr(hasInvalidAddresses);
        }
        // A null list is passed as it is; the adapter then shows only its add-address footer, and
        // the empty-state image below becomes visible.
        recyclerView.setAdapter(new AddressListAdapter(addressList, this));
        isFetchingAddresses = false;
        if (!isFetchingAddresses) {
            ((BaseActivity) getActivity()).closeWaitDialogue();
        }
        showNoAddressesViewIfRequired(addressList);
    }

    private void showNoAddressesViewIfRequired(List<Address> addressList) {
        boolean showNoAddressView = (addressList==null||addressList.size()==0);
        binder.ivNoAddresses.setVisibility(showNoAddressView?View.VISIBLE:View.GONE);
    }

    @Override
    public void onReceivingAddressFailed(Message message) {
        isFetchingAddresses = false;
        if (!isFetchingAddresses) {
            ((BaseActivity) getActivity()).closeWaitDialogue();
        }
        UIUtil.showSnackBar(binder.getRoot(), getActivity(), AppUtils.getInstance().getString(message));
        // Falls back to the addresses cached by earlier successful fetches.
        recyclerView.setAdapter(new AddressListAdapter(UserSavedAddressList.getSavedAddressList().getAddressList(), this));
    }

    @Override
    public void onAddressDeleted(Address addressToBeDeleted) {
        if (listener != null) {
            listener.onDeleteSuccessful(addressToBeDeleted);
        }
    }

    @Override
    public void onAddressDeletionFailed() {
        if (listener != null)
            listener.onDeleteFailed();
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return AddressListPresenter.class;
    }

    @Override
    public void onAddOrEditAddress(Address address) {
        // The address is null when the footer's add row was tapped.
        if (listener != null)
            listener.onEditAddress(address);
    }

    @Override
    public void onDeleteAddress(Address address) {
        if (listener != null)
            listener.onDeleteAddress(address);
    }

    @Override
    public void showInvalidAddressInputErr(boolean show) {
        binder.tvWarning.setVisibility(show?View.VISIBLE:View.GONE);
        // The text is set on every call, whether the warning is being shown or hidden.
        binder.tvWarning.setText(getString(R.string.valid_address_input_warning));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public interface OnAddressModificationRequestListener {
        void onEditAddress(Address address);

        void onDeleteAddress(Address address);

        void onDeleteSuccessful(Address address);

        void onDeleteFailed();
    }

    /**
     * Asks the presenter to delete and then shows a wait dialog; the outcome comes back through
     * onAddressDeleted or onAddressDeletionFailed. The presenter must be an AddressListPresenter,
     * the type that getPresenterType names, or the cast throws.
     */
    public void deleteAddress(Address address) {
        AddressListPresenter addressListPresenter = (AddressListPresenter) getPresenter();
        addressListPresenter.deleteAddress(address);
        ((BaseActivity) getActivity()).showWaitDialogue();
    }

    /**
     * Goes through the same steps as a fetched result: caching, warning check, new adapter, dialog
     * close and empty-state image.
     */
    public void updateAddresses(List<Address> addressList) {
        onReceivingAddressSuccessfully(addressList);
    }
}
