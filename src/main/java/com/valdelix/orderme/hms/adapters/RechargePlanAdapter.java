/*
 * Lists recharge plan amounts in a RecyclerView and marks one row as selected with a check icon.
 * setPlans replaces the list, and pos holds the selected index. Each bind compares its position
 * with pos to show or clear the icon. A tap reports the plan's amount to the listener, moves the
 * selection to that row and redraws every row, while reset moves the selection back to the first
 * row.
 */
package com.valdelix.orderme.hms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.models.RechargePlanModel;

import java.util.ArrayList;
import java.util.List;

public class RechargePlanAdapter extends RecyclerView.Adapter<RechargePlanAdapter.ViewHolder> {


    private List<RechargePlanModel.Plan> plans = new ArrayList<>();
    private ItemClickListener listener;
    /**
     * Index of the checked row; it starts at 0, so the first plan shows the check before any tap,
     * and setPlans leaves it unchanged.
     */
    private int pos = 0;
    public void reset() {
        pos = 0;
        notifyDataSetChanged();
    }

    public void setPlans(List<RechargePlanModel.Plan> plans) {
        this.plans.clear();
        this.plans.addAll(plans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       // Joining with an empty string turns the int amount into text, so 199 becomes "199";
       // setText with a bare int would be read as a string resource id.
       holder.priceTxt.setText("" +plans.get(position).getAmount()) ;
       // The amount is sent and the selection moved only inside the listener check, so with no
       // listener set a tap changes nothing on screen.
       holder.view.setOnClickListener(view -> {
           if(listener!=null) {
               listener.onItemClick(plans.get(position).getAmount());
               pos = position;
               notifyDataSetChanged();
           }
       });
       // Every bind sets the icon one way or the other, because a recycled holder keeps whatever
       // image its previous row had; resource id 0 clears the image.
       if(pos == position)
           holder.imageView.setImageResource(R.drawable.ic_check);
       else
           holder.imageView.setImageResource(0);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Interaction callback interface
     */
    public interface ItemClickListener {
        void onItemClick(int amount);
    }

    /**
     * @param listener interaction listener
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * check_icon holds the selection mark and textView19 holds the amount text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView priceTxt;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            this.priceTxt = itemView.findViewById(R.id.textView19);
            this.imageView = itemView.findViewById(R.id.check_icon);
        }
    }
}
