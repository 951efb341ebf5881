/*
 * Shows a paged product list for the request bean passed in the arguments, loads each page through
 * the presenter and adds it to a ProductListAdapter. onCreateView reads the arguments, applies the
 * saved delivery address, picks a grid or linear layout and starts the first load. onViewCreated
 * attaches a pagination listener that requests further pages while isLoading and isLastPage allow
 * it. getProductsSuccess writes the paging position back into the bean, creates or extends the
 * adapter and switches the empty and no-suggestion views. When the in-stock filter is on, it moves
 * once to out-of-stock pages after the in-stock pages run out, and for a voice search the first
 * response may add a matching variant to the cart.
 */
package com.evtato.ecomm.ui.product.product_list.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentProductListBinding;
import com.ixroro.orderme.databinding.NoSuggestionsViewBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.CategoryProduct;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.beans.SearchAddress;
import com.evtato.ecomm.beans.SearchQtyCombination;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.platformutil.network.response.GetProductsResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketItemsResponse;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.ui.product.product_details.views.DetailsActivity;
import com.evtato.ecomm.ui.product.product_list.adatpers.PaginationListener;
import com.evtato.ecomm.ui.product.product_list.adatpers.ProductListAdapter;
import com.evtato.ecomm.ui.product.product_list.presenter.IProductListPresenter;
import com.evtato.ecomm.ui.product.product_list.presenter.ProductListPresenter;
import com.evtato.ecomm.ui.product.product_list.views.IProductView;
import com.evtato.ecomm.ui.product.product_search.views.ProductSearchActivity;
import com.evtato.ecomm.utils.KeyBoardUtil;
import com.evtato.ecomm.utils.ResourcesUtils;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;
import com.evtato.ecomm.utils.cart.CartManager;
import com.evtato.ecomm.utils.search_processor.SearchStringProcesser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.codec.StringEncoderComparator;
import org.apache.commons.codec.language.Soundex;

public class ProductListFragment extends EcommFragment implements IProductView, ProductListAdapter.ProductListItemClickListener,
    ProductVariantDialog.VariantDialogCancelListener, CartManager.CartUpdateListener {

  public static final String TAG = ProductListFragment.class.getSimpleName();
  /**
   * Argument keys written by newInstance and read back in onCreateView.
   */
  private static final String REQUEST_BEAN = "REQUEST_BEAN";
  private static final String REPLACE_VIEW = "REPLACE_VIEW";
  private static final String IS_VOICE_SEARCH = "IS_VOICE_SEARCH";

  private FragmentProductListBinding productListBinding;
  private NoSuggestionsViewBinding noSuggestionsViewBinding;
  /**
   * Sent with every page request; getProductsSuccess writes the returned index and page number
   * into it so the next call continues from there.
   */
  private ProductRequestBean mRequestBean;
  private List<Product> mProductList;
  private LinearLayoutManager mLinearLayoutManager;
  private String productDivison;
  public String mCategory;
  /**
   * Compared with R.id.frg_container_prod_srch to turn on search-only behaviour: the
   * no-suggestions switch and saving the search string.
   */
  private int mViewToReplace;
  /**
   * Passed once to PaginationListener in onViewCreated; the int is copied there, so later values
   * set in getProductsSuccess do not reach the listener.
   */
  private int mPageSize;
  public int mCatPosition = 0;

  /**
   * Zero means nothing beyond the first load has been requested; getProductsSuccess uses it to
   * choose between filling a new adapter and appending.
   */
  private int currentPage = 0;
  private boolean isLastPage = false;
  /**
   * Set when the in-stock pages are exhausted, so the switch to out-of-stock pages happens at most
   * once.
   */
  private boolean isLastPageInStock = false;
  /**
   * Blocks duplicate requests from pagination, onResume and the refresh click; cleared on success,
   * failure and global error.
   */
  private boolean isLoading = false;
  /**
   * Stays true only until the first response has been handled.
   */
  private boolean isVoiceSearch;
  private String mSearchString = "";
  private ProductListAdapter adapter;
  private boolean showGridView =false;
  private final int GRID_SIZE =2;//by default horizontal grid will be having 2 items
  public static final int REQUEST_SELECTED_PRODUCT = 1030;
  /**
   * Filled by processSearchStringIfRequired and cleared after the first successful response.
   */
  private List<SearchQtyCombination> searchQtyCombinations;//for voice search quantity

  /**
   * Values go into the arguments Bundle so they are still there if the fragment is recreated.
   */
  public static ProductListFragment newInstance(ProductRequestBean requestBean, int viewToReplace, boolean isVoiceSearch) {
    ProductListFragment fragment = new ProductListFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(REQUEST_BEAN, requestBean);
    bundle.putInt(REPLACE_VIEW, viewToReplace);
    bundle.putBoolean(IS_VOICE_SEARCH, isVoiceSearch);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    productListBinding = FragmentProductListBinding.inflate(inflater, container, false);
    // Kept so its root can be compared with the switcher's current view before calling showNext.
    noSuggestionsViewBinding = productListBinding.layoutNoSuggestions;
    if (getArguments() != null) {
      isVoiceSearch = getArguments().getBoolean(IS_VOICE_SEARCH, false);
      mRequestBean = (ProductRequestBean) getArguments().getSerializable(REQUEST_BEAN);
      if (mRequestBean != null) {
        // When the user has a chosen address, its pincode and coordinates replace the bean's
        // address before any request.
        if(UserState.getAddressID() != null){
          Logger.debug(TAG,"setting user's delivery address");
          Address address = UserSavedAddressList.getSavedAddressList().getAddress(UserState.getAddressID());
          if(address != null){
            SearchAddress searchAddress = new SearchAddress(address.getPincode(),address.getLatitude(),address.getLongitude());
            mRequestBean.setAddress(searchAddress);
          }
        }
        Log.e(TAG, "onCreateView:ProductListFragment ");
        mCategory = mRequestBean.getCategory();
        productDivison = mRequestBean.getProductDivison();

        // The grid is used only when the division equals "PARIDHAN", ignoring case; any other
        // division gets a single-column list.
        showGridView = productDivison.equalsIgnoreCase("PARIDHAN") ?true:false;

        mSearchString = mRequestBean.getSearchString();
        if (mSearchString != null) {
          processSearchStringIfRequired();
        }
        mViewToReplace = getArguments().getInt(REPLACE_VIEW);
        // If an adapter survives from an earlier view of this fragment, it is attached to the new
        // RecyclerView.
        if (adapter != null) {
          productListBinding.recyclerviewProductList.setAdapter(adapter);
        }
        // After paging has started, currentPage is above zero, so a recreated view shows the kept
        // adapter without loading page one again.
        if (currentPage == 0) {
          isLoading = true;
          showProgressBar(true, getActivity());
          getProductListPresenter().getProductsList(mRequestBean);
        }
      }
    }

    // GridLayoutManager extends LinearLayoutManager, so either one fits the field the pagination
    // listener reads.
    if(showGridView){
    mLinearLayoutManager = new GridLayoutManager(getActivity(),GRID_SIZE);
    }else{
      mLinearLayoutManager = new LinearLayoutManager(getActivity());
    }
    productListBinding.recyclerviewProductList.setLayoutManager(mLinearLayoutManager);

    // In grid mode, a HORIZONTAL decoration draws vertical lines between columns; the VERTICAL one
    // below draws lines between rows in both modes.
    if(showGridView){
      final DividerItemDecoration line = new DividerItemDecoration(productListBinding.recyclerviewProductList.getContext(),
          DividerItemDecoration.HORIZONTAL);
      line.setDrawable(getResources().getDrawable(R.drawable.shape_vertical_divider_line));// vertical line
      productListBinding.recyclerviewProductList.addItemDecoration(line);
    }

    final DividerItemDecoration line = new DividerItemDecoration(productListBinding.recyclerviewProductList.getContext(), DividerItemDecoration.VERTICAL);
    line.setDrawable(getResources().getDrawable(R.drawable.shape_horizontal_divider_line));//horizontal line
    productListBinding.recyclerviewProductList.addItemDecoration(line);

    return productListBinding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Paired with removeListener in onDestroyView, so cart callbacks only arrive while a view
    // exists.
    UserState.getCartManager().addListener(this);

    productListBinding.recyclerviewProductList.addOnScrollListener(new PaginationListener(mLinearLayoutManager, mPageSize) {
      @Override protected void loadMoreItems() {
        // isLoading is set before the request so the listener's isLoading check stops repeated
        // calls while the user keeps scrolling.
        ProductListFragment.this.isLoading = true;
        showProgressBar(true, getActivity());
        // Raising currentPage makes getProductsSuccess append the response instead of treating it
        // as the first page.
        currentPage++;
        getProductListPresenter().getProductsList(mRequestBean);
      }

      @Override public boolean isLastPage() {
        return ProductListFragment.this.isLastPage;
      }

      @Override public boolean isLoading() {
        return ProductListFragment.this.isLoading;
      }
    });

    // Tapping the empty view retries the load under the conditions checked in
    // refreshClickListener.
    productListBinding.emptyView.setOnClickListener(refreshClickListener);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Retries the first load when nothing is loading, a category is set and the attached adapter
    // has no items, for example after an earlier request returned an empty list.
    RecyclerView.Adapter listAdapter = productListBinding.recyclerviewProductList.getAdapter();
    if (! isLoading
        && ! TextUtils.isEmpty(mCategory)
        && listAdapter != null
        && listAdapter.getItemCount() == 0
        && mRequestBean != null) {
      isLoading = true;
      showProgressBar(true, getActivity());
      getProductListPresenter().getProductsList(mRequestBean);
    }
  }

  /**
   * For voice search, the text parts that SearchStringProcesser returns under "KEY_SEARCH_STRING"
   * are joined with spaces and replace the bean's search string. If the join is empty, the bean
   * keeps the full spoken text. Quantities are parsed from the unchanged mSearchString.
   */
  private void processSearchStringIfRequired() {
    if (!isVoiceSearch) {
      return;
    }
    // strip quantity words from the spoken search text
    String searchString = mSearchString;
    List<String> requiredItems =
        (List<String>) SearchStringProcesser.getInstance().getFragmentsOfSearch(searchString).get("KEY_SEARCH_STRING");
    CharSequence charSequence = TextUtils.join(" ", requiredItems);
    if(charSequence != null && charSequence.length() >0){
      searchString = charSequence.toString();
      mRequestBean.setSearchString(searchString);
    }
    searchQtyCombinations = SearchStringProcesser.getInstance().searchQtyBeans(mSearchString);
  }

  @Override
  public Class<? extends IBasePresenter> getPresenterType() {
    return ProductListPresenter.class;
  }

  public IProductListPresenter getProductListPresenter() {
    return (IProductListPresenter) getPresenter();
  }

  @Override
  public void getCategoriesSuccess(List<CategoryProduct> categoryProducts) {
    Logger.debug(TAG, "getCategoriesSuccess");
  }

  @Override
  public void getCategoriesFailure(Message message) {
    Logger.debug(TAG, "getCategoriesFailure");
  }

  @Override
  public void getProductsSuccess(GetProductsResponse getProductsResponse) {
    // Page size and the last-page flag come from each response.
    mPageSize = getProductsResponse.getPageSize();
    isLastPage = !getProductsResponse.hasMorePages();
    int index = getProductsResponse.getCurrentIndex();
    int pageNo = getProductsResponse.getCurrentPageNumber();

    // Stored in the bean so the next getProductsList call asks for the following page.
    mRequestBean.setCurrentIndex(index);
    mRequestBean.setPageNo(pageNo);

    // The binding is null after onDestroyView; a late response then only clears the loading state,
    // and the paging position above is already saved.
    if(productListBinding ==null){
      isLoading = false;
      showProgressBar(false, getActivity());
      return;
    }

    // On the first page, an existing adapter gets the products only if it is empty; if it already
    // has items, the list is just redrawn and these products are not added.
    if(currentPage ==0){
      if(productListBinding.recyclerviewProductList.getAdapter() ==null){
        adapter = new ProductListAdapter(getActivity(),(ArrayList<Product>) getProductsResponse.getProducts(),this,productDivison);
        productListBinding.recyclerviewProductList.setAdapter(adapter);
      } else{
        //if the existing adapter is empty, add products that we get from server
        if(productListBinding.recyclerviewProductList.getAdapter().getItemCount() ==0){
          adapter.addItems(getProductsResponse.getProducts());
        }else{
          productListBinding.recyclerviewProductList.getAdapter().notifyDataSetChanged();
        }
      }

    }else{
      // Later pages, including the first out-of-stock page, are appended.
      adapter.addItems(getProductsResponse.getProducts());
    }
    // Taken from the adapter, so size checks and voice matching see every loaded product.
    mProductList = adapter.getProducts();

    // showNext cycles the switcher, so the current-view check keeps an empty result from switching
    // away from the no-suggestions view once it is shown.
    if (mViewToReplace == R.id.frg_container_prod_srch
        && mProductList.size() == 0
        && productListBinding.rvProdListSwitch.getCurrentView() != noSuggestionsViewBinding.layoutNoSuggestions) {
      productListBinding.rvProdListSwitch.showNext();
    } else if(mViewToReplace == R.id.frg_container_prod_srch && mProductList.size()>0){
      UserState.setSearchString(mRequestBean.getSearchString());
    }
    // Clearing the search box focus lets the keyboard hide below without the field taking it back.
    if(getActivity() instanceof ProductSearchActivity){
      SearchView nsv = ((ProductSearchActivity)getActivity()).findViewById(R.id.search_view_prod);
      if(nsv !=null){
        nsv.clearFocus();
      }
    }
    productListBinding.emptyView.setVisibility(mProductList.size() ==0?View.VISIBLE:View.GONE);
    KeyBoardUtil keyBoardUtil = new KeyBoardUtil();
    keyBoardUtil.hideKeyboard(getActivity());
    // Must run before isVoiceSearch and searchQtyCombinations are reset below, since it reads
    // both; the auto-add therefore applies only to the first response.
    updateCartIfApplicable();
    isVoiceSearch = false;
    searchQtyCombinations = null;//reset the voice search quantities
    showProgressBar(false, getActivity());
    isLoading = false;
    // once the in-stock pages are exhausted, load the out-of-stock products starting from the first page
    if (mRequestBean != null && mRequestBean.isOnlyInStockFilterApplied() && isLastPage) {
      // isLastPageInStock makes the switch to out-of-stock products happen once. Clearing
      // isLastPage and the paging position lets the pagination listener continue from the first
      // out-of-stock page. currentPage moves on, so the answer is added after the in-stock products.
      if(!isLastPageInStock){
        Logger.debug(TAG,"last page found for in stock");
        isLastPageInStock = true;
        isLastPage = false;
        mRequestBean.setCurrentIndex(0);
        mRequestBean.setPageNo(0);
        mRequestBean.setOutOfStockFilter();
        isLoading = true;
        showProgressBar(true, getActivity());
        currentPage++;
        getProductListPresenter().getProductsList(mRequestBean);
      }else{
        // isLastPage stays true here, so pagination stops after the last out-of-stock page.
        Logger.debug(TAG,"last page found for out stock");
      }
    }
  }

  /**
   * For voice search, auto adds to cart the first matching product variant whose stock covers a spoken quantity.
   */
  private void  updateCartIfApplicable(){
    // Auto-add runs only for voice searches.
    if(!isVoiceSearch){
      return;
    }
    boolean itemAdded = false;
    // Needs both the parsed quantities and at least one loaded product.
    if(searchQtyCombinations != null && searchQtyCombinations.size() >0 && mProductList != null && mProductList.size() >0 ){
      // Candidates are products whose name equals the processed search string, ignoring case, or
      // has the same Soundex code.
      List<Product> sameNamePro = productsWithName(mRequestBean.getSearchString());
      if(sameNamePro != null && sameNamePro.size() >0){
        for (Product product : sameNamePro) {
          List<ProductVariant> productVariantList = product.getProductVariantList();
          if(productVariantList != null){
            for (ProductVariant productVariant : productVariantList) {
              // Only spoken quantities whose pack size and unit match this variant are tried.
              List<SearchQtyCombination>  mSearchBeans = combinationWithPackSize(productVariant.getQuantity(),productVariant.getUnit());
              // Ascending order means the smallest quantity that fits the stock is chosen: with
              // quantities 3 and 1 and stock 2, the order is 1, 3, and 1 is added.
              Collections.sort(mSearchBeans, new Comparator<SearchQtyCombination>() {
                @Override
                public int compare(SearchQtyCombination o1, SearchQtyCombination o2) {
                  return o1.getQty() < o2.getQty() ? -1 : 1;
                }
              });
              for (SearchQtyCombination searchQtyCombination : mSearchBeans) {
                if(productVariant.getAvailableStock() >= searchQtyCombination.getQty()){
                  itemAdded = true;
                  addVariantToCart(product, productVariant, searchQtyCombination.getQty());
                  break;
                }
              }
              // Together with the outer break, this stops at the first added variant, so at most
              // one variant of one product is added per search.
              if(itemAdded){
                break;
              }
            }
          }
          if(itemAdded){
            break;
          }
        }
      }
    }
    //play sound when item is added to cart

    if(itemAdded){
      // The sound plays only when an item was actually added.
      ResourcesUtils.play(getContext(),R.raw.item_added);
    }
  }

  /**
   * Lookup in all search beans
   * @param packSize product pack quantity
   * @param pacUnit product pack unit
   * @return list of combination bean having same packsize , packunit provided
   */
  private List<SearchQtyCombination> combinationWithPackSize(String packSize, String pacUnit){
    List<SearchQtyCombination> beans = new ArrayList<>();
    // Reads the field directly; the caller has already checked that it is non-null and not empty.
    for (SearchQtyCombination searchQtyCombination : searchQtyCombinations) {
      // The volume is turned into text and compared with the variant quantity as text, so the
      // number format must match exactly.
      if(searchQtyCombination.getPackSize().toLowerCase().equalsIgnoreCase(pacUnit.toLowerCase())
          && (searchQtyCombination.getVolume()+"").equalsIgnoreCase(packSize)){
        beans.add(searchQtyCombination);
      }
    }
    return beans;
  }

  /**
   * Lookup in current product list for products having name similar to search text. product name can be similar but at times
   * have difference in some words and using StringEncoderComparator() we can find similarity.
   * @param searchText text to be searched
   * @return list of products whose name equals or sounds like searchText
   */
  private List<Product> productsWithName(String searchText){
    List<Product> products = new ArrayList<>();
    for (Product product : mProductList) {
      // An exact match, ignoring case, is tried first; the phonetic comparison runs only when it
      // fails.
      boolean productFound =  product.getProductName().toLowerCase().equalsIgnoreCase(searchText.toLowerCase());
      if(!productFound){
        try {
          // StringEncoderComparator encodes both strings with Soundex and compares the codes, so 0
          // means the codes are the same. Soundex keeps the first letter and a few consonant
          // digits, so names that differ in later words can still match.
          StringEncoderComparator stringEncoderComparator = new StringEncoderComparator(new Soundex());
          int soundexValue = stringEncoderComparator.compare (product.getProductName(),searchText);
          productFound = soundexValue == 0;
        }catch (Exception ex){
          // A product whose name cannot be encoded is logged and left out instead of stopping the
          // search.
          Logger.error(TAG,"Error in getting compare product name : "+product.getProductName()+" with "+searchText);
        }
      }
      if(productFound){
        products.add(product);
      }
    }
    Logger.debug(TAG,"Found "+products.size()+" products with name "+searchText);
    return products;
  }

  private void addVariantToCart(Product product, ProductVariant variant,int quantity) {

    // The stock is checked again here; a quantity of zero adds nothing.
    if (variant != null
        && quantity <= variant.getAvailableStock()) {
      // addItemInCart adds one unit per call, so it is repeated quantity times.
      for (int itemQuantity = 0; itemQuantity < quantity; itemQuantity++) {
        UserState.getCartManager().addItemInCart(product, variant);
      }
      UserState.getCartManager().autoSyncTimer(false);
    }
  }


  @Override
  public void getProductsFailure(Message message) {
    // Clearing isLoading lets pagination, onResume or the refresh click try again.
    isLoading = false;
    showProgressBar(false, getActivity());

    // On the search screen with nothing loaded, a failure shows the no-suggestions view once,
    // guarded like the success path.
    if (productListBinding != null
        && mViewToReplace == R.id.frg_container_prod_srch
        && (mProductList == null || mProductList.size() == 0)
        && productListBinding.rvProdListSwitch.getCurrentView() != noSuggestionsViewBinding.layoutNoSuggestions) {
      productListBinding.rvProdListSwitch.showNext();
    }
  }

  /**
   * Uses the same rules as onResume but checks the adapter field, so a tap does nothing until a
   * first successful response has created the adapter.
   */
  View.OnClickListener refreshClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      if (! isLoading
          && ! TextUtils.isEmpty(mCategory)
          && adapter != null
          && adapter.getItemCount() == 0
          && mRequestBean != null) {
        isLoading = true;
        showProgressBar(true, getActivity());
        getProductListPresenter().getProductsList(mRequestBean);
      }
    }
  };

  @Override
  public void onListItemClick(Product product, ProductVariant productVariant, int position) {
    // The position is recorded before DetailsActivity opens with the product and the chosen
    // variant's inventory id.
    mCatPosition = position;
    Bundle arg = new Bundle();
    arg.putSerializable("product_data",product);
    arg.putString("product_variant_id", productVariant.getProductInventoryId());
    Intent intent = new Intent(getActivity(), DetailsActivity.class);
    intent.putExtras(arg);
    // Started from the host activity, so the REQUEST_SELECTED_PRODUCT result goes to the
    // activity's onActivityResult.
    getActivity().startActivityForResult(intent, REQUEST_SELECTED_PRODUCT);

  }

  @Override
  public void showDialog(Product product, int position) {
    // A child fragment manager ties the variant dialog to this fragment.
    FragmentManager fragmentManager = getChildFragmentManager();
    ProductVariantDialog.newInstance(product,position)
        .show(fragmentManager, ProductVariantDialog.class.getSimpleName());
  }

  @Override
  public void lastVariantSelected(Product product, ProductVariant productVariant, int position) {
    // Only records the position; the chosen variant is not used here.
    mCatPosition = position;
  }

  @Override public void onBackPressed() {
    Logger.debug(TAG, "back button pressed");
    super.onBackPressed();
  }

  @Override
  public void onDestroyView() {
    // Removing the listener first stops cart updates from reaching a view that is being torn down.
    UserState.getCartManager().removeListener(this);
    super.onDestroyView();
    if(productListBinding != null){
      // A null binding tells a later getProductsSuccess that no view exists.
      productListBinding = null;
    }
  }


  @Override
  public void onCartUpdate(int count, int qty) {
    // Redraws every row so the cart state shown for loaded products follows the cart; nothing is
    // done while the list is empty.
    if (mProductList != null && mProductList.size() > 0) {
      productListBinding.recyclerviewProductList.getAdapter().notifyDataSetChanged();
    }
  }

  @Override
  public void onServerSyncDone(boolean isSynced) {
    Logger.debug(TAG, "CartManager: onServerSyncDone");
  }

  @Override
  public void onFetchLatestCartResponse(GetBasketItemsResponse getBasketItemsResponse) {

  }

  @Override
  public void onSyncError(Message errorMessage) {

  }

  @Override
  public void onGlobalError(Message message, Bundle bundle) {
    super.onGlobalError(message, bundle);
    // Also resets the progress bar and loading flag so later requests are not blocked.
    showProgressBar(false, getActivity());
    isLoading = false;
  }

  /**
   * Callbacks for showing the store's offline state and judging from a message whether the store
   * is offline.
   */
  public interface IProductListFragmentComm {
    void setStoreOfflineView(Store store, boolean textVisibility);
    boolean isStoreOffline(Message message);
  }
}
