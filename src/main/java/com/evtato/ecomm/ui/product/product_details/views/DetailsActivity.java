/*
 * Hosts the product details screen: it reads a product and an optional variant ID from the
 * launching intent, loads one of two detail fragments based on the product division, and keeps the
 * toolbar cart count and total in line with the cart manager. The hosted fragment reports variant
 * clicks through onVariantChange, which updates the product, variant ID and changed flag.
 * onBackPressed later packs these into a RESULT_OK intent for the caller. The last product loaded
 * is also kept in a static field, so getProductName works without an instance.
 */
package com.evtato.ecomm.ui.product.product_details.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityDetailsBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketItemsResponse;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.my_cart.view.CartActivity;
import com.evtato.ecomm.ui.product.product_details.presenter.DetailsPresenter;
import com.evtato.ecomm.ui.product.product_details.views.fragment.details.DetailFragment;
import com.evtato.ecomm.ui.product.product_details.views.fragment.details.paridhan.DetailParidhanFragment;

public class DetailsActivity extends EcommActivity implements DetailFragment.VariantChangeListener, View.OnClickListener {
    private static final String TAG = "PaymentActivity";
    /**
     * Extra keys of the result intent built in onBackPressed.
     */
    public static final String PRODUCT = "Product";
    public static final String SELECTED_ID = "SelectedVariantID";
    /**
     * Set only through onVariantChange; when true, going back returns the chosen variant to the
     * caller instead of plain back handling.
     */
    public boolean hasVariantChanged = false;
    private String selectedVariantID;
    private ActivityDetailsBinding activityDetailsBinding;
    /**
     * Static, so it is shared by every instance and read by the static getProductName; both init
     * and onVariantChange overwrite it.
     */
    private static Product product;
    /**
     * Per-instance product that onBackPressed puts into the result intent.
     */
    private Product currentProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityDetailsBinding = ActivityDetailsBinding.inflate(LayoutInflater.from(this));
        setContentView(activityDetailsBinding.getRoot());
        Log.e(TAG,"onCreate: DetailsActivity");
        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance runs init again with the new intent, which sets a new product and
        // replaces the shown fragment.
        init(intent);
    }

    @Override
    protected boolean doAddCartListener() {
        return true;
    }

    private void init(Intent intent) {
        // Uses the same "product_data" and "product_variant_id" keys that the fragments store in
        // their own arguments.
        if (intent.getExtras() != null && intent.getExtras().getSerializable("product_data") != null) {
            product = (Product) intent.getExtras().getSerializable("product_data");
            currentProduct = product;
            selectedVariantID = intent.getExtras().getString("product_variant_id");
            // With no variant ID given, the first variant's inventory ID becomes the selection, so
            // the product must have at least one variant here.
            if(TextUtils.isEmpty(selectedVariantID)){
                Log.e(TAG,"no selected variant found ");
                Logger.debug(TAG,"no selected variant found ");
                selectedVariantID = product.getProductVariantList().get(0).getProductInventoryId();
            }
            activityDetailsBinding.cartItemsContainer.setOnClickListener(this);
            setToolBarTitle(product.getProductName(), true);
            // Fills the toolbar cart badge from the current cart state before any fragment reports
            // a change.
            updateCount();
            // The division check ignores case, so "Paridhan" also selects the paridhan fragment;
            // every other division, including null, gets the default fragment.
            if("PARIDHAN".equalsIgnoreCase(product.getProductDivision())){
                Logger.info(TAG,"loading paridhan fragment");
                Log.e(TAG,"loading paridhan fragment");
                loadParidhanDetailsFragment(product, selectedVariantID);
            }else{
                Log.e(TAG,"loading default fragment");
                Logger.info(TAG,"loading default fragment");
                loadDetailsFragment(product, selectedVariantID);
            }
        }else{
            // With no product extra, no fragment is loaded and the toolbar keeps its layout
            // defaults.
            Log.e(TAG,"no product details found ");
            Logger.debug(TAG,"no product details found ");
        }
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return DetailsPresenter.class;
    }

    @Override
    public void onClick(View v) {
        if (R.id.cart_items_container == v.getId()) {
            startNextActivity(CartActivity.class, true, null);
        }
    }

    @Override
    public void onCartUpdate(int cartCount, int cartValue) {
        final TextView ivDetailToolbarItemCount = activityDetailsBinding.ivDetailToolbarItemCount;
        final TextView ivDetailToolbarAmount = activityDetailsBinding.ivDetailToolbarAmount;
        if (cartCount > 0) {
            ivDetailToolbarItemCount.setText(String.valueOf(cartCount));
            ivDetailToolbarAmount.setText(getString(R.string.default_currency_sign) + String.valueOf(cartValue));
            ivDetailToolbarItemCount.setVisibility(View.VISIBLE);
            ivDetailToolbarAmount.setVisibility(View.VISIBLE);
        } else {
            ivDetailToolbarItemCount.setVisibility(View.GONE);
            ivDetailToolbarAmount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFetchLatestCartResponse(GetBasketItemsResponse response) {
        // The response itself is not read; the totals come from the cart manager, as in
        // updateCount.
        onCartUpdate(UserState.getCartManager().getCartCount(), UserState.getCartManager().getCartValue());
    }

    public void updateCount(){
        onCartUpdate(UserState.getCartManager().getCartCount(), UserState.getCartManager().getCartValue());
    }

    @Override
    public void onBackPressed() {
        // Returns the current product and variant ID only after a variant change, so the caller
        // can refresh its own selection.
        if (hasVariantChanged) {
            Intent intent = new Intent();
            intent.putExtra(PRODUCT, currentProduct);
            intent.putExtra(SELECTED_ID, selectedVariantID);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private DetailFragment loadDetailsFragment(Product product, String selectedVariantID) {
        DetailFragment fragment = DetailFragment.getInstance(product, selectedVariantID);
        replaceFragment(fragment, DetailsActivity.this, activityDetailsBinding.fragmentContainer.getId(), true, false);
        return fragment;
    }

    private DetailParidhanFragment loadParidhanDetailsFragment(Product product, String selectedVariantID) {
        DetailParidhanFragment fragment = DetailParidhanFragment.getInstance(product, selectedVariantID);
        replaceFragment(fragment, DetailsActivity.this, activityDetailsBinding.fragmentContainer.getId(), true, false);
        return fragment;
    }

    private void setToolBarTitle(String title, boolean showBackArrow) {
        // The navigation click goes through onBackPressed, so the toolbar arrow and the system
        // back button return the same result.
        activityDetailsBinding.toolbarDetails.getNavigationIcon().setVisible(showBackArrow, true);
        activityDetailsBinding.tvTitle.setText(title);
        activityDetailsBinding.toolbarDetails.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onVariantChange(Product product, String selectedVariantID, boolean hasVariantChanged) {
        DetailsActivity.product = product;
        this.currentProduct = product;
        this.selectedVariantID = selectedVariantID;
        this.hasVariantChanged = hasVariantChanged;
    }

    /**
     * Returns an empty string until some instance has loaded a product.
     */
    public static String getProductName() {
        if(product != null)
            return product.getProductName();
        else return "";
    }
}
