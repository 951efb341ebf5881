/*
 * Shows a fixed menu of four entries in a RecyclerView, each a label and an icon drawable, and
 * reports taps to a listener. The constructor builds the list once from string resources, and no
 * other code adds or removes entries, so the count stays four. onBindViewHolder fills each row and
 * attaches a click handler that passes the tapped MenuItem and its position to the listener set
 * through setListener. Taps made before a listener is set are ignored.
 */
package com.valdelix.orderme.hms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.ui.CardDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private Context context;
    private List<MenuItem> items = new ArrayList<>();
    private MenuClickListener listener;

    /**
     * Labels are read through the activity's getString. The order of the adds is the row order on
     * screen and the position handed to the listener: 0 for the card entry through 3 for the
     * referrer entry.
     */
    public MenuAdapter(CardDetailsActivity context) {
        items.add(new MenuItem( context.getString(R.string.my_ssc_card), R.drawable.ic_mcc_card));
        items.add(new MenuItem( context.getString(R.string.recharge), R.drawable.ic_recharge));
        items.add(new MenuItem( context.getString(R.string.sscBalance), R.drawable.ic_balance));
        items.add(new MenuItem( context.getString(R.string.myReffer), R.drawable.ic_referrer));

    }

    public void setListener(MenuClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_layout, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtName.setText(items.get(position).name);
        holder.imageView.setImageResource(items.get(position).icon);

        // The lambda captures the bound position; the list never changes after construction, so
        // that index still points at the same entry when the row is tapped.
        holder.view.setOnClickListener(view -> {
            if(listener!= null)
                listener.onItemClick(items.get(position), position);
        });
    }

    /**
     * Returns the position as the id, so an id is unique only within the current order of the
     * list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner, non-static class, so each MenuItem holds a reference to its adapter; its private
     * fields are still readable by the enclosing adapter's bind code.
     */
    public class MenuItem {
        private String name;
        private int icon;

        public MenuItem(String name, int icon) {
            this.name = name;
            this.icon = icon;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView txtName;
        ImageView imageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            txtName = itemView.findViewById(R.id.txtName);
            imageView = itemView.findViewById(R.id.imageViewMenu);
        }
    }

    /**
     * Receives the tapped MenuItem together with its row index.
     */
    public interface MenuClickListener {
        void onItemClick(MenuItem menuName, int pos);
    }

}
