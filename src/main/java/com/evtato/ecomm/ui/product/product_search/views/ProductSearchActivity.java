/*
 * Runs product search, where the user types, speaks or is handed a query, sees suggestions while
 * typing, and gets a product list on submit. Text of three or more characters is handed to a
 * debouncer with a 500 ms delay. The presenter is then asked for suggestions on the main thread,
 * and setProdSrchSuccess shows them in a ProdSrchFragment. A typed submit, a tapped suggestion, a
 * speech result or an intent-supplied string all pass through performSearch to onSelectSuggestion,
 * which swaps in a ProductListFragment. The isSubmitted and isAwaitingSuggestions flags stop late
 * suggestion replies and the query echo from replacing a submitted search.
 */
package com.evtato.ecomm.ui.product.product_search.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityProductSearchBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.CategoryProduct;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.platformutil.HandlerUtil;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.platformutil.network.response.GetProductsResponse;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.product.product_list.views.IProductView;
import com.evtato.ecomm.ui.product.product_list.views.fragments.ProductListFragment;
import com.evtato.ecomm.ui.product.product_search.presenter.IProdSearchPresenter;
import com.evtato.ecomm.ui.product.product_search.presenter.ProdSearchPresenter;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.Debouncer;
import com.evtato.ecomm.utils.UIUtil;
import com.evtato.ecomm.utils.search_processor.SearchStringProcesser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductSearchActivity extends EcommActivity implements SearchView.OnQueryTextListener, IProdSrchView, IProductView, ProdSrchFragment.SuggestionListener {

    public static final String KEY_SEARCH_INPUT_STRING = "KEY_SEARCH_INPUT_STRING";
    public static final String KEY_SHOULD_TRIGGER_SPEAK_MODE = "KEY_SHOULD_TRIGGER_SPEAK_MODE";
    private static final String TAG = ProductSearchActivity.class.getSimpleName();
    /**
     * Maximum number of suggestions requested per lookup.
     */
    private static final int RESULT_LIMIT = 20;
    private ActivityProductSearchBinding productSearchBinding;
    /**
     * Filled only by getCategoriesSuccess, from the first category; until then it is null and
     * product requests go out without it.
     */
    private String prodDivison;

    /**
     * Set by onSelectSuggestion so that the text-change callback fired by its own setQuery
     * schedules no lookup; onQueryTextChange clears it again, so only that one change is skipped.
     */
    private boolean isSubmitted = false;
    /**
     * Text of the last query that scheduled a lookup; passed to the suggestion fragment together
     * with the results.
     */
    private String searchQry = "";
    private String searchString;
    private boolean shouldTriggerSpeakMode;
    private boolean isVoiceSearch;
    /**
     * True only between a scheduled lookup starting and the next submitted search; while false,
     * suggestion results are ignored.
     */
    private boolean isAwaitingSuggestions = false;
    Debouncer debouncer;

    /**
     * Extras must be read before the search below, because an intent-supplied string triggers a
     * search at the end of this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getIntent() != null){
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                if(bundle.containsKey(KEY_SHOULD_TRIGGER_SPEAK_MODE)){
                    shouldTriggerSpeakMode = bundle.getBoolean(KEY_SHOULD_TRIGGER_SPEAK_MODE);
                }

                if(bundle.containsKey(KEY_SEARCH_INPUT_STRING)){
                    searchString = bundle.getString(KEY_SEARCH_INPUT_STRING);
                }
            }
        }

        productSearchBinding = ActivityProductSearchBinding.inflate(LayoutInflater.from(this));
        setContentView(productSearchBinding.getRoot());

        // Without a store, the header stays empty and the product division is never requested.
        Store store = UserState.getStore();
        if (store != null) {
            productSearchBinding.txtStoreDetail.setText(store.getDisplayName()+","+store.getFullAddress());
            getProdSrchPresenter().intProductDivison(store.getStoreId(), store.getStoreType());
        }

        productSearchBinding.toolbarSrchProd.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductSearchActivity.super.onBackPressed();
            }
        });

        // Expands the search view at once so the field is ready for input.
        productSearchBinding.searchViewProd.onActionViewExpanded();
        productSearchBinding.searchViewProd.setOnQueryTextListener(this);
        // Closing the search view swaps in an empty suggestion fragment, which shows its
        // no-suggestions view; returning true consumes the close event.
        productSearchBinding.searchViewProd.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                ProdSrchFragment prodSrchFragment = ProdSrchFragment.newInstance(new ArrayList<String>(), "");
                replaceFragment(prodSrchFragment, ProductSearchActivity.this,
                        R.id.frg_container_prod_srch, true, false);
                return true;
            }
        });

        //get   queries from Prefs
        ArrayList<String> userPref = UserState.getUserSearchPrefList();
        // Saved past queries are shown as the first suggestions, with an empty query text; if none
        // are stored, the container is left as it is.
        if(userPref != null){
            ProdSrchFragment prodSrchFragment = ProdSrchFragment.newInstance(userPref, "");
            replaceFragment(prodSrchFragment, ProductSearchActivity.this,
                    R.id.frg_container_prod_srch, true,false);
        }

        // This must exist before performSearch below, because onSelectSuggestion shuts the
        // debouncer down.
        debouncer = new Debouncer();

        productSearchBinding.ivSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startListening(null);
            }
        });

        productSearchBinding.speakContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startListening(null);
            }
        });

        //search handler
        SearchStringProcesser.getInstance();

        //search based on product name
        if(searchString != null){
            // The voice flag from the intent is passed along, and searchString is cleared so this
            // intent string is searched only once.
            performSearch(searchString, shouldTriggerSpeakMode);
            searchString = null;
        }

        // In speak mode the voice UI opens after any initial search, and the flag is reset so this
        // happens once.
        if(shouldTriggerSpeakMode){
            showUIForVoiceAssitant(false);
            shouldTriggerSpeakMode = false;
        }
    }

    /**
     * Shows progress and stores the voice flag, which onSelectSuggestion hands to the product list
     * and then resets.
     */
    public void performSearch(String result, boolean istriggrVoice){
        showProgressBar(true, this);
        isVoiceSearch = istriggrVoice;
        onSelectSuggestion(result);
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return ProdSearchPresenter.class;
    }

    public IProdSearchPresenter getProdSrchPresenter() {
        return (IProdSearchPresenter) getPresenter();
    }

    /**
     * Returning true tells the SearchView that the submit was handled, so it takes no default
     * action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        performSearch(query, false);
        Logger.debug(TAG, "onQueryTextSubmit " + query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(final String srchQuery) {

        // Only queries of three or more characters schedule a lookup: "ca" is ignored, while "cak"
        // is handed to the debouncer with a 500 ms delay; nothing is scheduled while isSubmitted
        // marks this change as the setQuery echo.
        if(srchQuery.length() >= 3 && !isSubmitted) {
            searchQry = srchQuery;
            debouncer.debounce(srchQuery, new Runnable() {
                @Override
                public void run() {
                    // Posting to the main looper keeps the flag write and the presenter call on
                    // the main thread, whatever thread the debouncer runs on.
                    HandlerUtil.getMainLooperHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Raised right before the request so setProdSrchSuccess accepts its
                            // answer; a later submit lowers it and drops that answer.
                            isAwaitingSuggestions = true;
                            getProdSrchPresenter().getProdSrchSuggestions(srchQuery, RESULT_LIMIT);
                        }
                    });

                }
            }, 500, TimeUnit.MILLISECONDS);
        }

        // Clearing the field brings the saved query history back as suggestions.
        if(srchQuery.length() == 0){
            ArrayList<String> userPref = UserState.getUserSearchPrefList();
            if(userPref != null){
                ProdSrchFragment prodSrchFragment = ProdSrchFragment.newInstance(userPref, "");
                replaceFragment(prodSrchFragment, ProductSearchActivity.this,
                        R.id.frg_container_prod_srch, true,false);
            }
        }


        Logger.debug(TAG, "onQueryTextChange " + srchQuery);
        // Reset after every change, so the skip set by onSelectSuggestion lasts for one callback.
        isSubmitted = false;
        // Returning false lets the SearchView apply its default handling of the change.
        return false;

    }

    @Override
    public void setProdSrchSuccess(List<String> prodSearchBeans) {
        Logger.debug(TAG, "Search successs=" + prodSearchBeans.size());
        // A reply that arrives after a search was submitted is dropped, so it cannot replace the
        // product list with suggestions.
        if (!isAwaitingSuggestions) {
            return;
        }
        ProdSrchFragment prodSrchFragment = ProdSrchFragment.newInstance(prodSearchBeans, searchQry);
        replaceFragment(prodSrchFragment, this, R.id.frg_container_prod_srch,true,false);
    }

    @Override
    public void setProdSrchFailure(Message message) {
        Logger.debug(TAG, "Search failed");
        UIUtil.showSnackBar(productSearchBinding.getRoot(), this, AppUtils.getInstance().getString(message));
    }

    /**
     * Shared end point for every search path: it stops suggestion lookups, writes the query into
     * the field, and loads the first page of up to 10 products into the same container.
     */
    @Override
    public void onSelectSuggestion(String qry) {
        isSubmitted = true;
        isAwaitingSuggestions = false;
        // A lookup still pending from typing would replace the results with suggestions.
        debouncer.shutdown();
        // A new instance takes over, so later typing schedules lookups on a debouncer that has not
        // been shut down.
        debouncer = new Debouncer();
        // The false argument writes the text without submitting again; the text-change callback it
        // fires is skipped because isSubmitted is already true.
        productSearchBinding.searchViewProd.setQuery(qry, false);
        ProductRequestBean requestBean = new ProductRequestBean();
        requestBean.setPageNo(0);
        requestBean.setCurrentIndex(0);
        requestBean.setPageSize(10);
        requestBean.setSearchString(qry);
        // Still null if the category reply has not arrived yet.
        requestBean.setProductDivison(prodDivison);
        requestBean.setStoreUniqueId(UserState.getStore().getStoreId());

        ProductListFragment productListFragment = ProductListFragment.newInstance(requestBean, R.id.frg_container_prod_srch, isVoiceSearch);
        replaceFragment(productListFragment,
                ProductSearchActivity.this, R.id.frg_container_prod_srch,false,false);
        // Reset so a later typed search is not flagged as voice.
        isVoiceSearch =false;
    }

    /**
     * Only the first category's division is kept; a null or empty list leaves the previous value.
     */
    @Override
    public void getCategoriesSuccess(List<CategoryProduct> categoryProduct) {
        Logger.debug(TAG, "getCategoriesSuccess");
        if(categoryProduct!=null && categoryProduct.size()>0){
            prodDivison = categoryProduct.get(0).getProductDivision();
        }
    }
    @Override
    public void getProductsSuccess(GetProductsResponse getProductsResponse) {

    }

    @Override
    public void getCategoriesFailure(Message message) {
        Logger.debug(TAG, "Search failed");
        UIUtil.showSnackBar(productSearchBinding.getRoot(), this, AppUtils.getInstance().getString(message));
    }

    @Override
    public void getProductsFailure(Message message) {

    }

    /**
     * When a product screen returns a selection, the product and its chosen variant are passed to
     * the product list, found by a tag equal to its class's simple name, but only while that list
     * is visible.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ProductListFragment.REQUEST_SELECTED_PRODUCT && resultCode == RESULT_OK) {

            if (data != null && data.getExtras()!=null) {
                Product product = (Product) data.getSerializableExtra("Product");
                String selectedVariantID = data.getStringExtra("SelectedVariantID");

                Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                        ProductListFragment.class.getSimpleName());

                if (fragment instanceof ProductListFragment) {
                    ProductListFragment listFragment = (ProductListFragment) fragment;
                    if (listFragment != null && listFragment.isVisible()) {
                        listFragment.lastVariantSelected(product,
                                AppUtils.getInstance().getVariantById(product, selectedVariantID),
                                listFragment.mCatPosition);
                    }
                }
            }
        }
    }

    /**
     * The first speech result, trimmed, is searched with the voice flag set; an empty or missing
     * result list does nothing.
     */
    @Override
    public void onResults(Bundle bundle) {
        super.onResults(bundle);
        ArrayList<String> speechResults = bundle.getStringArrayList(getString(R.string.speech_results));
        if(speechResults != null && speechResults.size() > 0){
            String srchText = speechResults.get(0).trim();
            performSearch(srchText, true);
        }
    }

    /**
     * The mic icon turns blue while the voice helper UI is visible and gray when it is hidden.
     */
    @Override
    public void onHelperUIVisible(boolean isVisible) {
        super.onHelperUIVisible(isVisible);

        if(isVisible){
            setListening();
        }else {
            setNotListening();
        }
    }

    private void setNotListening() {
        productSearchBinding.ivSpeak.setBackground(null);
        productSearchBinding.ivSpeak.setBackgroundResource(R.drawable.ic_mic_gray_24);
    }

    private void setListening() {
        productSearchBinding.ivSpeak.setBackground(null);
        productSearchBinding.ivSpeak.setBackgroundResource(R.drawable.ic_mic_blue_24);
    }


    @Override
    protected boolean doAddCartListener() {
        return true;
    }
}
