/*
 * Shows one size button per entry of a fixed variant list and matches each size by quantity text,
 * ignoring case, against a replaceable list of available variants to choose enabled or disabled
 * styling. The chosen variant is kept here and re-pointed to its match when the available list
 * changes. A tap sets it, passes shouldNotSelectSize to the listener and then clears that flag.
 * In-stock buttons also show a badge with the cart count for the variant's product id.
 */
package com.evtato.ecomm.ui.product.product_compare.adatpers.paridhan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemVarSizeBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.platformutil.logger.Logger;

import java.util.List;

public class ProdSizeAdapter extends RecyclerView.Adapter<ProdSizeAdapter.ProdVariantCmpViewHolder> {
	private final String TAG = "ProdSizeAdapter";

	private final List<ProductVariant> uniqueSizes;
	private final OnSizeClickListener onItemClickListener;
	private final Context mContext;
	private ProductVariant mSelectedSizeVariant;
	/**
	 * While true, no button is drawn selected; only a tap sets it false, after the listener has
	 * received its value.
	 */
	boolean shouldNotSelectSize;

	/**
	 * Changes only the availability list: rows still come from uniqueSizes, and no notify call is
	 * made here.
	 */
	public void setCurrentSizeList(List<ProductVariant> mCurrentSizeList) {
		Logger.debug(TAG, "setCurrentSizeList");
		this.mCurrentSizeList = mCurrentSizeList;
		setSelectedSize();
	}

	private List<ProductVariant> mCurrentSizeList;


	public ProdSizeAdapter(List<ProductVariant> uniqueSizeList, ProductVariant selected,
	                       Context context, OnSizeClickListener listener, boolean shouldNotSelectSize) {
		this.uniqueSizes = uniqueSizeList;
		mCurrentSizeList = uniqueSizeList;
		this.mContext = context;
		mSelectedSizeVariant = selected;
		onItemClickListener = listener;
		this.shouldNotSelectSize = shouldNotSelectSize;
		setSelectedSize();
	}

	/**
	 * Replaces the selection with the first current-list variant of the same quantity, so later
	 * stock and product id reads use that list. An unmatched or null selection is left unchanged.
	 */
	private void setSelectedSize() {
		Logger.info(TAG, "setSelectedSize");
		if (mSelectedSizeVariant != null) {
			Logger.debug(TAG, "setting selected size");
			for (ProductVariant variant : mCurrentSizeList) {
				if (variant.getQuantity().equalsIgnoreCase(mSelectedSizeVariant.getQuantity())) {
					mSelectedSizeVariant = variant;
					break;
				}
			}
		}
	}

	public ProductVariant getSelectedSizeVariant() {
		return mSelectedSizeVariant;
	}

	@NonNull
	@Override
	public ProdVariantCmpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ListItemVarSizeBinding binding = ListItemVarSizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		ProdVariantCmpViewHolder holder = new ProdVariantCmpViewHolder(binding);
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull ProdVariantCmpViewHolder holder, int position) {
		ProductVariant rowVariant = uniqueSizes.get(position);

		holder.bind(rowVariant, position);
	}

	@Override
	public int getItemCount() {
		return uniqueSizes.size();
	}

	public class ProdVariantCmpViewHolder extends RecyclerView.ViewHolder {
		ListItemVarSizeBinding binding;

		public ProdVariantCmpViewHolder(ListItemVarSizeBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public void bind(ProductVariant returnVar, int position) {
			final ProductVariant rowVariant = returnVar;
			// The label uses the fixed-list variant, before it is swapped for its available match
			// below.
			String sizeString = mContext.getString(R.string.variant_placeholder_string, returnVar.getQuantity(), returnVar.getUnit());
			binding.btnVarCmp.setText(sizeString);

			//Setting up the obj for out of stock and available
			boolean isOOS = false;
			returnVar = null;
			// A quantity missing from mCurrentSizeList falls back to the row variant and is drawn
			// disabled, as is a match whose availableStock is 0.
			for (ProductVariant variant : mCurrentSizeList) {
				if (variant.getQuantity().equalsIgnoreCase(rowVariant.getQuantity())) {
					returnVar = variant;
					break;
				}
			}
			if (returnVar != null) {
				isOOS = !(returnVar.getAvailableStock() > 0);
			} else {
				returnVar = rowVariant;
				isOOS = true;
			}
			Logger.debug(TAG, "isOOS::" + isOOS);
			setView(returnVar, isOOS);
			binding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mSelectedSizeVariant = rowVariant;
					// The flag is passed before it is cleared, so only the first tap after
					// construction can carry true.
					onItemClickListener.onSizeClicked(rowVariant, shouldNotSelectSize);
					shouldNotSelectSize = false;
					notifyDataSetChanged();
				}
			});

		}

		private void setView(ProductVariant returnVar, boolean isOOS) {
			Logger.info(TAG, "setView::" + isOOS);
			if (!isOOS) {
				binding.btnVarCmp.setEnabled(true);
				// Enabled rows count as selected by quantity text alone.
				boolean isSelected = !shouldNotSelectSize && (mSelectedSizeVariant != null && mSelectedSizeVariant.getQuantity().equalsIgnoreCase(returnVar.getQuantity()));
				binding.btnVarCmp.setSelected(isSelected);
				int textColor = isSelected ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.text_pack_size_selected);

				binding.btnVarCmp.setTextColor(textColor);

				int cartCnt = UserState.getCartManager().getVariantItemCount(returnVar.getProductId());
				Logger.info(TAG, "cartCnt::" + cartCnt);
				// INVISIBLE rather than GONE keeps the badge's layout space when the count is 0.
				binding.bdgItmCnt.setText(String.valueOf(cartCnt));

				binding.bdgItmCnt.setVisibility(cartCnt > 0 ? View.VISIBLE : View.INVISIBLE);
			} else {
				binding.btnVarCmp.setEnabled(false);

				// Disabled rows compare by product id instead, so one shows selected only when its
				// variant, or the fallback row variant, shares the selection's product id.
				boolean isSelected = !shouldNotSelectSize && (mSelectedSizeVariant != null && mSelectedSizeVariant.getProductId().equalsIgnoreCase(returnVar.getProductId()));

				binding.btnVarCmp.setSelected(isSelected);
				int textColor = isSelected ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.text_desc_disable);
				binding.btnVarCmp.setTextColor(textColor);
				binding.bdgItmCnt.setVisibility(View.INVISIBLE);
			}

		}
	}

	/**
	 * The second argument is the adapter's flag as it was at tap time.
	 */
	public interface OnSizeClickListener {
		void onSizeClicked(ProductVariant selectedVariant, boolean shouldNotSelectSize);
	}

}
