/*
 * Lists a product's price at each store, one row per ProdPriceInStore. For each row, bind fills
 * store name, distance and address, then chooses between a discounted layout (struck-through
 * market retail price, selling price and a savings line) and a plain layout showing only the
 * market retail price. Stock above zero shows as an orange in-stock label, otherwise as
 * out-of-stock text in its own colour.
 */
package com.evtato.ecomm.ui.product.product_compare.adatpers;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemProdPriceBinding;
import com.evtato.ecomm.beans.ProdPriceInStore;
import com.evtato.ecomm.utils.FormatUtil;
import com.evtato.ecomm.utils.ValidationUtil;

import java.util.ArrayList;

public class ProdPriceCmpAdapter extends RecyclerView.Adapter<ProdPriceCmpAdapter.ProdPriceCmpViewHolder> {
    /**
     * Holds the binding of the most recently created row only; each holder keeps its own copy of
     * its binding.
     */
    ListItemProdPriceBinding prodPriceBinding;
    /**
     * Read by reference on each count and bind; its size is the row count.
     */
    ArrayList<ProdPriceInStore> mPriceInStores;
    Context mContext;

    public ProdPriceCmpAdapter(ArrayList<ProdPriceInStore> mPriceInStores, Context mContext) {
        this.mPriceInStores = mPriceInStores;
        this.mContext = mContext;
    }

    @Override
    public ProdPriceCmpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        prodPriceBinding = ListItemProdPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProdPriceCmpViewHolder(prodPriceBinding);
    }

    @Override
    public void onBindViewHolder(ProdPriceCmpViewHolder holder, int position) {
        holder.bind(mPriceInStores.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mPriceInStores.size();
    }

    public class ProdPriceCmpViewHolder extends RecyclerView.ViewHolder {
        ListItemProdPriceBinding prodPriceBinding;

        public ProdPriceCmpViewHolder(ListItemProdPriceBinding prodPriceBinding) {
            super(prodPriceBinding.getRoot());
            this.prodPriceBinding = prodPriceBinding;
        }

        public void bind(ProdPriceInStore priceInStore, int position) {
            prodPriceBinding.tvPrzStName.setText(priceInStore.getStoreName());

            // A null distance or address clears the text, since a recycled row may still hold the
            // previous store's values.
            if (priceInStore.getDistance() != null)
                prodPriceBinding.tvStdist.setText(mContext.getString(R.string.distance_plus_unit_str, priceInStore.getDistance()));
            else
                prodPriceBinding.tvStdist.setText("");

            if (priceInStore.getFullAddress() != null)
                prodPriceBinding.tvStaddCmp.setText(priceInStore.getFullAddress());
            else
                prodPriceBinding.tvStaddCmp.setText("");


            // Discount layout when the store flags an offer, or when price is positive and below
            // market retail: price 80 with MRP 100 shows 100 struck through and 80; price 100 with
            // MRP 100, or price 0, falls to the plain layout unless on offer.
            if (priceInStore.isOnOffer() || (priceInStore.getPrice() > 0 && priceInStore.getMarketRetailPrice() > priceInStore.getPrice())) {
                prodPriceBinding.tvOffCmp.setText(ValidationUtil.formatedStringWithCurrency(priceInStore.getMarketRetailPrice()));
                prodPriceBinding.tvSaveCmp.setText(FormatUtil.getSaveLabel());
                prodPriceBinding.tvSaveCmpTxt.setText(ValidationUtil.showSavings(priceInStore));
                // OR keeps the existing paint flags; the plain branch hides this view rather than
                // clearing the strike flag.
                prodPriceBinding.tvOffCmp.setPaintFlags(prodPriceBinding.tvOffCmp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                prodPriceBinding.tvMrpCmp.setText(String.valueOf(priceInStore.getPrice()));
                prodPriceBinding.tvOffCmp.setVisibility(View.VISIBLE);
                prodPriceBinding.tvSaveCmp.setVisibility(View.VISIBLE);
                prodPriceBinding.tvSaveCmpTxt.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the space of the struck price, while the savings views collapse
                // with GONE.
                prodPriceBinding.tvMrpCmp.setText(String.valueOf(priceInStore.getMarketRetailPrice()));

                prodPriceBinding.tvOffCmp.setVisibility(View.INVISIBLE);
                prodPriceBinding.tvSaveCmp.setVisibility(View.GONE);
                prodPriceBinding.tvSaveCmpTxt.setVisibility(View.GONE);
            }

            int availableStock = priceInStore.getAvailableStock();

            // Zero or negative stock counts as out of stock.
            if (availableStock > 0) {
                prodPriceBinding.tvInstockCmp.setText(ValidationUtil.getFormattedStockStr(availableStock));
                prodPriceBinding.tvInstockCmp.setTextColor(mContext.getResources().getColor(R.color.instock_orange));
            } else {
                prodPriceBinding.tvInstockCmp.setText(mContext.getString(R.string.out_of_stock_str));
                prodPriceBinding.tvInstockCmp.setTextColor(mContext.getResources().getColor(R.color.out_of_stock_color));
            }

        }
    }
}
