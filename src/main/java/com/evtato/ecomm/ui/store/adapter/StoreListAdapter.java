/*
 * Shows stores in a RecyclerView using one of two row layouts, chosen once by the viewType string
 * passed to the constructor, and lets a text query narrow the list. The filter builds a result
 * from the full list, and publishResults swaps it into mFilteredList, which getItemCount and
 * onBindViewHolder read. Before any filtering both fields refer to the same list. Each holder's
 * bind sets every visual field and listener from its store, because holders are recycled between
 * positions. Tapping a row's store layout hands that store to the StoreListCallback given at
 * construction.
 */
package com.evtato.ecomm.ui.store.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemStoreBinding;
import com.ixroro.orderme.databinding.ListItemVerticalStoreBinding;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.ui.store.StoreHelper;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Layout choice for every row, TYPE_HORIZONTAL or TYPE_VERTICAL; the int view type that
     * RecyclerView passes to onCreateViewHolder is not consulted.
     */
    private final String viewType;
    public static final String TYPE_HORIZONTAL = "TYPE_HORIZONTAL";
    public static final String TYPE_VERTICAL = "TYPE_VERTICAL";

    /**
     * Full list of stores, the source the filter always searches.
     */
    private List<Store> mStoreList;
    /**
     * List currently shown; publishResults replaces it as a whole, and nothing in this class edits
     * it in place.
     */
    private List<Store> mFilteredList;
    private Context mAdapterContext;
    private StoreListCallback callback;

    public StoreListAdapter(Context adapterContext, List<Store> storeList, String viewType,
                            StoreListCallback callback) {
        super();
        this.mStoreList = storeList;
        // Both fields start as the same list, so getItemCount equals the full size until a filter
        // result is published.
        this.mFilteredList = mStoreList;
        mAdapterContext = adapterContext;
        this.viewType = viewType;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case TYPE_HORIZONTAL:
                ListItemStoreBinding binding = ListItemStoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new StoreListViewHolder(binding);
            case TYPE_VERTICAL:
                ListItemVerticalStoreBinding listItemVerticalStoreBinding = ListItemVerticalStoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
                return new StoreListVerticalViewHolder(listItemVerticalStoreBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes the filtered list, the same list getItemCount measures.
        Store currentStoreItem = mFilteredList.get(position);

        switch (this.viewType) {
            case TYPE_HORIZONTAL:
                ((StoreListViewHolder) holder).bind(currentStoreItem, position);
                break;
            case TYPE_VERTICAL:
                ((StoreListVerticalViewHolder) holder).bind(currentStoreItem, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charSequenceString = charSequence.toString();
                List<Store> result;
                // An empty query restores the full list itself, not a copy of it.
                if (charSequenceString.isEmpty()) {
                    result = mStoreList;
                } else {
                    List<Store> filteredList = new ArrayList<>();
                    for (Store row : mStoreList) {
                        // Display names match case-insensitively by substring. Owner names are
                        // tried only when the display name misses, and they match
                        // case-sensitively. Example: for a store shown as "City Mart" and owned by
                        // "Ramesh", the query "Ram" matches through the owner, but "ram" does not
                        // match.
                        if (row.getDisplayName() != null && row.getDisplayName().toLowerCase().contains(charSequenceString.toLowerCase())) {
                            filteredList.add(row);
                        } else if (row.getOwnerName() != null && row.getOwnerName().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                // publishResults sets mFilteredList from this list before refreshing.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Android runs performFiltering on a worker thread and this method on the UI
                // thread, so the shown list is swapped and all rows redrawn on the UI thread.
                mFilteredList = (ArrayList<Store>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holder for TYPE_HORIZONTAL rows, backed by ListItemStoreBinding.
     */
    class StoreListViewHolder extends RecyclerView.ViewHolder {
        ListItemStoreBinding itemStoreBinding;

        public StoreListViewHolder(ListItemStoreBinding itemStoreBinding) {
            super(itemStoreBinding.getRoot());
            this.itemStoreBinding = itemStoreBinding;
            // Even an empty listener makes the row view clickable.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        /**
         * Listeners are set again on every bind, so each click handler holds this call's store and
         * not one from an earlier position; position itself is not used.
         */
        public void bind(Store store, int position) {

            // The row is marked selected while it holds focus.
            itemStoreBinding.getRoot().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    view.setSelected(b);
                }
            });
            // Only the inner store layout reports a selection, and nothing is sent when no
            // callback was given.
            itemStoreBinding.layoutStoreItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callback != null){
                        callback.onStoreSelected(store);
                    }
                }
            });

            // Both branches set the background, so a recycled row does not keep the selected look
            // of an earlier store; in the else branch the final setBackground(null) is what
            // remains.
            if (store.isSelected()) {
                itemStoreBinding.layoutStoreItem.setBackground(mAdapterContext.getResources().getDrawable(R.drawable.shape_selected_store));
            } else {
                itemStoreBinding.layoutStoreItem.setBackgroundColor(mAdapterContext.getResources().getColor(R.color.white));
                itemStoreBinding.layoutStoreItem.setBackground(null);
            }

            itemStoreBinding.tvStoreTitle.setText(store.getDisplayName());

            itemStoreBinding.tvStoreAddress.setText(store.getFullAddress());

            // Distance is shown with one decimal in the default locale, followed by the unit
            // string, e.g. 2.36 becomes "2.4". Warehouse stores hide the distance.
            itemStoreBinding.tvStoreDistance.setText(String.format("%.1f", store.getDistance())
                    + " " + mAdapterContext.getString(R.string.distance_unit));
            itemStoreBinding.tvStoreDistance.setVisibility(StoreHelper.isWarehouse(store.getStoreType()) ? View.GONE : View.VISIBLE);

            Log.e("efere", "bind:== " + store.getStoreType());
            // Clears the recycled row's previous image before the logo for this store type is set.
            itemStoreBinding.ivThumb.setImageDrawable(null);
            itemStoreBinding.ivThumb.setImageBitmap(ResourcesUtils.logoForStorType(mAdapterContext,store.getStoreType()));

            // The number row is visible only when the store reports one as available; tapping the
            // number passes it to AppUtils.callNumber with the adapter context.
            itemStoreBinding.layoutVaidyaNumber.setVisibility(store.isVaidyaAvailable() ? View.VISIBLE : View.GONE);
            itemStoreBinding.tvVaidyaNumberValue.setText(store.getVaidyaMobileNumber());

            itemStoreBinding.tvVaidyaNumberValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.getInstance().callNumber(mAdapterContext, store.getVaidyaMobileNumber());
                }
            });
        }
    }



    /**
     * Holder for TYPE_VERTICAL rows, backed by ListItemVerticalStoreBinding.
     */
    class StoreListVerticalViewHolder extends RecyclerView.ViewHolder {
        ListItemVerticalStoreBinding itemStoreBinding;

        public StoreListVerticalViewHolder(ListItemVerticalStoreBinding itemStoreBinding) {
            super(itemStoreBinding.getRoot());
            this.itemStoreBinding = itemStoreBinding;
        }

        /**
         * Binds the same fields as the horizontal holder, including selection background,
         * distance, logo and number row. It also sizes the separator by store type.
         */
        public void bind(Store store, int position) {
            View itemView = itemStoreBinding.getRoot();

            // The row is marked selected while it holds focus, as in the horizontal row.
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    view.setSelected(b);
                }
            });
            itemStoreBinding.layoutStoreItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callback != null){
                        callback.onStoreSelected(store);
                    }
                }
            });

            if (store.isSelected()) {
                itemStoreBinding.layoutStoreItem.setBackground(mAdapterContext.getResources().getDrawable(R.drawable.shape_selected_store));
            } else {
                itemStoreBinding.layoutStoreItem.setBackgroundColor(mAdapterContext.getResources().getColor(R.color.white));
                itemStoreBinding.layoutStoreItem.setBackground(null);
            }

            itemStoreBinding.tvStoreTitle.setText(store.getDisplayName());

            itemStoreBinding.tvStoreAddress.setText(store.getFullAddress());

            itemStoreBinding.tvStoreDistance.setText(String.format("%.1f", store.getDistance())
                    + " " + mAdapterContext.getString(R.string.distance_unit));

            itemStoreBinding.tvStoreDistance.setVisibility(StoreHelper.isWarehouse(store.getStoreType()) ? View.GONE : View.VISIBLE);
            Log.e("efere", "bind:= " + store.getStoreType());
            Log.e("efere", "bind:= " + store.toString());
            itemStoreBinding.ivThumb.setImageDrawable(null);
            itemStoreBinding.ivThumb.setImageBitmap(ResourcesUtils.logoForStorType(mAdapterContext,store.getStoreType()));

            itemStoreBinding.layoutVaidyaNumber.setVisibility(store.isVaidyaAvailable() ? View.VISIBLE : View.GONE);
            itemStoreBinding.tvVaidyaNumberValue.setText(store.getVaidyaMobileNumber());

            itemStoreBinding.tvVaidyaNumberValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.getInstance().callNumber(mAdapterContext, store.getVaidyaMobileNumber());
                }
            });

            Resources resources = mAdapterContext.getResources();
            // The separator is 7dp tall under warehouses and 1dp otherwise. getDimension returns
            // pixels as a float and the cast drops the fraction, e.g. 1dp at density 2.75 is 2.75
            // px and becomes 2.
            float spaceHeight = StoreHelper.isWarehouse(store.getStoreType()) ? resources.getDimension(R.dimen.spacing_7dp) :  resources.getDimension(R.dimen.spacing_1dp);
            itemStoreBinding.seperator.getLayoutParams().height = (int) spaceHeight;
        }

    }

    /**
     * Receives the store whose row was tapped; the adapter itself never changes a store's selected
     * flag, which the background in bind depends on.
     */
    public interface StoreListCallback {
        void onStoreSelected(Store selectedStore);
    }
}
