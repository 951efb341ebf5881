/*
 * Binds a list of products to RecyclerView rows, choosing one of two row layouts for the whole
 * list from the division string given at construction: a linear row with cart buttons, or a grid
 * cell with a colour palette. Each holder's bind picks an initial variant (the first after
 * sorting, or the first already in the cart), stores it on the product, then fills the row from
 * that variant's price, stock, image and cashback fields. Row taps and the variant chooser go back
 * to the caller through ProductListItemClickListener. The linear row's add, increase and decrease
 * buttons change counts in the cart manager from UserState and restart its sync timer. New pages
 * are appended to the same list with addItems.
 */
package com.evtato.ecomm.ui.product.product_list.adatpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListGridItemProductBinding;
import com.ixroro.orderme.databinding.ListItemProductBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.AltStore;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.utils.FormatUtil;
import com.evtato.ecomm.utils.IALCustomPieImageView;
import com.evtato.ecomm.utils.StringUtil;
import com.evtato.ecomm.utils.UIUtil;
import com.evtato.ecomm.utils.ValidationUtil;
import com.evtato.ecomm.utils.netCore.NetCoreUtils;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid layout is implemented only for paridhan products
 */

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared without regard to case against "PARIDHAN"; it decides the layout and view type for
     * every row at once, not per item.
     */
    private final String prodDivision;
    private final Context mContext;

    /**
     * The caller's list object itself is held, so addItems and getProducts work on that same list
     * and changes made by either side show up in the adapter.
     */
    private final ArrayList<Product> mProductList;
    private static final String TAG = ProductListAdapter.class.getSimpleName();
    /**
     * Receives row taps and variant-chooser requests; it is called from click listeners with the
     * position captured when the row was bound.
     */
    private final ProductListItemClickListener mProductListClickListener;


    /**
     * prodDivision must not be null, because getItemViewType calls equalsIgnoreCase on it.
     */
    public ProductListAdapter(Context context, ArrayList<Product> productList,
                              ProductListItemClickListener productListClickListener, String prodDivision) {

        mContext = context;
        mProductList = productList;
        mProductListClickListener = productListClickListener;
        this.prodDivision = prodDivision;
    }

    /**
     * Numeric view types handed to RecyclerView by getItemViewType: DEFAULT is 0 and PARIDHAN is
     * 1.
     */
    private enum ViewType implements Serializable {
        DEFAULT(0),
        PARIDHAN(1);

        int viewType;

        ViewType(int viewType){
            this.viewType = viewType;
        }

        int value() {
            return this.viewType;
        }
    }

    /**
     * Every position gets the same type, since only prodDivision is tested; for example a division
     * of "paridhan" makes all rows type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (prodDivision.equalsIgnoreCase("PARIDHAN")) {
            return ViewType.PARIDHAN.value();
        } else {
            return ViewType.DEFAULT.value();
        }
    }


    /**
     * The layout follows prodDivision directly; getItemViewType tests the same string, so the
     * viewType passed in and the holder made here always agree.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if ("PARIDHAN".equalsIgnoreCase(prodDivision)){
            ListGridItemProductBinding gridItemProductBinding = ListGridItemProductBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProductGridListViewHolder(gridItemProductBinding);
        } else {
            ListItemProductBinding itemProductBinding = ListItemProductBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            return new ProductListViewHolder(itemProductBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The casts below rely on onCreateViewHolder having made the holder from the same
        // prodDivision test, so a grid holder only ever reaches the grid branch.
        final Product product = mProductList.get(position);

        if ("PARIDHAN".equalsIgnoreCase(prodDivision)){
            ProductGridListViewHolder productListViewHolder = (ProductGridListViewHolder) holder;
            productListViewHolder.bind(product, position);
        } else {
            ProductListViewHolder productListViewHolder = (ProductListViewHolder) holder;
            productListViewHolder.bind(product, position);
        }
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Returns the live backing list, not a copy; changing it without a notify call leaves the
     * shown rows out of date.
     */
    public List<Product> getProducts() {
        return mProductList;
    }

    /**
     * Appends a loaded page to the end and redraws every row with notifyDataSetChanged, which
     * re-runs bind and so picks each product's initial variant again.
     */
    public void addItems(@NotNull List<Product> products){
        mProductList.addAll(products);
        notifyDataSetChanged();
    }


    /**
     * Linear row with price, stock text and add, increase and decrease buttons that change the
     * cart directly.
     */
    public class ProductListViewHolder extends RecyclerView.ViewHolder {

        private final ListItemProductBinding productBinding;
        /**
         * Set only when the row is tapped, from the product's selected variant at that moment.
         */
        private ProductVariant selectedVariant;

        public ProductListViewHolder(ListItemProductBinding productBinding) {
            super(productBinding.getRoot());
            this.productBinding = productBinding;
        }

        /**
         * The product must have at least one variant, since get(0) runs before any size check.
         * With one variant it is shown as plain text; with several the chooser text is shown and
         * tapping it calls showDialog.
         */
        public void bind(final Product product, final int position){

            List<ProductVariant> actualVariants = product.getProductVariantList();
            int size = actualVariants.size();
            // Used as is for a single variant; replaced below when there are several.
            ProductVariant initSelectedVariant = product.getProductVariantList().get(0);
            if (size > 1){
                initSelectedVariant = getInitVariant(actualVariants);
            }

            // Storing the choice on the product lets the row tap, and any other reader of the
            // product, see the same variant later.
            product.setSelectedVariant(initSelectedVariant);
            productBinding.txtProductName.setText(product.getProductName());
            populateListItem(product, initSelectedVariant);
            // Both branches set the visibility of the chooser and of the plain text, so a recycled
            // row does not keep the other product's state.
            if (size > 1){
                productBinding.txtSpinnerProductVariant.setText(initSelectedVariant.toString());
                productBinding.txtSpinnerProductVariant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mProductListClickListener.showDialog(product, position);
                    }
                });

                productBinding.layoutWrapSpinner.setVisibility(View.VISIBLE);
                productBinding.txtProductVariant.setVisibility(View.GONE);
            }else {
                productBinding.txtProductVariant.setText(initSelectedVariant.toString());
                productBinding.layoutWrapSpinner.setVisibility(View.GONE);
                productBinding.txtProductVariant.setVisibility(View.VISIBLE);
            }

            // Reads the product's selected variant at tap time, so if it changed after bind the
            // newer one is reported, together with the position as bound.
            productBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedVariant = product.getSelectedVariant();
                    mProductListClickListener.onListItemClick(product, selectedVariant, position);
                }
            });
        }

        /**
         * Fills image, badges, prices, stock, cart buttons and cashback from one variant, setting
         * each view in every branch so a recycled row carries no old values.
         */
        private void populateListItem(Product product, ProductVariant variant){
            String imgUrl = variant.getThumbnailUrl();
            // An empty or null URL loads the placeholder directly, which also replaces an image
            // left by a previous binding.
            if (!TextUtils.isEmpty(imgUrl)){
                imgUrl = StringUtil.URLEncodeImagePath(imgUrl);
                Picasso.get()
                        .load(imgUrl)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into(productBinding.imgProduct);
            }else {
                Picasso.get().load(R.drawable.ic_placeholder).into(productBinding.imgProduct);
            }

            productBinding.ivOnOffer.setVisibility(variant.isOnOffer()? View.VISIBLE: View.INVISIBLE);
            productBinding.ivOrganic.setVisibility(variant.isOrganic()? View.VISIBLE: View.INVISIBLE);
            productBinding.ivVeg.setVisibility(variant.isVeg()? View.VISIBLE: View.INVISIBLE);

            // Plain MRP is shown only when the variant is not on offer and its offer price is zero
            // or less, or not below MRP. Example: MRP 100, offer 80, not on offer takes the else
            // branch with 100 struck through and 80 shown; MRP 100, offer 0 shows just 100.
            if(!variant.isOnOffer() &&
                    (variant.getOfferPrice() <= 0 || variant.getMrpPrice() <= variant.getOfferPrice())){
                String formattedMrpPrice = String.valueOf(variant.getMrpPrice());
                productBinding.txtProductOffPrice.setText(formattedMrpPrice);
                productBinding.txtProductSavingsLabel.setVisibility(View.GONE);
                productBinding.txtProductActPrice.setVisibility(View.INVISIBLE);
                productBinding.txtProductSavingsTxt.setVisibility(View.GONE);
            }else {
                productBinding.txtProductSavingsLabel.setText(FormatUtil.getSaveLabel());
                productBinding.txtProductSavingsTxt.setText(ValidationUtil.validateOffer(variant));
                productBinding.txtProductSavingsTxt.setVisibility(View.VISIBLE);
                productBinding.txtProductSavingsLabel.setVisibility(View.VISIBLE);

                productBinding.txtProductActPrice.setVisibility(View.VISIBLE);
                productBinding.txtProductActPrice.setText(ValidationUtil.formatedStringWithCurrency(variant.getMrpPrice()));
                productBinding.txtProductActPrice.setPaintFlags(productBinding.txtProductActPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                productBinding.txtProductOffPrice.setText(String.valueOf(variant.getOfferPrice()));
            }

            int availableStock = variant.getAvailableStock();
            String variantId = variant.getProductId();
            // Only in-stock variants get add or count buttons; at zero or negative stock both are
            // hidden and the out-of-stock layout shows.
            if (availableStock > 0) {

                productBinding.layoutOutOfStock.setVisibility(View.GONE);
                // The cart count picks between the add button (count 0) and the counter; increase
                // is disabled once the count equals stock, for example 3 in cart with stock 3.
                int variantItemCount = UserState.getCartManager().getVariantItemCount(variantId);
                if (variantItemCount == 0) {
                    productBinding.layoutWrapIncrement.setVisibility(View.INVISIBLE);
                    productBinding.btnAddProductToCart.setVisibility(View.VISIBLE);
                } else {
                    productBinding.btnAddProductToCart.setVisibility(View.INVISIBLE);
                    productBinding.txtItemCount.setText(String.valueOf(variantItemCount));
                    productBinding.layoutWrapIncrement.setVisibility(View.VISIBLE);
                }

                if (variantItemCount == availableStock) {
                    productBinding.txtIncreaseItem.setEnabled(false);
                } else {
                    productBinding.txtIncreaseItem.setEnabled(true);
                }

                // A variant with an alternative store gets other button drawables, another stock
                // text colour and a stock string that includes the store name.
                AltStore altStore = variant.getAlternativeStore();
                int textColor = (altStore != null)? R.color.alt_store_in_stock_text_color: R.color.instock_orange;
                int drawableId = (altStore != null)? R.drawable.selector_primary_alt_store_btn: R.drawable.selector_primary_btn;
                String stockStr = (altStore != null)? ValidationUtil.getFormattedStockStr(availableStock, altStore.getName())
                        : ValidationUtil.getFormattedStockStr(availableStock);

                // Drawables and colour are skipped when getResources returns null; the stock text
                // itself is still set below.
                Resources res = mContext.getResources();
                if (res != null) {
                    //noinspection deprecation
                    productBinding.btnAddProductToCart.setBackground(res.getDrawable(drawableId));
                    //noinspection deprecation
                    productBinding.txtDecreaseItem.setBackground(res.getDrawable(drawableId));
                    //noinspection deprecation
                    productBinding.txtIncreaseItem.setBackground(res.getDrawable(drawableId));
                    //noinspection deprecation
                    productBinding.txtProductInStock.setTextColor(res.getColor(textColor));
                }else {
                    Logger.debug(TAG, "resource is null");
                }

                productBinding.txtProductInStock.setText(stockStr);
                productBinding.txtProductInStock.setVisibility(View.VISIBLE);
            } else {
                productBinding.layoutOutOfStock.setVisibility(View.VISIBLE);
                productBinding.txtProductInStock.setVisibility(View.GONE);
                productBinding.btnAddProductToCart.setVisibility(View.INVISIBLE);
                productBinding.layoutWrapIncrement.setVisibility(View.INVISIBLE);
            }

            String cashBackStr = variant.getCashBackStr();
            // The cashback text is the currency sign, a space and the cashback string, passed as
            // the argument of the str_cashback format.
            if (!TextUtils.isEmpty(cashBackStr)) {
                productBinding.tvCashback.setVisibility(View.VISIBLE);
                StringBuilder cashBackBuilder = new StringBuilder(mContext.getResources().getString(R.string.default_currency_sign));
                cashBackBuilder.append(" ").append(cashBackStr);
                productBinding.tvCashback.setText(mContext.getString(R.string.str_cashback, cashBackBuilder.toString()));
            } else {
                productBinding.tvCashback.setVisibility(View.GONE);
            }

            /**
             * Add product to cart
             */
            productBinding.btnAddProductToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the add button, adds one of this variant to the cart, then reads the
                    // count back from the cart rather than assuming 1, and shows it in the
                    // counter.
                    productBinding.btnAddProductToCart.setVisibility(View.INVISIBLE);
                    UserState.getCartManager().addItemInCart(product, variant);
                    int updatedCount = UserState.getCartManager().getVariantItemCount(variant.getProductId());
                    UserState.getCartManager().autoSyncTimer(true);
                    productBinding.txtItemCount.setText(String.valueOf(updatedCount));
                    productBinding.layoutWrapIncrement.setVisibility(View.VISIBLE);
                    // With stock 1 the first add reaches the limit, so increase is disabled at
                    // once.
                    if (updatedCount == variant.getAvailableStock()) {
                        productBinding.txtIncreaseItem.setEnabled(false);
                    }

                    // Reports the add event with product id, name, MRP and offer price as strings,
                    // and the variant text.
                    NetCoreUtils.trackAddToCart(productBinding.btnAddProductToCart.getContext(), product.getProductId(), product.getProductName(),
                            "", ""+variant.getMrpPrice(), ""+variant.getOfferPrice(),
                            "", "", "", "", "", "1", "", "",
                            "","","", variant.toString(),"");
                }
            });

            /**
             * Decrease product cart
             */
            productBinding.txtDecreaseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read from the cart on every tap, so it reflects the cart's
                    // state, not only this row's label.
                    int updatedCount = UserState.getCartManager().getVariantItemCount(variant.getProductId());
                    int decreasedCount = updatedCount - 1;

                    // Going from 1 to 0 removes the variant entirely and swaps the counter back to
                    // the add button; a higher count is lowered by one through decreaseItemCount
                    // with the variant's store.
                    if (decreasedCount == 0) {
                        productBinding.layoutWrapIncrement.setVisibility(View.INVISIBLE);
                        productBinding.btnAddProductToCart.setVisibility(View.VISIBLE);
                        UserState.getCartManager().removeItem(variant.getProductId());
                        UserState.getCartManager().autoSyncTimer(true);

                        NetCoreUtils.trackRemoveToCart(productBinding.txtDecreaseItem.getContext(), product.getProductId(), product.getProductName(),
                                "", ""+variant.getMrpPrice(), ""+variant.getOfferPrice(),
                                "", "", "", "", "", "0", "", "",
                                "","","", variant.toString(),"");

                    } else {
                        UserState.getCartManager().decreaseItemCount(variant.getProductId(), variant.getStore());
                        int countAfterRemove = UserState.getCartManager().getVariantItemCount(variant.getProductId());

                        // After any decrease the count is below stock again, so increase is
                        // enabled once more.
                        if (!productBinding.txtIncreaseItem.isEnabled()) {
                            productBinding.txtIncreaseItem.setEnabled(true);
                        }
                        productBinding.txtItemCount.setText(String.valueOf(countAfterRemove));
                        productBinding.layoutWrapIncrement.setVisibility(View.VISIBLE);
                        UserState.getCartManager().autoSyncTimer(true);
                    }
                }
            });

            /**
             * Increase product cart
             */
            productBinding.txtIncreaseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example with stock 3: count 2 gives 3, which is within stock, so one is
                    // added and increase is then disabled; at count 3 a tap gives 4 and adds
                    // nothing.
                    int updatedCount = UserState.getCartManager().getVariantItemCount(variant.getProductId());
                    int increasedCount = updatedCount + 1;
                    if (increasedCount <= variant.getAvailableStock()) {
                        UserState.getCartManager().addItemInCart(product, variant);
                        int countAfterAdd = UserState.getCartManager().getVariantItemCount(variant.getProductId());
                        productBinding.txtItemCount.setText(String.valueOf(countAfterAdd));
                        UserState.getCartManager().autoSyncTimer(true);
                    }

                    if (increasedCount == variant.getAvailableStock()) {
                        productBinding.txtIncreaseItem.setEnabled(false);
                    }
                }
            });
        }

        /**
         * Sorts the product's own variant list in place with VariantComparator, so that order
         * stays after bind, then returns the first variant with a cart count above zero, or the
         * first after sorting if none has one.
         */
        private ProductVariant getInitVariant(List<ProductVariant> actualVariants){
            Collections.sort(actualVariants, new VariantComparator());
            ProductVariant variant = actualVariants.get(0);
            for (ProductVariant productVariant: actualVariants){
                if (UserState.getCartManager().getVariantItemCount(productVariant.getProductId()) > 0) {
                    variant = productVariant;
                    break;
                }
            }
            return variant;
        }

    }


    /**
     * Grid cell showing price, stock shading, cashback and colour swatches, with no cart buttons
     * and no variant chooser; a tap goes to onListItemClick.
     */
    public class ProductGridListViewHolder extends RecyclerView.ViewHolder {

        private final ListGridItemProductBinding productBinding;
        private ProductVariant selectedVariant;

        public ProductGridListViewHolder(@NonNull ListGridItemProductBinding productBinding) {
            super(productBinding.getRoot());
            this.productBinding = productBinding;
        }

        /**
         * Chooses the initial variant the same way as the linear row and likewise needs at least
         * one variant.
         */
        public void bind(Product product, int position) {
            List<ProductVariant> actualVariants = product.getProductVariantList();
            int size = actualVariants.size();
            ProductVariant initSelectedVariant = product.getProductVariantList().get(0);

            if (size > 1) {
                initSelectedVariant = getInitVariant(actualVariants);
            }

            product.setSelectedVariant(initSelectedVariant);
            productBinding.txtProductName.setText(product.getProductName());
            populateListItem(product, initSelectedVariant);

            productBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedVariant = product.getSelectedVariant();
                    mProductListClickListener.onListItemClick(product, selectedVariant, position);
                }
            });
        }

        private void populateListItem(Product product, ProductVariant variant) {
            String imgUrl = variant.getThumbnailUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                imgUrl = StringUtil.URLEncodeImagePath(imgUrl);
                Picasso.get()
                        .load(imgUrl)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into(productBinding.imgProduct);
            } else {
                Picasso.get().load(R.drawable.ic_placeholder).into(productBinding.imgProduct);
            }

            // Same price rule as the linear row; the whole savings container is hidden or shown
            // along with it.
            if (!variant.isOnOffer() &&
                    (variant.getOfferPrice() <= 0 || variant.getMrpPrice() <= variant.getOfferPrice())) {
                productBinding.savingsContainer.setVisibility(View.GONE);

                String formattedMrpPrice = String.valueOf(variant.getMrpPrice());
                productBinding.txtProductOffPrice.setText(formattedMrpPrice);

                productBinding.txtProductSavingsLabel.setVisibility(View.GONE);
                productBinding.txtProductActPrice.setVisibility(View.INVISIBLE);
                productBinding.txtProductSavingsTxt.setVisibility(View.GONE);
            } else {
                productBinding.savingsContainer.setVisibility(View.VISIBLE);
                productBinding.txtProductSavingsLabel.setText(FormatUtil.getSaveLabel());
                productBinding.txtProductSavingsTxt.setText(ValidationUtil.validateOffer(variant));
                productBinding.txtProductSavingsTxt.setVisibility(View.VISIBLE);
                productBinding.txtProductSavingsLabel.setVisibility(View.VISIBLE);

                productBinding.txtProductActPrice.setVisibility(View.VISIBLE);
                productBinding.txtProductActPrice.setText(ValidationUtil.formatedStringWithCurrency(variant.getMrpPrice()));
                productBinding.txtProductActPrice.setPaintFlags(productBinding.txtProductActPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                productBinding.txtProductOffPrice.setText(String.valueOf(variant.getOfferPrice()));
            }

            int availableStock = variant.getAvailableStock();
            // Stock only dims the image to 0.6 alpha and shows the out-of-stock layout; the
            // in-stock branch sets alpha back to 1 for recycled cells.
            if (availableStock > 0){
                productBinding.imgProduct.setAlpha(1.0f);
                productBinding.layoutOutOfStock.setVisibility(View.GONE);
            }else {
                productBinding.imgProduct.setAlpha(0.6f);
                productBinding.layoutOutOfStock.setVisibility(View.VISIBLE);
            }

            String cashBackStr = variant.getCashBackStr();
            if (!TextUtils.isEmpty(cashBackStr)) {
                productBinding.tvCashback.setVisibility(View.VISIBLE);
                StringBuilder cashBackBuilder = new StringBuilder(mContext.getResources().getString(R.string.default_currency_sign));
                cashBackBuilder.append(" ").append(cashBackStr);
                productBinding.tvCashback.setText(mContext.getString(R.string.str_cashback, cashBackBuilder.toString()));
            } else {
                productBinding.tvCashback.setVisibility(View.GONE);
            }

            // Run last, with the variant chosen in bind, so that variant's colour is drawn first.
            createColorPalette(product, variant, productBinding);
        }

        private ProductVariant getInitVariant(List<ProductVariant> actualVariants) {
            Collections.sort(actualVariants, new VariantComparator());
            ProductVariant variant = actualVariants.get(0);
            for (ProductVariant productVariant : actualVariants) {
                if (UserState.getCartManager().getVariantItemCount(productVariant.getProductId()) > 0) {
                    variant = productVariant;
                    break;
                }
            }
            return variant;
        }

        /**
         * Draws the selected variant's colour, then up to three more distinct colours from the
         * other variants, and a "+n" label for what is left. Existing swatches are removed first
         * because the container belongs to a reused cell.
         */
        private void createColorPalette(@NotNull Product product,
                                        @NotNull ProductVariant selectedVariant,
                                        @NotNull ListGridItemProductBinding productBinding) {

            // Colours already drawn; another variant gets a swatch only when its colour code is
            // not in this list.
            ArrayList<String> colorList = new ArrayList<>();
            // The palette shows whenever the product has one or more variants, a single one
            // included; it is hidden only for a null product, null list or empty list.
            if (product != null && product.getProductVariantList() != null
                    && product.getProductVariantList().size() > 0) {
                Logger.debug(TAG, "multiple variants found");
                List<ProductVariant> otherVariants = new ArrayList<>();
                otherVariants.addAll(product.getProductVariantList());
                productBinding.llColorPaletteContainer.setVisibility(View.VISIBLE);
                productBinding.llColorPalette.removeAllViews();

                //Add default color
                IALCustomPieImageView colorImg = creteColorView(selectedVariant, true, mContext);
                // Recording the default colour means other variants sharing it get no second
                // swatch.
                colorList.add(selectedVariant.getColorCode());
                productBinding.llColorPalette.addView(colorImg);

                //Remove the selected variant
                otherVariants.remove(selectedVariant);

                // Counts other variants whose colour is not yet in colorList; the first three get
                // swatches. Colours past the third are not added to colorList, so each later
                // variant with an undrawn colour adds one, repeats included. Example: selected
                // red, others blue, green, yellow, pink, pink: blue, green and yellow are drawn,
                // counter ends at 6 and the label reads "+2".
                int counter = 1;
                for (ProductVariant variant : otherVariants){
                    if (!colorList.contains(variant.getColorCode())){
                        if (counter <= 3){
                            IALCustomPieImageView img = creteColorView(variant, false, mContext);
                            productBinding.llColorPalette.addView(img);
                            colorList.add(variant.getColorCode());
                        }
                        counter++;
                    }
                }

                // counter of 4 or less means three or fewer extra colours were found, so the label
                // is cleared.
                if (counter > 4){
                    String remainingColorCount = "+"+ (counter - 4);
                    productBinding.tvColorsCount.setText(remainingColorCount);
                }else {
                    productBinding.tvColorsCount.setText("");
                }
            }else {
                Logger.debug(TAG, "only single variant");
                productBinding.llColorPaletteContainer.setVisibility(View.GONE);
            }
        }

        /**
         * Builds one swatch with UIUtil and sizes it square to the list_image dimension.
         */
        private IALCustomPieImageView creteColorView(ProductVariant variant, boolean isDefault, Context context){
            IALCustomPieImageView imageView = UIUtil.createColorImage(variant, isDefault, context);
            int dimension = (int) context.getResources().getDimension(R.dimen.list_image);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimension, dimension);
            int margin = (int) context.getResources().getDimension(R.dimen.spacing_2dp);

            // Margins on top, right and bottom only, so neighbouring swatches sit spacing_2dp
            // apart.
            layoutParams.setMargins(0, margin,  margin, margin);
            imageView.setLayoutParams(layoutParams);
            // Tagged with the variant's product id so a swatch can be matched back to its variant.
            imageView.setTag(variant.getProductId());

            return imageView;
        }


    }


    /**
     * Implemented by the code that owns the list; the adapter calls it only from row click
     * handlers.
     */
    public interface ProductListItemClickListener {
        /**
         * Called on a row tap with the product's selected variant at that moment and the position
         * from binding.
         */
        void onListItemClick(Product product, ProductVariant productVariant, int position);
        /**
         * Called only from the linear row's variant chooser, which is shown when the product has
         * more than one variant.
         */
        void showDialog(Product product, int position);
    }

}
