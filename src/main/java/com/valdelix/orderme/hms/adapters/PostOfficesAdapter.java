/*
 * Lists post office names in a RecyclerView and reports which office the user taps. The
 * constructor copies the given offices into the adapter's own list, and no method replaces them
 * later, so the rows stay fixed for the adapter's lifetime. Each bound row shows the office's
 * getName and, when a listener has been set, passes the tapped office to it.
 */
package com.valdelix.orderme.hms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.models.PostalModel;

import java.util.ArrayList;
import java.util.List;

public class PostOfficesAdapter extends RecyclerView.Adapter<PostOfficesAdapter.ViewHolder> {


    private List<PostalModel.PostOffice> offices = new ArrayList<>();
    private ItemClickListener listener;

    /**
     * addAll stores references to the same PostOffice objects, so later changes to the caller's
     * list do not reach the adapter, but changes to an office object do; a null list throws from
     * addAll.
     */
    public PostOfficesAdapter(List<PostalModel.PostOffice> offices) {
        this.offices.clear();
        this.offices.addAll(offices);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.postal_code_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameTxt.setText(offices.get(position).getName());
        // The handler reads offices at the captured position when tapped; the list is fixed after
        // construction, so that index still points at the same office.
        holder.view.setOnClickListener(view -> {
            if(listener!=null)
                listener.onItemClick(offices.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return offices.size();
    }

    /**
     * Interaction callback interface
     */
    public interface ItemClickListener {
        void onItemClick(PostalModel.PostOffice office);
    }

    /**
     * @param listener interaction listener
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Position doubles as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView nameTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            this.nameTxt = itemView.findViewById(R.id.postalName);
        }
    }
}
