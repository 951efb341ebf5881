/*
 * Shows a list of rating criteria, one row each with a like and a dislike checkbox, and writes the
 * user's choice back into the ItemRatingValue list the caller passed in. bind fills a row, tags
 * both checkboxes with the row's position and sets their checked state from the item's selected
 * option. The shared check listener reads that tag to find which item to update. Checking one side
 * clears the other without re-entering the listener, and tapping a caption toggles its checkbox.
 * getmItemRatingsValues returns the same list object, so the caller reads the choices from it.
 */
package com.evtato.ecomm.ui.orders.order_rating.adatpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemOrderDetailRatingBinding;
import com.evtato.ecomm.beans.ItemRatingValue;

import java.util.ArrayList;

public class OrderDetailRatingAdapter extends RecyclerView.Adapter<OrderDetailRatingAdapter.OrderDetailRatingViewHolder> {
    ArrayList<ItemRatingValue> mItemRatingsValues;
    Context mContext;
    /**
     * Holds the binding from the latest onCreateViewHolder and is overwritten on each call; each
     * holder keeps its own binding in itemOrderDetailRatingBinding.
     */
    ListItemOrderDetailRatingBinding orderDetailRatingBinding;
    /**
     * Keeps a reference to the given list rather than a copy, so checkbox changes update the
     * caller's ItemRatingValue objects directly.
     */
    public OrderDetailRatingAdapter(ArrayList<ItemRatingValue> mExistingReviews, Context mContext) {
        this.mItemRatingsValues = mExistingReviews;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public OrderDetailRatingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        orderDetailRatingBinding = ListItemOrderDetailRatingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderDetailRatingViewHolder(orderDetailRatingBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailRatingViewHolder holder, int position) {
        holder.bind(mItemRatingsValues.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItemRatingsValues.size();
    }


    public class OrderDetailRatingViewHolder extends RecyclerView.ViewHolder {
        ListItemOrderDetailRatingBinding itemOrderDetailRatingBinding;
        public OrderDetailRatingViewHolder(ListItemOrderDetailRatingBinding itemOrderDetailRatingBinding) {
            super(itemOrderDetailRatingBinding.getRoot());
            this.itemOrderDetailRatingBinding = itemOrderDetailRatingBinding;
            // Both checkboxes share one listener, set once per holder; because holders are
            // recycled, the listener finds its item through the view tag rather than a captured
            // position.
            itemOrderDetailRatingBinding.chkLike.setOnCheckedChangeListener(checkChange);
            this.itemOrderDetailRatingBinding.chkDislike.setOnCheckedChangeListener(checkChange);
            this.itemOrderDetailRatingBinding.captionLike.setOnClickListener(txtClickListener);
            this.itemOrderDetailRatingBinding.captionDislike.setOnClickListener(txtClickListener);
        }

        public void bind(ItemRatingValue mItemRatingsValue, int position){
            this.itemOrderDetailRatingBinding.ratingCriteriaCaption.setText(mItemRatingsValue.getCaption());
            this.itemOrderDetailRatingBinding.captionDislike.setText(mItemRatingsValue.getNegativeCaption());
            this.itemOrderDetailRatingBinding.captionLike.setText(mItemRatingsValue.getPositiveCaption());

            // Tag first so check listeners fired below refer to this item, not a recycled one
            this.itemOrderDetailRatingBinding.chkDislike.setTag(position);
            this.itemOrderDetailRatingBinding.chkLike.setTag(position);

            // Any value other than the item's POSITIVE_VALUE or NEGATIVE_VALUE, such as the
            // Integer.MIN_VALUE the listener writes on uncheck, leaves both boxes unchecked. Each
            // setChecked that changes a box's state runs the check listener, which writes back
            // into this item.
            int selectedOption = mItemRatingsValue.getSelectedOption();
            if (selectedOption == mItemRatingsValue.POSITIVE_VALUE){
                this.itemOrderDetailRatingBinding.chkDislike.setChecked(false);
                this.itemOrderDetailRatingBinding.chkLike.setChecked(true);
            }else if (selectedOption == mItemRatingsValue.NEGATIVE_VALUE) {
                this.itemOrderDetailRatingBinding.chkDislike.setChecked(true);
                this.itemOrderDetailRatingBinding.chkLike.setChecked(false);
            }else{
                this.itemOrderDetailRatingBinding.chkDislike.setChecked(false);
                this.itemOrderDetailRatingBinding.chkLike.setChecked(false);
            }
        }

        /**
         * Makes tapping a caption act like tapping its checkbox; the toggle goes through
         * setChecked, so the checkChange listener updates the item and the caption's selected
         * state.
         */
        View.OnClickListener txtClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.caption_like){
                    itemOrderDetailRatingBinding.chkLike.setChecked(!itemOrderDetailRatingBinding.chkLike.isChecked());
                }else if (view.getId() == R.id.caption_dislike){
                    itemOrderDetailRatingBinding.chkDislike.setChecked(!itemOrderDetailRatingBinding.chkDislike.isChecked());
                }
            }
        };

        CompoundButton.OnCheckedChangeListener checkChange = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Object tag = compoundButton.getTag();
                // The tag is null until bind has run, and such events are ignored.
                if(tag != null && tag instanceof Integer){
                    Integer selectedIndex = (Integer) tag;
                    ItemRatingValue ratingValue = mItemRatingsValues.get(selectedIndex);
                    // Unchecking either box records Integer.MIN_VALUE, which bind treats as no
                    // choice.
                    if (!isChecked){
                        ratingValue.setSelectedOption(Integer.MIN_VALUE);
                    }else if (compoundButton.getId() == R.id.chk_like) {
                        ratingValue.setSelectedOption(ratingValue.POSITIVE_VALUE);
                        // Unchecks dislike with this listener detached. If it were attached, the
                        // uncheck event would reach the !isChecked branch and overwrite the
                        // POSITIVE_VALUE just stored with Integer.MIN_VALUE.
                        setCheckBoxValue(this, itemOrderDetailRatingBinding.chkDislike, false);
                    }else if (compoundButton.getId() == R.id.chk_dislike) {
                        ratingValue.setSelectedOption(ratingValue.NEGATIVE_VALUE);
                        setCheckBoxValue(this, itemOrderDetailRatingBinding.chkLike, false);
                    }
                    // Runs after every branch, so each caption's selected state always matches its
                    // checkbox, including after an uncheck.
                    itemOrderDetailRatingBinding.captionDislike.setSelected(itemOrderDetailRatingBinding.chkDislike.isChecked());
                    itemOrderDetailRatingBinding.captionLike.setSelected(itemOrderDetailRatingBinding.chkLike.isChecked());
                }
            }
        };

        /**
         * Detaches the listener, changes the box, then reattaches oList; the caller passes the
         * listener itself so it is restored unchanged.
         */
        private void setCheckBoxValue(CompoundButton.OnCheckedChangeListener oList, CheckBox checkBox, boolean value){
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(value);
            checkBox.setOnCheckedChangeListener(oList);
        }
    }

    public ArrayList<ItemRatingValue> getmItemRatingsValues() {
        return mItemRatingsValues;
    }
}
