/*
 * Renders each variant of one product as a RecyclerView row with its price, stock and cart
 * controls, and lets the user add or remove that variant from the shared cart. The constructor
 * takes the variant list from the product, onBindViewHolder hands each variant to the holder's
 * bind, and bind sets the prices, stock text, button styles and click handlers. Each click reads
 * and writes the cart returned by UserState.getCartManager() and calls autoSyncTimer(true). Most
 * click paths also report the variant to the VariantSelectionListener so the hosting screen can
 * react.
 */
package com.evtato.ecomm.ui.product.product_list.adatpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemVariantBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.AltStore;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.utils.FormatUtil;
import com.evtato.ecomm.utils.ValidationUtil;

import java.util.ArrayList;

public class ProductVariantListAdapter extends RecyclerView.Adapter<ProductVariantListAdapter.VariantListViewHolder> {

    /**
     * Log tag used when the context has no Resources to style the row.
     */
    private static final String TAG = ProductVariantListAdapter.class.getSimpleName();
    /**
     * This is the list object the product returns; the cast requires getProductVariantList() to
     * return an ArrayList, otherwise the constructor throws ClassCastException.
     */
    private final ArrayList<ProductVariant> mVariantList;
    private ProductVariant lastSelectedVariant;
    private VariantSelectionListener variantSelectionListener;
    Context mVariantContext;
    /**
     * Product passed to the cart together with each variant that is added.
     */
    private final Product mProduct;
    /**
     * Holds the binding from the most recent onCreateViewHolder call; each holder keeps its own
     * binding, and bind reads only that one.
     */
    ListItemVariantBinding listItemVariantBinding;

    public ProductVariantListAdapter(Context context, VariantSelectionListener variantSelectionListener, Product product) {
        this.mVariantContext = context;
        this.mVariantList = (ArrayList<ProductVariant>) product.getProductVariantList();
        this.variantSelectionListener = variantSelectionListener;
        this.mProduct = product;
    }

    @Override
    public VariantListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        listItemVariantBinding = ListItemVariantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VariantListViewHolder(listItemVariantBinding);
    }

    @Override
    public void onBindViewHolder(VariantListViewHolder holder, int position) {
        holder.bind(mVariantList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mVariantList.size();
    }

    /**
     * Receives the variant after a click changes its cart count: on add, on an increase within
     * stock, and on a decrease that leaves at least one in the cart.
     */
    public interface VariantSelectionListener {
        void onVariantSelected(ProductVariant variant);
    }

    public class VariantListViewHolder extends RecyclerView.ViewHolder {
        /**
         * view holder binding for each variant list item
         */
        private final ListItemVariantBinding itemBinding;

        public VariantListViewHolder(final ListItemVariantBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        /**
         * Sets every view that can differ between rows in both branches, because RecyclerView
         * reuses holders and a recycled row would otherwise keep the previous variant's state; the
         * click listeners are replaced on each bind so they capture the current variant.
         */
        public void bind(final ProductVariant productVariant, int position) {

            itemBinding.txtVariantName.setText(productVariant.toString());

            // Uses the discount layout when the variant is flagged on offer, or when a positive
            // offer price is below MRP; for example MRP 120 with offer 100 strikes through 120 and
            // shows 100, while an offer of 0 or one equal to MRP takes the plain-price branch.
            if (productVariant.isOnOffer() || (productVariant.getOfferPrice() > 0 && productVariant.getMrpPrice() > productVariant.getOfferPrice())) {

                itemBinding.txtVariantActPrice.setText(ValidationUtil.formatedStringWithCurrency(productVariant.getMrpPrice()));
                // OR-ing keeps the existing paint flags and adds strike-through.
                itemBinding.txtVariantActPrice.setPaintFlags(itemBinding.txtVariantActPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemBinding.txtVariantOffPrice.setText(ValidationUtil.formatedStringWithCurrency(productVariant.getOfferPrice()));

                itemBinding.txtVariantSavingsLabel.setText(FormatUtil.getSaveLabel());
                itemBinding.txtVariantSavingsTxt.setText(ValidationUtil.validateOffer(productVariant));

                itemBinding.txtVariantActPrice.setVisibility(View.VISIBLE);
                itemBinding.txtVariantSavingsLabel.setVisibility(View.VISIBLE);
                itemBinding.txtVariantSavingsTxt.setVisibility(View.VISIBLE);
            } else {
                itemBinding.txtVariantOffPrice.setText(ValidationUtil.formatedStringWithCurrency(productVariant.getMrpPrice()));

                // INVISIBLE keeps the space of the struck-price slot, while the savings views are
                // collapsed with GONE.
                itemBinding.txtVariantActPrice.setVisibility(View.INVISIBLE);
                itemBinding.txtVariantSavingsLabel.setVisibility(View.GONE);
                itemBinding.txtVariantSavingsTxt.setVisibility(View.GONE);
            }

            int availableStock = productVariant.getAvailableStock();
            if (availableStock > 0) {

                // Cart count for this variant, keyed by the variant's product id; zero shows the
                // add button, and any other value shows the +/- control with that count.
                int variantCount = UserState.getCartManager().getVariantItemCount(productVariant.getProductId());

                if (variantCount == 0) {
                    itemBinding.btnAddVariantToCart.setVisibility(View.VISIBLE);
                    itemBinding.layoutWrapIncrement.setVisibility(View.GONE);
                } else {
                    itemBinding.btnAddVariantToCart.setVisibility(View.GONE);
                    itemBinding.layoutWrapIncrement.setVisibility(View.VISIBLE);
                    itemBinding.txtVariantCount.setText(String.valueOf(variantCount));
                }

                // A non-null alternative store switches the stock text color, the button
                // backgrounds and the stock wording to their alternative-store versions.
                AltStore altStore = productVariant.getAlternativeStore();

                int onStockOrangeOrGreen = R.color.instock_orange;
                if (altStore != null) {
                    onStockOrangeOrGreen = R.color.alt_store_in_stock_text_color;
                }


                int drawableId = R.drawable.selector_primary_btn;
                if (altStore != null) {
                    drawableId = R.drawable.selector_primary_alt_store_btn;
                }

                String availableStockStr;

                if (altStore != null) {
                    availableStockStr = ValidationUtil.getFormattedStockStr(availableStock, altStore.getName());
                } else {
                    availableStockStr = ValidationUtil.getFormattedStockStr(availableStock);
                }

                Resources mResources = mVariantContext.getResources();
                if (mResources != null) {
                    itemBinding.btnAddVariantToCart.setBackground(mResources.getDrawable(drawableId));
                    itemBinding.txtDecreaseVariant.setBackground(mResources.getDrawable(drawableId));
                    itemBinding.txtIncreaseVariant.setBackground(mResources.getDrawable(drawableId));
                    itemBinding.txtVariantInStock.setTextColor(mResources.getColor(onStockOrangeOrGreen));
                } else {
                    Logger.debug(TAG, "resource is null");
                }


                itemBinding.txtVariantInStock.setText(availableStockStr);
                itemBinding.txtVariantInStock.setVisibility(View.VISIBLE);
                itemBinding.txtOutOfStock.setVisibility(View.GONE);

                // Disables increase once the cart count equals stock, for example 3 in the cart
                // with stock 3; the else branch re-enables it so a recycled row does not stay
                // disabled.
                if (variantCount == availableStock)
                    itemBinding.txtIncreaseVariant.setEnabled(false);
                else
                    itemBinding.txtIncreaseVariant.setEnabled(true);

            } else {
                // Out of stock leaves only the out-of-stock label visible; the click listeners
                // below are still set, but their views are hidden.
                itemBinding.txtOutOfStock.setVisibility(View.VISIBLE);
                itemBinding.txtVariantInStock.setVisibility(View.GONE);
                itemBinding.btnAddVariantToCart.setVisibility(View.GONE);
                itemBinding.layoutWrapIncrement.setVisibility(View.GONE);
            }

            /* variants add to cart operations */

            itemBinding.btnAddVariantToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Switches to the +/- control, then reads the count back from the cart instead
                    // of assuming 1, so the number shown matches what the cart holds.
                    itemBinding.btnAddVariantToCart.setVisibility(View.GONE);
                    itemBinding.layoutWrapIncrement.setVisibility(View.VISIBLE);

                    UserState.getCartManager().addItemInCart(mProduct, productVariant);
                    UserState.getCartManager().autoSyncTimer(true);

                    int variantCount = UserState.getCartManager().getVariantItemCount(productVariant.getProductId());

                    itemBinding.txtVariantCount.setText(String.valueOf(variantCount));
                    variantSelectionListener.onVariantSelected(productVariant);

                    // With stock 1, increase is disabled right after the first add.
                    if (variantCount == productVariant.getAvailableStock()) {
                        itemBinding.txtIncreaseVariant.setEnabled(false);
                    }

                }
            });


            itemBinding.txtDecreaseVariant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Count that would remain after removing one; with 1 in the cart this is 0, so
                    // the item is removed outright and the add button returns instead of calling
                    // decreaseItemCount.
                    int decreamentCount = UserState.getCartManager().getVariantItemCount(productVariant.getProductId()) - 1;
                    if (decreamentCount == 0) {
                        itemBinding.layoutWrapIncrement.setVisibility(View.GONE);
                        itemBinding.btnAddVariantToCart.setVisibility(View.VISIBLE);
                        UserState.getCartManager().removeItem(productVariant.getProductId());
                        UserState.getCartManager().autoSyncTimer(true);
                    } else {
                        // Dropping below stock makes another increase possible.
                        if (!itemBinding.txtIncreaseVariant.isEnabled())
                            itemBinding.txtIncreaseVariant.setEnabled(true);

                        variantSelectionListener.onVariantSelected(productVariant);

                        // Unlike removeItem, decreaseItemCount is keyed by both product id and
                        // store.
                        UserState.getCartManager().decreaseItemCount(productVariant.getProductId(), productVariant.getStore());
                        int variantCount = UserState.getCartManager().getVariantItemCount(productVariant.getProductId());
                        itemBinding.txtVariantCount.setText(String.valueOf(variantCount));
                        itemBinding.layoutWrapIncrement.setVisibility(View.VISIBLE);
                        UserState.getCartManager().autoSyncTimer(true);
                    }

                }
            });


            itemBinding.txtIncreaseVariant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Count the cart would hold after this tap; the add happens only within stock,
                    // for example stock 5 with 4 in the cart gives 5, which adds one and then
                    // disables the button.
                    int increamentCount = UserState.getCartManager().getVariantItemCount(productVariant.getProductId()) + 1;

                    if (increamentCount <= productVariant.getAvailableStock()) {
                        UserState.getCartManager().addItemInCart(mProduct, productVariant);
                        variantSelectionListener.onVariantSelected(productVariant);
                        int variantCount = UserState.getCartManager().getVariantItemCount(productVariant.getProductId());
                        itemBinding.txtVariantCount.setText(String.valueOf(variantCount));

                        UserState.getCartManager().autoSyncTimer(true);
                    }

                    if (increamentCount == productVariant.getAvailableStock()) {
                        itemBinding.txtIncreaseVariant.setEnabled(false);
                    }
                }
            });

            // Cashback text is the currency sign, a space and the variant's string, inserted into
            // the str_cashback format; a null or empty string hides the label.
            String cashBackStr = productVariant.getCashBackStr();
            if (!TextUtils.isEmpty(cashBackStr)) {
                itemBinding.tvCashback.setVisibility(View.VISIBLE);
                StringBuilder cashback = new StringBuilder(mVariantContext.getResources().getString(R.string.default_currency_sign));
                cashback.append(" ").append(cashBackStr);
                String cashBack = mVariantContext.getString(R.string.str_cashback, cashback.toString());
                itemBinding.tvCashback.setText(cashBack);
            } else {
                itemBinding.tvCashback.setVisibility(View.GONE);
            }

        }
    }
}
