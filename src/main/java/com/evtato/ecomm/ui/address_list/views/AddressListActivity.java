/*
 * Screen that hosts the address-list fragment and handles its edit and delete requests. Edit opens
 * the add-address screen with request code 137, and onActivityResult adds the returned address to
 * the shared UserSavedAddressList. Delete first asks for confirmation in a dialog and then lets
 * the fragment carry out the deletion. On success the address is removed from the same shared
 * list. After either change the fragment is refreshed with the whole shared list, so that list is
 * what the fragment shows.
 */
package com.evtato.ecomm.ui.address_list.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixroro.orderme.databinding.ActivityAddressListBinding;
import com.ixroro.orderme.databinding.AlertDialogUiBinding;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.ui.add_address.views.AddAddressActivityNew;
import com.evtato.ecomm.ui.address_list.presenters.AddressListPresenter;
import com.evtato.ecomm.ui.address_list.views.fragment.AddressListFragment;
import com.evtato.ecomm.ui.base.fragment.views.BaseFragment;
import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;
import com.evtato.ecomm.ui.middleware.session.views.SessionHandlerActivity;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;

public class AddressListActivity extends SessionHandlerActivity implements AddressListFragment.OnAddressModificationRequestListener {

    ActivityAddressListBinding binder;
    /**
     * Set in initView and used by the later callbacks, so it has to be assigned before any of them
     * run.
     */
    AddressListFragment addressListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = ActivityAddressListBinding.inflate(getLayoutInflater());
        setContentView(binder.getRoot());
        initView();
    }


    private void initView() {
        // After the activity is recreated, the fragment manager has already restored the fragment
        // into the container, so it is reused instead of being created again.
        Fragment existing = getSupportFragmentManager().findFragmentById(binder.container.getId());
        addressListFragment = existing instanceof AddressListFragment ? (AddressListFragment) existing : (AddressListFragment) rootFragment();
        // The listener is set before a new fragment is committed, and again on a restored one, so
        // its requests reach this activity from the start.
        addressListFragment.listener = this;
        // Only a newly created fragment is added, because adding the restored one too would put a
        // second copy in the container.
        if (addressListFragment != existing) {
            getSupportFragmentManager().beginTransaction().add(binder.container.getId(), addressListFragment).commit();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private BaseFragment rootFragment() {
        return AddressListFragment.newInstance();
    }

    @Override
    protected boolean doAuthenticateUser() {
        return true;
    }

    @Override
    protected Class<? extends ISessionHandlerPresenter> getSessionPresenter() {
        return AddressListPresenter.class;
    }

    @Override
    public void onEditAddress(Address address) {
        // The 137 request code must match the one checked in onActivityResult, otherwise the saved
        // address coming back is ignored.
        AddAddressActivityNew.invokeAddAddressActivityNew(true,137,this,address);
    }

    @Override
    public void onDeleteAddress(final Address address) {
        // Nothing is deleted until the positive button is pressed: it closes the dialog and then
        // asks the fragment to delete, while the negative button only closes the dialog.
        final AlertDialogUiBinding binding = AlertDialogUiBinding.inflate(LayoutInflater.from(this));
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(binding.getRoot());
        binding.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                addressListFragment.deleteAddress(address);
            }
        });
        binding.btnAlertDialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDeleteSuccessful(Address address) {
        // The wait dialog is closed on both success and failure.
        closeWaitDialogue();
        // The address is removed from the shared list first, so the list handed to the fragment no
        // longer contains it.
        UserSavedAddressList.getSavedAddressList().removeAddress(address);
        addressListFragment.updateAddresses(UserSavedAddressList.getSavedAddressList().getAddressList());

    }

    @Override
    public void onDeleteFailed() {
        // On failure only the wait dialog is closed, and the shared list and the fragment are left
        // as they were.
        closeWaitDialogue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the request started by onEditAddress is handled, so a
        // cancelled edit leaves the list untouched.
        if (requestCode == 137 && resultCode == RESULT_OK) {
            // Guards against a result that has no intent, no extras or no saved address before the
            // cast.
            if(data != null && data.getExtras() != null && data.getExtras().containsKey("RESPONSE_SAVED_ADDRESS")){
                Address address = (Address)data.getExtras().get("RESPONSE_SAVED_ADDRESS");
                // The returned address goes through addAddressToList, and then the fragment is
                // given the entire shared list again.
                UserSavedAddressList.getSavedAddressList().addAddressToList(address);
                addressListFragment.updateAddresses(UserSavedAddressList.getSavedAddressList().getAddressList());
            }
        }
    }
}
