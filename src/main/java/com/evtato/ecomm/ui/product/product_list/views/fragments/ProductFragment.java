/*
 * Shows the chosen store's header above a pager with one tab per product category, or else a
 * no-store, no-items or store-offline panel. onCreateView reads the store and the preselected
 * category ids from the arguments, fills the header, asks the presenter for the store's categories
 * and opens a wait dialog. The presenter then calls getCategoriesSuccess, which builds the pager
 * and tabs or shows the no-items panel, or getCategoriesFailure, which shows a snackbar or the
 * offline panel; both close the dialog. Each pager page is a ProductListFragment built from an
 * in-stock product request for its category. The host activity must implement
 * ProductFragmentListener, and it may implement OnStoreContainerVisibilityChanged to learn when
 * scrolling the app bar hides or shows the store header.
 */
package com.evtato.ecomm.ui.product.product_list.views.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentProductsBinding;
import com.ixroro.orderme.databinding.NoItemsViewBinding;
import com.ixroro.orderme.databinding.NoStoreViewBinding;
import com.ixroro.orderme.databinding.OfflineStoreScreenBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.CategoryProduct;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.platformutil.network.response.GetProductsResponse;
import com.evtato.ecomm.platformutil.network.retrofit.ErrorBean;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.ui.product.product_list.presenter.IProductListPresenter;
import com.evtato.ecomm.ui.product.product_list.presenter.ProductListPresenter;
import com.evtato.ecomm.ui.product.product_list.views.IProductView;
import com.evtato.ecomm.ui.store.StoreHelper;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends EcommFragment implements View.OnClickListener,
        IProductView, ProductListFragment.IProductListFragmentComm {

    /**
     * A server error with this code makes getCategoriesFailure show the offline panel instead of a
     * snackbar.
     */
    private static final int ERROR_OFFLINE_STORE = 5038;
    private static final String TAG = ProductFragment.class.getSimpleName();
    private FragmentProductsBinding fragmentProductsBinding;
    private NoItemsViewBinding noItemsViewBinding;
    private NoStoreViewBinding noStoreViewBinding;
    private OfflineStoreScreenBinding offlineStoreScreenBinding;
    ProductFragmentListener productFragmentListener;
    private Store store;
    /**
     * Height of the store header plus its bottom margin; 0 means it has not been measured yet, so
     * the first app bar offset event measures it.
     */
    private int storeContainerHeight = 0;
    /**
     * Category ids whose tab should be selected first; onCreateView replaces this list with the
     * one from the arguments, which may be null.
     */
    private ArrayList<String> mSelCat = new ArrayList<String>();

    /**
     * Stores both values under the keys onCreateView reads back; a null store makes the fragment
     * show the no-store panel, and a null id list means no tab is preselected.
     */
    public static ProductFragment newInstance(Store store, @Nullable ArrayList<String> mSelCat) {
        ProductFragment productFragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putSerializable("store", store);
        args.putStringArrayList("KEY_SELECTED_CATEGORY_ID",mSelCat);
        productFragment.setArguments(args);
        return productFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentProductsBinding = FragmentProductsBinding.inflate(inflater, container, false);
        noStoreViewBinding = fragmentProductsBinding.layoutWrapNoStores;
        noItemsViewBinding = fragmentProductsBinding.layoutWrapNoItems;
        offlineStoreScreenBinding = fragmentProductsBinding.layoutStoreOffline;

        // A host activity that does not implement ProductFragmentListener makes this cast throw
        // ClassCastException; a null activity leaves the listener null, and the enableSearch calls
        // below check for that.
        productFragmentListener = (ProductFragmentListener) getActivity();
        if (getArguments() != null) {
            store = (Store) getArguments().getSerializable("store");
            mSelCat = getArguments().getStringArrayList("KEY_SELECTED_CATEGORY_ID");
        }

        // With a store, all three fallback panels are hidden and the app bar and pager are shown;
        // the pager stays empty until the categories arrive.
        if (store != null) {
            offlineStoreScreenBinding.layoutStoreOffline.setVisibility(View.GONE);
            noStoreViewBinding.layoutWrapNoStores.setVisibility(View.GONE);
            noItemsViewBinding.layoutWrapNoItems.setVisibility(View.GONE);
            fragmentProductsBinding.appBarLayoutProduct.setVisibility(View.VISIBLE);
            fragmentProductsBinding.vpProductList.setVisibility(View.VISIBLE);
            fragmentProductsBinding.txtStoreName.setText(store.getDisplayName());
            fragmentProductsBinding.txtStoreAddress.setText(store.getFullAddress());
            boolean shouldHide = UserState.shouldHideChangeStore();
            // The header with the store name, address and change button is hidden when UserState
            // says store changes are not allowed.
            fragmentProductsBinding.layoutWrapStoreInfo.setVisibility( shouldHide ? View.GONE : View.VISIBLE);
            // The number row is shown only when the store reports it available and the number is
            // non-null; a tap on the number dials it through AppUtils.
            if(store.isVaidyaAvailable()) {
                final String vaidya_num = store.getVaidyaMobileNumber();
                if(vaidya_num != null) {
                    fragmentProductsBinding.tvVaidyaNumberValue.setText(vaidya_num);
                    fragmentProductsBinding.layoutVaidyaNumber.setVisibility(View.VISIBLE);
                    fragmentProductsBinding.tvVaidyaNumberValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtils.getInstance().callNumber(getActivity(),vaidya_num);
                        }
                    });
                } else {
                    fragmentProductsBinding.layoutVaidyaNumber.setVisibility(View.GONE);
                }

            } else {
                fragmentProductsBinding.layoutVaidyaNumber.setVisibility(View.GONE);
            }
            // Warehouses show no distance; other stores show the distance, a space and the unit
            // string, so a distance of 3 reads "3 " followed by the unit text.
            if (!StoreHelper.isWarehouse(store.getStoreType())) {
                fragmentProductsBinding.txtStoreDist.setText(store.getDistance() + " " + getString(R.string.distance_unit));
                fragmentProductsBinding.txtStoreDist.setVisibility(View.VISIBLE);
            } else {
                fragmentProductsBinding.txtStoreDist.setVisibility(View.GONE);
            }
            fragmentProductsBinding.btnChangeStore.setOnClickListener(this);
            // Any scroll state other than SCROLL_STATE_DRAGGING turns input back on, so pager
            // input is off only while a drag is in progress.
            fragmentProductsBinding.vpProductList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        enableDisableUserInput(false);
                    } else {
                        enableDisableUserInput(true);
                    }
                }
            });
            // Watches the app bar offset so the activity can be told when the store header leaves
            // or returns to the screen.
            fragmentProductsBinding.appBarLayoutProduct.addOnOffsetChangedListener(storeSectionHideListerner);
            if (productFragmentListener != null) {
                productFragmentListener.enableSearch(true);
            }
            // Starts the asynchronous category load; the wait dialog opened next is closed in
            // getCategoriesSuccess or getCategoriesFailure.
            getProductListPresenter().getCategoriesList(store.getStoreId(),store.getStoreType());
            showWaitDialogue();
        } else {
            // Without a store, only the no-store panel shows; its button goes through onClick to
            // changeStore, and search is turned off.
            offlineStoreScreenBinding.layoutStoreOffline.setVisibility(View.GONE);
            noItemsViewBinding.layoutWrapNoItems.setVisibility(View.GONE);
            fragmentProductsBinding.appBarLayoutProduct.setVisibility(View.GONE);
            fragmentProductsBinding.vpProductList.setVisibility(View.GONE);
            noStoreViewBinding.layoutWrapNoStores.setVisibility(View.VISIBLE);
            noStoreViewBinding.btnSelectStore.setOnClickListener(this);
            if (productFragmentListener != null) {
                productFragmentListener.enableSearch(false);
            }
        }
        return fragmentProductsBinding.getRoot();
    }

    public void enableDisableUserInput(boolean shouldEnable) {
        Logger.debug(TAG, "should enable " + shouldEnable);
        // The binding is checked because this runs from the pager callback and becomes null once
        // onDestroyView has run.
        if (fragmentProductsBinding != null && fragmentProductsBinding.vpProductList != null) {
            fragmentProductsBinding.vpProductList.setUserInputEnabled(shouldEnable);
        }
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return ProductListPresenter.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentProductsBinding.tabProductList.setSmoothScrollingEnabled(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the later callbacks tell that the view is gone by checking for
        // null.
        if (fragmentProductsBinding != null) {
            fragmentProductsBinding = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The change-store, offline-store and select-store buttons all lead to the activity's
        // changeStore.
        if (id == R.id.btn_change_store || id == R.id.btn_offline_store||id == R.id.btn_select_store) {
            ((ProductFragmentListener) getActivity()).changeStore();
        }
    }

    @Override
    public void getCategoriesSuccess(List<CategoryProduct> categoryProducts) {
        // The store is marked online before the checks below, so this is recorded even when the
        // result is not shown.
        UserState.setStoreOnlineState(true);
        //skip when the store, the activity or the view is no longer usable
        if( store == null || getActivity() == null || getActivity().isFinishing() ||
                getActivity().isDestroyed() || fragmentProductsBinding == null ||
                fragmentProductsBinding.vpProductList == null){
            ;
        } else {
            // A null or empty list shows the no-items panel in place of the tabs and pager.
            if (categoryProducts != null && categoryProducts.size() > 0) {

                ProductPagerAdapter productPagerAdapter = new ProductPagerAdapter(this, getActivity(), categoryProducts);
                fragmentProductsBinding.vpProductList.setAdapter(productPagerAdapter);
                // Keeps one page on each side of the current page alive.
                fragmentProductsBinding.vpProductList.setOffscreenPageLimit(1);
                // The mediator gets autoRefresh true and smoothScroll false. Each tab is a
                // single-line, bold, centered TextView in CategoryTabStyle, cut off with an
                // ellipsis at the end, showing the display name of the category at that position.
                new TabLayoutMediator(fragmentProductsBinding.tabProductList, fragmentProductsBinding.vpProductList, true, false,
                        new TabLayoutMediator.TabConfigurationStrategy() {
                            @Override
                            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                TextView tabTextView = new TextView(getActivity());
                                tabTextView.setTextAppearance(getActivityContext(),R.style.CategoryTabStyle);
                                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                tabTextView.setLines(1);
                                tabTextView.setGravity(Gravity.CENTER);
                                tabTextView.setTextColor(getResources().getColor(R.color.text_color_secondary));
                                tabTextView.setEllipsize(TextUtils.TruncateAt.END);
                                tabTextView.setText(categoryProducts.get(position).getCategoryDisplayName());
                                tab.setCustomView(tabTextView);

                            }
                        }).attach();
                // Runs after attach, so the tabs already exist when the posted selection runs.
                setCategorySelected(categoryProducts);

                fragmentProductsBinding.tabProductList.setVisibility(View.VISIBLE);
                fragmentProductsBinding.vpProductList.setVisibility(View.VISIBLE);
                noItemsViewBinding.layoutWrapNoItems.setVisibility(View.GONE);
                noStoreViewBinding.layoutWrapNoStores.setVisibility(View.GONE);
                offlineStoreScreenBinding.layoutStoreOffline.setVisibility(View.GONE);
            } else {
                fragmentProductsBinding.tabProductList.setVisibility(View.GONE);
                fragmentProductsBinding.vpProductList.setVisibility(View.GONE);
                noStoreViewBinding.layoutWrapNoStores.setVisibility(View.GONE);
                offlineStoreScreenBinding.layoutStoreOffline.setVisibility(View.GONE);
                noItemsViewBinding.layoutWrapNoItems.setVisibility(View.VISIBLE);
            }
        }
        closeWaitDialogue();
    }
    private void setCategorySelected(List<CategoryProduct> categoryProducts) {
        // Picks the first id in mSelCat, in mSelCat's order, that appears in the category list.
        // For example, with ids ["7","3"] where only "3" is present, the tab at the index of "3"
        // is selected. The lookup uses indexOf with a CategoryProduct built from the id, so a
        // match depends on CategoryProduct.equals. If no id is found, the pager stays on its first
        // tab.
        if (mSelCat != null && mSelCat.size() > 0) {

            int selectedIndex = -1;
            for (String id : mSelCat) {
                int index = categoryProducts.indexOf(new CategoryProduct(id));
                if (index >= 0) {
                    selectedIndex = index;
                    break;
                }
            }
            if (selectedIndex < 0) {
                return;
            }
            final int tabIndex = selectedIndex;
            // Posted so the selection happens after the tab layout has handled the new tabs; the
            // binding is checked again because the view may be destroyed before the runnable runs.
            fragmentProductsBinding.tabProductList.post(new Runnable() {
                @Override
                public void run() {
                    if (fragmentProductsBinding == null) {
                        return;
                    }
                    TabLayout.Tab tab = fragmentProductsBinding.tabProductList.getTabAt(tabIndex);
                    if (tab != null) {
                        tab.select();
                    }
                }
            });
        }
    }

    @Override
    public void getCategoriesFailure(Message response) {
        closeWaitDialogue();
        //the view may already be destroyed
        if (fragmentProductsBinding != null && fragmentProductsBinding.getRoot() != null) {
            // A failure carrying the offline error code shows the offline panel; any other failure
            // leaves the layout as it is and shows the message in a snackbar. The stored online
            // flag follows the same test.
            boolean isOnline = !isStoreOffline(response);
            UserState.setStoreOnlineState(isOnline);
            if (isOnline) {
                UIUtil.showSnackBar(fragmentProductsBinding.getRoot(), getActivity(), AppUtils.getInstance().getString(response));
            } else {
                Logger.info(TAG, "store is offline");
                setStoreOfflineView(store, true);
            }
        }

    }

    @Override
    public void getProductsSuccess(GetProductsResponse data) {
        // Only closes the wait dialog; the response itself is not used here.
        closeWaitDialogue();
    }

    @Override
    public void getProductsFailure(Message response) {
        closeWaitDialogue();
        // The binding is null after onDestroyView, and then the failure is dropped without a
        // snackbar.
        if (fragmentProductsBinding != null) {
            UIUtil.showSnackBar(fragmentProductsBinding.getRoot(), getActivity(), AppUtils.getInstance().getString(response));
        }
    }

    public IProductListPresenter getProductListPresenter() {
        return (IProductListPresenter) getPresenter();
    }

    @Override
    public boolean isStoreOffline(Message message) {
        // Reads the error from the raw server response; a body that does not parse, a missing
        // errors object or any other code all count as online.
        ErrorBean errorBean = ErrorBean.parserServerError(message.getRawResponse());
        if(errorBean != null && errorBean.getErrors() != null && errorBean.getErrors().getErrorCode() == ERROR_OFFLINE_STORE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setStoreOfflineView(Store store, boolean isOffline) {
        Logger.info(TAG, "set store state::" + isOffline);
        // Hides the app bar, pager and the other two panels, then shows the offline panel with the
        // store's display name and turns search off. The isOffline flag is only logged.
        fragmentProductsBinding.appBarLayoutProduct.setVisibility(View.GONE);
        fragmentProductsBinding.vpProductList.setVisibility(View.GONE);
        noStoreViewBinding.layoutWrapNoStores.setVisibility(View.GONE);
        noItemsViewBinding.layoutWrapNoItems.setVisibility(View.GONE);
        offlineStoreScreenBinding.layoutStoreOffline.setVisibility(View.VISIBLE);
        offlineStoreScreenBinding.btnOfflineStore.setOnClickListener(this);
        offlineStoreScreenBinding.tvErrorDetail.setText(getString(R.string.error_desc_store_is_offline,store.getDisplayName()));
        if (productFragmentListener != null) {
            productFragmentListener.enableSearch(false);
        }
    }

    /**
     * The app bar offset is 0 when it is fully expanded and grows more negative as it collapses,
     * so adding the header height gives how much of the header still shows. With a height of 200,
     * an offset of -190 leaves 10, not above 20, while -150 leaves 50. The activity is told only
     * when the state changes: visible once more than 20 pixels show, hidden when the sum is
     * exactly 0.
     */
    AppBarLayout.BaseOnOffsetChangedListener storeSectionHideListerner = new AppBarLayout.BaseOnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            if (storeContainerHeight == 0) {
                storeContainerHeight = fragmentProductsBinding.layoutWrapStoreInfo.getBottom() +
                        ((AppBarLayout.LayoutParams) fragmentProductsBinding.layoutWrapStoreInfo.getLayoutParams()).bottomMargin;
            }
            verticalOffset = verticalOffset + storeContainerHeight;
            if (!storeVisible && verticalOffset > 20) {
                storeVisible = true;
                if (getActivity() instanceof OnStoreContainerVisibilityChanged) {
                    ((OnStoreContainerVisibilityChanged) getActivity()).onStoreContainerVisibilityChanged(storeVisible);
                }
            } else if (storeVisible && verticalOffset == 0) {
                storeVisible = false;
                if (getActivity() instanceof OnStoreContainerVisibilityChanged) {
                    ((OnStoreContainerVisibilityChanged) getActivity()).onStoreContainerVisibilityChanged(storeVisible);
                }
            }
        }
    };
    /**
     * Starts as visible, so the first notification this listener can send is a hide.
     */
    boolean storeVisible = true;

    /**
     * onCreateView and onClick both cast getActivity() to this type, so the host activity must
     * implement it.
     */
    public interface ProductFragmentListener {
        void changeStore();

        void enableSearch(boolean isEnable);
    }


    /**
     * Optional for the host activity; the listener checks instanceof before each call.
     */
    public interface OnStoreContainerVisibilityChanged {
        void onStoreContainerVisibilityChanged(boolean isVisible);
    }


    /**
     * Makes one page per category; it keeps a reference to the given list rather than a copy.
     */
    private class ProductPagerAdapter extends FragmentStateAdapter {

        List<CategoryProduct> mCategoryList;

        public ProductPagerAdapter(@NonNull Fragment fragment, @NonNull FragmentActivity activity,
                                   List<CategoryProduct> mCategoryList) {
            super(fragment);
            this.mCategoryList = mCategoryList;
        }

        @NonNull
        @Override
        public ProductListFragment createFragment(int position) {
            // Each page asks for page 0 with 10 items, in stock only, for its category and
            // division in the current store; R.id.child_home_container and false are passed
            // unchanged to ProductListFragment.newInstance.
            ProductRequestBean bean = new ProductRequestBean();
            bean.setCategory(mCategoryList.get(position).getCategory());
            bean.setProductDivison(mCategoryList.get(position).getProductDivision());
            bean.setPageNo(0);
            bean.setPageSize(10);
            bean.setStoreUniqueId(store.getStoreId());
            bean.setInStockFilter();
            return ProductListFragment.newInstance(bean, R.id.child_home_container, false);
        }

        @Override
        public int getItemCount() {
            return mCategoryList.size();
        }
    }

}
