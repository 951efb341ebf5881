/*
 * Shows the shopping cart grouped by store, lets the user change quantities, remove items, pick a
 * delivery address and store, and sends the cart for server verification before opening payment.
 * Cart rows arrive through cartItemsLoadingSuccess (directly or from onFetchLatestCartResponse).
 * filterOutOfStockItems splits them into available and unavailable rows, and sortListViewData adds
 * offline or undeliverable-store rows; the result is copied into currentCartItems, the one list
 * the CartItemAdapter renders. Quantity and removal events edit that list in place and go through
 * the shared CartManager, whose sync callbacks trigger a one-time full cart fetch (guarded by
 * isGetCartRequired) and a summary refresh. The Order Now button is enabled only when
 * updateOrderNowBtnState finds a verified address, no unavailable items, a positive item count and
 * no offline store.
 */
package com.evtato.ecomm.ui.my_cart.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.AlertDialogCartInsufficientItemsBinding;
import com.ixroro.orderme.databinding.AlertDialogClearCartBinding;
import com.ixroro.orderme.databinding.AlertDialogUiBinding;
import com.ixroro.orderme.databinding.FragmentMyCartBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.StoreTypeInfoResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.BasketSummary;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketItemsResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketSummaryResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyAddressResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyCartResponse;
import com.evtato.ecomm.platformutil.network.retrofit.ErrorBean;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.session.views.fragment.SessionHandlerFragment;
import com.evtato.ecomm.ui.my_cart.adapter.CartItemAdapter;
import com.evtato.ecomm.ui.my_cart.adapter.ViewType;
import com.evtato.ecomm.ui.my_cart.presenter.IMyCartPresenter;
import com.evtato.ecomm.ui.my_cart.presenter.MyCartPresenterImpl;
import com.evtato.ecomm.ui.payment.view.PaymentActivity;
import com.evtato.ecomm.ui.store.views.StoreActivity;
import com.evtato.ecomm.ui.store_search_address_list.views.StoreSearchAddressListActivity;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;
import com.evtato.ecomm.utils.cart.BasketBean;
import com.evtato.ecomm.utils.cart.CartManager;
import com.evtato.ecomm.utils.cart.CartStoreDetails;
import com.evtato.ecomm.utils.cart.UnableToDeliverBasketBean;
import com.pritanor.android.Smartech;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves three roles at once: the view the cart presenter reports to, the click listener for the
 * adapter's rows, and a listener registered on the CartManager from onViewCreated until
 * onDestroyView.
 */
public class MyCartFragment extends SessionHandlerFragment implements IMyCartView, CartItemAdapter.ProductListItemClickListener, CartManager.CartUpdateListener {

    private static final String TAG = "MyCartFragment";
    private static final String DELIEVERY_INFO_FRAG = "delieveryInfoFrag";
    /**
     * Server error codes that verifyCartResponse and verifyAddressResponse compare against
     * errorCode to pick a dialog; verifyCartResponse sends any other code to the order-declined
     * screen.
     */
    private static final int ERROR_STOCK_VALIDATION = 5016;
    private static final int ERROR_INVALID_ADDRESS = 5001;
    private static final int ERROR_PINCODE_VERIFICATION = 5035;
    private static final int ERROR_STORE_OFFLINE = 5038;
    private static final int ERROR_LIMIT_REACHED = 5034;
    private static final int ERROR_MAX_WEIGHT = 999;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult to tell the address
     * picker result from the store picker result.
     */
    private static final int REQ_ADDRESS_INTENT = 1010;
    private static final int REQ_STORE_INTENT = 1020;
    /**
     * Address sent with the verify, summary and cart-fetch calls; stays null until a saved address
     * id exists or the picker returns an address.
     */
    private Address selectedAddress = null;
    private CartItemAdapter cartAdapter;
    /**
     * The same list instance is handed to the adapter in onViewCreated, so every update clears and
     * refills it or edits it in place and then notifies the adapter; the field is never
     * reassigned.
     */
    private List<BasketBean> currentCartItems;
    private GetBasketSummaryResponse getBasketSummaryResponse;
    private FragmentMyCartBinding binder;
    /**
     * Keyed by store id as a decimal string, for example store 42 is stored under "42", matching
     * the String.valueOf lookups below.
     */
    private Map<String, BasketSummary> storeWiseSummary;
    private Map<String, CartStoreDetails> storeDetails;
    /**
     * isAddressVerified starts true but is set false by updateAddressBtnVisibility when no address
     * is saved and by every initVerifyAddress call; hasUnavailableItems is set true only by
     * filterOutOfStockItems.
     */
    private boolean isAddressVerified = true, hasUnavailableItems = false;
    private FragmentListener fragmentListener;
    /**
     * Sum of ordered units over product rows, recomputed by filterOutOfStockItems and
     * calculateCartTotalItems; drives the toolbar title and the Order Now state.
     */
    private int totalItemCount = 0;
    /**
     * One-shot guard: the first sync callback after it is true (onServerSyncDone or
     * handleSyncError) resets it and requests the full cart once.
     */
    private boolean isGetCartRequired = true;
    private CashBackInfoDialogFragment cashBackInfoDialogFragment;
    private DeliveryDialogFragment deliveryDialogFragment;
    /**
     * When true, onViewCreated replays the add-address click, so the fragment opens straight into
     * the login or address flow.
     */
    private boolean hasAddressActionInitiated = false;

    /**
     * Cache of delivery info per store id, filled by getStoreDelieveryInfoSuccess and read by
     * viewDeliveryInfo to skip the network call on a hit.
     */
    private Map<String, List<StoreTypeInfoResponse.StoreDelieveryInfo>> storeInfo = new HashMap<>();

    /**
     * With this constructor fragmentListener stays null, so login requests from the address button
     * are only logged and authenticateUser does nothing.
     */
    public MyCartFragment() {
    }

    /**
     * The listener and flag are kept only in fields, not in the arguments bundle, so they exist
     * only on instances built by newInstance.
     */
    private MyCartFragment(FragmentListener listener, boolean hasAddressActionInitiated) {
        this.fragmentListener = listener;
        this.hasAddressActionInitiated = hasAddressActionInitiated;
    }

    /**
     * Attaches an empty arguments bundle; all configuration is passed through the private
     * constructor.
     */
    public static MyCartFragment newInstance(FragmentListener listener, boolean hasAddressActionInitiated) {
        MyCartFragment fragment = new MyCartFragment(listener, hasAddressActionInitiated);
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the binding that every other method reads, so no view method may run before
        // this.
        binder = FragmentMyCartBinding.inflate(inflater, container, false);

        ((AppCompatActivity) getActivity()).setSupportActionBar(binder.toolbarMyCart);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // With zero items in the CartManager the empty view shows at once; otherwise a progress
        // bar shows until cartItemsLoadingSuccess, cartItemLoadingFailed or updateEmptyCartView
        // hides it.
        if (CartManager.getCartManager().getCartCount() == 0) {
            binder.emptyCartView.setVisibility(View.VISIBLE);
        } else {
            showProgressBar(true, getActivity());
        }
        return binder.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // List, map and adapter are created before the CartManager listener is registered further
        // down, because the sync callbacks write into them.
        currentCartItems = new ArrayList<>();
        storeDetails = new HashMap<>();
        cartAdapter = new CartItemAdapter(getActivity(), currentCartItems, this);

        binder.rvCartItems.setAdapter(cartAdapter);
        binder.rvCartItems.setNestedScrollingEnabled(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binder.rvCartItems.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_horizontal_divider_line));
        binder.rvCartItems.addItemDecoration(dividerItemDecoration);

        // Loads the saved address, if any, into selectedAddress; with none it disables Order Now
        // before any cart data arrives.
        updateAddressBtnVisibility();

        // A refresh starts only when a store with a nonzero id is selected: logged-in users go
        // through the auto-sync timer, guests ask for the cart status of that store, and results
        // return through the CartUpdateListener callbacks.
        if (UserState.getStore() != null && UserState.getStore().getStoreId() != 0) {
            if (UserState.isLoggedIn()) {
                Logger.info(TAG, "calling autoSyncTimer for logged in user");
                CartManager.getCartManager().autoSyncTimer(false);
            } else {
                Logger.info(TAG, "calling getCartStatusForStore for guest user");
                CartManager.getCartManager().getCartStatusForStore(UserState.getStore().getStoreId());
            }
        }

        binder.toolbarMyCart.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Paired with removeListener in onDestroyView; without it, sync results would not reach
        // onServerSyncDone or onSyncError.
        UserState.getCartManager().addListener(this);

        // The deliver-to text and the change button reuse the add-address click, so the login
        // check lives in one handler.
        binder.tvDeliverTo.setOnClickListener(v -> binder.btnAddAddress.callOnClick());

        // Guests are sent to authentication with true to mark the address button as the source;
        // logged-in users open the address list, whose result returns under REQ_ADDRESS_INTENT.
        binder.btnAddAddress.setOnClickListener(v -> {
            if (!UserState.isLoggedIn()) {
                if (fragmentListener != null) {
                    fragmentListener.authenticateUser(true);
                } else {
                    Logger.info(TAG, "Unable to authenticate user");
                }
            } else {
                Intent intent = StoreSearchAddressListActivity.invokeActivity(getActivity(), true, getString(R.string.select_delivery_address));
                startActivityForResult(intent, REQ_ADDRESS_INTENT);
            }
        });

        binder.btnChangeAddress.setOnClickListener(v -> binder.btnAddAddress.callOnClick());

        // The current address is passed along to the store picker; the chosen store comes back
        // under REQ_STORE_INTENT.
        binder.btnChangeStore.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), StoreActivity.class);
            intent.putExtra("KEY_DEFAULT_ADDRESS", selectedAddress);
            startActivityForResult(intent, REQ_STORE_INTENT);
        });

        binder.btnContinueShopping.setOnClickListener(v -> getActivity().onBackPressed());
        binder.btnStartShopping.setOnClickListener(v -> getActivity().onBackPressed());
        // On dev builds for most stores a confirmation dialog comes first; otherwise verification
        // starts straight away.
        binder.btnOrderNow.setOnClickListener(v -> {
            if (shouldShowDevAppAlert()) {
                showDevAppAlertDialog();
            } else {
                proceedToPayment();
            }
        });
        // Kept hidden until updateToolbarTitle sees at least one item.
        binder.tvClearCart.setVisibility(View.GONE);
        binder.tvClearCart.setOnClickListener(v -> showAlertDialog());

        // Runs after all click listeners are set, because callOnClick needs the handler attached
        // above.
        if (hasAddressActionInitiated) {
            binder.btnAddAddress.callOnClick();
        }
    }

    /*
     * An alert dialog that asks for confirmation before ordering on a dev build.
     * */
    private void showDevAppAlertDialog() {
        // Reuses the clear-cart dialog layout with its own title and message; the positive button
        // closes the dialog and continues to proceedToPayment, the negative button only closes it.
        AlertDialogClearCartBinding alertBinder = AlertDialogClearCartBinding.inflate(LayoutInflater.from(getActivity()));
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setView(alertBinder.getRoot());
        alertBinder.alertDialogTitle.setText(R.string.alert);
        alertBinder.alertDialogMessage.setText(R.string.dev_build_alert_not_to_translate);
        alertBinder.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                proceedToPayment();
            }
        });

        alertBinder.btnAlertDialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /*
     * Dev builds show the alert for every store except the listed ones
     * */
    private boolean shouldShowDevAppAlert() {
        // True only when the app_mode string equals the dev build string and the current store id
        // is none of the four listed ids; on any other build mode the result is always false.
        return (getString(R.string.app_mode).equals(getString(R.string.dev_build_str))
                ? !(UserState.getStore().getStoreId() == 100989
                || UserState.getStore().getStoreId() == 500195
                || UserState.getStore().getStoreId() == 502465
                || UserState.getStore().getStoreId() == 899911) : false
        );
    }

    private void proceedToPayment() {
        // Passing false opens the wait dialog and disables Order Now, blocking a second tap;
        // verifyCartResponse calls showProgress(true) to undo both.
        showProgress(false);
        Logger.debug(TAG, "btnOrderNow clicked. Progress dialog visible");
        Log.e(TAG, "proceedToPayment:");
        // The result arrives in verifyCartResponse, which either opens payment or shows the dialog
        // for the error code.
        getCartPresenter().verifyCart(UserState.getCartManager().getCartId(), UserState.getStore().getStoreId(), selectedAddress);
    }

    /**
     * Limit reached for an item, shows the purchase limit per product
     * from the LimitReachedBean.
     */
    private void showLimitReachedDialog(String errorMessage) {
        // Removes every backslash so an escaped JSON string inside the error message can be
        // parsed; for example \"p1\" becomes "p1".
        String limitReachedMessage = errorMessage.replaceAll("\\\\", "");
        LimitReachedBean limitReachedBean = new Gson().fromJson(limitReachedMessage, LimitReachedBean.class);
        String message = getString(R.string.order_declined_limit_reached);
        // Per-product lines are built only when all three maps are present; otherwise the generic
        // limit-reached text stays. For history key "p1" with limit 2 and 7 days the line reads
        // "<name> : <limit> 2/7 <day>". Products not found in the cart are skipped, so if none
        // match the message ends up empty.
        if (limitReachedBean != null && limitReachedBean.getProductIdBuyHistory() != null
                && limitReachedBean.getProductIdLimitations() != null && limitReachedBean.getProductLimitDays() != null) {
            StringBuilder itemBuilder = new StringBuilder();
            for (String productId : limitReachedBean.getProductIdBuyHistory().keySet()) {
                BasketBean bean = CartManager.getCartManager().getVariant(productId);
                if (bean != null) {
                    itemBuilder.append(bean.getProductName() + " : " + getString(R.string.limit_str) + " " +
                            limitReachedBean.getProductIdLimitations().get(productId) + "/" + limitReachedBean.getProductLimitDays().get(productId) + " " + getString(R.string.day_str) + "\n");
                }
            }
            message = itemBuilder.toString();
        }
        // Same layout and dismiss behaviour as the other cart error dialogs below.
        AlertDialogCartInsufficientItemsBinding alertBinder = AlertDialogCartInsufficientItemsBinding.inflate(LayoutInflater.from(getActivity()));
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setView(alertBinder.getRoot());
        alertBinder.alertDialogMessage.setText(message);
        alertBinder.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Outside touches are ignored, so the dialog closes only through its button, and closing
        // it asks the host CartActivity to show the cart fragment again; the cast needs
        // CartActivity as the host.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ((CartActivity) getActivity()).showMyCartFragment(false);
            }
        });
        alertDialog.show();
    }

    /**
     * Takes a string resource id, not text, and resolves it with getString.
     */
    private void showInsufficientItemsDialog(int errorMessage) {
        AlertDialogCartInsufficientItemsBinding alertBinder = AlertDialogCartInsufficientItemsBinding.inflate(LayoutInflater.from(getActivity()));
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setView(alertBinder.getRoot());
        alertBinder.alertDialogMessage.setText(getString(errorMessage));
        alertBinder.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ((CartActivity) getActivity()).showMyCartFragment(false);
            }
        });
        alertDialog.show();
    }

    /**
     * The message is JSON carrying store ids. Store names are joined with commas and the last
     * character is cut off by substring; for ids "12" and "34" named A and B the text is "A,B"
     * plus the multiple-store text. An id without details adds only a comma, and any parse
     * exception leaves the text empty while the dialog still shows.
     */
    private void parseStoreOfflineMessage(String message) {
        String alertMsg = "";
        try {
            StringBuilder builder = new StringBuilder();
            OfflineStoreErrorBean errorBean = new Gson().fromJson(message, new TypeToken<OfflineStoreErrorBean>() {
            }.getType());
            if (errorBean != null) {
                ArrayList<String> storeIds = (ArrayList<String>) errorBean.getStoreIDs();
                if (storeIds != null && storeIds.size() > 0) {
                    for (String storeId : storeIds) {
                        CartStoreDetails details = storeDetails.get(storeId);
                        if (details != null) {
                            builder.append(details.getStoreName());
                        }
                        builder.append(",");
                    }
                    String error = builder.toString();
                    // One id picks the single-store wording, more than one picks the plural
                    // wording.
                    alertMsg = error.substring(0, error.length() - 1) + " " + (storeIds.size() > 1 ? getString(R.string.multiple_store_offline_error) : getString(R.string.store_offline_error));
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "error while parsing offline store response");
        }

        showStoreOffline(alertMsg);
    }

    /**
     * The detailed message is shown as it is, without parsing.
     */
    private void parseMaxWeightLimitReachedMessage(String message) {
        showMaxWeightLimitReached(message);
    }

    private void showStoreOffline(String message) {
        AlertDialogCartInsufficientItemsBinding alertBinder = AlertDialogCartInsufficientItemsBinding.inflate(LayoutInflater.from(getActivity()));
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setView(alertBinder.getRoot());
        alertBinder.alertDialogMessage.setText(message);
        alertBinder.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ((CartActivity) getActivity()).showMyCartFragment(false);
            }
        });
        alertDialog.show();
    }

    /**
     * Unlike the other error dialogs, closing this one does not ask CartActivity to redisplay the
     * cart fragment.
     */
    private void showMaxWeightLimitReached(String message) {
        AlertDialogCartInsufficientItemsBinding alertBinder = AlertDialogCartInsufficientItemsBinding.inflate(LayoutInflater.from(getActivity()));
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setView(alertBinder.getRoot());
        alertBinder.alertDialogMessage.setText(message);
        alertBinder.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Confirmation for clearing the cart; the positive button calls the presenter, whose outcome
     * returns in clearCartResponse.
     */
    private void showAlertDialog() {
        AlertDialogClearCartBinding alertBinder = AlertDialogClearCartBinding.inflate(LayoutInflater.from(getActivity()));
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setView(alertBinder.getRoot());

        alertBinder.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                getCartPresenter().clearCart(UserState.getCartManager().getCartId());
            }
        });
        alertBinder.btnAlertDialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops CartManager callbacks from reaching this fragment after its views are destroyed.
        UserState.getCartManager().removeListener(this);
    }

    /**
     * With no address the deliver-to text is cleared; with no store the store fields keep their
     * previous text.
     */
    private void updateUiFields() {
        if (selectedAddress != null) {
            binder.tvDeliverTo.setText(selectedAddress.displayString());
        } else {
            binder.tvDeliverTo.setText("");
        }

        if (UserState.getStore() != null) {
            binder.txtStoreName.setText(UserState.getStore().getDisplayName());
            binder.txtStoreAddress.setText(UserState.getStore().getFullAddress());
        }
    }

    /**
     * Order now enabling checks
     */
    private void updateOrderNowBtnState() {
        // All four checks must pass; for example a verified address with 3 items but one offline
        // store still leaves the button disabled.
        if (isAddressVerified && !hasUnavailableItems && totalItemCount > 0 && !isOfflineStorePresent()) {
            binder.btnOrderNow.setEnabled(true);
        } else {
            binder.btnOrderNow.setEnabled(false);
        }
    }

    /**
     * Cart title update logic
     */
    private void updateToolbarTitle() {
        // For 3 units the title becomes "<my cart> (3)" and the clear-cart link appears; at zero
        // both revert.
        if (totalItemCount > 0) {
            binder.toolbarMyCart.setTitle(getString(R.string.my_cart) + " (" + totalItemCount + ")");
            binder.tvClearCart.setVisibility(View.VISIBLE);
        } else {
            binder.toolbarMyCart.setTitle(getString(R.string.my_cart));
            binder.tvClearCart.setVisibility(View.GONE);
        }
    }

    /**
     * set amount on btn order now
     */
    private void updateOrderSummaryUi() {
        // Does nothing until a summary exists; the amount to be paid is appended after the
        // currency sign.
        if (getBasketSummaryResponse != null) {
            binder.btnOrderNow.setText(getActivity().getString(R.string.order_now) + " \u20B9" + getBasketSummaryResponse.getAmountToBePaid());
        }
    }

    private void updateAddressBtnVisibility() {
        // With a saved id the saved address becomes the selection but isAddressVerified is left
        // unchanged; without one the select frame shows and Order Now is disabled.
        if (UserState.getAddressID() != null) {
            binder.frameSelectAddress.setVisibility(View.GONE);
            binder.frameAddressContainer.setVisibility(View.VISIBLE);
            selectedAddress = UserSavedAddressList.getSavedAddressList().getAddress(UserState.getAddressID());
        } else {
            binder.frameSelectAddress.setVisibility(View.VISIBLE);
            binder.frameAddressContainer.setVisibility(View.GONE);
            isAddressVerified = false;
            updateOrderNowBtnState();
        }
        updateUiFields();
    }

    /**
     * Only the negative button is shown, relabelled OK; the radius string is placed between the
     * two range texts, so an empty radius leaves just the two texts joined by spaces.
     */
    private void showInvalidAddressDialog(String redius) {
        AlertDialogUiBinding alertBinder = AlertDialogUiBinding.inflate(LayoutInflater.from(getActivity()));
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

        String message = getActivity().getString(R.string.select_another_address_within_range) + " " + redius + " " + getActivity().getString(R.string.kms_from_the_store);

        alertBinder.alertDialogMessage.setText(message);
        alertBinder.alertDialogTitle.setText(getActivity().getString(R.string.cannot_deliver_at_address));
        alertBinder.btnAlertDialogNegative.setText(getActivity().getString(R.string.Ok));
        alertBinder.btnAlertDialogPositive.setVisibility(View.GONE);
        alertDialog.setView(alertBinder.getRoot());
        alertBinder.btnAlertDialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    /**
     * true closes the wait dialog and re-enables Order Now; false opens it and disables the
     * button, so the button state always equals the argument.
     */
    private void showProgress(boolean stopProgress) {
        if (stopProgress) {
            closeWaitDialogue();
        } else {
            showWaitDialogue(null, getString(R.string.order_inprogress), R.style.CustomProgressDialog);
        }
        binder.btnOrderNow.setEnabled(stopProgress);
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return MyCartPresenterImpl.class;
    }

    /**
     * Cast is valid because getPresenterType names MyCartPresenterImpl as the presenter class.
     */
    public IMyCartPresenter getCartPresenter() {
        return (IMyCartPresenter) getPresenter();
    }

    /**
     * Shows the loaded cart items and verifies the selected address
     */
    @Override
    public void cartItemsLoadingSuccess(List<BasketBean> basketBeans, GetBasketSummaryResponse summaryRes, Map<String, BasketSummary> storeWiseSummary, Map<String, CartStoreDetails> storeMap) {
        Log.e(TAG, "cartItemsLoadingSuccess:om ");
        // A null or empty list is ignored completely, leaving the progress bar and the stored maps
        // as they were.
        if (basketBeans != null && basketBeans.size() > 0) {
            this.storeWiseSummary = storeWiseSummary;
            this.storeDetails = storeMap;
            this.getBasketSummaryResponse = summaryRes;
            // Order matters: filtering sets view types and counts first, then sortListViewData
            // with no invalid stores adds offline rows, then the result is copied into the
            // adapter's list.
            updateInvalidPinView(sortListViewData(filterOutOfStockItems(basketBeans), new ArrayList<>()));
            // The summary and empty view are touched only while the root view is attached to a
            // window.
            if (binder.getRoot().isAttachedToWindow()) {
                updateOrderSummaryUi();
                updateEmptyCartView();
            }
            showProgressBar(false, getActivity());
            // Each successful load re-verifies the selected address, so Order Now stays disabled
            // until verifyAddressResponse answers.
            if (selectedAddress != null) {
                initVerifyAddress(selectedAddress);
            }
        }
    }

    /**
     * Address verification API
     */
    private void initVerifyAddress(Address selectedAddress) {
        Logger.info(TAG, "Verifying address:" + new Gson().toJson(selectedAddress));
        getCartPresenter().verifyAddress(UserState.getStore().getStoreId(), selectedAddress);

        // Cleared right after the request is sent so Order Now stays disabled while verification
        // is in flight.
        this.isAddressVerified = false;
        updateOrderNowBtnState();
    }


    /**
     * To filter the quantity available for the item with available Quantity and verifying the items stock.
     * check if quantity is available
     */
    private List<BasketBean> filterOutOfStockItems(List<BasketBean> basketBeans) {
        // Rows for which ViewType.addViewDirect is true pass through unchanged; product rows are
        // marked available or unavailable. Ordered 5 with 2 available adds 3 to the unavailable
        // count and 2 to the available count; 0 available adds all 5 to the unavailable count.
        // Either way their sum is the ordered quantity, so totalItemCount equals the total ordered
        // units.
        List<BasketBean> unAvailableItems = new ArrayList<>();
        List<BasketBean> availableItems = new ArrayList<>();
        int totalAvailableCount = 0, totalNAcount = 0;

        for (int index = 0; index < basketBeans.size(); index++) {
            BasketBean bean = basketBeans.get(index);
            if (!ViewType.addViewDirect(bean.getViewType())) {
                if (bean.getIntAvailableQuantity() < bean.getOrderedQty()) { // unavailable item
                    bean.setViewType(ViewType.UNAVAILABLE_ITEM_VIEW);
                    unAvailableItems.add(bean);
                    if (bean.getIntAvailableQuantity() <= 0) {
                        totalNAcount += bean.getOrderedQty();
                    } else {
                        totalNAcount += (bean.getOrderedQty() - bean.getIntAvailableQuantity());
                        totalAvailableCount += bean.getIntAvailableQuantity();
                    }
                } else {
                    bean.setViewType(ViewType.AVAILABLE_ITEM);
                    availableItems.add(bean);
                    totalAvailableCount += bean.getOrderedQty();
                }
            } else {
                availableItems.add(bean);
            }
        }

        totalItemCount = totalAvailableCount + totalNAcount;
        updateToolbarTitle();
        // With no unavailable rows the input order is kept and the adapter's out-of-stock count is
        // set to 0; the in-stock count is not touched on this path.
        if (unAvailableItems.isEmpty()) {
            hasUnavailableItems = false;
            cartAdapter.setOutOfStockItemsCount(0);
            updateOrderNowBtnState();
            return availableItems;
        }

        // unavailable items first, under their own header, then the available ones
        BasketBean unAvailableHeader = new BasketBean();
        unAvailableHeader.setViewType(ViewType.HEADER_UNAVAILABLE);
        unAvailableHeader.setUnAvailableText(true);
        unAvailableItems.add(0, unAvailableHeader);
        // This second header is handed to the adapter through setAvailableItemHeader rather than
        // inserted into the returned list.
        BasketBean availableHeader = new BasketBean();
        availableHeader.setViewType(ViewType.HEADER_UNAVAILABLE);
        availableHeader.setUnAvailableText(false);
        unAvailableItems.addAll(availableItems);
        cartAdapter.setAvailableItemHeader(availableHeader);
        hasUnavailableItems = true;
        cartAdapter.setInStockItems(totalAvailableCount);
        cartAdapter.setOutOfStockItemsCount(totalNAcount);
        updateOrderNowBtnState();
        return unAvailableItems;
    }


    /*
     * Calculate list items
     * */
    private void calculateCartTotalItems() {
        // Only product rows are counted
        int totalAvailableCount = 0, totalNAcount = 0;
        // Recounts from the adapter's list after in-place edits, using the same arithmetic as
        // filterOutOfStockItems; rows with an empty product id or another view type are skipped.
        for (BasketBean bean : currentCartItems) {
            if (!TextUtils.isEmpty(bean.getProductId()) && (bean.getViewType() == ViewType.AVAILABLE_ITEM ||
                    bean.getViewType() == ViewType.UNAVAILABLE_ITEM_VIEW)) {
                if (bean.getIntAvailableQuantity() < bean.getOrderedQty()) { // unavailable item
                    if (bean.getIntAvailableQuantity() <= 0) {
                        totalNAcount += bean.getOrderedQty();
                    } else {
                        totalNAcount += (bean.getOrderedQty() - bean.getIntAvailableQuantity());
                        totalAvailableCount += bean.getIntAvailableQuantity();
                    }
                } else {
                    totalAvailableCount += bean.getOrderedQty();
                }
            }
        }

        totalItemCount = (totalAvailableCount + totalNAcount);
        cartAdapter.setOutOfStockItemsCount(totalNAcount);
        cartAdapter.setInStockItems(totalAvailableCount);
        // This only clears hasUnavailableItems; a recount never sets it back to true.
        if (totalNAcount <= 0) {
            hasUnavailableItems = false;
            updateOrderNowBtnState();
        }
        updateToolbarTitle();
    }

    /**
     * Order verify cart response
     */
    @Override
    public void verifyCartResponse(VerifyCartResponse verifyCartResponse) {
        // The wait dialog closes and Order Now is re-enabled before either the success or the
        // error path runs.
        showProgress(true);
        Logger.debug(TAG, "verifyCartResponse. Progress dialog hidden.");
        // Success needs both the successful flag and status 200; the whole response goes to
        // PaymentActivity as "order_data", and the checkout event is sent after navigation starts.
        if (verifyCartResponse.isSuccessFull() && verifyCartResponse.getStatus() == 200) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_data", verifyCartResponse);
            startNextActivity(PaymentActivity.class, false, bundle);   // navigate to PaymentActivity
            trackCheckOut(verifyCartResponse);
        } else {

            // Without a raw response body there is nothing to parse, so a generic server error is
            // shown instead.
            if (verifyCartResponse.getLocalMessage() == null || verifyCartResponse.getLocalMessage().getRawResponse() == null) {
                displayMessage(new Message(Message.MessageCode.internal_server_error));
                return;
            }

            // The error code picks the dialog; the max-weight case also needs a detailed message,
            // otherwise it, like any unknown code or an unparseable body, goes to the
            // order-declined screen with the store details.
            ErrorBean errorBean = ErrorBean.parserServerError(verifyCartResponse.getLocalMessage().getRawResponse());
            if (errorBean != null && errorBean.getErrors() != null) {
                if (errorBean.getErrors().getErrorCode() == ERROR_STOCK_VALIDATION) {
                    showInsufficientItemsDialog(R.string.order_declined_insufficient_items);
                } else if (errorBean.getErrors().getErrorCode() == ERROR_LIMIT_REACHED) {
                    showLimitReachedDialog(errorBean.getErrors().getErrorMessage());
                } else if (errorBean.getErrors().getErrorCode() == ERROR_INVALID_ADDRESS) {
                    parseInvalidAddress(errorBean.getErrors().getErrorMessage());
                } else if (errorBean.getErrors().getErrorCode() == ERROR_PINCODE_VERIFICATION) {
                    showInvalidPincode(errorBean.getErrors().getErrorMessage());
                } else if (errorBean.getErrors().getErrorCode() == ERROR_STORE_OFFLINE) {
                    parseStoreOfflineMessage(errorBean.getErrors().getErrorMessage());
                } else if (errorBean.getErrors().getErrorCode() == ERROR_MAX_WEIGHT && errorBean.getErrors().getDetailedMsg() != null) {
                    parseMaxWeightLimitReachedMessage(errorBean.getErrors().getDetailedMsg());
                } else {
                    ((CartActivity) getActivity()).showOrderDeclinedFragment(verifyCartResponse.getLocalMessage(), storeDetails);
                }
            } else {
                ((CartActivity) getActivity()).showOrderDeclinedFragment(verifyCartResponse.getLocalMessage(), storeDetails);
            }
        }
    }

    /**
     * checkout event cart options, storeid, currency, source
     */
    private void trackCheckOut(VerifyCartResponse verifyCartResponse) {
        // Collects the cart id, store id, address, the item list and both responses as JSON, the
        // unit count, a source and a currency, and sends them as a "Checkout" event through the
        // analytics tracker, holding the activity through a weak reference.
        Log.e(TAG, "trackCheckOut: ");
        Gson gson = new Gson();
        HashMap<String, Object> cartData = new HashMap<>();
        cartData.put("cardID", UserState.getCartManager().getCartId());
        cartData.put("storeID", UserState.getStore().getStoreId());
        cartData.put("selectedAddress", selectedAddress);
        cartData.put("items", gson.toJson(currentCartItems));
        cartData.put("VerifyCartResponse", gson.toJson(verifyCartResponse));
        cartData.put("getBasketSummaryResponse", gson.toJson(getBasketSummaryResponse));
        cartData.put("totalItemCount", totalItemCount);
        cartData.put("source", "App");
        cartData.put("currency", "INR");
        Smartech.getInstance(new WeakReference<>(requireActivity())).trackEvent("Checkout", cartData);
    }

    /**
     * Updating the address state
     */
    @Override
    public void verifyAddressResponse(VerifyAddressResponse addressResponse) {
        // On success saveAddress(true) stores the id and marks it verified, the list is rebuilt
        // with no invalid stores, which drops earlier pincode warning rows, and the summary is
        // refetched for this address.
        if (addressResponse.isSuccessFull()) {
            saveAddress(true);
            updateInvalidPinView(sortListViewData(currentCartItems, new ArrayList<>()));
            if (UserState.getStore() != null && UserState.getStore().getStoreId() != 0) {
                getCartPresenter().getCartSummary(UserState.getCartManager().getCartId(), UserState.getStore().getStoreId(), selectedAddress);
            }
        } else {
            // As in verifyCartResponse, a missing raw body means a generic error, and the method
            // returns before the UI refresh at the end.
            if (addressResponse.getLocalMessage() == null || addressResponse.getLocalMessage().getRawResponse() == null) {
                displayMessage(new Message(Message.MessageCode.internal_server_error));
                return;
            }

            Logger.error(TAG, addressResponse.getMessage() != null ? addressResponse.getMessage() : "API failed");
            ErrorBean bean = ErrorBean.parserServerError(addressResponse.getLocalMessage().getRawResponse());
            boolean errorHandled = false;
            if (bean != null && bean.getErrors() != null) {
                // An invalid address shows the range dialog but is not marked handled. So, like
                // any other error code, it puts the saved address back as the selection and marks
                // it verified, if there is one.
                if (bean.getErrors().getErrorCode() == ERROR_INVALID_ADDRESS) {
                    parseInvalidAddress(bean.getErrors().getErrorMessage());
                } else if (bean.getErrors().getErrorCode() == ERROR_PINCODE_VERIFICATION) {
                    showInvalidPincode(bean.getErrors().getErrorMessage());
                    // A pincode error keeps the picked address as the saved one but marked
                    // unverified, and showInvalidPincode has already added warning rows for the
                    // affected stores.
                    saveAddress(false);
                    errorHandled = true;
                }
            }
            // For every unhandled case the saved address replaces the picked one, and verification
            // passes only if a saved address exists.
            if (!errorHandled) {
                selectedAddress = UserSavedAddressList.getSavedAddressList().getAddress(UserState.getAddressID());
                isAddressVerified = selectedAddress != null;
            }
        }
        // Both outcomes end here, so the address text and the Order Now state always reflect the
        // new verification flag.
        updateUiFields();
        updateOrderNowBtnState();
    }

    /**
     * Needs a non-null selectedAddress; the id is written to UserState first because
     * updateAddressBtnVisibility then reloads selectedAddress from the saved list by that id.
     */
    private void saveAddress(boolean isValid) {
        UserState.setAddressID(selectedAddress.getId());
        isAddressVerified = isValid;
        updateAddressBtnVisibility();
    }

    /**
     * A non-empty message is parsed as JSON for its range; if parsing yields null the raw message
     * is shown as the radius, and an empty message gives an empty radius.
     */
    private void parseInvalidAddress(String message) {
        String range = message;
        if (!TextUtils.isEmpty(message)) {
            InvalidAddressBean addressBean = new Gson().fromJson(message, InvalidAddressBean.class);
            if (addressBean != null) {
                range = addressBean.getRange();
            }
        } else {
            range = "";
        }
        showInvalidAddressDialog(range);
    }

    /**
     * Marks the stores that cannot deliver to the selected pincode.
     */
    private void showInvalidPincode(String message) {
        // Store ids from the error JSON are kept only when that store's details ask for a
        // non-delivery warning; the list is rebuilt only when at least one id came back, giving
        // each kept store a warning row above its header.
        ArrayList<String> invalidStores = new ArrayList<>();
        if (!TextUtils.isEmpty(message)) {
            InvalidAddressBean addressBean = new Gson().fromJson(message, InvalidAddressBean.class);
            if (addressBean != null && addressBean.getStoreIDs() != null && addressBean.getStoreIDs().size() > 0) {
                for (Integer id : addressBean.getStoreIDs()) {
                    String storeIdStr = String.valueOf(id);
                    CartStoreDetails details = storeDetails.get(storeIdStr);
                    if (details.shouldShowNonDeliveryWarning()) {
                        invalidStores.add(storeIdStr);
                    }
                }
                updateInvalidPinView(sortListViewData(currentCartItems, invalidStores));
            }
        } else {
            Logger.error(TAG, "no error details");
        }
    }

    /**
     * sortListViewData may be given currentCartItems itself; it returns a new list, so clearing
     * here does not lose the rows being copied back.
     */
    private void updateInvalidPinView(ArrayList<BasketBean> beanList) {
        currentCartItems.clear();
        currentCartItems.addAll(beanList);
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * Navigation to the cart address class
     */
    @Override
    public void navigateToChangeAddress() {
        // Adapter row buttons reuse the fragment's own click handlers, so the login and picker
        // logic stays in one place.
        Logger.info(TAG, "ChangeAddress Navigation");
        binder.btnAddAddress.callOnClick();
    }

    /**
     * Navigation to the store class
     */
    @Override
    public void navigateToChangeStore() {
        Logger.info(TAG, "ChangeStore Navigation");
        binder.btnChangeStore.callOnClick();
    }

    /**
     * Cashback info
     */
    @Override
    public void viewCashBackInfo() {
        Logger.info(TAG, "viewCashBackInfo");
        // Both info dialogs use the same fragment tag.
        cashBackInfoDialogFragment = CashBackInfoDialogFragment.newInstance(getContext());
        cashBackInfoDialogFragment.show(getActivity().getSupportFragmentManager(), DELIEVERY_INFO_FRAG);
    }

    /**
     * store delivery info dialog
     */
    @Override
    public void viewDeliveryInfo(String storeID) {

        Logger.info(TAG, "viewDeliveryInfo" + storeID);
        // On a miss this empty list is what the dialog first shows.
        List<StoreTypeInfoResponse.StoreDelieveryInfo> storeInfoList = new ArrayList<>();
        boolean isCached = storeInfo != null && storeInfo.containsKey(storeID);
        if (isCached) {
            storeInfoList = storeInfo.get(storeID);
        }
        deliveryDialogFragment = DeliveryDialogFragment.newInstance((ArrayList<StoreTypeInfoResponse.StoreDelieveryInfo>) storeInfoList, getContext());
        deliveryDialogFragment.show(getActivity().getSupportFragmentManager(), DELIEVERY_INFO_FRAG);

        // Delivery info is cached per store id. On a miss, the dialog opens with an empty list,
        // and getStoreDelieveryInfoSuccess fills it in through updateList. The request goes out
        // after show(), so the dialog's view exists before the answer arrives.
        if (isCached) {
            Logger.info(TAG, "got store info from map ");
        } else {
            Logger.info(TAG, "calling api to get info ");
            getCartPresenter().getStoreTypeInfo(storeID);
        }

    }

    /**
     * on remove store item events
     */
    @Override
    public void onRemoveStoreItems(long storeID) {
        // Walks the list removing every row of this store; product rows are also removed from the
        // CartManager, header and summary rows only from the list. Decrementing i after each
        // removal keeps the index on the row that slid into place.
        Logger.debug(TAG, "currentCartSize::" + currentCartItems.size());
        CartStoreDetails details = storeDetails.get(String.valueOf(storeID));
        if (details == null) {
            Logger.error(TAG, "no store details found");
            return;
        }
        for (int i = 0; i < currentCartItems.size(); i++) {
            BasketBean bean = currentCartItems.get(i);
            if (details.getStoreId() == bean.getStoreID()) {
                Logger.error(TAG, "store item found");
                if (!TextUtils.isEmpty(bean.getProductId())) {
                    UserState.getCartManager().removeItem(bean);
                    currentCartItems.remove(i);
                    i--;
                    Logger.debug(TAG, "Removed item of position:");
                } else {
                    Logger.error(TAG, "store item view found");
                    currentCartItems.remove(i);
                    i--;
                }
            } else {
                Logger.error(TAG, "store item not found");
            }
        }
        Logger.debug(TAG, "currentCartSize after::" + currentCartItems.size());
        cartAdapter.notifyDataSetChanged();

        // After the rows are gone the counts, title, Order Now state and empty view are refreshed.
        calculateCartTotalItems();
        updateEmptyCartView();
        // Setting the flag before the sync means the next sync callback reloads the full cart from
        // the server.
        isGetCartRequired = true;
        UserState.getCartManager().autoSyncTimer(false);
        storeDetails.remove(String.valueOf(storeID));
    }


    /**
     * clear cart
     */
    @Override
    public void clearCartResponse(boolean isDone) {
        // Work is posted to the UI thread: the local cart is cleared, the activity restarts and a
        // "Clear Cart" event is sent; on failure only a log line is written.
        if (isDone) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CartManager.getCartManager().clearCart();
                    restartActivity();
                    HashMap<String, Object> cartData = new HashMap<>();
                    cartData.put("currency", "INR");
                    cartData.put("source", "App");
                    Smartech.getInstance(new WeakReference<>(requireActivity())).trackEvent("Clear Cart", cartData);
                }
            });


        } else {
            Logger.debug(TAG, "clear cart failed");
        }
    }


    /**
     * server call failure
     */
    @Override
    public void cartItemLoadingFailed(Message errorMessage) {
        // Hides the progress bar and shows the empty view if the adapter has no rows.
        showProgressBar(false, getActivity());
        updateEmptyCartView();
    }

    /**
     * getting order summary
     */
    @Override
    public void cartSummaryResponse(GetBasketSummaryResponse summaryResponse) {
        Log.e(TAG, "cartSummaryResponse: ");
        // Replaces the stored totals and per-store summaries; the adapter is notified because rows
        // read their summaries through getSummaryByStoreID.
        if (summaryResponse != null && summaryResponse.isSuccessFull()) {
            this.getBasketSummaryResponse = summaryResponse;
            this.storeWiseSummary = summaryResponse.getStoreWiseSummary();
            cartAdapter.notifyDataSetChanged();

            if (binder.getRoot().isAttachedToWindow()) {
                updateOrderSummaryUi();
                Log.e(TAG, "updateOrderSummaryUi: ");
            }
        }
    }

    /**
     * Handle error
     */
    @Override
    public void handleSyncError(Message error) {
        Logger.debug(TAG, "handleSyncError");
        // Same one-shot cart fetch as onServerSyncDone, followed by the sync error message on the
        // root view.
        if (isGetCartRequired) {
            isGetCartRequired = false;
            getCartPresenter().getCartDetails(UserState.getCartManager().getCartId(), UserState.getStore().getStoreId(), selectedAddress);
        }
        displayMessage(getString(R.string.sync_error), binder.getRoot().getRootView());
    }

    /**
     * on increase quantity events
     */
    @Override
    public void onItemQuantityIncrease(int position, BasketBean bean) {
        // Position comes from the adapter and is checked by product id. The count rises only while
        // ordered is below available; ordered 3 with 3 available is ignored. The cart manager is
        // updated first, then a sync is scheduled, then the row's count.
        BasketBean currentBasketBean = currentCartItems.get(position);
        if (currentBasketBean.getProductId().equals(bean.getProductId())) {
            if (currentBasketBean.getOrderedQty() < currentBasketBean.getIntAvailableQuantity()) {
                UserState.getCartManager().addItemInCart(currentBasketBean);
                UserState.getCartManager().autoSyncTimer(true);
                currentCartItems.get(position).setOrderedQty(currentBasketBean.getOrderedQty() + 1);
                cartAdapter.notifyDataSetChanged();
                Logger.debug(TAG, "Incremented count:" + bean.getOrderedQty());
            }
        } else {
            Logger.error(TAG, "item mismatch found  while increment");
        }
        // Runs even when the increase was refused or mismatched, so the counts always match the
        // list.
        calculateCartTotalItems();
    }

    /**
     * on decrease quantity
     */
    @Override
    public void onItemQuantityDecrease(int position, BasketBean bean) {
        // Ordered above 1 is decremented in place. Ordered exactly 1 removes the row; when that
        // leaves a store header directly before the store's summary, the store is empty, so both
        // rows and its summary entry go; otherwise the store's available item count drops by one.
        final BasketBean oldBasketBean = currentCartItems.get(position);
        Logger.debug(TAG, "onItemQuantityDecrease count:" + bean.getOrderedQty());
        Logger.debug(TAG, "onItemQuantityDecrease count:" + oldBasketBean.getOrderedQty());
        if (oldBasketBean.getProductId().equals(bean.getProductId())) {
            if (oldBasketBean.getOrderedQty() >= 1) {
                UserState.getCartManager().decreaseItemCount(oldBasketBean, bean.getCartStoreDetails(), requireActivity());
                UserState.getCartManager().autoSyncTimer(true);
                if (oldBasketBean.getOrderedQty() > 1) {
                    currentCartItems.get(position).setOrderedQty(oldBasketBean.getOrderedQty() - 1);
                    if (currentCartItems.get(position).getViewType() == ViewType.UNAVAILABLE_ITEM_VIEW) {
                        int availableQty = currentCartItems.get(position).getIntAvailableQuantity();
                        if (currentCartItems.get(position).getOrderedQty() <= availableQty) {
                            Logger.debug(TAG, "reduce item on decrease");
                        }
                    }
                } else if (oldBasketBean.getOrderedQty() == 1) {
                    currentCartItems.remove(position);
                    if (currentCartItems.get(position).getViewType() == ViewType.SUMMARY && currentCartItems.get(position - 1).getViewType() == ViewType.HEADER_STORE) {
                        // The row at position (the summary) is removed before position - 1 (the
                        // header), so the second index still points at the header.
                        currentCartItems.remove(position);
                        currentCartItems.remove(position - 1);
                        storeWiseSummary.remove(oldBasketBean.getStoreIDStr());
                    } else if (oldBasketBean.getStoreID() > 0) {
                        CartStoreDetails details = storeDetails.get(oldBasketBean.getStoreIDStr());
                        details.setAvailableItemCount(details.getAvailableItemCount() - 1);
                        storeDetails.put(oldBasketBean.getStoreIDStr(), details);
                    } else {
                        Logger.error(TAG, "store id not found");
                    }
                }
            }
            cartAdapter.notifyDataSetChanged();
        } else {
            Logger.error(TAG, "item mismatch found  while decrement");
        }
        calculateCartTotalItems();
    }

    @Override
    public BasketSummary getSummaryByStoreID(long storeID) {
        // Store ids are looked up as strings; a non-positive id or an empty or missing map gives
        // null.
        if (storeID > 0 && storeWiseSummary != null && storeWiseSummary.size() > 0) {
            return storeWiseSummary.get(String.valueOf(storeID));
        } else {
            Logger.debug(TAG, "summary not found in map");
            return null;
        }
    }

    /**
     * get cart details for that specific store
     */
    @Override
    public CartStoreDetails getStoreDetailsById(long storeID) {
        // Same lookup rules as getSummaryByStoreID, over the store details map.
        if (storeID > 0 && storeDetails != null && storeDetails.size() > 0) {
            return storeDetails.get(String.valueOf(storeID));
        } else {
            Logger.debug(TAG, "store details could not found in map");
            return null;
        }
    }

    /**
     * on item remove all
     */
    @Override
    public void onRemoveAllClick() {
        // Trims each product row to what is in stock: with 2 of 5 available, decreaseItemCount
        // runs 3 times and the row is set to 2; with none available the row and its cart entry are
        // removed. Unavailable headers are removed too, and an exception on a row is logged and
        // the loop continues.
        for (int i = 0; i < currentCartItems.size(); i++) {
            try {
                if (!TextUtils.isEmpty(currentCartItems.get(i).getProductId())) {
                    if (currentCartItems.get(i).getIntAvailableQuantity() > 0) {
                        if (currentCartItems.get(i).getIntAvailableQuantity() < currentCartItems.get(i).getOrderedQty()) {
                            int orderedQuantity = currentCartItems.get(i).getOrderedQty();
                            for (int j = 0; j < currentCartItems.get(i).getOrderedQty() - currentCartItems.get(i).getIntAvailableQuantity(); j++) {
                                UserState.getCartManager().decreaseItemCount(currentCartItems.get(i), currentCartItems.get(i).getCartStoreDetails(), requireActivity());
                                orderedQuantity--;
                            }
                            currentCartItems.get(i).setOrderedQty(orderedQuantity);
                        }
                    } else {
                        UserState.getCartManager().removeItem(currentCartItems.get(i));
                        currentCartItems.remove(i);
                        Logger.debug(TAG, "Removed item of position:" + i);
                        i--;
                    }
                } else if (currentCartItems.get(i).getViewType() == ViewType.HEADER_UNAVAILABLE) {
                    currentCartItems.remove(i);
                    i--;
                }
            } catch (Exception e) {
                Logger.error(TAG, "error::" + e.getMessage());
                e.printStackTrace();
            }
        }

        // A copy is filtered because the adapter's list is cleared right after; the filter
        // reassigns view types, counts and headers for the trimmed rows.
        List<BasketBean> filteredList = filterOutOfStockItems(new ArrayList<>(currentCartItems));
        currentCartItems.clear();
        currentCartItems.addAll(filteredList);
        cartAdapter.notifyDataSetChanged();
        UserState.getCartManager().autoSyncTimer(false);
        updateEmptyCartView();
    }

    @Override
    public void onRemoveClick(int position, BasketBean bean) {
        // Removes the row after a product id check; if the next row is the store summary and the
        // previous one its header, both go as in onItemQuantityDecrease, with a bounds check for
        // the last row. Removals call autoSyncTimer(false), while single-step quantity changes
        // pass true.
        BasketBean currentBasketBean = currentCartItems.get(position);
        if (currentBasketBean.getProductId().equals(bean.getProductId())) {
            UserState.getCartManager().removeItem(bean);
            UserState.getCartManager().autoSyncTimer(false);
            currentCartItems.remove(position);
            if (currentCartItems.size() > position && currentCartItems.get(position).getViewType() == ViewType.SUMMARY &&
                    currentCartItems.get(position - 1).getViewType() == ViewType.HEADER_STORE) {
                currentCartItems.remove(position);
                currentCartItems.remove(position - 1);
                storeWiseSummary.remove(currentBasketBean.getStoreIDStr());
            }
            cartAdapter.notifyDataSetChanged();
        }
        calculateCartTotalItems();
        updateEmptyCartView();
    }

    /**
     * Reduce the ordered quantity to the available quantity
     */
    @Override
    public void onReduceQuantityClicked(int position, BasketBean bean) {
        // Brings the ordered count down to the available count one decrement at a time; ordered 6
        // with 4 available makes 2 calls and sets the row to 4.
        BasketBean currentBasketBean = currentCartItems.get(position);
        int orderedQuantity = currentBasketBean.getOrderedQty();
        if (currentBasketBean.getProductId().equals(bean.getProductId())) {
            for (int j = 0; j < bean.getOrderedQty() - bean.getIntAvailableQuantity(); j++) {
                UserState.getCartManager().decreaseItemCount(bean, bean.getCartStoreDetails(), requireActivity());
                orderedQuantity--;
            }
            UserState.getCartManager().autoSyncTimer(true);
            currentBasketBean.setOrderedQty(orderedQuantity);
            cartAdapter.notifyDataSetChanged();
            calculateCartTotalItems();
        }
        updateEmptyCartView();
    }

    @Override
    public void onCartUpdate(int localCartCount, int serverCart) {
        Logger.debug(TAG, "CartManager: Local cart update onCartUpdate");
    }

    /**
     * if any item remove, after server auto sync with cart server
     */
    @Override
    public void onServerSyncDone(boolean isDone) {
        // The one-shot full fetch runs whatever isDone is; the summary refresh and empty-view
        // update run only after a successful sync.
        if (isGetCartRequired) {
            isGetCartRequired = false;
            getCartPresenter().getCartDetails(UserState.getCartManager().getCartId(), UserState.getStore().getStoreId(), selectedAddress);
        }
        if (isDone) {
            Logger.debug(TAG, "CartManager: onServerSyncDone");
            if (UserState.getStore() != null && UserState.getStore().getStoreId() != 0) {
                getCartPresenter().getCartSummary(UserState.getCartId(), UserState.getStore().getStoreId(), selectedAddress);
            }
            updateEmptyCartView();
        }
    }

    @Override
    public void onSyncError(Message message) {
        // The error is handed to the presenter; with no presenter attached it is only logged.
        if (getPresenter() != null) {
            getCartPresenter().handleSyncError(message);
        } else {
            Logger.debug(TAG, "onSyncError:my cart presenter not found ");
        }
    }

    @Override
    public void onFetchLatestCartResponse(GetBasketItemsResponse getBasketItemsResponse) {
        Logger.info(TAG, "onFetchLatestCartResponse");
        Log.e(TAG, "onFetchLatestCartResponse: ");
        if (getBasketItemsResponse != null) {
            Log.e(TAG, "onFetchLatestCartResponse: " + getBasketItemsResponse.getCartId());
            List<BasketBean> basketBeans = getBasketItemsResponse.getParsedBasketItems();
            if (basketBeans != null && basketBeans.size() > 0) {
                storeWiseSummary = getBasketItemsResponse.getStoreWiseSummary();
                storeDetails = getBasketItemsResponse.getStoreDetails();
                getBasketSummaryResponse = new GetBasketSummaryResponse();
                getBasketSummaryResponse.setAmountToBePaid(getBasketItemsResponse.getAmountToBePaid());
                getBasketSummaryResponse.setTotalMrp(getBasketItemsResponse.getTotalMrp());
                getBasketSummaryResponse.setDeliveryCharge(getBasketItemsResponse.getDeliveryCharge());
                getBasketSummaryResponse.setTotalDiscount(getBasketItemsResponse.getTotalDiscount());
                getBasketSummaryResponse.setFreeDeliveryAmount(getBasketItemsResponse.getFreeDeliveryAmount());
                cartItemsLoadingSuccess(basketBeans, getBasketSummaryResponse, storeWiseSummary, storeDetails);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results count. An address under "RESPONSE_ADDRESS" becomes the selection
        // and is verified; a store under "args_store" replaces the current store and the cart is
        // reloaded for it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_ADDRESS_INTENT) {
                Logger.info(TAG, "address request intent result");
                if (data != null && data.hasExtra("RESPONSE_ADDRESS")) {
                    selectedAddress = (Address) data.getSerializableExtra("RESPONSE_ADDRESS");
                    Logger.info(TAG, "SelectedAddress:" + new Gson().toJson(selectedAddress));
                    initVerifyAddress(selectedAddress);
                }
            } else if (requestCode == REQ_STORE_INTENT) {
                Logger.info(TAG, "store request intent result");
                if (data != null && data.hasExtra("args_store")) {
                    UserState.setStore((Store) data.getSerializableExtra("args_store"));
                    getCartPresenter().getCartDetails(UserState.getCartManager().getCartId(), UserState.getStore().getStoreId(), selectedAddress);
                    updateUiFields();
                }
            }
        }
    }

    /**
     * Restarts the activity without animation
     */
    private void restartActivity() {
        // The same intent restarts the activity, with transitions disabled on both finish and
        // start so it reloads without animation.
        Intent intent = getActivity().getIntent();
        getActivity().overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        startActivity(intent);
    }


    /**
     * cart empty view
     */
    private void updateEmptyCartView() {
        // Uses the adapter's row count, so the empty view shows only when the list has no rows at
        // all.
        if (cartAdapter != null && cartAdapter.getItemCount() == 0) {
            showProgressBar(false, getActivity());
            binder.emptyCartView.setVisibility(View.VISIBLE);
        } else {
            binder.emptyCartView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the list rows, with restricted delivery view and store offline.
     */
    private ArrayList<BasketBean> sortListViewData(List<BasketBean> basketBeans, ArrayList<String> invalidStores) {
        // Rebuilds the rows with store status applied. A store header is disabled when its store
        // is offline or in invalidStores and is preceded by a store-offline row or by an
        // undeliverable row carrying the pincode, offline taking precedence; item and summary rows
        // of such stores are disabled too. Unavailable rows are copied unchanged, and view types
        // not listed here are dropped.
        Logger.debug(TAG, "updateInvalidPinData");
        Logger.debug(TAG, "currentCartItems count ::" + basketBeans.size());
        ArrayList<BasketBean> newCartItems = new ArrayList<>();
        for (BasketBean bean : basketBeans) {
            String beanStoreId = bean.getStoreIDStr();
            CartStoreDetails storeDetails = beanStoreId != null ? this.storeDetails.get(beanStoreId) : null;
            switch (bean.getViewType()) {
                case HEADER_STORE:
                    boolean shouldDisableHeader = (storeDetails != null && !storeDetails.isStoreOnline() || invalidStores.contains(beanStoreId));
                    bean.setShouldDisable(shouldDisableHeader);
                    if (storeDetails != null) {
                        bean.setShouldDisable(shouldDisableHeader);
                    }
                    if (storeDetails != null && !storeDetails.isStoreOnline()) {
                        UnableToDeliverBasketBean unableToDeliverBasketBean = new UnableToDeliverBasketBean(null, null, storeDetails);
                        unableToDeliverBasketBean.setViewType(ViewType.STORE_OFFLINE);
                        newCartItems.add(unableToDeliverBasketBean);
                    } else if (invalidStores.contains(beanStoreId)) {
                        UnableToDeliverBasketBean unableToDeliverBasketBean = new UnableToDeliverBasketBean(null, null, storeDetails);
                        // invalidStores is non-empty only after a pincode verification error,
                        // which comes from verifying selectedAddress, so an address is set here.
                        unableToDeliverBasketBean.setPinUnableToDeliverTo(selectedAddress.getPincode());
                        newCartItems.add(unableToDeliverBasketBean);
                    }
                    newCartItems.add(bean);
                    break;
                case AVAILABLE_ITEM:
                case SUMMARY:
                    boolean shouldDisable = ((storeDetails != null && !storeDetails.isStoreOnline()) || invalidStores.contains(beanStoreId));
                    bean.setShouldDisable(shouldDisable);
                    newCartItems.add(bean);
                    break;
                case HEADER_UNAVAILABLE:
                case UNAVAILABLE_ITEM_VIEW:
                    newCartItems.add(bean);
                    break;
            }
        }
        Logger.debug(TAG, "newCartItems count ::" + newCartItems.size());
        return newCartItems;
    }

    @Override
    public void onListItemClick(BasketBean basketBean) {

    }

    @Override
    public void getStoreDelieveryInfoSuccess(String storeId, Map<String, List<StoreTypeInfoResponse.StoreDelieveryInfo>> storeInfoResponse) {
        // Merges the response into the cache and refreshes the open dialog with this store's list;
        // a null response closes the dialog.
        if (storeInfoResponse != null) {
            storeInfo.putAll(storeInfoResponse);
            if (!TextUtils.isEmpty(storeId)) {
                if (deliveryDialogFragment != null) {
                    deliveryDialogFragment.updateList(storeInfoResponse.get(storeId));
                } else {
                    Logger.info(TAG, "dialog not visible");
                }
            } else {
                Logger.info(TAG, "no request");
            }
        } else {
            Logger.info(TAG, "info null");
            if (deliveryDialogFragment != null) {
                deliveryDialogFragment.dismiss();
            }
        }
    }

    @Override
    public void getStoreDeliveryInfoFailure(Message message) {
        // A failed request closes the dialog that was opened with an empty list.
        if (deliveryDialogFragment != null) {
            deliveryDialogFragment.dismiss();
        }
    }

    /**
     * Session handler request to authenticate the user.
     */
    @Override
    public void authenticateUser() {
        // Session-handler requests pass false, while the address button passes true, so the host
        // can tell the two sources apart.
        Logger.info(TAG, "authenticateUser");
        if (fragmentListener != null) {
            fragmentListener.authenticateUser(false);
        }
    }

    @Override
    protected void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Implemented by the host that creates the fragment through newInstance; the flag tells
     * whether the request came from the address button.
     */
    interface FragmentListener {
        void authenticateUser(boolean isFromAddressAction);
    }

    /**
     * True as soon as any store in the details map is offline; a null or empty map gives false.
     */
    private boolean isOfflineStorePresent() {
        if (storeDetails != null && storeDetails.size() > 0) {
            for (Map.Entry<String, CartStoreDetails> entry : storeDetails.entrySet()) {
                CartStoreDetails details = entry.getValue();
                if (details != null && !details.isStoreOnline()) {
                    return true;
                }
            }
        }
        return false;
    }
}
