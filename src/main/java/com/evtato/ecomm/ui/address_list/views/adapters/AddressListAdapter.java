/*
 * Shows a user's saved addresses in a RecyclerView, followed by one extra footer row for adding a
 * new address. getItemCount reserves the last position for the footer, and getItemViewType maps
 * each position to the item or footer layout. onBindViewHolder tells the two apart by the binding
 * class the holder carries. Edit, delete and add taps, plus the invalid-address warning raised
 * during binding, all go to the one OnAddressItemInteractionListener given to the constructor; an
 * add is signalled by passing a null address to onAddOrEditAddress.
 */
package com.evtato.ecomm.ui.address_list.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.AddressListFooterBinding;
import com.ixroro.orderme.databinding.AddressListRecyclerViewItemBinding;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Store;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than VIEW_TYPE_ITEM yields a footer holder.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    /**
     * May be null; every count here treats null as an empty list, which leaves only the footer
     * row.
     */
    private List<Address> addresses;
    private OnAddressItemInteractionListener listener;


    public AddressListAdapter(List<Address> addresses, OnAddressItemInteractionListener listener) {
        this.addresses = addresses;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            AddressListRecyclerViewItemBinding itemBinder = AddressListRecyclerViewItemBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new ViewHolder(itemBinder, parent.getContext(), listener);
        } else {
            AddressListFooterBinding footerBinder = AddressListFooterBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new FooterViewHolder(footerBinder, parent.getContext(), listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the address count are addresses, so with 3 addresses positions 0 to 2
        // are items and position 3, the last one, is the footer.
        if (position < addressesCount())
            return VIEW_TYPE_ITEM;
        return VIEW_TYPE_FOOTER;
    }

    int addressesCount() {
        return (addresses!=null)?addresses.size():0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The branch follows the binding type rather than the position, so only an item holder
        // reads addresses.get(position) and a footer holder never touches the list.
        if (holder.binder instanceof AddressListRecyclerViewItemBinding) {
            // Declared final so the click listeners below capture the address of this bind; a
            // recycled holder gets fresh listeners on its next bind.
            final Address address = addresses.get(position);
            holder.fillData(address);

            ((AddressListRecyclerViewItemBinding) holder.binder).tvAddressItemEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddOrEditAddress(address);
                    }
                }
            });

            ((AddressListRecyclerViewItemBinding) holder.binder).tvAddressItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteAddress(address);
                    }
                }
            });
        } else if (holder.binder instanceof AddressListFooterBinding) {
            ((AddressListFooterBinding) holder.binder).layoutAddAddressAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A null address tells the listener to start a new address rather than
                        // edit an existing one.
                        listener.onAddOrEditAddress(null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the address count for the footer, so even a null or empty list yields one
        // row.
        return ((addresses != null) ? addresses.size() : 0) + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private ViewBinding binder;
        private Context context;
        private AddressListAdapter.OnAddressItemInteractionListener listener;
        /**
         * The context is kept for the string lookup in fillData, and the listener for reporting
         * invalid addresses.
         */
        public ViewHolder(ViewBinding binder, Context context, OnAddressItemInteractionListener listener) {
            super(binder.getRoot());
            this.binder = binder;
            this.context = context;
            this.listener = listener;
        }

        /**
         * Only for item rows: the cast throws if this is called on a footer holder.
         */
        public void fillData(Address address) {
            AddressListRecyclerViewItemBinding binder = (AddressListRecyclerViewItemBinding) this.binder;
            binder.tvAddressItemTitle.setText(address.getAddressNickName());
            binder.tvAddressItemAddress.setText(address.displaySmallString());
            boolean isAddressValid = address.isValidAddress();
            // Invalid addresses are dimmed to 30% opacity across title, text and icon, and valid
            // ones are set back to full opacity, which matters because holders are reused.
            float alpha = isAddressValid?1f:0.3f;
            binder.tvAddressItemTitle.setAlpha(alpha);
            binder.tvAddressItemAddress.setAlpha(alpha);
            binder.ivAddressItemLocation.setAlpha(alpha);
            if (isAddressValid) {
                ArrayList<Store> undeliverableWarehouses = address.getUndelieverableWHStores();
                // A valid address can still be undeliverable from some warehouse stores, and their
                // names fill the pincode error message.
                if (undeliverableWarehouses != null && undeliverableWarehouses.size() > 0) {
                    StringBuilder joinNames = new StringBuilder();
                    for (Store store : undeliverableWarehouses) {
                        // Each name is followed by ", ", so for stores A and B the builder holds
                        // "A, B, "; trim gives "A, B," and the check below strips the last comma
                        // to leave "A, B".
                        joinNames.append(store.getDisplayName()).append(",").append(" ");
                    }
                    String storeNames = joinNames.toString().trim();
                    if (storeNames.endsWith(","))
                        storeNames = storeNames.substring(0, storeNames.length() - 1);
                    binder.tvPincodeError.setVisibility(View.VISIBLE);
                    String message = context.getString(R.string.add_non_delieverable_address, storeNames, address.getPincode());
                    binder.tvPincodeError.setText(message);
                } else {
                    // Cleared and hidden in both other branches so that a reused holder does not
                    // keep a previous row's error.
                    binder.tvPincodeError.setText("");
                    binder.tvPincodeError.setVisibility(View.GONE);
                }
            } else {
                binder.tvPincodeError.setText("");
                binder.tvPincodeError.setVisibility(View.GONE);
                // Unlike the click handlers, this call has no null check, so a list that holds an
                // invalid address needs a non-null listener.
                listener.showInvalidAddressInputErr(true);
            }
        }
    }

    /**
     * Adds nothing to ViewHolder; onBindViewHolder recognises the footer by its
     * AddressListFooterBinding.
     */
    public static class FooterViewHolder extends ViewHolder {

        public FooterViewHolder(ViewBinding binder, Context context, AddressListAdapter.OnAddressItemInteractionListener listener) {
            super(binder, context, listener);
        }
    }

    public interface OnAddressItemInteractionListener {
        void onAddOrEditAddress(Address address);

        void onDeleteAddress(Address address);

        void showInvalidAddressInputErr(boolean show);
    }


}
