/*
 * Shows one product with its variants, the current store's price and stock for the selected
 * variant, and a list of that variant's prices in other stores. Creation reads the product from
 * the intent and fills the header and the current-store row. It then takes a location from a saved
 * address, the stored user location, or the device, in that order. A comparison request goes to
 * the presenter only once coordinates are known and no device lookup is pending. Results come back
 * through the view callbacks and are cached by variant ID, so returning to a loaded variant skips
 * the network.
 */
package com.evtato.ecomm.ui.product.product_compare.views;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityProdCompareBinding;
import com.ixroro.orderme.databinding.ListItemProdPriceBinding;
import com.google.android.gms.maps.model.LatLng;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.ProdPriceInStore;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.GetProdPriceInStoresResponse;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.product.product_compare.adatpers.ProdPriceCmpAdapter;
import com.evtato.ecomm.ui.product.product_compare.adatpers.ProdVariantAdapter;
import com.evtato.ecomm.ui.product.product_compare.presenter.IProdCmpPresenter;
import com.evtato.ecomm.ui.product.product_compare.presenter.ProdComparePresenter;
import com.evtato.ecomm.utils.FormatUtil;
import com.evtato.ecomm.utils.LocationUtils;
import com.evtato.ecomm.utils.StringUtil;
import com.evtato.ecomm.utils.ValidationUtil;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ProdCompareActivity extends EcommActivity implements IProdCmpView, EcommActivity.EcommActivityLocationListener, ProdVariantAdapter.OnItemClickListener, View.OnClickListener {
    private static final String TAG = ProdCompareActivity.class.getSimpleName();

    ActivityProdCompareBinding prodCompareBinding;
    /**
     * The current-store row, filled by setCurrentStoreDetails and setCurrentVariantPriceDetails.
     */
    ListItemProdPriceBinding listItemProdPriceBinding;
    /**
     * Boxed so that null means no location yet; setVariantSelected checks for null before it
     * requests anything.
     */
    private Double latitude;
    private Double longitude;
    private String pincode;
    private Address currAddress;
    /**
     * True while a device location request is outstanding. setVariantSelected skips its request
     * then and leaves it to onDeviceLocationRetrieved.
     */
    private boolean isFetchingLocation;
    private ProductVariant selectedVariant;
    private Product product;
    private ProdPriceCmpAdapter mProdCmpAdapter;
    List<Long> storeIds = new ArrayList<>();
    ArrayList<ProdPriceInStore> prodInStores = new ArrayList<>();
    /**
     * Keyed by variant product ID. In a WeakHashMap an entry can vanish once nothing else strongly
     * references its key string; a missing entry just leads to a new fetch.
     */
    private WeakHashMap<String, List<ProdPriceInStore>> mStoreListCache = new WeakHashMap<>();
    /**
     * Used both to look up the cache and to store the next successful result.
     */
    private String selectedVariantID;
    private ArrayList<ProdPriceInStore> priceInStores = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prodCompareBinding = ActivityProdCompareBinding.inflate(LayoutInflater.from(this));
        listItemProdPriceBinding = prodCompareBinding.layoutProdCmp;
        setContentView(prodCompareBinding.getRoot());
        prodCompareBinding.rvProductCmp.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        storeIds.add(UserState.getStore().getStoreId());

        // All screen setup depends on the serialized product extra; without it only the inflated
        // layout is shown.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("product_data") != null) {
            product = (Product) getIntent().getExtras().getSerializable("product_data");
            String name = product.getProductName();
            prodCompareBinding.tvProdNameCmp.setText(name);
            // selectedVariant must be set before setImages, the variant adapter and the price
            // details, because all three read it.
            selectedVariant = product.getSelectedVariant();
            setImages();
            setProductVariants(product.getProductVariantList());
            selectedVariantID = selectedVariant.getProductId();
            // Location is resolved before setVariantSelected runs, because that method only
            // requests prices once latitude and longitude are set and no device lookup is pending.
            setLatLng();
            setCurrentStoreDetails();
            setCurrentVariantPriceDetails();
            setVariantSelected();
            // Replaces the horizontal layout manager set earlier in this method, so the comparison
            // list scrolls vertically with divider lines between rows.
            prodCompareBinding.rvProductCmp.setLayoutManager(new LinearLayoutManager(ProdCompareActivity.this));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(prodCompareBinding.rvProductCmp.getContext(),
                    DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(ProdCompareActivity.this, R.drawable.shape_horizontal_divider_line));
            prodCompareBinding.rvProductCmp.addItemDecoration(itemDecoration);
            prodCompareBinding.tvCloseCmp.setOnClickListener(this);
        }
    }

    private void setProductVariants(List<ProductVariant> productVariantList) {
        ProdVariantAdapter adapter = new ProdVariantAdapter(productVariantList, selectedVariant, ProdCompareActivity.this, ProdCompareActivity.this);
        prodCompareBinding.rvProdListVar.setAdapter(adapter);
    }

    private void setImages() {
        // The thumbnail URL is encoded before loading. The placeholder shows while loading and on
        // error, and is loaded directly when there is no URL.
        if (!TextUtils.isEmpty(selectedVariant.getThumbnailUrl())) {
            Picasso.get().
                    load(StringUtil.URLEncodeImagePath(selectedVariant.getThumbnailUrl())).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).
                    into(prodCompareBinding.imgProdCmp);
        } else {
            Picasso.get().load(R.drawable.ic_placeholder).into(prodCompareBinding.imgProdCmp);
        }
    }

    private void setCurrentStoreDetails() {
        Store currStore = UserState.getStore();
        // The current-store row is made visible only here; with no store it keeps the visibility
        // from its layout.
        if (currStore != null) {
            listItemProdPriceBinding.tvPrzStName.setText(currStore.getDisplayName());
            listItemProdPriceBinding.tvStdist.setText(getString(R.string.distance_plus_unit_str, currStore.getDistance()));
            listItemProdPriceBinding.tvStaddCmp.setText(currStore.getFullAddress());
            listItemProdPriceBinding.layoutProdCmp.setVisibility(View.VISIBLE);
        }
    }

    private void setCurrentVariantPriceDetails() {
        if (selectedVariant != null) {
            // Uses the offer layout when the variant is flagged on offer, or when the offer price
            // is positive and below the MRP. For example, with MRP 120 and offer 100, tvOffCmp
            // shows 120 struck through and tvMrpCmp shows 100, along with the save label and the
            // offer text. With offer 0 and no flag, only the MRP appears.
            if (selectedVariant.isOnOffer() || (selectedVariant.getOfferPrice() > 0 && selectedVariant.getMrpPrice() > selectedVariant.getOfferPrice())) {
                listItemProdPriceBinding.tvOffCmp.setText(ValidationUtil.formatedStringWithCurrency(selectedVariant.getMrpPrice()));
                listItemProdPriceBinding.tvSaveCmp.setText(FormatUtil.getSaveLabel());
                listItemProdPriceBinding.tvSaveCmpTxt.setText(ValidationUtil.validateOffer(selectedVariant));
                // ORs in the strike-through flag and keeps any paint flags already set.
                listItemProdPriceBinding.tvOffCmp.setPaintFlags(listItemProdPriceBinding.tvOffCmp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                listItemProdPriceBinding.tvMrpCmp.setText(String.valueOf(selectedVariant.getOfferPrice()));
                listItemProdPriceBinding.tvOffCmp.setVisibility(View.VISIBLE);
                listItemProdPriceBinding.tvSaveCmp.setVisibility(View.VISIBLE);
                listItemProdPriceBinding.tvSaveCmpTxt.setVisibility(View.VISIBLE);
            } else {
                listItemProdPriceBinding.tvMrpCmp.setText(String.valueOf(selectedVariant.getMrpPrice()));
                // INVISIBLE keeps the space of the struck-through price in the row, whereas the
                // save views use GONE and collapse.
                listItemProdPriceBinding.tvOffCmp.setVisibility(View.INVISIBLE);
                listItemProdPriceBinding.tvSaveCmp.setVisibility(View.GONE);
                listItemProdPriceBinding.tvSaveCmpTxt.setVisibility(View.GONE);
            }

            int totalStock = selectedVariant.getAvailableStock();
            // Zero or negative stock shows the out-of-stock label in its own color.
            if (totalStock > 0) {
                listItemProdPriceBinding.tvInstockCmp.setText(ValidationUtil.getFormattedStockStr(totalStock));
                listItemProdPriceBinding.tvInstockCmp.setTextColor(getResources().getColor(R.color.instock_orange));
            } else {
                listItemProdPriceBinding.tvInstockCmp.setText(getString(R.string.out_of_stock_str));
                listItemProdPriceBinding.tvInstockCmp.setTextColor(getResources().getColor(R.color.out_of_stock_color));
            }
        }
    }

    private boolean setLatLng() {
        // The address lookup runs only when saved addresses exist; otherwise currAddress keeps its
        // earlier value, which is null on first creation.
        if (UserSavedAddressList.getSavedAddressList().getAddressList().size() > 0) {
            this.currAddress = UserSavedAddressList.getSavedAddressList().getAddress(UserState.getAddressID(true));
        }
        if (currAddress != null) {
            latitude = currAddress.getLatitude();
            longitude = currAddress.getLongitude();
            pincode = currAddress.getPincode();
            isFetchingLocation = false;
        } else {
            Location location = UserState.getLocation();
            if (location != null) {
                latitude = location.getLat();
                longitude = location.getLang();
                pincode = String.valueOf(location.getPinCode());
                isFetchingLocation = false;
            } else {
                isFetchingLocation = true;
                // Once coordinates arrive, onDeviceLocationRetrieved issues the comparison
                // request.
                requestDeviceLocation();
            }
        }
        return isFetchingLocation;
    }

    @Override
    public void onDeviceLocationRetrieved(LatLng latLng) {
        // A null LatLng leaves isFetchingLocation true, so no request is made until a later call
        // with a non-null value.
        if (latLng != null) {
            this.latitude = latLng.latitude;
            this.longitude = latLng.longitude;
            // If the postal code lookup throws, pincode keeps its previous value and the request
            // still goes out with the coordinates.
            try {
                this.pincode = LocationUtils.getPostalCodeByCoordinates(latitude, longitude);
            } catch (IOException e) {
                e.printStackTrace();
            }
            isFetchingLocation = false;
            // Sends the request directly instead of through setVariantSelected, so the per-variant
            // cache is not consulted.
            getProdCmpPresenter().getProdCompareList(selectedVariant.getProductId(), latitude, longitude, pincode, UserState.getStore().getStoreId());
            showWaitDialogue();
        }

    }

    @Override
    public void onDeviceLocationFailed() {
        // Only logs. isFetchingLocation stays true, so setVariantSelected will not request prices
        // for later variant clicks either.
        Logger.debug(TAG, "Device Location Failed");
    }

    @Override
    public void onVariantClicked(ProductVariant clickedVariant) {
        // Clicking the variant that is already selected does nothing. Otherwise only the price,
        // stock and comparison list refresh; the image and name stay as set in onCreate.
        if (!selectedVariant.getProductId().equals(clickedVariant.getProductId())) {
            this.selectedVariant = clickedVariant;
            selectedVariantID = selectedVariant.getProductId();
            setCurrentVariantPriceDetails();
            setVariantSelected();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close_cmp) {
            onBackPressed();
        }
    }

    public void setVariantSelected() {
        if (selectedVariant != null && latitude != null && longitude != null && !isFetchingLocation) {
            // On a cache hit the cached list is shown with no network call and no wait dialog. The
            // cast needs the stored list to be an ArrayList, the same cast used when the response
            // list is stored.
            if (mStoreListCache.size() > 0 && mStoreListCache.containsKey(selectedVariantID)) {
                mProdCmpAdapter = new ProdPriceCmpAdapter((ArrayList<ProdPriceInStore>) mStoreListCache.get(selectedVariantID), ProdCompareActivity.this);
                prodCompareBinding.rvProductCmp.setAdapter(mProdCmpAdapter);
                updateEmptyComparisionView();
            } else {
                getProdCmpPresenter().getProdCompareList(selectedVariant.getProductId(), latitude, longitude, pincode, UserState.getStore().getStoreId());
                showWaitDialogue();
            }
        }
    }

    @Override
    public void getProdCompareListSuccess(GetProdPriceInStoresResponse result) {
        // Stores the result under the variant ID that is selected when the response arrives.
        mStoreListCache.put(selectedVariantID, result.getProdPriceInStoreList());
        mProdCmpAdapter = new ProdPriceCmpAdapter((ArrayList<ProdPriceInStore>) result.getProdPriceInStoreList(), ProdCompareActivity.this);
        prodCompareBinding.rvProductCmp.setAdapter(mProdCmpAdapter);

        closeWaitDialogue();
        // Runs after the new adapter is attached, so the empty view reflects this result's item
        // count.
        updateEmptyComparisionView();
    }

    @Override
    public void getProdCompareFailure(Message message) {
        // The adapter is not touched, so after a failure the list shown before the request stays
        // in place.
        closeWaitDialogue();
        displayMessage(message, prodCompareBinding.getRoot());
    }

    public IProdCmpPresenter getProdCmpPresenter() {
        return (IProdCmpPresenter) getPresenter();
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return ProdComparePresenter.class;
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide-down exit animation on every call to finish.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_bottom_down);
    }

    private void updateEmptyComparisionView() {
        // The empty view appears only when an adapter exists and has no rows; before any adapter
        // is set it stays hidden.
        if (mProdCmpAdapter != null && mProdCmpAdapter.getItemCount() == 0) {
            prodCompareBinding.emptyComparisionView.setVisibility(View.VISIBLE);
        } else {
            prodCompareBinding.emptyComparisionView.setVisibility(View.GONE);
        }
    }
}
