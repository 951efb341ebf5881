/*
 * Displays CardModel users in a RecyclerView, one row per user showing full name, mobile number
 * and card status. setData replaces the contents and redraws all rows, and the rows have no click
 * handling. Until setData is called the list is empty and no rows are shown.
 */
package com.valdelix.orderme.hms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.models.CardModel;

import java.util.ArrayList;
import java.util.List;

public class ReferrerAdapter extends RecyclerView.Adapter<ReferrerAdapter.ViewHolder> {


    private List<CardModel> users = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list, so the caller may reuse or change its list
     * afterwards; notifyDataSetChanged redraws every row because no finer change set is computed.
     */
    public void setData(List<CardModel> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myreferrer_item_layout, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Full name is the first and last names joined by one space; string concatenation writes a
        // null part as the word null.
        holder.txtName.setText(users.get(position).getFirstName()+" "+users.get(position).getLastName());
        holder.txtNumber.setText(users.get(position).getMobileNumber());
        holder.txtStatus.setText(users.get(position).getCardStatus());

    }

    /**
     * Position serves as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return users.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtNumber;
        TextView txtStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.textName);
            txtNumber = itemView.findViewById(R.id.textNumber);
            txtStatus = itemView.findViewById(R.id.textStatus);
        }
    }


}
