/*
 * The home screen: a toolbar showing the store, cart count and search, a navigation drawer, and a
 * container that holds either the categories-and-offers fragment or a product fragment. Picking a
 * banner either opens products for the current store, or starts a location lookup, or opens the
 * store picker. The location lookup asks the presenter for a nearby store, and the answer comes
 * back through setDefaultStore, which records the store and opens the product fragment. Store,
 * address, language and cart state are shared through UserState and CartManager. lastSetStore and
 * lastSetCategories let the restart, retry and login paths rebuild the product fragment that was
 * last shown.
 */
package com.evtato.ecomm.ui.home_screen.views;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.valdelix.orderme.hms.ui.ApplySamridhiCardFormActivity;
import com.valdelix.orderme.hms.ui.PatanjaliWellnessActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Language;
import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.beans.Policy;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.beans.SubBanner;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketItemsResponse;
import com.evtato.ecomm.ui.address_list.views.AddressListActivity;
import com.evtato.ecomm.ui.categories_and_offers.views.fragments.CategoriesAndOffersFragment;
import com.evtato.ecomm.ui.choose_lang.views.ChooseLanguageActivity;
import com.evtato.ecomm.ui.home_screen.presenter.HomePresenter;
import com.evtato.ecomm.ui.home_screen.presenter.IHomePresenter;
import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;
import com.evtato.ecomm.ui.middleware.session.views.SessionHandlerActivity;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.my_cart.view.CartActivity;
import com.evtato.ecomm.ui.orders.orders_list.views.OrdersListActivity;
import com.evtato.ecomm.ui.policies.views.PoliciesActivity;
import com.evtato.ecomm.ui.product.product_list.views.fragments.ProductFragment;
import com.evtato.ecomm.ui.product.product_list.views.fragments.ProductListFragment;
import com.evtato.ecomm.ui.product.product_search.views.ProductSearchActivity;
import com.evtato.ecomm.ui.support.view.SupportActivity;
import com.evtato.ecomm.ui.wallet_transactions.views.WalletTransactionsActivity;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.DialogUtils;
import com.evtato.ecomm.utils.LocationUtils;
import com.evtato.ecomm.utils.PermissionHelper;
import com.evtato.ecomm.utils.PoliciesHelper;
import com.evtato.ecomm.utils.StringUtil;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;
import com.evtato.ecomm.utils.cart.CartManager;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends SessionHandlerActivity implements IHomeView,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        DrawerLayout.DrawerListener, ProductFragment.ProductFragmentListener
        , EcommActivity.EcommActivityLocationListener,
        DialogUtils.IAlertDialogueListener, CategoriesAndOffersFragment.OnCategoriesInteractionListener,
        ProductFragment.OnStoreContainerVisibilityChanged {
    private final String TAG = "HomeActivity";
    /**
     * Tag used to find the product fragment when a product-detail result comes back in
     * onActivityResult.
     */
    public static final String PRODUCT_FRAGMENT_TAG = "ProductFragment";
    private AppBarConfiguration mAppBarConfiguration;
    private Menu menu;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private Toolbar toolbar;
    /**
     * Set while a device location request is pending, so that onCreate does not start a second
     * one. It is cleared when the location arrives.
     */
    private boolean currentLocationInProgress = false;
    private MenuItem nav_MyCart, nav_MyLanguage;
    /**
     * Request code for the store picker. Its result is handled in onActivityResult.
     */
    private final static int REQUEST_GET_STORE = 138;
    /**
     * Request code for the language chooser. A successful result restarts this activity.
     */
    private final static int REQUEST_CHANGE_LANGUAGE = 139;
    private Location mLocation;
    /**
     * Store types of the last selected banner, passed to the nearby-store lookup in setAddress and
     * onDeviceLocationRetrieved.
     */
    private ArrayList mCurrStoreTypes;
    private NavController navController;
    /**
     * Action view of the policies menu item. Clicking it expands or collapses the policy entries.
     */
    private View policyActionView;
    /**
     * Banner waiting for a store. It is set in onBannerSelected, read by setDefaultStore and
     * loadProductFragment, and cleared once it has been handled.
     */
    private SubBanner selectedSubBanner;
    /**
     * Categories of the last banner, reused when a store is chosen later or when the user
     * continues shopping.
     */
    private ArrayList<String> mSelectedCat;
    /**
     * One-shot flag. When set, the next updateDefaultStore also opens the product fragment, then
     * clears the flag.
     */
    private boolean wasHomeMenuClicked = false;

    /**
     * Store and categories of the last product fragment built, recorded by initProductFragment so
     * the reload paths can rebuild it.
     */
    private Store lastSetStore;
    private ArrayList<String> lastSetCategories;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so that the views this activity inflates
        // use the user's chosen language.
        AppUtils.setAppLanguage(UserState.getUserSelectedLanguage().getISOname(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // No store is known yet, so fetch the device location. The answer arrives in
        // onDeviceLocationRetrieved, which looks up a nearby store.
        if (UserState.getStore() == null && !currentLocationInProgress) {
            currentLocationInProgress = true;
            requestCurrentLocation();
        }
        initView();
        initData();
        // The screen always starts on the categories-and-offers fragment. The product fragment is
        // opened only later, after a store and banner are known.
        initBannersFragment(true, false);
        // With a store already saved, this records the store again and refreshes its cart details.
        if (UserState.getStore() != null)
            updateDefaultStore(UserState.getStore());

        //get firebase token id
        try {
            // Fetches the messaging token and only logs it. The try block keeps an exception
            // thrown while setting this up from breaking onCreate.
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> {
                        if (!TextUtils.isEmpty(token)) {
                            Log.e(TAG, "firebase_token_successful : " + token);
                        } else {
                            Log.e(TAG, "firebase_token_empty...");
                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.e(TAG, "addOnFailureListener: ");
                    })
                    .addOnCanceledListener(() -> {
                        Log.e(TAG, "addOnFailureListener: ");
                    })
                    .addOnCompleteListener(task -> {
                        // The complete listener also runs on failure, so it returns early unless
                        // the task succeeded.
                        if (!task.isSuccessful()) return;
                        String firebase_token = task.getResult();
                        Log.e(TAG, "firebase_token_successful=: " + firebase_token);
                    });

        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.getLocalizedMessage());
        }
    }

    /**
     * Asks the presenter to load the saved address, API keys, app version and user info. This runs
     * again from every rebuild path, together with initView.
     */
    private void initData() {
        ((IHomePresenter) getPresenter()).initUserAddress();
        ((IHomePresenter) getPresenter()).getAPIKeys();
        ((IHomePresenter) getPresenter()).getAppVersion();
        ((IHomePresenter) getPresenter()).getUserInfo();
    }

    /**
     * Finds the drawer, navigation view and nav controller, builds the drawer menu, and sends
     * toolbar, cart, search and mic clicks to onClick. It is called again on retry, on restart
     * after a change, and after login.
     */
    private void initView() {
        Logger.info(TAG, "initView");
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        initNavMenu(navigationView);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph())
                .setDrawerLayout(drawer)
                .build();
        ConstraintLayout cartIconContainer = toolbar.findViewById(R.id.cart_items_container);
        CardView searchCard = findViewById(R.id.card_view_search);
        ImageView ivSpeak = findViewById(R.id.ivSpeak);
        NavigationUI.setupWithNavController(toolbar, navController, mAppBarConfiguration);
        navigationView.setNavigationItemSelectedListener(this);
        drawer.addDrawerListener(this);
        toolbar.setNavigationOnClickListener(this);
        cartIconContainer.setOnClickListener(this);
        searchCard.setOnClickListener(this);
        ivSpeak.setOnClickListener(this);
        findViewById(R.id.speakContainer).setOnClickListener(this);
        // Search stays hidden, with the welcome label shown, until a store exists.
        if (UserState.getStore() == null)
            enableSearch(false);
    }

    /**
     * Shows login or logout depending on session state, and hides the header and the
     * card-registration entry for guests. It then appends one hidden item per policy just below
     * the policies entry.
     */
    private void initNavMenu(final NavigationView navigationView) {
        boolean isLoggedIn = UserState.isLoggedIn();
        int visibility = isLoggedIn ? View.VISIBLE : View.GONE;
        navigationView.getHeaderView(0).setVisibility(visibility);
        menu = navigationView.getMenu();
        MenuItem nav_login = menu.findItem(R.id.nav_login);
        MenuItem nav_logout = menu.findItem(R.id.nav_logout);
        MenuItem nav_samridhi = menu.findItem(R.id.nav_samridhi_reg);
        nav_login.setVisible(!isLoggedIn);
        nav_logout.setVisible(isLoggedIn);
        nav_samridhi.setVisible(isLoggedIn);
        MenuItem policyMenu = menu.findItem(R.id.nav_policies);
        policyActionView = policyMenu.getActionView();
        int currentOrder = policyMenu.getOrder();
        List<Policy> policies = PoliciesHelper.getPolicies();
        if (policies != null && policies.size() > 0) {
            Logger.debug(TAG, "adding policies");
            for (Policy policy : policies) {
                // The policy's title string resource id is also used as the menu item id.
                // checkIfPolicyClicked and showPolicy find items by that id. Example: if the
                // policies item has order 7 and there are two policies, they get orders 8 and 9.
                MenuItem menuItem = menu.add(R.id.nav_group, policy.getResTitle(), ++currentOrder,
                        AppUtils.getSpannableString(getString(policy.getResTitle()), getResources().getColor(R.color.policy_menu_color), (int) getResources().getDimension(R.dimen.policy_menu_size)));
                menuItem.setVisible(false);
            }
        }
        nav_MyCart = menu.findItem(R.id.nav_myCart);
        nav_MyLanguage = menu.findItem(R.id.nav_myLanguage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the next speech result start a search again. onResults sets this flag to stop
        // repeated launches.
        didStartAnotherActivity = false;
        // Refreshes the toolbar cart badge from the shared CartManager every time the screen
        // becomes visible.
        setCartItemCountCount(this, CartManager.getCartManager().getCartCount(),
                CartManager.getCartManager().getCartValue());
        showProgressBar(false, this);
        ((IHomePresenter) getPresenter()).getUserInfo();
    }

    @Override
    protected void onStart() {
        // The force-update check runs before super.onStart so the update flow starts before the
        // screen is shown.
        if (isForceUpdateRequired()) {
            initUpdate();
        }
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.debug(TAG, "onRestart");
        // Returning from another screen may have changed the user, store or address. This method
        // reloads the data only when one of those flags is set.
        handleReloadProductDataOnRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideVoiceHelperUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a language change, restarting lets onCreate apply the new language to every view.
        if (requestCode == REQUEST_CHANGE_LANGUAGE && resultCode == RESULT_OK) {
            Logger.debug(TAG, "language selected");
            restartActivity();
        } else if (requestCode == REQUEST_GET_STORE && resultCode == RESULT_OK) {

            Logger.debug(TAG, "store selected");
            // The store picker returns the store under "args_store", the location under
            // "args_location" and the address id under "args_address_id". Results without a store
            // are ignored.
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("args_store")) {
                Store clickedStore = (Store) data.getSerializableExtra("args_store");
                if (clickedStore == null) {
                    Logger.error(TAG, "Got null Store Object from change store activity result ");
                    return;
                }
                UserState.setStore(clickedStore);
                Location currLocation = (Location) data.getSerializableExtra("args_location");
                if (currLocation == null) {
                    UserState.setLocation(currLocation);
                } else {
                    UserState.setLocation(currLocation);
                }
                // An empty address id removes the saved one, so later changeStore calls treat the
                // user as having no address.
                String addressID = (String) data.getSerializableExtra("args_address_id");
                if (!TextUtils.isEmpty(addressID))
                    UserState.setAddressID(addressID);
                else
                    UserState.removeAddressId();
                CartManager cartManager = UserState.getCartManager();
                // Loads the new store's cart, then opens its product fragment with the banner
                // categories saved before the picker was opened.
                cartManager.getCartDetails(clickedStore.getStoreId());
                initProductFragment(clickedStore, mSelectedCat, false, true, false);
            }
        } else if (requestCode == ProductListFragment.REQUEST_SELECTED_PRODUCT && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                Product product = (Product) data.getSerializableExtra("Product");
                String variantId = data.getStringExtra("SelectedVariantID");
                // Sends a variant picked on the product-detail screen back to the product list
                // that showed it. Only visible ProductListFragment children whose mCategory
                // matches the product's verticals, ignoring case, are updated.
                Fragment productHomeFragment = getSupportFragmentManager()
                        .findFragmentByTag(PRODUCT_FRAGMENT_TAG);
                if (productHomeFragment != null) {
                    Fragment childHomeFragment = null;
                    List<Fragment> fragmentList = productHomeFragment.getChildFragmentManager().getFragments();
                    for (Fragment childFrag : fragmentList) {
                        if (childFrag instanceof ProductListFragment) {
                            childHomeFragment = childFrag;
                            ProductListFragment productListFragment = (ProductListFragment) childHomeFragment;
                            if (productListFragment != null && productListFragment.isVisible()) {
                                if (productListFragment.mCategory.equalsIgnoreCase(product.getProductVerticals())) {
                                    if (variantId != null) {
                                        productListFragment.lastVariantSelected(product,
                                                AppUtils.getInstance().getVariantById(product, variantId),
                                                productListFragment.mCatPosition);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows the item count and the price on the toolbar badge. The price is cut to an int, so
     * 249.99 shows as the currency sign followed by 249. A count of 0 or less hides the count and
     * only hides the price, so the price keeps its space.
     */
    public void setCartItemCountCount(Context context, int count,
                                      double price) {
        TextView items = (TextView) toolbar.findViewById(R.id.iv_home_toolbar_item_count);
        TextView price_textView = (TextView) toolbar.findViewById(R.id.iv_home_toolbar_amount);
        if (count > 0) {
            items.setText(String.valueOf(count));
            price_textView.setText(context.getString(R.string.default_currency_sign) + String.valueOf((int) price));
            items.setVisibility(View.VISIBLE);
            price_textView.setVisibility(View.VISIBLE);
        } else {
            items.setVisibility(View.GONE);
            price_textView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Tells the session base class which presenter to create. Every IHomePresenter cast in this
     * class depends on it.
     */
    public Class<? extends ISessionHandlerPresenter> getSessionPresenter() {
        return HomePresenter.class;
    }

    public void changeStore() {
        // The first flag is true only when an address id is saved. The picker's result arrives
        // under REQUEST_GET_STORE.
        launchStoreActivity(!TextUtils.isEmpty(UserState.getAddressID()), true, REQUEST_GET_STORE, null, this);
    }

    /**
     * Shows "display name,full address" in the toolbar, or hides the line when the store is null.
     */
    void updateStoreName(Store store) {
        TextView txtStoreDetail;

        txtStoreDetail = toolbar.findViewById(R.id.txt_store_detail);
        if (store != null) {
            txtStoreDetail.setVisibility(View.VISIBLE);
            txtStoreDetail.setText(store.getDisplayName() + "," + store.getFullAddress());
        } else {
            txtStoreDetail.setVisibility(View.GONE);
        }

    }


    /**
     * The toolbar shows either the search card or the welcome label, never both.
     */
    public void enableSearch(boolean enable) {
        CardView searchCard = toolbar.findViewById(R.id.card_view_search);
        searchCard.setClickable(enable);
        TextView userLabel = toolbar.findViewById(R.id.tv_user_welcome);
        if (enable) {
            userLabel.setVisibility(View.GONE);
            searchCard.setVisibility(View.VISIBLE);
        } else {
            userLabel.setVisibility(View.VISIBLE);
            searchCard.setVisibility(View.GONE);
        }

    }


    /**
     * @param addToBackStack add to back stack or not
     * @param shouldAnimate  animate transitions
     * @param saveCurrState  replace the fragment with a transaction that allows state loss
     */
    public void initProductFragment(Store store,
                                    ArrayList<String> selectedCat, boolean addToBackStack, boolean shouldAnimate, boolean saveCurrState) {
        // Recorded before the fragment is built so that handleGlobalTryAgain,
        // handleReloadProductDataOnRestart and resumeActionAfterLogin can rebuild the same
        // fragment.
        this.lastSetCategories = selectedCat;
        this.lastSetStore = store;
        Logger.debug(TAG, "is Store null::" + (store == null));
        hideVoiceHelperUI();
        ProductFragment productHome = ProductFragment.newInstance(store, selectedCat);
        // The state-loss variant is used only when saveCurrState is true, as in the restart
        // reload, where the transaction may run after state has been saved.
        if (!saveCurrState)
            HomeActivity.this.replaceFragment(productHome, HomeActivity.this, R.id.child_home_container, addToBackStack, shouldAnimate);
        else
            HomeActivity.this.replaceFragmentWithLossState(productHome, HomeActivity.this, R.id.child_home_container, addToBackStack, shouldAnimate);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Logger.debug(TAG, "option::" + id);
        hideVoiceHelperUI();
        if (id == R.id.nav_login) {
            initLogin();
        } else if (id == R.id.nav_logout) {
            showLogoutAlertDialog();
        } else if (id == R.id.nav_myCart) {
            startNextActivity(CartActivity.class, false, null);
        } else if (id == R.id.nav_myAddresses) {
            startNextActivity(AddressListActivity.class, false, null);
        } else if (id == R.id.nav_myOrder) {
            startNextActivity(OrdersListActivity.class, false, null);
        } else if (id == R.id.nav_samridhi_reg) {
            navToSamridhi();
        } else if (id == R.id.nav_wellness) {
            navToWellness();
        } else if (id == R.id.nav_my_wallet) {
            startNextActivity(WalletTransactionsActivity.class, false, null);
        } else if (id == R.id.nav_myLanguage) {
            Intent intent = new Intent(this, ChooseLanguageActivity.class);
            intent.putExtra("language_source", "Home");
            startActivityForResult(intent, REQUEST_CHANGE_LANGUAGE);
        } else if (id == R.id.nav_shopByCategory) {
            initBannersFragment(true, false);
        } else if (id == R.id.nav_home) {
            wasHomeMenuClicked = true;
            updateDefaultStore(UserState.getStore());
        } else if (id == R.id.nav_support) {
            startNextActivity(SupportActivity.class, false, null);
        } else if (id == R.id.nav_policies) {
            // The policies entry only expands or collapses its sub-items and leaves the drawer
            // open. That is why the block below skips it.
            policyActionView.callOnClick();
        } else {
            Policy policy = checkIfPolicyClicked(id);
            if (policy != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("source", policy);
                startNextActivity(PoliciesActivity.class, false, bundle);
            }
        }

        // Every other selection also goes through the nav graph, closes the drawer and collapses
        // the policy list if it is open.
        if (id != R.id.nav_policies) {
            NavigationUI.onNavDestinationSelected(item, navController);
            drawer.closeDrawer(GravityCompat.START);
            if (isPolicyOpen)
                showPolicy(false);
        }

        return true;
    }

    /**
     * Overload taking a View, so it can act as a click handler, and delegates to the toggle below.
     */
    public void onPolicyMenuClick(View view) {
        onPolicyMenuClick();
    }

    private Policy checkIfPolicyClicked(int id) {
        // Builds a Policy from the clicked id and returns the list entry equal to it, using
        // Policy's own equality.
        Policy clickedPolicy = new Policy(id);
        ArrayList<Policy> policies = PoliciesHelper.getPolicies();
        return policies.get(policies.indexOf(clickedPolicy));
    }

    private boolean isPolicyOpen = false;

    private void onPolicyMenuClick() {
        Logger.debug(TAG, "onPolicyMenuClick");
        // Toggles the policy list. When opening, it scrolls the drawer's RecyclerView to a fixed
        // adapter position with zero offset so the entries come into view.
        boolean isOpening = !isPolicyOpen;
        showPolicy(isOpening);
        if (isOpening) {
            View view = navigationView.getChildAt(0);
            if (view instanceof RecyclerView) {
                LinearLayoutManager manager = (LinearLayoutManager) ((RecyclerView) view).getLayoutManager();
                if (manager != null) {
                    manager.scrollToPositionWithOffset(4, 0);
                }

            }
        }
    }

    private void showPolicy(final boolean show) {
        // The button's selected state changes at once. The item visibility and isPolicyOpen change
        // 100 ms later on the action view's handler, so isPolicyOpen keeps its old value during
        // that delay.
        policyActionView.findViewById(R.id.action_policy_button).setSelected(show);
        policyActionView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isPolicyOpen = show;
                for (Policy policy : PoliciesHelper.getPolicies()) {
                    menu.findItem(policy.getResTitle()).setVisible(show);
                }
            }
        }, 100);
    }

    @Override
    public void onClick(View view) {
        // This listener also handles the toolbar navigation icon, so every click first toggles the
        // drawer from isDrawerOpen. The switch then closes it before launching cart, search or
        // voice input.
        if (isDrawerOpen) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }

        switch (view.getId()) {
            case R.id.cart_items_container:
                drawer.closeDrawer(GravityCompat.START);
                startNextActivity(CartActivity.class, false, null);
                break;
            case R.id.card_view_search:
                drawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this, ProductSearchActivity.class));
                break;
            case R.id.speakContainer:
            case R.id.ivSpeak:
                drawer.closeDrawer(GravityCompat.START);
                startListening(null);
                break;
        }
    }

    /**
     * SINGLE_TOP reuses a search activity that is already at the top. The search text and the
     * speak-mode flag go in as extras.
     */
    private void startProductSearchActivity(String searchInput, boolean shouldTriggerSpeakMode) {
        Intent intent = new Intent(this, ProductSearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("KEY_SEARCH_INPUT_STRING", searchInput);
        intent.putExtra("KEY_SHOULD_TRIGGER_SPEAK_MODE", shouldTriggerSpeakMode);
        startActivity(intent);
    }

    /**
     * Kept in sync by the drawer callbacks below and read by onClick.
     */
    boolean isDrawerOpen;

    @Override
    public void onDrawerOpened(View view) {
        // The cart title and language caption are refreshed each time the drawer opens, so they
        // reflect changes made since it last opened.
        setItemAndPriceInMenu();
        setLanguageTag();
        isDrawerOpen = true;
    }

    @Override
    public void onDrawerSlide(View view, float v) {
    }

    @Override
    public void onDrawerClosed(View view) {
        isDrawerOpen = false;
    }

    @Override
    public void onDrawerStateChanged(int i) {
    }

    @Override
    public void onCartUpdate(int itemCount, int totalValue) {
        Logger.debug(TAG, "CarCount updated=" + itemCount);
        setCartItemCountCount(this, itemCount, totalValue);

    }

    @Override
    public void onFetchLatestCartResponse(GetBasketItemsResponse response) {
        // Reads the count from UserState's cart manager and the value from the CartManager
        // singleton.
        setCartItemCountCount(this, UserState.getCartManager().getCartCount(),
                CartManager.getCartManager().getCartValue());
    }


    /**
     * Adds the cart value to the "my cart" title when the cart has items. Example: count 3 and
     * value 450 give the title, then " (", the currency sign, " 450)". An empty cart shows the
     * plain title.
     */
    private void setItemAndPriceInMenu() {
        int count = CartManager.getCartManager().getCartCount();
        int totalPrice = CartManager.getCartManager().getCartValue();
        boolean isCartEmpty = count <= 0;
        String menuValue = getString(R.string.menu_myCart);
        if (!isCartEmpty) {
            menuValue = menuValue + " (" + getString(R.string.default_currency_sign) + " " + totalPrice + ")";
        }
        nav_MyCart.setTitle(menuValue);
    }

    private void setLanguageTag() {
        Language curLang = UserState.getUserSelectedLanguage();
        //If curr language is English or Hindi
        if (curLang == Language.ENGLISH || curLang == Language.HINDI) {
        } else {
            nav_MyLanguage.setTitle(getString(R.string.change_language_menu_caption));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != 99) {
            // Not the location request: the microphone's is EcommActivity's, which starts listening.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Location is fetched only if the first result was granted and fine location is granted
        // now. Otherwise updateDefaultStore(null) closes the wait dialog and goes on without a
        // store.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                requestCurrentLocation();
            } else
                updateDefaultStore(null);
        } else
            updateDefaultStore(null);

    }


    @Override
    public void setUserInfo() {
        View headerLayout = navigationView.getHeaderView(0);
        TextView user_name = (TextView) headerLayout.findViewById(R.id.tv_user_name);
        TextView user_mobile_number = (TextView) headerLayout.findViewById(R.id.user_mobile_number);
        ImageView ivMobileIcon = headerLayout.findViewById(R.id.iv_mobile_icon);

        String name = UserState.getUserName();
        String number = UserState.getUserNumber();

        if (!TextUtils.isEmpty(name)) {
            user_name.setText(name);
        } else {
            user_name.setText(getString(R.string.guest_string));
        }
        TextView welcomeName = (TextView) toolbar.findViewById(R.id.tv_user_welcome);
        welcomeName.setText(getString(R.string.welcome_user, UserState.getUserName()));

        if (!TextUtils.isEmpty(number)) {
            user_mobile_number.setText(number);
        } else {
            user_mobile_number.setVisibility(View.GONE);
            ivMobileIcon.setVisibility(View.GONE);
        }


    }

    @Override
    public void setAddress(Location userLocation) {
        Logger.debug(TAG, "Address nickName" + userLocation.getLocationNickName());
        final Location address = userLocation;

        // The presenter may call this off the main thread. The wait dialog and the lookup start on
        // the UI thread, and updateDefaultStore closes the dialog when the store comes back.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HomeActivity.this.showWaitDialogue();
                ((IHomePresenter) HomeActivity.this.getPresenter()).getNearByStoreByLocation(address, mCurrStoreTypes, selectedSubBanner);
            }
        });
    }

    @Override
    public void checkLocationPermission() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "need to get permission ");
                // The location is fetched only when the helper reports the permission as held.
                // Otherwise the result comes later through onRequestPermissionsResult.
                boolean locationPermission = PermissionHelper.checkLocationPermission(HomeActivity.this);
                Logger.debug(TAG, "location permission status " + locationPermission);
                if (locationPermission) {
                    requestCurrentLocation();
                }
            }
        });

    }

    @Override
    public void setDefaultStore(Store store) {

        boolean noStoreFound = (store == null);
        boolean autosearch = false;
        if (selectedSubBanner != null && selectedSubBanner.autoSelectNearByStore) {

            autosearch = true;
        }

        if (noStoreFound && (selectedSubBanner == null || !autosearch)) {
            if (selectedSubBanner != null) {
                launchStoreActivity(true, true, true, REQUEST_GET_STORE, selectedSubBanner, this);
                selectedSubBanner = null;
            }
            return;
        }

        updateDefaultStore(store);

        if (selectedSubBanner != null) {
            loadProductFragment(selectedSubBanner, store);
            selectedSubBanner = null;
        }
    }

    @Override
    public void onAlertButtonClick(int btnClicked) {
        if (btnClicked == DialogInterface.BUTTON_POSITIVE) {
            // Keeps onCreate from starting another location request while the user is in the
            // system location settings.
            currentLocationInProgress = true;
            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(myIntent);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onBackPressed() {
        // Looks only at the last fragment in the manager's list and expects it to exist. A visible
        // product fragment goes back to the banners. The visible banners screen sends the task to
        // the background instead of finishing this activity.
        int noOfFragments = getSupportFragmentManager().getFragments().size();
        Fragment currentDisplayedFragment = getSupportFragmentManager().getFragments().get((noOfFragments - 1));
        if (currentDisplayedFragment instanceof ProductFragment && currentDisplayedFragment.isVisible()) {
            initBannersFragment(true, false);
        } else if (currentDisplayedFragment instanceof CategoriesAndOffersFragment && currentDisplayedFragment.isVisible()) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBannerSelected(SubBanner item) {
        // Store-type matching: storeChangePossible is true when the current store's type equals
        // one of the banner's types, ignoring case. shouldCheckPriority is then recomputed on the
        // banner itself and stays true only when its first type differs from the current store's.
        // Example: types ["grocery","pharmacy"] with a current store of type "Grocery" give a
        // match and no priority, so products open directly.
        selectedSubBanner = item;
        UserState.setShouldHideChangeStore(item.shouldHideChangeStore);
        ArrayList storeTypes = (ArrayList) item.getStoreType();

        // true when the current store's type is one of the banner's store types
        boolean storeChangePossible = false;
        if (storeTypes.size() >= 1) {
            if (UserState.getStore() != null) {
                String currStoreType = UserState.getStore().getStoreType();
                for (Object storeType : storeTypes) {
                    if (currStoreType.equalsIgnoreCase((String) storeType)) {
                        storeChangePossible = true;
                        break;
                    }
                }
            }
        }

        Store currStoreAtHome = UserState.getStore();
        if (item.shouldCheckPriority) {
            if (currStoreAtHome != null && item.getStoreType() != null && item.getStoreType().size() > 0) {
                item.shouldCheckPriority = !item.getStoreType().get(0).toLowerCase().equals(currStoreAtHome.getStoreType().toLowerCase());
            }
        }

        if (storeChangePossible && !item.shouldCheckPriority) {
            loadProductFragment(item, UserState.getStore());
        } else {
            // A single store type, an auto-select banner with types, a search string or a priority
            // check leads to a location lookup: it continues through setAddress, the presenter and
            // setDefaultStore. Any other banner opens the store picker.
            if (storeTypes.size() == 1 || ((item.autoSelectNearByStore && storeTypes.size() > 0)) || !TextUtils.isEmpty(item.searchString) || item.shouldCheckPriority) {


                if (currStoreAtHome == null || !storeTypes.contains(currStoreAtHome.getStoreType()) || item.shouldCheckPriority) {
                    mCurrStoreTypes = storeTypes;
                    this.mSelectedCat = (ArrayList) item.getItemCategories();
                    ((IHomePresenter) getPresenter()).intUserLocation();
                }


            } else {
                this.mSelectedCat = (ArrayList) item.getItemCategories();
                launchStoreActivity(true, true, true, REQUEST_GET_STORE, selectedSubBanner, this);
            }

            updateStoreName(null);
        }
    }

    @Override
    public void onContinueShopping() {
        // Reopens products for the current store with the last banner categories, adding them to
        // the back stack.
        initProductFragment(UserState.getStore(), mSelectedCat, true, true, false);
    }

    @Override
    public void onDeviceLocationRetrieved(LatLng curLatLng) {
        Location curLoc = new Location(curLatLng.latitude, curLatLng.longitude);
        int pinCode = 0;
        // A postal code that cannot be parsed leaves the pin code at 0.
        try {
            pinCode = Integer.parseInt(LocationUtils.getPostalCodeByCoordinates(curLatLng.latitude, curLatLng.longitude));

        } catch (Exception ex) {
        }
        curLoc.setPinCode(pinCode);
        Logger.debug(TAG, "current location " + curLoc.getLocationNickName());
        currentLocationInProgress = false;
        // An exact 0.0 latitude or longitude is treated as no location, and the screen goes on
        // without a store.
        if (curLoc.getLat() == 0.0 || curLoc.getLang() == 0.0) {
            updateDefaultStore(null);
        } else {
            mLocation = curLoc;
            // With no saved address id, this saves an address built from the coordinates, sets the
            // id to the literal shown, and looks up a nearby store for the banner's types.
            if (null == UserState.getAddressID()) {
                LatLng curLocation = new LatLng(curLoc.getLat(), curLoc.getLang());
                UserState.setAddressID("dummyID");
                UserSavedAddressList.getSavedAddressList().addAddressToList(Address.dummyAddress(curLocation));
                ((IHomePresenter) getPresenter()).getNearByStoreByLocation(mLocation, mCurrStoreTypes, selectedSubBanner);
            }

            if (UserState.getStore() != null)
                updateDefaultStore(UserState.getStore());
        }

    }

    @Override
    public void onDeviceLocationFailed() {
    }

    private boolean didStartAnotherActivity;

    @Override
    public void onResults(Bundle results) {
        super.onResults(results);
        // Speech can report results more than once. The flag lets only the first one start a
        // search until onResume clears it. The first match, trimmed, opens search in speak mode,
        // and the voice overlay hides 500 ms later.
        if (!didStartAnotherActivity) {
            ArrayList matches = results.getStringArrayList(getString(R.string.speech_results));
            if (matches != null && matches.size() > 0) {
                startProductSearchActivity(((String) matches.get(0)).trim(), true);
                getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HomeActivity.this.hideVoiceHelperUI();
                    }
                }, 500);
                didStartAnotherActivity = true;
            }
        }
    }

    @Override
    public void onHelperUIVisible(boolean show) {
        super.onHelperUIVisible(show);
        // Turns the mic icon blue while listening and gray otherwise.
        if (show) {
            setListening();
        } else {
            setNotListening();
        }
    }

    @Override
    protected void handleGlobalTryAgain(Intent intent, Bundle savedInstanceState) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.child_home_container);
        initView();
        initData();
        if (fragment instanceof ProductFragment) {
            //load the saved product fragment
            if (lastSetStore != null) {
                Logger.info(TAG, "last store set is not null");
                initProductFragment(lastSetStore, lastSetCategories, false, false, false);
            } else {
                Logger.info(TAG, "last set store is null");
                Logger.debug(TAG, "last store or category not set");
                super.handleGlobalTryAgain(intent, savedInstanceState);
            }
        } else {
            Logger.debug(TAG, "not instance of product or null");
            super.handleGlobalTryAgain(intent, savedInstanceState);
        }
    }

    @Override
    public void onStoreContainerVisibilityChanged(boolean hide) {
        // When the product fragment hides its store container, the toolbar store line is cleared.
        // Otherwise it shows the current store.
        if (hide) {
            updateStoreName(null);
        } else {
            updateStoreName(UserState.getStore());
        }
    }

    /**
     * Replaces the container with the categories-and-offers fragment and clears the toolbar store
     * line, since no single store applies there.
     */
    public void initBannersFragment(boolean addToBackStack, boolean shouldNotShowAnim) {
        replaceFragment(new CategoriesAndOffersFragment(this), this, R.id.child_home_container, addToBackStack, shouldNotShowAnim);
        updateStoreName(null);
    }

    private void loadProductFragment(SubBanner item, Store store) {

        // Opens products for the banner's categories on the back stack. Search opens only when the
        // pending banner has a search string and no categories.
        initProductFragment(store, (ArrayList) item.getItemCategories(), true, true, false);

        for (int i = 0; i < item.getItemCategories().size(); i++) {

        }
        boolean launchIntent = selectedSubBanner != null;
        if (!launchIntent)
            return;

        // open search only for a banner that has a search string but no categories
        boolean catIdEmpty = selectedSubBanner.itemCategories == null || selectedSubBanner.itemCategories.size() == 0;
        boolean hasSearch = selectedSubBanner.searchString != null && selectedSubBanner.searchString.length() > 0;
        launchIntent = catIdEmpty && hasSearch;
        if (launchIntent)
            startProductSearchActivity(selectedSubBanner.searchString, false);

    }


    private void setNotListening() {
        ImageView imageView = (ImageView) findViewById(R.id.ivSpeak);
        // Clears the old background before setting the icon drawable.
        imageView.setBackground(null);
        imageView.setBackgroundResource(R.drawable.ic_mic_gray_24);
    }

    private void setListening() {
        ImageView imageView = (ImageView) findViewById(R.id.ivSpeak);
        imageView.setBackground(null);
        imageView.setBackgroundResource(R.drawable.ic_mic_blue_24);
    }

    private void restartActivity() {
        // Relaunches with the same intent and no transition animations, so onCreate runs again and
        // applies the newly selected language.
        final Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }


    private void requestCurrentLocation() {
        // The result arrives in onDeviceLocationRetrieved or onDeviceLocationFailed.
        requestDeviceLocation();
    }


    /**
     * Always closes the wait dialog, even with a null store. A non-null store is saved, and its
     * cart is fetched when its id is not 0. A pending home-menu click is consumed here by opening
     * products, even when the store is null.
     */
    private void updateDefaultStore(Store store) {
        closeWaitDialogue();
        if (store != null) {
            Logger.debug(TAG, "setting default store::" + store.getStoreId());
            UserState.setStore(store);
            if (store.getStoreId() != 0)
                UserState.getCartManager().getCartDetails(store.getStoreId());
        }
        if (wasHomeMenuClicked) {
            wasHomeMenuClicked = false;
            initProductFragment(store, mSelectedCat, true, true, false);
        }
    }

    /**
     * If the user, store or delivery address changed while away, it clears all three flags and
     * rebuilds the views and data. If a product fragment was showing, it rebuilds that too with a
     * state-loss transaction. A lastSetStore that is already set is kept, and only a null one
     * falls back to the current store.
     */
    private void handleReloadProductDataOnRestart() {
        Logger.debug(TAG, " handleReloadProductDataOnRestart");
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.child_home_container);
        Logger.debug(TAG, " reload product onRestart");
        boolean userChanged = UserState.isUserChanged();
        boolean reloadData = false;

        if (UserState.isDeliveryAddressChanged() || UserState.isIsStoreChanged() || userChanged) {
            reloadData = true;
        }


        if (reloadData) {
            UserState.resetIsUserChanged();
            UserState.resetStoreChangeState();
            UserState.resetDeliveryAddressChangeState();
            Logger.info(TAG, "need to reload data");
            if (lastSetStore == null) {
                Logger.info(TAG, "last set store is null");
                lastSetStore = UserState.getStore();
            }
            initView();
            initData();

            if (fragment instanceof ProductFragment) {
                initProductFragment(lastSetStore, lastSetCategories, false, false, true);
            }
        }
    }

    @Override
    protected void resumeActionAfterLogin() {
        Logger.info(TAG, "resumeActionAfterLogin");
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.child_home_container);
        initView();
        initData();
        if (fragment instanceof ProductFragment) {
            //load the saved product fragment
            if (lastSetStore != null) {
                UserState.setStore(lastSetStore);
                Logger.info(TAG, "last store set is not null");
                initProductFragment(lastSetStore, lastSetCategories, false, false, false);
            }
        }
    }

    /**
     * Answers the base class's authentication hook with true unconditionally.
     */
    @Override
    protected boolean handleUserAuthentication() {
        return true;
    }

    /**
     * Both launchers pass the user's number, after StringUtil.abstractCountryCodeFromNumber, under
     * "mobile_number".
     */
    private void navToSamridhi() {
        Intent intent = new Intent(HomeActivity.this, ApplySamridhiCardFormActivity.class);
        intent.putExtra("mobile_number", StringUtil.abstractCountryCodeFromNumber(UserState.getUserNumber()));
        startActivity(intent);
    }

    private void navToWellness() {
        Intent intent = new Intent(HomeActivity.this, PatanjaliWellnessActivity.class);
        intent.putExtra("mobile_number", StringUtil.abstractCountryCodeFromNumber(UserState.getUserNumber()));
        startActivity(intent);
    }

    @Override
    protected boolean doAddCartListener() {
        return true;
    }


}
