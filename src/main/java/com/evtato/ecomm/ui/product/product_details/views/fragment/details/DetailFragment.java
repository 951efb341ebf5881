/*
 * Shows one product's details for a chosen variant and forwards cart and variant actions to a
 * DetailsPresenter. getInstance stores the product and variant ID as arguments. onViewCreated
 * reads them back, asks the presenter for details, and disables the buttons behind a wait dialog.
 * The presenter answers through the IDetailsView methods: setProductDetails, showMessage and
 * setVariantSelected re-enable the UI, while setModificationUI reports the cart quantity. Variant
 * clicks go both to the presenter and to the host activity, which must implement
 * VariantChangeListener and, for setModificationUI, be a DetailsActivity.
 */
package com.evtato.ecomm.ui.product.product_details.views.fragment.details;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentDetailsBinding;
import com.evtato.ecomm.beans.AltStore;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.ui.product.product_compare.adatpers.ProdVariantAdapter;
import com.evtato.ecomm.ui.product.product_compare.views.ProdCompareActivity;
import com.evtato.ecomm.ui.product.product_details.presenter.DetailsPresenter;
import com.evtato.ecomm.ui.product.product_details.presenter.IDetailsPresenter;
import com.evtato.ecomm.ui.product.product_details.views.DetailsActivity;
import com.evtato.ecomm.ui.product.product_details.views.IDetailsView;
import com.evtato.ecomm.utils.DateTimeUtil;
import com.evtato.ecomm.utils.FormatUtil;
import com.evtato.ecomm.utils.ValidationUtil;
import com.evtato.ecomm.utils.netCore.NetCoreUtils;
import com.evtato.ecomm.utils.view_pager_util.CustomDottedVP;
import com.evtato.ecomm.utils.view_pager_util.CustomTabbedVP;
import com.evtato.ecomm.utils.view_pager_util.beans.CustomTabBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DetailFragment extends EcommFragment implements IDetailsView, View.OnClickListener, ProdVariantAdapter.OnItemClickListener {
    static final String TAG = "DetailFragment";

    /**
     * Read from the arguments in onViewCreated and used for tracking, variant callbacks and the
     * product view event.
     */
    private Product product;
    /**
     * Starts as the product's own selected variant and is replaced on a variant click. It is
     * passed to each new ProdVariantAdapter, and its toString is sent with cart tracking events.
     */
    private ProductVariant selectedVariant;
    /**
     * The variant last rendered by setProductDetails; the add and remove click handlers read its
     * prices, so they depend on setProductDetails having run first.
     */
    private ProductVariant globalProductVarient;
    /**
     * Cart quantity last reported through setModificationUI; 0 marks a first add and 1 marks a
     * last removal for tracking.
     */
    private int proQTY = 0;


    private FragmentDetailsBinding fragmentDetailsBinding;
    private static String productName;
    /**
     * Compared in onVariantClicked to skip presenter calls when the current variant is clicked
     * again.
     */
    private String selectedVariantID;


    /**
     * The host activity must implement this, because onVariantClicked casts getActivity() to it.
     */
    public interface VariantChangeListener {
        void onVariantChange(Product product, String selectedVariantID, boolean hasVariantChanged);
    }

    /**
     * Stores the arguments under the same keys that DetailsActivity reads from its intent, so
     * onViewCreated can read them back the same way.
     */
    public static DetailFragment getInstance(Product product, String selectedVariantID) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("product_data", product);
        args.putSerializable("product_variant_id", selectedVariantID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentDetailsBinding = FragmentDetailsBinding.inflate(inflater,container,false);
        // Holds the enter transition for at most one second, then releases it as soon as the click
        // listeners are attached.
        postponeEnterTransition(1000, TimeUnit.MILLISECONDS);
        initUI();
        startPostponedEnterTransition();
        return fragmentDetailsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle bundle = getArguments();
        // Cleared first so that missing arguments leave no product from an earlier view.
        product = null;
        if (bundle != null) {
            product = (Product) bundle.getSerializable("product_data");
            selectedVariantID = bundle.getString("product_variant_id");
            ((IDetailsPresenter) getPresenter()).getProductDetails(product, selectedVariantID);
            // Shows the wait dialog and disables the buttons until the presenter calls back with
            // details, a message or a variant selection.
            enableUI(false);
            // The product from the arguments must be non-null here, because its name is read right
            // away.
            productName = product.getProductName();
            this.selectedVariant = product.getSelectedVariant();

        } else {
            Logger.debug("DetailFragment", "details not found ");
        }
    }

    @Override
    public void showMessage(Message message) {
        // Re-enables the UI so that an error reply does not leave the wait dialog open.
        this.enableUI(true);
        super.displayMessage(message,fragmentDetailsBinding.getRoot());
    }

    @Override
    public void moveToCompareView(Product product) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("product_data", product);
        startNextActivity(ProdCompareActivity.class, false, bundle);
        getActivity().overridePendingTransition(R.anim.slide_bottom_up, R.anim.no_anim);
    }

    /**
     * Methods used to initialize UI and set listeners etc...
     */
    private void initUI() {
        fragmentDetailsBinding.btnIncreaseCount.setOnClickListener(this);
        fragmentDetailsBinding.btnDecreaseCount.setOnClickListener(this);
        fragmentDetailsBinding.btnAddProduct.setOnClickListener(this);
        fragmentDetailsBinding.tvComparePrice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Increase and add share one path. Tracking fires only when the quantity goes from 0 to 1
        // (sent as "1") or from 1 to 0 (sent as "0"); for example, proQTY 0 plus a tap on add logs
        // one add event, then asks the presenter to increment. proQTY itself changes only later,
        // through setModificationUI.
        switch (v.getId()) {
            case R.id.btn_increase_count:
            case R.id.btn_add_product:
                if (proQTY == 0) {
                    NetCoreUtils.trackAddToCart(getActivity(), product.getProductId(), product.getProductName(), "", globalProductVarient.getMrpPrice()+"", globalProductVarient.getOfferPrice()+"", "", "", "", "", "", "1", "", "", "", "NA", "", selectedVariant.toString(), "");
                }
                ((IDetailsPresenter) getPresenter()).addProductCount();
                // Redraws the variant list so it can show the new quantity state.
                notifyAdapter();
                break;
            case R.id.btn_decrease_count:
                if (proQTY == 1) {
                    NetCoreUtils.trackRemoveToCart(getActivity(), product.getProductId(), product.getProductName(), "", globalProductVarient.getMrpPrice()+"", globalProductVarient.getOfferPrice()+"", "", "", "", "", "", "0", "", "", "", "NA", "", selectedVariant.toString(), "");
                }

                ((IDetailsPresenter) getPresenter()).decreaseProductCount();
                notifyAdapter();
                break;
            case R.id.tv_compare_price:
                ((IDetailsPresenter) getPresenter()).moveToCompare();
                break;
            default:
                break;
        }
    }

    private void notifyAdapter() {
        // The adapter exists only after setProductVariants, so clicks before that skip the
        // refresh.
        if (fragmentDetailsBinding.rvProdListVarDet.getAdapter() != null) {
            fragmentDetailsBinding.rvProdListVarDet.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return DetailsPresenter.class;
    }

    @Override
    public void setImages(List<String> imageUrl) {
        // A null or empty list shows the placeholder; INVISIBLE keeps the image area's layout
        // space.
        if (imageUrl != null && imageUrl.size() > 0) {
            fragmentDetailsBinding.noImgPlaceholder.setVisibility(View.INVISIBLE);
            fragmentDetailsBinding.productImageContainer.setVisibility(View.VISIBLE);
            setProductImagesVP(imageUrl);
        } else {
            fragmentDetailsBinding.noImgPlaceholder.setVisibility(View.VISIBLE);
            fragmentDetailsBinding.productImageContainer.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public void setTabDesc(List<CustomTabBean> mArrayCustomTab) {
        setTabsOnUI(mArrayCustomTab);
    }

    @Override
    public void setProductVariants(Product product, boolean isByDefault) {
        // Builds a new adapter on every call, using the current selectedVariant; the boolean is
        // not used.
        List<ProductVariant> productVarientList = product.getProductVariantList();
        ProdVariantAdapter prodVariantAdapter = new ProdVariantAdapter(productVarientList, selectedVariant, getActivity(), this);
        fragmentDetailsBinding.rvProdListVarDet.setAdapter(prodVariantAdapter);
    }

    @Override
    public void setModificationUI(boolean visibility, int proQTY) {
        // Stores the quantity for the tracking thresholds in onClick and refreshes the host
        // toolbar totals; the cast requires the host to be a DetailsActivity.
        this.proQTY = proQTY;
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((DetailsActivity) getActivity()).updateCount();
        }
        // True shows the quantity stepper with the count (a quantity of 2 displays "2") and hides
        // the add button; false does the reverse.
        if (visibility) {
            fragmentDetailsBinding.cartModificationContainer.setVisibility(View.VISIBLE);
            fragmentDetailsBinding.btnAddProduct.setVisibility(View.INVISIBLE);
            fragmentDetailsBinding.count.setText(String.valueOf(proQTY));
        } else {
            fragmentDetailsBinding.cartModificationContainer.setVisibility(View.INVISIBLE);
            fragmentDetailsBinding.btnAddProduct.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void enableDecreaseProductButton(boolean enable) {
        fragmentDetailsBinding.btnDecreaseCount.setEnabled(enable);
    }

    @Override
    public void enableIncreaseProductButton(boolean enable) {
        fragmentDetailsBinding.btnIncreaseCount.setEnabled(enable);
    }

    @Override
    public void setEnableAddButton(boolean enable) {
        fragmentDetailsBinding.btnAddProduct.setEnabled(enable);
    }

    @Override
    public void setOutOfStock(boolean isOutOfStock, boolean isAltStoreAvailable) {
        // Only the out-of-stock case changes the buttons and stock label; otherwise just the
        // banner is hidden, and the buttons are left to setModificationUI. isAltStoreAvailable is
        // not read.
        if (isOutOfStock) {
            fragmentDetailsBinding.btnAddProduct.setVisibility(View.INVISIBLE);
            fragmentDetailsBinding.cartModificationContainer.setVisibility(View.INVISIBLE);
            fragmentDetailsBinding.tvProductQuantity.setVisibility(View.INVISIBLE);
            fragmentDetailsBinding.layoutOutOfStock.setVisibility(View.VISIBLE);
        } else {
            fragmentDetailsBinding.layoutOutOfStock.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setProductDetails(Product product, ProductVariant globalProductVarient, boolean variantChanged) {

    }

    @Override
    public void setProductDetails(Product product, ProductVariant globalProductVarient) {
        // Closes the wait dialog and re-enables the buttons opened by onViewCreated or a variant
        // click.
        enableUI(true);
        int mrpPrice;
        String availableStock;
        fragmentDetailsBinding.tvProductName.setText(product.getProductName());
        fragmentDetailsBinding.ivOnOffer.setVisibility(globalProductVarient.isOnOffer() ? View.VISIBLE : View.INVISIBLE);
        fragmentDetailsBinding.ivOrganic.setVisibility(globalProductVarient.isOrganic() ? View.VISIBLE : View.INVISIBLE);
        fragmentDetailsBinding.ivVeg.setVisibility(globalProductVarient.isVeg() ? View.VISIBLE : View.INVISIBLE);

        // The && binds tighter than ||, so this reads as on offer, or offer price above 0 and
        // below MRP. Example: not on offer, MRP 120 and offer 100 shows 100 with 120 struck
        // through; an offer price of 0 falls to the MRP branch.
        if (globalProductVarient.isOnOffer() || globalProductVarient.getOfferPrice() > 0 && globalProductVarient.getMrpPrice() > globalProductVarient.getOfferPrice()) {
            fragmentDetailsBinding.tvOldPrice.setVisibility(View.VISIBLE);
            fragmentDetailsBinding.tvProductSavings.setVisibility(View.VISIBLE);
            fragmentDetailsBinding.tvProductSavingsTxt.setVisibility(View.VISIBLE);
            fragmentDetailsBinding.tvMrpPrice.setText(String.valueOf(globalProductVarient.getOfferPrice()));
            fragmentDetailsBinding.tvOldPrice.setText(ValidationUtil.formatedStringWithCurrency(globalProductVarient.getMrpPrice()));
            // Takes the main price view's paint flags and adds strike-through.
            fragmentDetailsBinding.tvOldPrice.setPaintFlags(fragmentDetailsBinding.tvMrpPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String offerTxt = ValidationUtil.validateOffer(globalProductVarient);
            fragmentDetailsBinding.tvProductSavings.setText(FormatUtil.getSaveLabel());
            fragmentDetailsBinding.tvProductSavingsTxt.setText(offerTxt);
        } else {
            mrpPrice = globalProductVarient.getMrpPrice();
            fragmentDetailsBinding.tvMrpPrice.setText(String.valueOf(mrpPrice));
            fragmentDetailsBinding.tvOldPrice.setVisibility(View.INVISIBLE);
            fragmentDetailsBinding.tvProductSavings.setVisibility(View.GONE);
            fragmentDetailsBinding.tvProductSavingsTxt.setVisibility(View.GONE);
        }

        // The expiry section is hidden only when both dates are missing; otherwise each date row
        // is shown or removed on its own.
        if (globalProductVarient.getMfgDate() == null && globalProductVarient.getShelfDate() == null) {
            fragmentDetailsBinding.expiryDetail.setVisibility(View.GONE);
        } else {
            if (globalProductVarient.getMfgDate() != null) {
                fragmentDetailsBinding.tvMfgDate.setVisibility(View.VISIBLE);
                String mfgStrDate = DateTimeUtil.getFormattedDateTime(DateTimeUtil.DateFormat.DETAILS_EXPIRY_FORMAT, globalProductVarient.getMfgDate());
                fragmentDetailsBinding.tvMfgDate.setText(getString(R.string.mfg_date_str, mfgStrDate));
            } else {
                fragmentDetailsBinding.tvMfgDate.setVisibility(View.GONE);
            }

            if (globalProductVarient.getShelfDate() != null) {
                fragmentDetailsBinding.tvShelfDate.setVisibility(View.VISIBLE);
                String expStrDate = DateTimeUtil.getFormattedDateTime(DateTimeUtil.DateFormat.DETAILS_EXPIRY_FORMAT, globalProductVarient.getShelfDate());
                fragmentDetailsBinding.tvShelfDate.setText(getString(R.string.shelf_date_str, expStrDate));
            } else {
                fragmentDetailsBinding.tvShelfDate.setVisibility(View.GONE);
            }
        }

        AltStore altStore = globalProductVarient.getAlternativeStore();
        // Having an alternative store switches the button selector and the stock text color, and
        // adds the store name to the stock string.
        int colorId = altStore != null ? R.color.alt_store_in_stock_text_color : R.color.instock_orange;
        int selectorId = altStore != null ? R.drawable.selector_primary_alt_store_btn : R.drawable.selector_primary_btn;
        Resources res = getContext().getResources();

        availableStock = altStore != null ? ValidationUtil.getFormattedStockStr(globalProductVarient.getAvailableStock(), altStore.getName()) : ValidationUtil.getFormattedStockStr(globalProductVarient.getAvailableStock());

        if (res != null) {
            fragmentDetailsBinding.btnAddProduct.setBackground(res.getDrawable(selectorId));
            fragmentDetailsBinding.btnDecreaseCount.setBackground(res.getDrawable(selectorId));
            fragmentDetailsBinding.btnIncreaseCount.setBackground(res.getDrawable(selectorId));
            fragmentDetailsBinding.tvProductQuantity.setTextColor(res.getColor(colorId));
        } else {
            Logger.debug(TAG, "resource is null");
        }


        // An empty stock string hides the label but keeps its space.
        if (!TextUtils.isEmpty(availableStock)) {
            fragmentDetailsBinding.tvProductQuantity.setText(availableStock);
            fragmentDetailsBinding.tvProductQuantity.setVisibility(View.VISIBLE);
        } else {
            fragmentDetailsBinding.tvProductQuantity.setVisibility(View.INVISIBLE);
        }



        String cashBackStr = globalProductVarient.getCashBackStr();

        if (!TextUtils.isEmpty(cashBackStr)) {
            fragmentDetailsBinding.tvCashback.setVisibility(View.VISIBLE);
            // Builds the currency sign, a space and the cashback text, then inserts them into the
            // str_cashback format.
            StringBuilder builder = new StringBuilder(getContext().getResources().getString(R.string.default_currency_sign)).append(" ").append(cashBackStr);
            fragmentDetailsBinding.tvCashback.setText(getContext().getString(R.string.str_cashback, builder.toString()));
        } else {
            fragmentDetailsBinding.tvCashback.setVisibility(View.GONE);
        }

        // Kept for the click handlers' tracking. The product view event uses the fragment's own
        // product field, not the product parameter.
        this.globalProductVarient = globalProductVarient;
        NetCoreUtils.trackProductView(requireActivity(),this.product.getProductId(),this.product.getProductName(),"","" + globalProductVarient.getMrpPrice(),globalProductVarient.getOfferPrice()+"","","","","","");

    }

    @Override
    public void setVariantSelected(ProductVariant productVarient) {
        // Only closes the wait dialog and re-enables the buttons; the variant argument is not
        // read.
        this.enableUI(true);
    }

    /**
     * custom tabbed view convent to java View....and attach to parent
     *
     * @param mArrayCustomTab
     */
    private void setTabsOnUI(List<CustomTabBean> mArrayCustomTab) {
        // Earlier children are removed first, so repeated calls replace the tabs instead of
        // stacking them; a null or empty list hides the container.
        if (mArrayCustomTab != null && mArrayCustomTab.size() > 0) {
            final CustomTabbedVP customTabbedVP = new CustomTabbedVP(mArrayCustomTab, getActivity());
            View vp = customTabbedVP.getTextTabbedVP();
            if (fragmentDetailsBinding.productDescContainer.getChildCount() > 0) {
                fragmentDetailsBinding.productDescContainer.removeAllViews();
            }
            fragmentDetailsBinding.productDescContainer.addView(vp);
            fragmentDetailsBinding.productDescContainer.setVisibility(View.VISIBLE);
        } else {
            fragmentDetailsBinding.productDescContainer.setVisibility(View.GONE);
        }
    }

    /**
     * custom dotted view convent to java View....and attach to parent
     *
     * @param mProductImageURL
     */
    private void setProductImagesVP(List<String> mProductImageURL) {
        // The pager height comes from the vp_height dimension, and any earlier pager is removed
        // before the new one is added.
        final CustomDottedVP customDottedVP = new CustomDottedVP(mProductImageURL, getActivity(), getActivityContext().getResources().getDimension(R.dimen.vp_height));
        View vp = customDottedVP.getImageDottedView(mProductImageURL.size());
        if (fragmentDetailsBinding.productImageContainer.getChildCount() > 0) {
            fragmentDetailsBinding.productImageContainer.removeAllViews();
        }
        fragmentDetailsBinding.productImageContainer.addView(vp);

    }

    /**
     * Toggles the wait dialog and all three cart buttons together, so the buttons are never active
     * while a presenter request is pending.
     */
    void enableUI(boolean enable) {
        if (enable) {
            closeWaitDialogue();
        } else {
            showWaitDialogue();
        }
        fragmentDetailsBinding.btnAddProduct.setEnabled(enable);
        fragmentDetailsBinding.btnDecreaseCount.setEnabled(enable);
        fragmentDetailsBinding.btnIncreaseCount.setEnabled(enable);

    }

    @Override
    public void onVariantClicked(ProductVariant productVarient) {
        // The ID comparison ignores case. A different variant disables the UI, updates both
        // selection fields, and asks the presenter to load it. Clicking the current variant only
        // tells the host with false, so the host's changed flag is reset.
        if (!this.selectedVariantID.equalsIgnoreCase(productVarient.getProductInventoryId())) {
            enableUI(false);
            this.selectedVariantID = productVarient.getProductInventoryId();
            this.selectedVariant = productVarient;
            ((IDetailsPresenter) getPresenter()).changeVariant(selectedVariantID);
            ((VariantChangeListener) getActivity()).onVariantChange(product, selectedVariantID, true);
        } else {
            ((VariantChangeListener) getActivity()).onVariantChange(product, selectedVariantID, false);
        }
    }
}
