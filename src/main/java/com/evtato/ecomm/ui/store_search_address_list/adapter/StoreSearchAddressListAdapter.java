/*
 * Shows a list of saved addresses as rows in a RecyclerView and reports row taps and edit taps
 * back to a listener. Each bind runs fillData, which dims invalid addresses, shows an edit link
 * for them when the listener allows actions, and, for valid addresses, lists the stores that
 * cannot deliver there. A tap on a row reaches the listener only when the address is valid. The
 * adapter keeps the list reference it was given, and every ViewHolder receives the adapter's
 * context and listener when it is created.
 */
package com.evtato.ecomm.ui.store_search_address_list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.StoreSearchAddressItemBinding;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Store;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchAddressListAdapter extends RecyclerView.Adapter<StoreSearchAddressListAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference as passed in, not copied; a null list is treated as empty by getItemCount.
     */
    private List<Address> addresses;
    private final OnStoreSearchAddressSelectedListener listener;

    /**
     * Implemented by the hosting screen: showActions decides whether invalid rows get an edit
     * link, and the select callback fires only for valid addresses.
     */
    public interface OnStoreSearchAddressSelectedListener {
        boolean showActions();
        void onStoreSearchAddressSeleccted(Address address);
        void onEditAddress(Address address);
    }


    public StoreSearchAddressListAdapter(Context context, List<Address> addresses, OnStoreSearchAddressSelectedListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder gets the adapter's context rather than the parent's, and fillData uses it to
        // resolve the undeliverable-store string.
        return new ViewHolder(StoreSearchAddressItemBinding.inflate(LayoutInflater.from(parent.getContext())), context, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Address address = addresses.get(position);
        holder.fillData(address);

        StoreSearchAddressItemBinding binding = (StoreSearchAddressItemBinding) holder.binding;
        // The click listener is replaced on every bind so a recycled row points at its current
        // address; tapping an invalid address does nothing.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null && address.isValidAddress())
                    listener.onStoreSearchAddressSeleccted(address);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses != null ? addresses.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ViewBinding binding;
        OnStoreSearchAddressSelectedListener listener;
        Context context;

        public ViewHolder(@NonNull ViewBinding binding,Context context, OnStoreSearchAddressSelectedListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.listener = listener;
        }

        public void fillData(Address address) {

            // The cast relies on holders coming only from onCreateViewHolder, which always wraps a
            // StoreSearchAddressItemBinding.
            StoreSearchAddressItemBinding binder = ((StoreSearchAddressItemBinding) binding);
            binder.tvAddressItemTitle.setText(address.getAddressNickName());
            binder.tvAddressItemAddress.setText(address.displaySmallString());
            boolean isValidAddress = address.isValidAddress();
            binder.tvAddressItemTitle.setAlpha(isValidAddress ? 1f : 0.6f);
            binder.tvAddressItemAddress.setAlpha(isValidAddress ? 1f : 0.6f);

            // The edit link is visible only when the address is invalid and showActions() returns
            // true; a valid address hides it whatever showActions returns.
            binder.tvAddressItemEdit.setVisibility(!isValidAddress && listener.showActions() ? View.VISIBLE : View.GONE);
            // The listener is attached even when the link is GONE, so it is simply unreachable for
            // valid rows.
            binder.tvAddressItemEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEditAddress(address);
                }
            });

            if(isValidAddress){
                ArrayList<Store> undelieverableWHStores = address.getUndelieverableWHStores();
                // For stores A and B, the loop builds "A, B, ", trim gives "A, B," and the comma
                // is then dropped, giving "A, B".
                if(undelieverableWHStores != null && undelieverableWHStores.size() > 0){
                    StringBuilder sb = new StringBuilder();
                    for (Store store : undelieverableWHStores) {
                        sb.append(store.getDisplayName()).append(",").append(" ");
                    }
                    String cumulativeStoreNames = sb.toString().trim();

                    // drop the trailing separator
                    if(cumulativeStoreNames.endsWith(",")) cumulativeStoreNames = cumulativeStoreNames.substring(0, cumulativeStoreNames.length() - 1);
                    binder.tvPincodeError.setVisibility(View.VISIBLE);
                    // The format string receives the joined store names first and the address
                    // pincode second.
                    String text = context.getString(R.string.add_non_delieverable_address, cumulativeStoreNames, address.getPincode());
                    binder.tvPincodeError.setText(text);
                }else{
                    // Both else branches clear and hide the error because holders are recycled;
                    // otherwise a warning from an earlier row would stay visible.
                    binder.tvPincodeError.setText("");
                    binder.tvPincodeError.setVisibility(View.GONE);
                }
            }else{
                binder.tvPincodeError.setText("");
                binder.tvPincodeError.setVisibility(View.GONE);
            }
        }
    }
}
