/*
 * Shows one swatch per entry of a fixed list of colour variants, and marks each one out of stock
 * or selected by checking it against a second, replaceable list of available variants. Colours
 * match on colour code and display name, both ignoring case. The selection is held here and
 * re-pointed to its match whenever the available list changes. A row tap replaces the selection,
 * tells the listener and redraws every row.
 */
package com.evtato.ecomm.ui.product.product_compare.adatpers.paridhan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemVarColorBinding;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.utils.UIUtil;

import java.util.List;

public class ProdColorAdapter extends RecyclerView.Adapter<ProdColorAdapter.ProdVariantColorViewHolder> {
	private final String TAG = "ProdColorAdapter";

	/**
	 * Sets row count and order and is never replaced, unlike mCurrentColorsList, which only
	 * decides stock state.
	 */
	private final List<ProductVariant> mUniqueColorList;
	private List<ProductVariant> mCurrentColorsList;
	private final OnColorClickListener onItemClickListener;

	private final Context mContext;
	private ProductVariant mSelectedColorVariant;

	public ProdColorAdapter(List<ProductVariant> uniqueColorList, ProductVariant selected,
	                        Context mContext, OnColorClickListener listener) {
		this.mUniqueColorList = uniqueColorList;
		// Both lists start as the same list, so every colour counts as available until
		// setAvailableColorList supplies another list.
		mCurrentColorsList = uniqueColorList;
		this.mContext = mContext;
		mSelectedColorVariant = selected;
		onItemClickListener = listener;
		setSelectedColor();
	}

	/**
	 * Replaces only the availability list and makes no notify call, so rows keep their old state
	 * until the adapter is redrawn.
	 */
	public void setAvailableColorList(List<ProductVariant> mCurrentColorList) {
		this.mCurrentColorsList = mCurrentColorList;
		setSelectedColor();
	}

	/**
	 * Swaps the selection for the variant in the current list with the same code and name, so its
	 * stock comes from that list. An unmatched selection is kept as is, and with no selection
	 * nothing happens.
	 */
	private void setSelectedColor() {
		if(mSelectedColorVariant!=null) {
			Logger.debug(TAG, "setting selected size");
			for (ProductVariant variant : mCurrentColorsList) {
				if (variant.getColorCode().equalsIgnoreCase(mSelectedColorVariant.getColorCode()) && variant.getColorDisplayName().equalsIgnoreCase(mSelectedColorVariant.getColorDisplayName())) {
					mSelectedColorVariant = variant;
					break;
				}
			}
		}
	}

	public ProductVariant getSelectedColorVariant() {
		return mSelectedColorVariant;
	}

	@NonNull
	@Override
	public ProdVariantColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ListItemVarColorBinding binding = ListItemVarColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		ProdVariantColorViewHolder holder = new ProdVariantColorViewHolder(binding);
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull ProdVariantColorViewHolder holder, int position) {
		ProductVariant rowVariant = mUniqueColorList.get(position);
		holder.bind(rowVariant, position);


	}

	@Override
	public int getItemCount() {
		return mUniqueColorList.size();
	}

	public class ProdVariantColorViewHolder extends RecyclerView.ViewHolder {
		ListItemVarColorBinding binding;

		public ProdVariantColorViewHolder(ListItemVarColorBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public void bind(ProductVariant returnVar, int position) {
			ProductVariant rowVariant = returnVar;
			boolean isOOS = false;
			returnVar = null;
			// A colour missing from the available list is drawn from the row's own variant and
			// marked out of stock; a match with availableStock 0 is also out of stock, while 3 is
			// not.
			for (ProductVariant variant : mCurrentColorsList) {
				if (variant.getColorCode().equalsIgnoreCase(rowVariant.getColorCode()) && variant.getColorDisplayName().equalsIgnoreCase(rowVariant.getColorDisplayName())) {
					returnVar = variant;
					break;
				}
			}
			if(returnVar != null){
				isOOS = !(returnVar.getAvailableStock() > 0);
			}else {
				returnVar = rowVariant;
				isOOS = true;
			}
			Logger.debug(TAG,"isOOS::"+isOOS);
			setView(returnVar, isOOS);
			this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Stores the row's own variant, not its available-list match, and redraws all
					// rows so the old selection loses its mark.
					mSelectedColorVariant = rowVariant;
					onItemClickListener.onColorClicked(rowVariant);
					notifyDataSetChanged();
				}
			});

		}

		private void setView(ProductVariant returnVar, boolean isOOS) {

			binding.tvOos.setVisibility(isOOS ? View.VISIBLE : View.GONE);

			// Compares by code and name rather than by object, so the mark survives the selection
			// being swapped.
			boolean isSelected = mSelectedColorVariant != null && mSelectedColorVariant.getColorCode().equalsIgnoreCase(returnVar.getColorCode()) && mSelectedColorVariant.getColorDisplayName().equalsIgnoreCase(returnVar.getColorDisplayName());

			int image_height = (int) mContext.getResources().getDimension(R.dimen.details_image);

			binding.ivColor.getLayoutParams().height = image_height;
			binding.ivColor.getLayoutParams().width = image_height;

			UIUtil.setColorImage(binding.ivColor, returnVar, isSelected, mContext);
		}
	}
	public interface OnColorClickListener {
		void onColorClicked(ProductVariant selectedVariant);
	}
}
