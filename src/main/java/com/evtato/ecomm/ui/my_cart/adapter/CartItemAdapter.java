/*
 * Turns a flat list of BasketBean rows into a mixed cart screen, where each row's view type picks
 * one of seven view holders: the unavailable-items header, unavailable and available product rows,
 * per-store summary rows, store headers, unable-to-deliver notices and offline-store notices.
 * Every user action on a row goes to the ProductListItemClickListener, which also supplies store
 * summaries and store details each time such a row is bound. The adapter holds three pieces of
 * shared state: the out-of-stock count, the in-stock count and the in-stock header row. Their
 * setters rebind, and may remove, the matching rows in the caller's list. One swipe listener
 * shared by all product rows closes the last opened swipe layout when another starts to open.
 */
package com.evtato.ecomm.ui.my_cart.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.LayoutCartAvailableItemBinding;
import com.ixroro.orderme.databinding.LayoutCartStoreHeaderBinding;
import com.ixroro.orderme.databinding.LayoutCartSummaryItemBinding;
import com.ixroro.orderme.databinding.LayoutCartUnableTodeliverViewBinding;
import com.ixroro.orderme.databinding.LayoutCartUnavailableHeaderBinding;
import com.ixroro.orderme.databinding.LayoutCartUnavailableItemBinding;
import com.ixroro.orderme.databinding.LayoutOfflineStoreViewBinding;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.verifycart.BasketSummary;
import com.evtato.ecomm.ui.store.StoreHelper;
import com.evtato.ecomm.utils.FormatUtil;
import com.evtato.ecomm.utils.ValidationUtil;
import com.evtato.ecomm.utils.cart.BasketBean;
import com.evtato.ecomm.utils.cart.CartStoreDetails;
import com.evtato.ecomm.utils.cart.HeaderStoreBasketBean;
import com.evtato.ecomm.utils.cart.UnableToDeliverBasketBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * RecyclerView adapter whose rows are BasketBean objects; the bean's view type, not its position,
 * decides which holder and layout a row gets.
 */
public class CartItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object the caller passed in, not a copy; setOutOfStockItemsCount and
     * removeInStockHeader remove rows from it directly, and every click callback indexes into it
     * with the holder's adapter position.
     */
    private List<BasketBean> mProductList;
    /**
     * The swipe layout that most recently started opening; kept so it can be closed when a
     * different row begins to open.
     */
    private SwipeLayout previousSwipeLayout;
    private Context context;
    private ProductListItemClickListener mProductListClickListener;
    /**
     * Count shown on the remove-all button and in the unavailable text of the header; it is read
     * both when that holder is created and on every bind.
     */
    private int outOfStockItemsCount = 0;
    /**
     * The in-stock header row, found by contains and indexOf (which use equals) so it can be
     * rebound or removed; while it is null, neither lookup matches a real row.
     */
    private BasketBean availableItemHeader;
    /**
     * Count shown in the available-items variant of the header row; starts at 0 and changes only
     * through setInStockItems.
     */
    private int inStockItems = 0;

    private static final String TAG = "CartItemAdapter";

    /**
     * Callbacks that carry row actions back to the screen; any position argument is the holder's
     * adapter position taken at click time, so it indexes into mProductList as it is at that
     * moment.
     */
    public interface ProductListItemClickListener {
        void onRemoveAllClick();

        void navigateToChangeAddress();

        void onRemoveStoreItems(long storeId);

        void navigateToChangeStore();

        void onRemoveClick(int position, BasketBean product);

        void onReduceQuantityClicked(int position, BasketBean product);

        void onListItemClick(BasketBean item);

        void onItemQuantityIncrease(int position, BasketBean item);

        void onItemQuantityDecrease(int position, BasketBean item);

        /**
         * Called on every bind of a summary row; the summary row reads fields from the result
         * without a null check, so it needs a summary for every store id that has a summary row.
         */
        BasketSummary getSummaryByStoreID(long storeId);

        /**
         * Called while binding store header, unable-to-deliver and offline rows; a null result is
         * allowed and leaves the store name empty, which hides the title.
         */
        CartStoreDetails getStoreDetailsById(long storeId);

        void viewDeliveryInfo(String storeType);

        void viewCashBackInfo();

    }

    /**
     * Keeps references to the context, list and listener; the context supplies strings, colours
     * and drawables for every holder.
     */
    public CartItemAdapter(Context context, List<BasketBean> product_ids, ProductListItemClickListener clickListener) {
        this.context = context;
        this.mProductList = product_ids;
        this.mProductListClickListener = clickListener;
    }

    /**
     * Call this before the out-of-stock count can drop to zero, because removeInStockHeader finds
     * the row to remove only through this reference.
     */
    public void setAvailableItemHeader(BasketBean availableItemHeader) {
        this.availableItemHeader = availableItemHeader;
    }

    /**
     * Acts only when row 0 is an unavailable header with an empty product id. For example, if the
     * count goes from 2 to 0, row 0 is removed, notifyItemRemoved(0) is sent and the in-stock
     * header is removed as well. If the count is 3, row 0 is rebound so its button shows the new
     * count.
     */
    public void setOutOfStockItemsCount(int outOfStockItemsCount) {
        this.outOfStockItemsCount = outOfStockItemsCount;
        // Checking isEmpty first avoids get(0) on an empty list; the empty product id test keeps a
        // real product at index 0 from being taken for the header.
        if(!mProductList.isEmpty() && TextUtils.isEmpty(mProductList.get(0).getProductId()) && mProductList.get(0).getViewType()==ViewType.HEADER_UNAVAILABLE) {
            if(outOfStockItemsCount<=0){
                mProductList.remove(0);
                notifyItemRemoved(0);
                // Runs after row 0 has been removed and notified, so the indexOf inside
                // removeInStockHeader already gives the shifted position.
                removeInStockHeader();
            }else {
                notifyItemChanged(0);
            }
        }
    }

    /**
     * Removes the in-stock header row if it is still in the list; with no header in the list
     * nothing is removed and nothing is notified.
     */
    private void removeInStockHeader(){
        if(mProductList.contains(availableItemHeader)){
            // The index is read before removal because notifyItemRemoved needs the position the
            // row had before it was taken out of the list.
            int index  = mProductList.indexOf(availableItemHeader);
            mProductList.remove(availableItemHeader);
            notifyItemRemoved(index);
            Logger.info(TAG,"Removed inStock Header");
        }
    }

    /**
     * Only a changed value triggers work, so setting the same count again causes no rebind; if the
     * header row is in the list, only that one row is notified.
     */
    public void setInStockItems(int inStockItems) {
        if(this.inStockItems != inStockItems) {
            this.inStockItems = inStockItems;
            Logger.debug(TAG,"Updating inStock items count: " + inStockItems);
            if(!mProductList.isEmpty() && mProductList.contains(availableItemHeader)) {
                notifyItemChanged(mProductList.indexOf(availableItemHeader));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the integer value of the bean's ViewType enum; onCreateViewHolder and
        // onBindViewHolder compare against the same values, so the holder cast at bind time
        // matches the type.
        return mProductList.get(position).getViewType().value();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates its layout with attachToRoot false, as RecyclerView requires; the
        // adapter attaches the view itself.
        if (viewType == ViewType.HEADER_UNAVAILABLE.value()) {
            LayoutCartUnavailableHeaderBinding itemViewBinding =
                    LayoutCartUnavailableHeaderBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false
                    );

            return new UnAvailableHeaderViewHolder(itemViewBinding);
        }
        else if (viewType == ViewType.UNAVAILABLE_ITEM_VIEW.value()) {
            LayoutCartUnavailableItemBinding itemViewBinding =
                    LayoutCartUnavailableItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false
                    );
            return new UnavailableProductViewHolder(itemViewBinding);
        }
        else if (viewType == ViewType.SUMMARY.value()) {
            LayoutCartSummaryItemBinding itemViewBinding =
                    LayoutCartSummaryItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false
                    );
            return new SummaryViewHolder(itemViewBinding);
        }
        else if (viewType == ViewType.HEADER_STORE.value()) {
            LayoutCartStoreHeaderBinding itemViewBinding =
                    LayoutCartStoreHeaderBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false
                    );
            return new HeaderStoreViewHolder(itemViewBinding);
        }
        else if (viewType == ViewType.UNABLE_TO_DELIEVER_VIEW.value()) {
            LayoutCartUnableTodeliverViewBinding itemViewBinding =
                    LayoutCartUnableTodeliverViewBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false
                    );
            return new UnableToDeliverViewHolder(itemViewBinding);
        }
        else if (viewType == ViewType.STORE_OFFLINE.value()) {
            LayoutOfflineStoreViewBinding itemViewBinding =
                    LayoutOfflineStoreViewBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false
                    );
            return new StoreOfflineViewHolder(itemViewBinding);
        }
        else {
            // Any view type not matched above, AVAILABLE_ITEM included, gets the available product
            // layout.
            LayoutCartAvailableItemBinding itemViewBinding =
                    LayoutCartAvailableItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false
                    );
            return new AvailableProductViewHolder(itemViewBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        BasketBean mProduct = mProductList.get(position);
        // Compares the type again and casts the holder to the class created for it; a row whose
        // type matched no branch in onCreateViewHolder gets an AvailableProductViewHolder but no
        // bind here unless its type is AVAILABLE_ITEM.
        if (getItemViewType(position) == ViewType.HEADER_UNAVAILABLE.value()) {
            ((UnAvailableHeaderViewHolder) viewHolder).bind(mProduct);
        }
        else if (getItemViewType(position) == ViewType.UNAVAILABLE_ITEM_VIEW.value()) {
            ((UnavailableProductViewHolder) viewHolder).bind(mProduct);
        }
        else if (getItemViewType(position) == ViewType.SUMMARY.value()) {
            ((SummaryViewHolder) viewHolder).bind(mProduct);
        }
        else if (getItemViewType(position) == ViewType.HEADER_STORE.value()) {
            ((HeaderStoreViewHolder) viewHolder).bind(mProduct);
        }
        else if (getItemViewType(position) == ViewType.UNABLE_TO_DELIEVER_VIEW.value()) {
            ((UnableToDeliverViewHolder) viewHolder).bind(mProduct);
        }
        else if (getItemViewType(position) == ViewType.STORE_OFFLINE.value()) {
            ((StoreOfflineViewHolder) viewHolder).bind(mProduct);
        }
        else if (getItemViewType(position) == ViewType.AVAILABLE_ITEM.value()) {
            ((AvailableProductViewHolder) viewHolder).bind(mProduct);
        }
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Shared by every swipe layout set up through configureSwipeLayout, so previousSwipeLayout
     * spans all product rows of both kinds.
     */
    private SimpleSwipeListener simpleSwipeListener = new SimpleSwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {
            // Closes the previously recorded layout before the new one is recorded; the very first
            // swipe has nothing to close.
            if(previousSwipeLayout != null)
                previousSwipeLayout.close();
            previousSwipeLayout = layout;
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
        }
    };

    /**
     * Holder for the header above the unavailable items; the bean's isUnAvailableText flag decides
     * whether it shows the unavailable block or the available-items block.
     */
    private class UnAvailableHeaderViewHolder extends RecyclerView.ViewHolder {
        private final LayoutCartUnavailableHeaderBinding layoutCartUnavailableHeaderBinding;

        UnAvailableHeaderViewHolder(@NonNull LayoutCartUnavailableHeaderBinding layoutCartUnavailableHeaderBinding) {
            super(layoutCartUnavailableHeaderBinding.getRoot());
            this.layoutCartUnavailableHeaderBinding = layoutCartUnavailableHeaderBinding;
            // The button text is set once here with the count at creation time; bind sets it again
            // so a recycled holder shows the current count.
            this.layoutCartUnavailableHeaderBinding.btnRemoveAll.setText(context.getString(R.string.remove) + " " + outOfStockItemsCount);
            this.layoutCartUnavailableHeaderBinding.btnRemoveAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The remove-all button forwards no position or item; the listener decides
                    // which rows to remove.
                    mProductListClickListener.onRemoveAllClick();
                }
            });
        }

        public void bind(BasketBean mProduct) {
            layoutCartUnavailableHeaderBinding.btnRemoveAll.setText(context.getString(R.string.remove) + " " + outOfStockItemsCount);
            // Toggles two containers with INVISIBLE rather than GONE, so the hidden one still
            // keeps its space and the header height does not change between the two variants.
            if(mProduct.isUnAvailableText()) {
                layoutCartUnavailableHeaderBinding.containerNotAvailable.setVisibility(View.VISIBLE);
                layoutCartUnavailableHeaderBinding.containerAvailableItems.setVisibility(View.INVISIBLE);
                // The unavailable variant formats the out-of-stock count into its text; the
                // available variant below uses inStockItems instead.
                layoutCartUnavailableHeaderBinding.txtItemUnavailable.setText(context.getString(R.string.items_unavailable, outOfStockItemsCount));
            }else {
                layoutCartUnavailableHeaderBinding.containerNotAvailable.setVisibility(View.INVISIBLE);
                layoutCartUnavailableHeaderBinding.containerAvailableItems.setVisibility(View.VISIBLE);
                layoutCartUnavailableHeaderBinding.txtItemAvailable.setText(context.getString(R.string.items_available, inStockItems));
            }
        }


    }


    /*
    Configure SwipeLayout
    */
    private void configureSwipeLayout(SwipeLayout swipeLayout) {
        // Called only from holder constructors, so each swipe layout gets the shared listener once
        // even though holders are rebound many times.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipeLayout.addSwipeListener(simpleSwipeListener);
    }

    /*
        View Holder for display unavailable item in recycler view
     */
    private class UnavailableProductViewHolder extends RecyclerView.ViewHolder {
        private final LayoutCartUnavailableItemBinding layoutCartUnavailableItemBinding;

        UnavailableProductViewHolder(@NonNull LayoutCartUnavailableItemBinding layoutCartUnavailableItemBinding) {
            super(layoutCartUnavailableItemBinding.getRoot());
            this.layoutCartUnavailableItemBinding = layoutCartUnavailableItemBinding;
            configureSwipeLayout(layoutCartUnavailableItemBinding.swipeLayout);
            this.layoutCartUnavailableItemBinding.ivDeleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns a negative value when the row is being removed or
                    // a layout is pending; the click is then dropped instead of indexing the list.
                    final int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    // The delete icon always removes, whatever the stock; btnRemove below chooses
                    // between reduce and remove.
                    mProductListClickListener.onRemoveClick(position, mProductList.get(position));
                }
            });

            this.layoutCartUnavailableItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    mProductListClickListener.onListItemClick(mProductList.get(position));
                }
            });

            this.layoutCartUnavailableItemBinding.txtDecreaseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other handlers, this one calls getAdapterPosition again for the
                    // log and for the callback instead of keeping it in a local variable.
                    if (getAdapterPosition() < 0) {
                        return;
                    }
                    Log.e(TAG, "onClick: " + mProductList.get(getAdapterPosition()).getOrderedQty());
                    mProductListClickListener.onItemQuantityDecrease(getAdapterPosition(), mProductList.get(getAdapterPosition()));
                }
            });

            this.layoutCartUnavailableItemBinding.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    // Follows the same test as populateUnavailableListItem, so the action matches
                    // the label the button shows: with some stock left it asks to reduce the
                    // quantity to what is available, and with none it removes the item.
                    if (mProductList.get(position).getIntAvailableQuantity() > 0) {
                        mProductListClickListener.onReduceQuantityClicked(getAdapterPosition(), mProductList.get(getAdapterPosition()));
                    } else {
                        mProductListClickListener.onRemoveClick(getAdapterPosition(), mProductList.get(getAdapterPosition()));
                    }
                }
            });
        }

        /**
         * Binding here only delegates, so every view that is set must be set again on each call,
         * because holders are recycled.
         */
        public void bind(BasketBean mProduct) {
            populateUnavailableListItem(mProduct);
        }


        /* Bind unavailable product list item data to the product list item view.
     *
     * @param mProductItem The basket item to show.
     */
        private void populateUnavailableListItem(BasketBean mProductItem) {
            layoutCartUnavailableItemBinding.txtProductName.setText(mProductItem.getProductName());

            // Chooses between two layouts. For example, with 2 available and 5 ordered, it shows
            // the in-stock text with 2, labels the button "reduce", shows the count 5 and the
            // stepper. With 0 available it labels the button "remove", shows the ordered quantity
            // in the items text and hides the stepper with GONE.
            if (mProductItem.getIntAvailableQuantity() > 0) {
                layoutCartUnavailableItemBinding.txtProductInStock.setText(
                        context.getString(R.string.instock_placeholder_string,
                                mProductItem.getAvailableQuantity()));
                layoutCartUnavailableItemBinding.btnRemove.setText(context.getString(R.string.reduce));
                layoutCartUnavailableItemBinding.txtItemCount.setText(String.valueOf(mProductItem.getOrderedQty()));
                layoutCartUnavailableItemBinding.layoutWrapIncrement.setVisibility(View.VISIBLE);
            } else {
                layoutCartUnavailableItemBinding.btnRemove.setText(context.getString(R.string.remove));
                layoutCartUnavailableItemBinding.txtProductInStock.setText(context.getString(R.string.items, mProductItem.getOrderedQty()));
                layoutCartUnavailableItemBinding.layoutWrapIncrement.setVisibility(View.GONE);
            }

            // Wraps the image, variant and price steps; if one of the getters returns null, the
            // NullPointerException is caught and printed, and the views after that step keep what
            // they showed for the row this holder was last bound to.
            try {
                // An image path that is null or empty loads the unavailable-item drawable
                // directly; a present path shows that same drawable while it loads.
                if (mProductItem.getThumbnailPath() != null && !mProductItem.getThumbnailPath().isEmpty()) {
                    Picasso.get().load(mProductItem.getThumbnailPath()).placeholder(R.drawable.ic_unavailable_item)
                            .into(layoutCartUnavailableItemBinding.imgProduct);
                } else {
                    Picasso.get().load(R.drawable.ic_unavailable_item).into(layoutCartUnavailableItemBinding.imgProduct);
                }

                // The variant text is shown only when the weight has characters other than
                // whitespace; otherwise it is made INVISIBLE, so its space is kept.
                if (!mProductItem.getWeight().isEmpty() && !mProductItem.getWeight().trim().isEmpty()) {
                    layoutCartUnavailableItemBinding.txtProductVariant.setText(mProductItem.getWeight());
                    layoutCartUnavailableItemBinding.txtProductVariant.setVisibility(View.VISIBLE);
                } else {
                    layoutCartUnavailableItemBinding.txtProductVariant.setVisibility(View.INVISIBLE);
                }
                // The struck-through old price uses the MRP when it is non-zero and the old sell
                // price otherwise; for example, MRP 0 and old sell price 120 shows 120, formatted
                // with the currency.
                String mrpPrice = ValidationUtil.formatedStringWithCurrency(mProductItem.getMrpPrice() != 0 ? mProductItem.getMrpPrice() : mProductItem.getOldSellPrice());
                layoutCartUnavailableItemBinding.txtProductOldPrice.setText(mrpPrice);
                // Takes the paint flags of the current price view and adds strike-through, so the
                // old price is drawn crossed out.
                layoutCartUnavailableItemBinding.txtProductOldPrice.setPaintFlags
                        (layoutCartUnavailableItemBinding.txtProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The current price is written with String.valueOf, without the currency
                // formatting used for the old price.
                layoutCartUnavailableItemBinding.txtProductPrice.setText(String.valueOf(mProductItem.getStoreSellPrice()));
                // Savings are shown when the item is flagged on offer, or when it has a positive
                // sell price below the MRP; for example, sell price 80 and MRP 100 shows savings
                // even without the offer flag.
                if (mProductItem.isOnOffer() ||
                        (mProductItem.getStoreSellPrice() > 0 && mProductItem.getMrpPrice() > mProductItem.getStoreSellPrice())) {

                    layoutCartUnavailableItemBinding.txtProductSavingsLabel.setText(FormatUtil.getSaveLabel());
                    layoutCartUnavailableItemBinding.txtProductSavingsTxt.setText(ValidationUtil
                            .validateOffer(mProductItem.getSavingsOnItem(), mProductItem.getSavingsInPercentage()));
                    layoutCartUnavailableItemBinding.txtProductSavingsLabel.setVisibility(View.VISIBLE);
                    layoutCartUnavailableItemBinding.txtProductSavingsTxt.setVisibility(View.VISIBLE);
                    layoutCartUnavailableItemBinding.txtProductOldPrice.setVisibility(View.VISIBLE);
                } else {
                    layoutCartUnavailableItemBinding.txtProductSavingsLabel.setVisibility(View.INVISIBLE);
                    layoutCartUnavailableItemBinding.txtProductSavingsTxt.setVisibility(View.INVISIBLE);
                    layoutCartUnavailableItemBinding.txtProductOldPrice.setVisibility(View.INVISIBLE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

    }

    /*
       View Holder for display available product items on recycler view
     */

    private class AvailableProductViewHolder extends RecyclerView.ViewHolder {
        private final LayoutCartAvailableItemBinding layoutCartAvailableItemBinding;

        AvailableProductViewHolder(@NonNull final LayoutCartAvailableItemBinding layoutCartAvailableItemBinding) {
            super(layoutCartAvailableItemBinding.getRoot());
            this.layoutCartAvailableItemBinding = layoutCartAvailableItemBinding;
            // Attach a click listener to the product item.
            configureSwipeLayout(layoutCartAvailableItemBinding.swipeLayout);
            this.layoutCartAvailableItemBinding.ivDeleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }

                    mProductListClickListener.onRemoveClick(position, mProductList.get(position));
                }
            });

            this.layoutCartAvailableItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    mProductListClickListener.onListItemClick(mProductList.get(position));
                }
            });

            this.layoutCartAvailableItemBinding.txtDecreaseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }

                    // The bean is read from the list at click time, not captured at bind time, so
                    // the callback gets whatever row now sits at that position.
                    BasketBean product = mProductList.get(position);
                    mProductListClickListener.onItemQuantityDecrease(position, product);
                }
            });

            this.layoutCartAvailableItemBinding.txtIncreaseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    BasketBean product = mProductList.get(position);
                    mProductListClickListener.onItemQuantityIncrease(position, product);
                }
            });
        }

        public void bind(BasketBean mProduct) {
            populateAvailableListItem(mProduct);
        }

        /* Bind available product list item data to the product list item view.
       *
       * @param mProductItem The basket item to show.
       */
        private void populateAvailableListItem(BasketBean mProductItem) {
            layoutCartAvailableItemBinding.txtProductName.setText(mProductItem.getProductName());
            // The offer badge uses INVISIBLE, so the row layout does not shift between items on
            // offer and items not on offer.
            layoutCartAvailableItemBinding.ivOnOffer.setVisibility(mProductItem.isOnOffer() ? View.VISIBLE : View.INVISIBLE);

            // The quantity stepper is hidden with GONE when nothing is ordered and shown with the
            // count otherwise.
            if (mProductItem.getOrderedQty() != 0) {
                layoutCartAvailableItemBinding.txtItemCount.setText(String.valueOf(mProductItem.getOrderedQty()));
                layoutCartAvailableItemBinding.layoutWrapIncrement.setVisibility(View.VISIBLE);
            } else {
                layoutCartAvailableItemBinding.layoutWrapIncrement.setVisibility(View.GONE);
            }

            // Increasing is disabled once the ordered quantity reaches the available quantity; for
            // example, ordered 3 of 3 disables it, and ordered 1 with 0 available also disables
            // it.
            if(mProductItem.getOrderedQty()>=mProductItem.getIntAvailableQuantity())
            {
                layoutCartAvailableItemBinding.txtIncreaseItem.setEnabled(false);
            }else
            {
                layoutCartAvailableItemBinding.txtIncreaseItem.setEnabled(true);
            }

            try {
                if (mProductItem.getThumbnailPath() != null && !mProductItem.getThumbnailPath().isEmpty()) {
                    Picasso.get().load(mProductItem.getThumbnailPath()).placeholder(R.drawable.ic_placeholder)
                            .into(layoutCartAvailableItemBinding.imgProduct);
                } else {
                    Picasso.get().load(R.drawable.ic_placeholder).into(layoutCartAvailableItemBinding.imgProduct);
                }

                // For products whose division equals "PARIDHAN" (case ignored), the organic and
                // veg icons and the variant line are hidden, and size and colour rows are shown
                // instead, with the size text taken from the weight field.
                if("PARIDHAN".equalsIgnoreCase(mProductItem.getProductDivision())){
                    layoutCartAvailableItemBinding.ivOrganic.setVisibility(View.INVISIBLE);
                    layoutCartAvailableItemBinding.ivVeg.setVisibility(View.INVISIBLE);
                    layoutCartAvailableItemBinding.txtProductVariant.setVisibility(View.GONE);
                    layoutCartAvailableItemBinding.tvSizeLable.setVisibility(View.VISIBLE);
                    layoutCartAvailableItemBinding.tvSize.setVisibility(View.VISIBLE);
                    layoutCartAvailableItemBinding.tvColorLable.setVisibility(View.VISIBLE);
                    layoutCartAvailableItemBinding.tvColor.setVisibility(View.VISIBLE);

                    layoutCartAvailableItemBinding.tvSize.setText(mProductItem.getWeight());
                    layoutCartAvailableItemBinding.tvColor.setText(mProductItem.getColorDisplayName());

                }else{
                    // Other divisions show organic and veg icons from the bean's flags, show the
                    // weight as the variant, and hide the size and colour rows with GONE.
                    layoutCartAvailableItemBinding.ivOrganic.setVisibility(mProductItem.isOrganic() ? View.VISIBLE : View.INVISIBLE);
                    layoutCartAvailableItemBinding.ivVeg.setVisibility(mProductItem.isVeg() ? View.VISIBLE : View.INVISIBLE);

                    layoutCartAvailableItemBinding.txtProductVariant.setVisibility(View.VISIBLE);
                    layoutCartAvailableItemBinding.txtProductVariant.setText(mProductItem.getWeight());

                    layoutCartAvailableItemBinding.tvSizeLable.setVisibility(View.GONE);
                    layoutCartAvailableItemBinding.tvSize.setVisibility(View.GONE);
                    layoutCartAvailableItemBinding.tvColorLable.setVisibility(View.GONE);
                    layoutCartAvailableItemBinding.tvColor.setVisibility(View.GONE);
                }
                // The row total is the sell price times the ordered quantity; for example, 45 × 3
                // shows 135, written with String.valueOf and no currency sign.
                layoutCartAvailableItemBinding.txtProductTotalPrice.setText(String.valueOf(mProductItem.getStoreSellPrice() * mProductItem.getOrderedQty()));
                layoutCartAvailableItemBinding.txtProductOldPrice.setText(ValidationUtil.formatedStringWithCurrency(mProductItem.getMrpPrice()));
                layoutCartAvailableItemBinding.txtProductOldPrice.setPaintFlags(layoutCartAvailableItemBinding.txtProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                layoutCartAvailableItemBinding.txtProductPrice.setText(String.valueOf(mProductItem.getStoreSellPrice()));
                // Same savings rule as for unavailable items, but the hidden case here uses GONE,
                // so the savings and old price views take no space.
                if (mProductItem.isOnOffer() ||
                        (mProductItem.getStoreSellPrice() > 0 && mProductItem.getMrpPrice() > mProductItem.getStoreSellPrice())) {

                    layoutCartAvailableItemBinding.txtProductSavingsLabel.setText(FormatUtil.getSaveLabel());
                    layoutCartAvailableItemBinding.txtProductSavingsTxt.setText(ValidationUtil
                            .validateOffer(mProductItem.getSavingsOnItem(), mProductItem.getSavingsInPercentage()));
                    layoutCartAvailableItemBinding.txtProductSavingsLabel.setVisibility(View.VISIBLE);
                    layoutCartAvailableItemBinding.txtProductSavingsTxt.setVisibility(View.VISIBLE);
                    layoutCartAvailableItemBinding.txtProductOldPrice.setVisibility(View.VISIBLE);
                } else {
                    layoutCartAvailableItemBinding.txtProductSavingsLabel.setVisibility(View.GONE);
                    layoutCartAvailableItemBinding.txtProductSavingsTxt.setVisibility(View.GONE);
                    layoutCartAvailableItemBinding.txtProductOldPrice.setVisibility(View.GONE);
                }
                // Stock text, stepper buttons and row background change with isFromAltStore:
                // alternate-store items get the alt-store colours and button selector, other items
                // get orange and a white background.
                if (mProductItem.getIntAvailableQuantity() > 0) {

                    int availableColor = mProductItem.isFromAltStore() ? R.color.alt_store_in_stock_text_color : R.color.instock_orange;
                    int btnBackground = mProductItem.isFromAltStore() ? R.drawable.selector_primary_alt_store_my_cart_btn : R.drawable.selector_primary_btn_mycart;
                    int themeColor = mProductItem.isFromAltStore() ? R.color.alt_store_bg_color : R.color.white;
                    Resources resource = context.getResources();
                    // The stock string is built from the integer available quantity by
                    // ValidationUtil and is shown only when that quantity is above zero.
                    String stockStaus = ValidationUtil.getFormattedStockStr(mProductItem.getIntAvailableQuantity());
                    // A null Resources only skips the colours and backgrounds; the stock text
                    // below is still set and shown.
                    if (resource != null) {
                        layoutCartAvailableItemBinding.txtDecreaseItem.setBackground(resource.getDrawable(btnBackground));
                        layoutCartAvailableItemBinding.txtIncreaseItem.setBackground(resource.getDrawable(btnBackground));
                        layoutCartAvailableItemBinding.txtProductInStock.setTextColor(resource.getColor(availableColor));
                        layoutCartAvailableItemBinding.txtDecreaseItem.setTextColor(resource.getColor(availableColor));
                        layoutCartAvailableItemBinding.txtIncreaseItem.setTextColor(resource.getColor(availableColor));
                        layoutCartAvailableItemBinding.llParentContainer.setBackgroundColor(resource.getColor(themeColor));
                    } else {
                        Logger.debug(TAG, "resource is null");
                    }
                    layoutCartAvailableItemBinding.txtProductInStock.setText(stockStaus);
                    layoutCartAvailableItemBinding.txtProductInStock.setVisibility(View.VISIBLE);
                } else {
                    layoutCartAvailableItemBinding.txtProductInStock.setVisibility(View.GONE);
                }
                // An empty or null cashback string hides the cashback line; otherwise it reads as
                // the currency sign, a space and the value, put into the str_cashback text.
                String cashBack = mProductItem.getCashBackStr();
                if (!TextUtils.isEmpty(cashBack)) {
                    layoutCartAvailableItemBinding.tvCashback.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder(context.getResources().getString(R.string.default_currency_sign))
                            .append(" ").append(cashBack);
                    layoutCartAvailableItemBinding.tvCashback.setText(context.getString(R.string.str_cashback, builder.toString()));
                } else {
                    layoutCartAvailableItemBinding.tvCashback.setVisibility(View.GONE);
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Shows a covering overlay when the bean is marked to be disabled; because this line
            // is outside the try, a caught NullPointerException does not leave the overlay state
            // stale.
            layoutCartAvailableItemBinding.itemOverlay.setVisibility(mProductItem.isShouldDisable() ? View.VISIBLE: View.GONE);
        }
    }

    /**
     * Holder for a per-store summary row: the weight, discount, cashback, subtotal and delivery
     * charge, all read from the listener's BasketSummary for the row's store.
     */
    private class SummaryViewHolder extends RecyclerView.ViewHolder {
        private final LayoutCartSummaryItemBinding binder;

        SummaryViewHolder(@NonNull LayoutCartSummaryItemBinding binder) {
            super(binder.getRoot());
            this.binder = binder;
        }

        public void bind(BasketBean product) {
            // A null bean leaves the holder exactly as it was last bound.
            if (product == null) {
                return;
            }
            // The summary is fetched again on every bind through the bean's store id, so it
            // reflects whatever the listener holds now rather than a value cached in the holder.
            BasketSummary summary = mProductListClickListener.getSummaryByStoreID(product.getCartStoreDetails().getStoreId());

            String currency = context.getString(R.string.default_currency_sign);
            int deliveryCharge = summary.getDeliveryCharge();

            summary.getFreeDeliveryAmount();

            int bgColorId = product.isFromAltStore() ? R.color.alt_store_bg_color : R.color.white;
            String weight = summary.getTotalEffectiveWeight();
            // The weight colour is reset to black first because holders are recycled; without
            // this, a row that needs no split could keep the red colour of an earlier row.
            binder.tvWeight.setTextColor(context.getResources().getColor(R.color.black));
            // When the order must be split, the weight is shown in red and wrapped in the
            // split_weight_str text.
            if(summary.isDoesNeedSplit()) {
                binder.tvWeight.setTextColor(context.getResources().getColor(R.color.order_split_red_color));
                weight = context.getString(R.string.split_weight_str, weight);
            }
            binder.tvWeight.setText(weight);
            // The row background follows isFromAltStore, in the same way as the available product
            // rows.
            binder.getRoot().setBackgroundColor(context.getResources().getColor(bgColorId));

            // Discount label and value appear only for a positive total discount; zero or below
            // hides both with GONE.
            if (summary.getTotalDiscount() > 0) {
                binder.tvDiscount.setText(currency + summary.getTotalDiscount());
                binder.tvDiscount.setVisibility(View.VISIBLE);
                binder.labelDiscount.setVisibility(View.VISIBLE);
            } else {
                binder.tvDiscount.setVisibility(View.GONE);
                binder.labelDiscount.setVisibility(View.GONE);
            }


            String totalCashBack = summary.getTotalCashBack();
            // All three cashback views are shown or hidden together, depending on whether the
            // total cashback string is empty.
            if (!TextUtils.isEmpty(totalCashBack)) {
                binder.tvCashback.setVisibility(View.VISIBLE);
                binder.tvCashbackValue.setVisibility(View.VISIBLE);
                binder.tvViewCashbackInfo.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder(context.getResources().getString(R.string.default_currency_sign))
                        .append(" ").append(totalCashBack);
                binder.tvCashbackValue.setText(builder);
            }
            else {
                binder.tvCashback.setVisibility(View.GONE);
                binder.tvCashbackValue.setVisibility(View.GONE);
                binder.tvViewCashbackInfo.setVisibility(View.GONE);
            }

            // The subtotal and delivery charge are plain concatenations of the currency sign and
            // the number, with no space or formatting in between.
            binder.tvSubTotal.setText(currency + summary.getAmountToBePaid());

            binder.tvDeliveryCharge.setText(currency + deliveryCharge);


            binder.itemOverlay.setVisibility(product.isShouldDisable() ? View.VISIBLE: View.GONE);

            // Listeners are created on every bind so that each captures the bean bound now; the
            // delivery charge value, its label and the info link all open the same delivery info
            // for the store's type.
            binder.tvDeliveryCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mProductListClickListener != null) {
                        mProductListClickListener.viewDeliveryInfo(product.getCartStoreDetails().getStoreType());
                    }
                }
            });

            binder.labelDeliveryCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mProductListClickListener != null) {
                        mProductListClickListener.viewDeliveryInfo(product.getCartStoreDetails().getStoreType());
                    }
                }
            });

            binder.tvViewDelieveryInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mProductListClickListener != null) {
                        mProductListClickListener.viewDeliveryInfo(product.getCartStoreDetails().getStoreType());
                    }
                }
            });

            // The cashback label, its value and the info link all open the same cashback info,
            // which takes no store argument.
            binder.tvCashback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mProductListClickListener != null) {
                        mProductListClickListener.viewCashBackInfo();
                    }
                }
            });
            binder.tvCashbackValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mProductListClickListener != null) {
                        mProductListClickListener.viewCashBackInfo();
                    }
                }
            });

            binder.tvViewCashbackInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mProductListClickListener != null) {
                        mProductListClickListener.viewCashBackInfo();
                    }
                }
            });


            // Delivery charge views are shown only to logged-in users; this is checked on each
            // bind, so a login state change shows up when rows are rebound.
            boolean isLoggedIn = UserState.isLoggedIn();
            binder.tvDeliveryCharge.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
            binder.labelDeliveryCharge.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
            binder.tvViewDelieveryInfo.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holder for the header above a store's items; it shows the store name with its available item
     * count and takes its colours from whether the store is the alternate one.
     */
    private class HeaderStoreViewHolder extends RecyclerView.ViewHolder {
        private final LayoutCartStoreHeaderBinding layoutCartStoreHeaderBinding;

        HeaderStoreViewHolder(@NonNull LayoutCartStoreHeaderBinding layoutCartStoreHeaderBinding) {
            super(layoutCartStoreHeaderBinding.getRoot());
            this.layoutCartStoreHeaderBinding = layoutCartStoreHeaderBinding;
        }

        public void bind(BasketBean mProduct) {

            if (mProduct != null) {
                // Rows with the HEADER_STORE type must be HeaderStoreBasketBean instances, or this
                // cast throws ClassCastException.
                HeaderStoreBasketBean mItem = (HeaderStoreBasketBean) mProduct;
                String storeName = "";
                int mAvailableItemCount = 0;
                // get store details from store basket item header
                CartStoreDetails cartStoreDetails = mProductListClickListener.getStoreDetailsById(mItem
                        .getCartStoreDetails()
                        .getStoreId());
                // Without store details the name stays empty, which hides the title below.
                if (cartStoreDetails != null) {
                    storeName = cartStoreDetails.getStoreName();
                    mAvailableItemCount = cartStoreDetails.getAvailableItemCount();
                    cartStoreDetails.getStoreAddress();

                }
                // Background and title colours depend on isFromAltStore; the background is set
                // even when the title is hidden.
                int bgColorResource = mProduct.isFromAltStore() ? R.color.my_cart_alt_store_header_bg : R.color.my_cart_primary_store_header_bg;
                int textColorResource = mProduct.isFromAltStore() ? R.color.my_cart_alt_store_title : R.color.my_cart_primary_store_title;
                layoutCartStoreHeaderBinding.getRoot().setBackgroundColor(context.getResources().getColor(bgColorResource));

                if (!TextUtils.isEmpty(storeName)) {
                    // The title is formatted from the available item count and the store name, in
                    // that order.
                    String title = context.getString(R.string.mycart_list_store_view_header, mAvailableItemCount, storeName);
                    layoutCartStoreHeaderBinding.tvHeaderTitle.setText(title);
                    layoutCartStoreHeaderBinding.tvHeaderTitle.setVisibility(View.VISIBLE);
                    layoutCartStoreHeaderBinding.tvHeaderTitle.setTextColor(context.getResources().getColor(textColorResource));
                } else {
                    layoutCartStoreHeaderBinding.tvHeaderTitle.setVisibility(View.GONE);
                }

                // The separate store name view is always hidden; the name appears only inside the
                // title.
                layoutCartStoreHeaderBinding.tvHeaderStoreName
                        .setVisibility(View.GONE);

            }else {
                layoutCartStoreHeaderBinding.tvHeaderTitle.setVisibility(View.INVISIBLE);
                layoutCartStoreHeaderBinding.tvHeaderStoreName.setVisibility(View.GONE);
            }
            layoutCartStoreHeaderBinding.itemOverlay.setVisibility(mProduct.isShouldDisable() ? View.VISIBLE: View.GONE);
        }
    }


    /**
     * Holder for the notice that a store cannot deliver to a pin code; it offers to change the
     * address or to remove that store's items.
     */
    private class UnableToDeliverViewHolder extends RecyclerView.ViewHolder {
        private final LayoutCartUnableTodeliverViewBinding layoutCartStoreHeaderBinding;

        UnableToDeliverViewHolder(@NonNull LayoutCartUnableTodeliverViewBinding layoutCartStoreHeaderBinding) {
            super(layoutCartStoreHeaderBinding.getRoot());
            this.layoutCartStoreHeaderBinding = layoutCartStoreHeaderBinding;
        }

        public void bind(BasketBean mProduct) {

            if (mProduct != null) {
                // Rows with this view type must be UnableToDeliverBasketBean instances, or the
                // cast throws.
                UnableToDeliverBasketBean mItem = (UnableToDeliverBasketBean) mProduct;
                String storeName = "";
                String pinCode = "";

                // get store details from store basket item header
                CartStoreDetails cartStoreDetails = mProductListClickListener.getStoreDetailsById(mItem.getCartStoreDetails()
                        .getStoreId());
                if (cartStoreDetails != null) {
                    storeName = cartStoreDetails.getStoreName();
                    // The pin code is read only when store details were found, so missing details
                    // leave both values empty and hide the title.
                    pinCode = mItem.getPinUnableToDeliverTo();

                }


                // The title needs both the store name and the pin code; if either is empty the
                // title is hidden with GONE.
                if (!TextUtils.isEmpty(storeName) && !TextUtils.isEmpty(pinCode)) {
                    String title = context.getString(R.string.add_non_delieverable_address, storeName, pinCode);
                    layoutCartStoreHeaderBinding.tvViewTitle.setText(title);
                    layoutCartStoreHeaderBinding.tvViewTitle.setVisibility(View.VISIBLE);
                } else {
                    layoutCartStoreHeaderBinding.tvViewTitle.setVisibility(View.GONE);
                }


                // Listeners are set again on each bind; the remove handler reads the store id from
                // the bean captured at this bind.
                layoutCartStoreHeaderBinding.btnChangeAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mProductListClickListener.navigateToChangeAddress();
                    }
                });

                layoutCartStoreHeaderBinding.btnRemoveItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mProductListClickListener.onRemoveStoreItems(mItem.getCartStoreDetails().getStoreId());
                    }
                });

            }
        }
    }

    /**
     * Holder for the notice that a store is offline; it offers to pick another store or to remove
     * that store's items.
     */
    private class StoreOfflineViewHolder extends RecyclerView.ViewHolder {
        private final LayoutOfflineStoreViewBinding layoutOfflineStoreViewBinding;

        StoreOfflineViewHolder(@NonNull LayoutOfflineStoreViewBinding layoutOfflineStoreViewBinding) {
            super(layoutOfflineStoreViewBinding.getRoot());
            this.layoutOfflineStoreViewBinding = layoutOfflineStoreViewBinding;
        }

        public void bind(BasketBean mProduct) {

            if (mProduct != null) {
                // Offline rows are also expected to be UnableToDeliverBasketBean instances,
                // because the store id is read through that type.
                UnableToDeliverBasketBean mItem = (UnableToDeliverBasketBean) mProduct;
                String storeName= "";

                // get store details from store basket item header
                CartStoreDetails cartStoreDetails = mProductListClickListener.getStoreDetailsById(mItem.getCartStoreDetails()
                        .getStoreId());
                if (cartStoreDetails != null) {
                    storeName = cartStoreDetails.getStoreName();
                    // For warehouse stores the change-store button is hidden; when no store
                    // details are found, the button keeps the visibility from its last bind.
                    boolean isWearhouseItem = StoreHelper.isWarehouse(cartStoreDetails.getStoreType());
                    layoutOfflineStoreViewBinding.btnChangeStore.setVisibility(isWearhouseItem == true ? View.GONE: View.VISIBLE);

                }


                if (!TextUtils.isEmpty(storeName)) {
                    // The offline title is shown only when a store name was found; otherwise it is
                    // hidden with GONE.
                    String title = context.getString(R.string.store_is_offline, storeName);
                    layoutOfflineStoreViewBinding.tvViewTitle.setText(title);
                    layoutOfflineStoreViewBinding.tvViewTitle.setVisibility(View.VISIBLE);
                } else {
                    layoutOfflineStoreViewBinding.tvViewTitle.setVisibility(View.GONE);
                }


                layoutOfflineStoreViewBinding.btnChangeStore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mProductListClickListener.navigateToChangeStore();
                    }
                });

                // Removing uses the store id of the bean captured at this bind, so the listener
                // removes that store's items.
                layoutOfflineStoreViewBinding.btnRemoveStore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mProductListClickListener.onRemoveStoreItems(mItem.getCartStoreDetails().getStoreId());
                    }
                });

            }
        }
    }
}
