/*
 * Shows a product's variants as buttons labelled with quantity and unit, marking the selected one
 * and how many of each are in the cart. The selected variant is adapter state: a row tap tells the
 * OnItemClickListener, stores the tapped variant as selected and redraws every row so only it
 * appears selected. setView takes enabled state from stock and colours from selection, and the
 * badge count comes from the cart manager keyed by the variant's product id.
 */
package com.evtato.ecomm.ui.product.product_compare.adatpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemVarCmpBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.ProductVariant;

import java.util.List;

public class ProdVariantAdapter extends RecyclerView.Adapter<ProdVariantAdapter.ProdVariantCmpViewHolder> {
    private final List<ProductVariant> mVarList;
    /**
     * Matched to rows by product id, ignoring case; it must not be null, since setView calls
     * getProductId on it for every row.
     */
    private ProductVariant mSelectedVariant;
    private final Context mContext;
    private final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onVariantClicked(ProductVariant productVariant);
    }

    public ProdVariantAdapter(List<ProductVariant> mVarList, ProductVariant productVariant, Context context, OnItemClickListener onItemClickListener) {
        this.mVarList = mVarList;
        this.mContext = context;
        this.mSelectedVariant = productVariant;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ProdVariantCmpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemVarCmpBinding binding = ListItemVarCmpBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProdVariantCmpViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ProdVariantCmpViewHolder holder, final int position) {
        holder.bind(mVarList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mVarList.size();
    }

    public class ProdVariantCmpViewHolder extends RecyclerView.ViewHolder {
        ListItemVarCmpBinding binding;

        public ProdVariantCmpViewHolder(ListItemVarCmpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final ProductVariant variant, final int position) {
            String title = mContext.getString(R.string.variant_placeholder_string, variant.getQuantity(), variant.getUnit());
            binding.btnVarCmp.setText(title);
            setView(variant);

            // Cart counts are looked up by each variant's own product id; zero or less hides the
            // badge with INVISIBLE, keeping its space.
            int variantCountInCart = UserState.getCartManager().getVariantItemCount(variant.getProductId());
            if(variantCountInCart > 0){
                binding.bdgItmCnt.setText(String.valueOf(variantCountInCart));
                binding.bdgItmCnt.setVisibility(View.VISIBLE);
            } else {
                binding.bdgItmCnt.setVisibility(View.INVISIBLE);
            }

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before the selection changes, so during the callback the
                    // adapter still holds the previous selection.
                    onItemClickListener.onVariantClicked(variant);
                    mSelectedVariant = variant;
                    // A full refresh is needed because the previously selected row must also
                    // redraw as unselected.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Stock decides enabled state, while selection decides selected state and white text in
         * both branches; unselected rows get the normal pack-size colour when in stock and the
         * disabled colour when not, so a selected out-of-stock variant still shows as selected.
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
