/*
 * Lists product variants as pack-size buttons, one per row, each with a badge showing how many of
 * that variant are in the cart. The selected variant is shared state that the view holders read
 * while binding and change on a tap. A tap tells the caller first, then records the new selection
 * and rebinds every row so the highlight moves.
 */
package com.evtato.ecomm.ui.product.product_compare.adatpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemVarCmpBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.ProductVariant;

import java.util.List;

public class ProdVariantCmpAdapter extends RecyclerView.Adapter<ProdVariantCmpAdapter.ProdVariantCmpViewHolder> {

    private final List<ProductVariant> mVarList;
    private final Context mContext;
    private final OnItemClickListener onItemClickListener;
    /**
     * Compared by product id, ignoring case, in setView, so it must be non-null before any row
     * binds.
     */
    private ProductVariant mSelectedVariant;

    public ProdVariantCmpAdapter(List<ProductVariant> mVarList, ProductVariant mSelectedVariant, Context mContext, OnItemClickListener onItemClickListener) {
        this.mVarList = mVarList;
        this.mContext = mContext;
        this.mSelectedVariant = mSelectedVariant;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ProdVariantCmpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemVarCmpBinding binding = ListItemVarCmpBinding.inflate(layoutInflater, parent, false);
        return new ProdVariantCmpViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProdVariantCmpViewHolder holder, int position) {
        holder.bind(mVarList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mVarList.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(ProductVariant variant);
    }

    /**
     * A non-static inner class, so it can read the adapter's context and selection and call
     * notifyDataSetChanged.
     */
    public class ProdVariantCmpViewHolder extends RecyclerView.ViewHolder {

        ListItemVarCmpBinding binding;

        public ProdVariantCmpViewHolder(ListItemVarCmpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ProductVariant variant, int position) {

            // The label is built from quantity and unit through a formatted string resource.
            String packSize = mContext.getString(R.string.variant_placeholder_string, variant.getQuantity(), variant.getUnit());
            binding.btnVarCmp.setText(packSize);
            setView(variant);
            // Counted per product id; INVISIBLE keeps the badge's space, so buttons stay aligned
            // when there is no count.
            int varItemCnt = UserState.getCartManager().getVariantItemCount(variant.getProductId());
            if (varItemCnt > 0) {
                binding.bdgItmCnt.setText(String.valueOf(varItemCnt));
                binding.bdgItmCnt.setVisibility(View.VISIBLE);
            } else {
                binding.bdgItmCnt.setVisibility(View.INVISIBLE);
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClicked(variant);
                    mSelectedVariant = variant;
                    // Rebinds every row, because the previously selected row also needs to lose
                    // its highlight.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Stock decides only whether the button is enabled and which colour an unselected row
         * uses; a selected row shows white text even when out of stock.
         */
        private void setView(ProductVariant variant) {
            if (variant.getAvailableStock() > 0) {
                binding.btnVarCmp.setEnabled(true);
                if (mSelectedVariant.getProductId().equalsIgnoreCase(variant.getProductId())) {
                    binding.btnVarCmp.setSelected(true);
                    binding.btnVarCmp.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    binding.btnVarCmp.setSelected(false);
                    binding.btnVarCmp.setTextColor(mContext.getResources().getColor(R.color.text_pack_size_selected));
                }
            } else {
                binding.btnVarCmp.setEnabled(false);
                if (mSelectedVariant.getProductId().equalsIgnoreCase(variant.getProductId())) {
                    binding.btnVarCmp.setSelected(true);
                    binding.btnVarCmp.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    binding.btnVarCmp.setSelected(false);
                    binding.btnVarCmp.setTextColor(mContext.getResources().getColor(R.color.text_desc_disable));
                }
            }
        }
    }
}
