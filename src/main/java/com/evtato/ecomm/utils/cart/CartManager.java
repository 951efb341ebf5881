/*
 * Keeps a single shared shopping cart in memory and keeps it in step with the server. Cart edits
 * put the touched entry into a pending map, and most edit paths then push a fresh item count and
 * cart value to the registered listeners. When autoSyncTimer is called, a short delayed task turns
 * the pending entries into one sync request grouped by store. A snapshot of what was sent is kept
 * while the request runs, so a success confirms only entries that did not change in the meantime.
 * Guests have no server cart: their pending items are saved to and restored from LocalCart, and
 * their status is checked per store.
 */
package com.evtato.ecomm.utils.cart;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.beans.RequestMetaData;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.post_beans.Item;
import com.evtato.ecomm.platformutil.network.post_beans.ItemDetails;
import com.evtato.ecomm.platformutil.network.request.GetBasketItemRequest;
import com.evtato.ecomm.platformutil.network.request.GetCartStatusForStoreRequest;
import com.evtato.ecomm.platformutil.network.request.NetworkRequest;
import com.evtato.ecomm.platformutil.network.request.SyncCartRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketItemsResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetCartStatusForStoreResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.SyncCartResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.utils.netCore.NetCoreUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All cart state is held in static fields, so the one instance from getCartManager only gives
 * access to it. The class also receives sync results through IDataCallback and store changes
 * through the user-state listener it registers in its constructor.
 */
public class CartManager implements IBaseModel.IDataCallback, UserState.IUserStateChangeListerner {
    private static final String TAG = "CartManager";
    /**
     * The CartBean has three maps: itemsInCart holds entries the server has confirmed,
     * itemsToBeSyncToCart holds local changes not yet confirmed, and itemsSyncInProgress holds the
     * snapshot taken for the request in flight. Only the reference is volatile; the maps inside
     * are not.
     */
    private static volatile CartBean currentCart = new CartBean();
    /**
     * Stays null until the first addListener call, and each notify loop below iterates it
     * directly.
     */
    private static ArrayList<CartUpdateListener> mListeners;
    /**
     * Cached copy of the cart id kept by UserState. Code that finds it empty loads it again, and
     * clearCart or a server error resets it to null.
     */
    private static String cartId = null;
    private static CartManager cartManager;
    /**
     * A Handler built with no arguments is tied to the Looper of the thread that first initialises
     * this class, so the sync task runs on that thread.
     */
    private static Handler syncCartHandler = new Handler();
    /**
     * Created on the first autoSyncTimer call and reused afterwards, so the same instance can be
     * taken off the handler queue before it is posted again.
     */
    private static Runnable syncCartRunnable = null;


    /**
     * Registering here means onStoreChange is called from the time the shared instance is first
     * created.
     */
    private CartManager() {
        UserState.addListener(this);
    }

    /**
     * Creates the instance lazily on first call. Every call also fills the cached cart id from
     * UserState while it is still empty, which picks up an id that was stored after an earlier
     * call.
     */
    public static CartManager getCartManager() {
        if (cartManager == null) {
            cartManager = new CartManager();
            Logger.info(TAG, "cartManager singleton initialisation.");
        }
        if (TextUtils.isEmpty(cartId)) {
            cartId = UserState.getCartId();
        }
        return cartManager;
    }


    /**
     * Turns a product and one of its variants into a BasketBean and passes it to the overload
     * below, which does the cart bookkeeping. Prices, stock, unit, store and colour fields are all
     * taken from the variant; only the name comes from the product.
     */
    public boolean addItemInCart(Product product, ProductVariant variant) {
        // Both constructor arguments come from the variant's product id, and getVariantId on the
        // result is the key used by the cart maps.
        BasketBean item = new BasketBean(variant.getProductId(), variant.getProductId());
        item.setProductName(product.getProductName());
        item.setMrpPrice(variant.getMrpPrice());
        item.setStoreSellPrice(variant.getOfferPrice());
        item.setOfferPrice(variant.getOfferPrice());
        // Stock is stored as text by concatenating it with an empty string.
        item.setAvailableQuantity(variant.getAvailableStock() + "");
        item.setMeasureQuantity(variant.getQuantity());
        item.setUnit(variant.getUnit());
        // Joins the variant's quantity and unit with a single space for display.
        item.setWeight(variant.getQuantity() + " " + variant.getUnit());
        item.setCartStoreDetails(variant.getStore());
        item.setEffectiveWeight(variant.getEffectiveWeight());
        item.setCashBack(variant.getCashBack());

        item.setColorCode(variant.getColorCode());
        item.setColorDisplayName(variant.getColorDisplayName());
        item.setProductDivision(variant.getProductDivision());
        return addItemInCart(item);
    }


    /**
     * save the newly added basket data
     *
     * @param basketData data for which basket to be saved
     * @return boolean value whether item saved to basket or not
     */
    public boolean addItemInCart(BasketBean basketData) {

        // A confirmed item gets one more unit and takes on the newly given store details. It then
        // moves from the confirmed map to the pending map, so it is sent again on the next sync.
        if (currentCart.itemsInCart.containsKey(basketData.getVariantId())) {
            currentCart.itemsInCart.get(basketData.getVariantId()).orderedQty++;

            Logger.debug(TAG, "previous store ::" + currentCart.itemsInCart.get(basketData.getVariantId()).getCartStoreDetails().getStoreId());
            Logger.debug(TAG, "updated store ::" + basketData.getCartStoreDetails().getStoreId());
            currentCart.itemsInCart.get(basketData.getVariantId()).setCartStoreDetails(basketData.getCartStoreDetails());
            currentCart.itemsToBeSyncToCart.put(basketData.getVariantId(), currentCart.itemsInCart.get(basketData.getVariantId()));
            currentCart.itemsInCart.remove(basketData.getVariantId());
            Logger.info(TAG, "item quantity increased and moved in toBeSynced.");
            updateListeners();
            return true;
        } else if (currentCart.itemsToBeSyncToCart.containsKey(basketData.getVariantId())) {
            currentCart.itemsToBeSyncToCart.get(basketData.getVariantId()).orderedQty++;
            Logger.debug(TAG, "previous store ::" + currentCart.itemsToBeSyncToCart.get(basketData.getVariantId()).getCartStoreDetails().getStoreId());
            Logger.debug(TAG, "updated store ::" + basketData.getCartStoreDetails().getStoreId());
            currentCart.itemsToBeSyncToCart.get(basketData.getVariantId()).setCartStoreDetails(basketData.getCartStoreDetails());
            Logger.info(TAG, "item quantity increased.");
            updateListeners();
            return true;
        }

        // Reached only for an item in neither map. A count of zero becomes one, while a preset
        // count is kept as given. Every branch of this method returns true.
        if (basketData.orderedQty == 0) {
            basketData.orderedQty = 1;
        }
        currentCart.itemsToBeSyncToCart.put(basketData.getVariantId(), basketData);
        Logger.info(TAG, "New item added in to be synced");
        updateListeners();
        return true;
    }


    /**
     * decrease item count using variantId
     *
     * @param variantId      variant Id of item to be deleted
     * @param cartStoreModel model cart store data if required to be changed
     * @return boolean status whether item count decreased
     */
    public boolean decreaseItemCount(String variantId, CartStoreDetails cartStoreModel) {
        // A confirmed item is always moved into the pending map. A count already below one is
        // reset to zero, which queues a removal for the server. Otherwise the count drops by one,
        // so 3 becomes 2 and the entry waits for the next sync.
        if (currentCart.itemsInCart.containsKey(variantId)) {
            BasketBean previousQuantity = currentCart.itemsInCart.get(variantId);
            if (previousQuantity == null || previousQuantity.orderedQty < 1) {
                currentCart.itemsInCart.remove(variantId);

                if (previousQuantity != null) {
                    previousQuantity.orderedQty = 0;
                    previousQuantity.setCartStoreDetails(cartStoreModel);
                    currentCart.itemsToBeSyncToCart.put(variantId, previousQuantity);
                    currentCart.itemsInCart.remove(variantId);
                    Logger.info(TAG, "1Updated variant quantity is-:" + currentCart.itemsToBeSyncToCart.get(variantId).orderedQty);
                }
                updateListeners();
                return true;
            }

            previousQuantity.orderedQty--;
            Logger.debug(TAG, "previous store ::" + previousQuantity.getCartStoreDetails().getStoreId());
            Logger.debug(TAG, "updated store ::" + cartStoreModel.getStoreId());
            previousQuantity.setCartStoreDetails(cartStoreModel);
            currentCart.itemsToBeSyncToCart.put(variantId, previousQuantity);
            currentCart.itemsInCart.remove(variantId);
            Logger.info(TAG, "1Updated variant quantity is--:" + currentCart.itemsToBeSyncToCart.get(variantId).orderedQty);
            updateListeners();
            return true;
        } else if (currentCart.itemsToBeSyncToCart.containsKey(variantId)) {
            BasketBean previousQuantity = currentCart.itemsToBeSyncToCart.get(variantId);
            // A pending item whose count is already zero is left unchanged and the method returns
            // false, so the count cannot go below zero here.
            if (previousQuantity == null || previousQuantity.orderedQty < 1) {
                return false;
            }
            Logger.debug(TAG, "previous store ::" + previousQuantity.getCartStoreDetails().getStoreId());
            Logger.debug(TAG, "updated store ::" + cartStoreModel.getStoreId());
            currentCart.itemsToBeSyncToCart.get(variantId).setCartStoreDetails(cartStoreModel);
            currentCart.itemsToBeSyncToCart.get(variantId).orderedQty--;
            Logger.info(TAG, "2Updated variant quantity is:" + currentCart.itemsToBeSyncToCart.get(variantId).orderedQty);
            updateListeners();
            return true;
        }
        return false;
    }

    /**
     * decrease item count using basket object
     *
     * @param basketBean     basket to be removed
     * @param cartStoreModel model cart store data if required to be changed
     * @return boolean status whether item count decreased
     */
    public boolean decreaseItemCount(BasketBean basketBean, CartStoreDetails cartStoreModel, FragmentActivity activity) {
        // Same bookkeeping as the String overload, with two additions: reaching zero on a
        // confirmed item is reported to NetCoreUtils as a remove-from-cart event, and an item in
        // neither map is taken from the given bean instead of being ignored.
        String variantId = basketBean.getVariantId();
        if (currentCart.itemsInCart.containsKey(variantId)) {
            BasketBean previousQuantity = currentCart.itemsInCart.get(variantId);
            if (previousQuantity == null || previousQuantity.orderedQty < 1) {
                currentCart.itemsInCart.remove(variantId);

                if (previousQuantity != null) {
                    previousQuantity.orderedQty = 0;
                    previousQuantity.setCartStoreDetails(cartStoreModel);
                    currentCart.itemsToBeSyncToCart.put(variantId, previousQuantity);
                    currentCart.itemsInCart.remove(variantId);
                    Logger.info(TAG, "1Updated variant quantity is=:" + currentCart.itemsToBeSyncToCart.get(variantId).orderedQty);
                }
                updateListeners();
                return true;
            }

            previousQuantity.orderedQty--;

            Logger.debug(TAG, "previous store ::" + previousQuantity.getCartStoreDetails().getStoreId());
            Logger.debug(TAG, "updated store ::" + cartStoreModel.getStoreId());
            previousQuantity.setCartStoreDetails(cartStoreModel);
            currentCart.itemsToBeSyncToCart.put(variantId, previousQuantity);
            currentCart.itemsInCart.remove(variantId);

            // The event is sent only when a confirmed item drops from 1 to 0. The product id must
            // parse as an int, and most of the event's fields are empty strings apart from the
            // name, MRP, offer price and a quantity of "0".
            if (currentCart.itemsToBeSyncToCart.get(variantId).orderedQty == 0) {
                NetCoreUtils.trackRemoveToCart(activity,   (Integer.parseInt(currentCart.itemsToBeSyncToCart.get(variantId).getProductId())), "" + currentCart.itemsToBeSyncToCart.get(variantId).getProductName(), "", "" + currentCart.itemsToBeSyncToCart.get(variantId).getMrpPrice(),
                        "" + currentCart.itemsToBeSyncToCart.get(variantId).getOfferPrice(), "",
                        "", "",
                        "", "",
                        "0", "",
                        "", "", "", "",
                        "", "");
            }

            Logger.info(TAG, "1Updated variant quantity is:==" + currentCart.itemsToBeSyncToCart.get(variantId).orderedQty);
            updateListeners();
            return true;
        } else if (currentCart.itemsToBeSyncToCart.containsKey(variantId)) {

            BasketBean previousQuantity = currentCart.itemsToBeSyncToCart.get(variantId);
            if (previousQuantity != null) {
                Logger.debug(TAG, "previous store ::" + previousQuantity.getCartStoreDetails().getStoreId());
                Logger.debug(TAG, "updated store ::" + cartStoreModel.getStoreId());
                currentCart.itemsToBeSyncToCart.get(variantId).setCartStoreDetails(cartStoreModel);
                currentCart.itemsToBeSyncToCart.get(variantId).orderedQty--;
                // Clamps at zero, so decreasing a pending item with count 0 returns true and
                // leaves it at 0.
                if (currentCart.itemsToBeSyncToCart.get(variantId).orderedQty < 0) {
                    currentCart.itemsToBeSyncToCart.get(variantId).orderedQty = 0;
                }
                Logger.info(TAG, "2Updated variant quantity is:" + currentCart.itemsToBeSyncToCart.get(variantId).orderedQty);
                updateListeners();
                return true;
            }

        } else if (basketBean != null) {
            // An item unknown to both maps is added as pending with its own count minus one,
            // clamped at zero. For example, a bean carrying 2 is queued with 1.
            Logger.debug(TAG, "updated store ::" + cartStoreModel.getStoreId());
            basketBean.setCartStoreDetails(cartStoreModel);
            basketBean.orderedQty--;
            if (basketBean.orderedQty < 0) {
                basketBean.orderedQty = 0;
            }
            currentCart.itemsToBeSyncToCart.put(variantId, basketBean);
            Logger.info(TAG, "2Updated variant quantity is:" + currentCart.itemsToBeSyncToCart.get(variantId).orderedQty);
            updateListeners();
            return true;
        }
        return false;
    }

    /**
     * Removal is recorded as a pending entry with count zero, not as a deletion, so the next sync
     * tells the server to drop the item. The entry leaves the maps only once onSuccess confirms
     * it.
     */
    public boolean removeItem(BasketBean itemDetails) {
        String variantId = itemDetails.getVariantId();
        if (currentCart.itemsInCart.containsKey(variantId)) {
            Logger.debug(TAG, "item to remove found");
            BasketBean savedDetail = currentCart.itemsInCart.get(variantId);

            savedDetail.orderedQty = 0;
            currentCart.itemsToBeSyncToCart.put(variantId, savedDetail);
            currentCart.itemsInCart.remove(variantId);

            updateListeners();
            return true;
        } else if (currentCart.itemsToBeSyncToCart.containsKey(variantId)) {
            Logger.debug(TAG, "item to remove not found");
            currentCart.itemsToBeSyncToCart.get(variantId).orderedQty = 0;

            updateListeners();
            return true;
        }

        // An unknown item is still queued with count zero, but listeners are not notified and the
        // method returns false.
        itemDetails.orderedQty = 0;
        currentCart.itemsToBeSyncToCart.put(variantId, itemDetails);
        return false;
    }

    /**
     * Same as the BasketBean overload, except that an unknown variant id changes nothing and
     * returns false.
     */
    public boolean removeItem(String variantId) {
        if (currentCart.itemsInCart.containsKey(variantId)) {
            Logger.debug(TAG, "item to remove found");
            BasketBean savedDetail = currentCart.itemsInCart.get(variantId);

            savedDetail.orderedQty = 0;
            currentCart.itemsToBeSyncToCart.put(variantId, savedDetail);
            currentCart.itemsInCart.remove(variantId);

            updateListeners();
            return true;
        } else if (currentCart.itemsToBeSyncToCart.containsKey(variantId)) {
            Logger.debug(TAG, "item to remove not found");
            currentCart.itemsToBeSyncToCart.get(variantId).orderedQty = 0;

            updateListeners();
            return true;
        }

        return false;
    }


    /**
     * Sums the ordered quantities of both maps. Entries queued for removal hold zero and so add
     * nothing.
     */
    public int getCartCount() {
        int count = 0;

        Map<String, BasketBean> itemsInCart = currentCart.itemsInCart;
        Map<String, BasketBean> itemsToBeSyncToCart = currentCart.itemsToBeSyncToCart;
        for (BasketBean value : itemsInCart.values()) {
            count += value.getOrderedQty();
        }

        for (BasketBean value : itemsToBeSyncToCart.values()) {
            count += value.getOrderedQty();
        }
        return count;
    }


    /**
     * The pending entry is checked first because it holds the newer count; a confirmed entry is
     * used only when nothing is pending for that id.
     */
    public int getVariantItemCount(String variantId) {
        if (currentCart.itemsToBeSyncToCart.containsKey(variantId) && currentCart.itemsToBeSyncToCart.get(variantId) != null) {
            return currentCart.itemsToBeSyncToCart.get(variantId).getOrderedQty();
        } else if (currentCart.itemsInCart.containsKey(variantId) && currentCart.itemsInCart.get(variantId) != null) {
            return currentCart.itemsInCart.get(variantId).getOrderedQty();
        } else {
            return 0;
        }
    }

    /**
     * Uses the same lookup order as getVariantItemCount and returns null when the id is in neither
     * map.
     */
    public BasketBean getVariant(String variantId) {
        if (currentCart.itemsToBeSyncToCart.containsKey(variantId) && currentCart.itemsToBeSyncToCart.get(variantId) != null) {
            return currentCart.itemsToBeSyncToCart.get(variantId);
        } else if (currentCart.itemsInCart.containsKey(variantId) && currentCart.itemsInCart.get(variantId) != null) {
            return currentCart.itemsInCart.get(variantId);
        } else {
            return null;
        }
    }


    /**
     * Adds up the line totals of the confirmed and pending entries in int arithmetic, using the
     * price chosen by getBasketItemPrice.
     */
    public int getCartValue() {
        int value = 0;
        Map<String, BasketBean> itemsInCart = currentCart.itemsInCart;
        Map<String, BasketBean> itemsToBeSyncToCart = currentCart.itemsToBeSyncToCart;
        for (BasketBean basketData : itemsInCart.values()) {
            value += getBasketItemPrice(basketData);
        }

        for (BasketBean basketData : itemsToBeSyncToCart.values()) {
            value += getBasketItemPrice(basketData);
        }

        return value;
    }


    /**
     * Uses the first positive price in this order: store sell price, offer price, MRP, then the
     * old sell price without any check. For example, sell price 0, offer price 45 and quantity 3
     * give 135.
     */
    private int getBasketItemPrice(BasketBean basketData) {
        int price = 0;
        int orderedQuantity = basketData.getOrderedQty();
        int storeSellPrice = basketData.getStoreSellPrice();
        if (storeSellPrice > 0) {
            price = storeSellPrice * orderedQuantity;
        } else {
            int offerPrice = basketData.getOfferPrice();
            if (offerPrice > 0) {
                price = offerPrice * orderedQuantity;
            } else {
                int mrpPrice = basketData.getMrpPrice();
                if (mrpPrice > 0) {
                    price = mrpPrice * orderedQuantity;
                } else {
                    price = basketData.getOldSellPrice() * orderedQuantity;
                }
            }
        }
        return price;
    }

    /**
     * Returns only pending entries with a positive count. Confirmed items and pending removals are
     * left out.
     */
    public List<BasketBean> getLocalItems() {
        List<BasketBean> items = new ArrayList<>();

        if (!currentCart.itemsToBeSyncToCart.isEmpty()) {
            String key;
            for (Object o : currentCart.itemsToBeSyncToCart.keySet()) {
                key = (String) o;
                Logger.debug(TAG, "key adding in list : " + key);
                if (currentCart.itemsToBeSyncToCart.get(key).getOrderedQty() > 0) {
                    items.add(currentCart.itemsToBeSyncToCart.get(key));
                }
            }
        }
        return items;
    }

    /**
     * Static, so it can be called without the instance. It returns the cached id and falls back to
     * UserState while the cache is empty.
     */
    public static String getCartId() {
        if (TextUtils.isEmpty(cartId)) {
            cartId = UserState.getCartId();
        }
        return cartId;
    }


    /**
     * update cart handler that trigger auto sync with server for cart data
     */
    public void autoSyncTimer(boolean isFirstTimeItem) {
        // Debounces syncing. Each call cancels the task that is still waiting and posts it again,
        // so a burst of cart taps leads to one syncWithServer run after the last tap.
        if (syncCartRunnable == null) {
            syncCartRunnable = new Runnable() {
                @Override
                public void run() {
                    Logger.debug(TAG, "autoSyncTimer: syncCartRunnable task started after delay.");
                    syncWithServer();
                }
            };
            Logger.debug(TAG, "autoSyncTimer: syncCartRunnable initialised");
        } else {
            syncCartHandler.removeCallbacks(syncCartRunnable);
            Logger.debug(TAG, "autoSyncTimer: syncCartRunnable callbackRemoved");
        }
        // The delay is 500 ms when the caller says this is the first item and 50 ms otherwise.
        syncCartHandler.postDelayed(syncCartRunnable, isFirstTimeItem ? 500 : 50);
        Logger.debug(TAG, "autoSyncTimer: syncCartHandler initialised");
    }


    /**
     * send cart data for sync to server
     */
    private void syncWithServer() {
        // Guests never reach the network. Their pending map is saved through LocalCart and
        // listeners are told the sync succeeded with true.
        if (!UserState.isLoggedIn()) {
            Logger.info(TAG, "user not logged in..not syncing with server ");
            if (currentCart != null) {
                Logger.info(TAG, "current cart is not null.saving cart");
                LocalCart.getInstance().saveLocalCart(currentCart.itemsToBeSyncToCart);
            } else {
                Logger.info(TAG, "current cart is null.");
            }
            for (CartUpdateListener cartUpdateListener : mListeners) {
                cartUpdateListener.onServerSyncDone(true);
            }
            return;
        }
        // Besides building the request, getItemsToSync fills itemsSyncInProgress with a snapshot
        // that onSuccess compares against later.
        Map<String, ItemDetails> itemDetailsOrders = getItemsToSync();

        if (!itemDetailsOrders.isEmpty()) {
            Logger.info(TAG, "syncWithServer: initiating request.");

            final SyncCartRequest syncCartRequest = new SyncCartRequest.SyncCartBuilder()
                    .addBasketItems(itemDetailsOrders)
                    .setPrimaryStoreID(UserState.getStore().getStoreId()).build();
            MutableLiveData<SyncCartResponse> requestLiveData = NetworkHelper.getClient().syncCartItems(syncCartRequest);
            requestLiveData.observeForever(new Observer<SyncCartResponse>() {
                @Override
                public void onChanged(SyncCartResponse cartResponseBaseResponse) {
                    Logger.info(TAG, "onChanged: response received from sync API:" + cartResponseBaseResponse);
                    // The observer removes itself on the first value it receives, so each request
                    // is handled once.
                    requestLiveData.removeObserver(this);
                    if (cartResponseBaseResponse.isSuccessFull()) {
                        // The cart id from a successful response is kept through UserState before
                        // onSuccess promotes the snapshot entries.
                        UserState.setCartId(cartResponseBaseResponse.getCartId());
                        Logger.debug(TAG, "cartId saved in preferences, " + cartResponseBaseResponse.getCartId());
                        onSuccess(cartResponseBaseResponse);
                    } else {
                        onFailure(cartResponseBaseResponse, cartResponseBaseResponse.getLocalMessage());
                    }
                }
            });
        } else {
            // When nothing is pending, listeners get onServerSyncDone with false, meaning nothing
            // was sent.
            Logger.info(TAG, "syncItemsToServer: no pending items to sync.");
            for (CartUpdateListener cartUpdateListener : mListeners) {
                cartUpdateListener.onServerSyncDone(false);
            }
        }
    }


    /**
     * Loads the cart for a store. Guests load their saved local cart and ask for its status per
     * store. Logged-in users fetch the server basket, merge it with local changes, push pending
     * edits, and then hand the raw response to listeners.
     */
    public void getCartDetails(long storeID) {
        // A store id of zero returns at once and no listener is notified.
        if(storeID == 0)
            return;
        if (!UserState.isLoggedIn()) {
            Logger.info(TAG, "user not login");
            // The saved local cart is loaded only while the pending map is empty, so edits made in
            // this session are not overwritten. The map returned by LocalCart replaces the pending
            // map reference.
            if (currentCart != null && (currentCart.itemsToBeSyncToCart == null || currentCart.itemsToBeSyncToCart.size() == 0)) {
                Logger.info(TAG, "fetching data from local cart");
                Map<String, BasketBean> localCart = LocalCart.getInstance().getLocalCart();
                if (localCart != null) {
                    currentCart.itemsToBeSyncToCart = localCart;
                }
            }
            getCartStatusForStore(storeID);
            return;
        }

        RequestMetaData metaData = new RequestMetaData(TAG, RequestMetaData.Action.GET_BASKET);
        // Request metadata carrying this TAG and the GET_BASKET action is registered under the
        // basket URI before the request is made.
        NetworkHelper.putMetaData(NetworkRequest.URI.GET_BASKET_ITEMS, metaData);
        final GetBasketItemRequest getBasketItemRequest = new GetBasketItemRequest.GetBasketItemBuilder()
                .withCartId(getCartId())
                .withStoreId(storeID)
                .withDeviceId("deviceID")
                .build();
        final MutableLiveData<GetBasketItemsResponse> requestLiveData = NetworkHelper.getClient().getBasketItems(getBasketItemRequest);
        requestLiveData.observeForever(new Observer<GetBasketItemsResponse>() {
            @Override
            public void onChanged(GetBasketItemsResponse baseBeanBaseResponse) {
                requestLiveData.removeObserver(this);
                if (baseBeanBaseResponse.isSuccessFull()) {
                    Logger.debug(TAG, "get basket successful");
                    List<BasketBean> localItemsBasketList = baseBeanBaseResponse.getFlattenedList();
                    for (int i = 0; i < localItemsBasketList.size(); i++) {
                        // Server entries are keyed by product id. An id that is already confirmed
                        // is replaced by the server copy, a new id is added, and an id with a
                        // pending local change is skipped so the local edit wins. For example,
                        // with p1 confirmed, p2 pending and p3 new, p1 and p3 are written and p2
                        // stays pending.
                        if (currentCart.itemsInCart.containsKey(localItemsBasketList.get(i).getProductId())) {
                            currentCart.itemsInCart.put(localItemsBasketList.get(i).getProductId(), (localItemsBasketList.get(i)));
                        } else if (!currentCart.itemsToBeSyncToCart.containsKey(localItemsBasketList.get(i).getProductId())) {
                            currentCart.itemsInCart.put(localItemsBasketList.get(i).getProductId(), (localItemsBasketList.get(i)));
                        }
                    }
                } else {
                    Logger.debug(TAG, "Error while initialising error::" + baseBeanBaseResponse.getLocalMessage().getMessageCode());
                    // Only an internal_server_error drops the cart id, both in UserState and in
                    // the cache. Other errors keep it.
                    if (baseBeanBaseResponse.getLocalMessage().getMessageCode().equals(Message.MessageCode.internal_server_error)) {
                        UserState.removeCartId();
                        cartId = null;
                    }
                }
                // Runs whether the fetch succeeded or not, so pending edits are still pushed after
                // a failed basket load.
                syncWithServer();
                for (CartUpdateListener cartUpdateListener : mListeners) {
                    cartUpdateListener.onFetchLatestCartResponse(baseBeanBaseResponse);
                }
            }
        });

    }


    /**
     * get info for all products in cart
     *
     * @param storeID cart type store ID
     */
    public void getCartStatusForStore(long storeID) {
        // getItemsToSync snapshots the pending entries into itemsSyncInProgress as a side effect.
        // Clearing that snapshot straight away leaves syncWithServer, which runs after a good
        // answer, to take its own.
        final Map<String, ItemDetails> to_be_synced = getItemsToSync();

        currentCart.itemsSyncInProgress.clear();
        if (to_be_synced.size() > 0) {
            Logger.info(TAG, "getCartStatusForStore: initiating request.");

            final GetCartStatusForStoreRequest syncCartRequest = new GetCartStatusForStoreRequest.SyncCartBuilder()
                    .addBasketItems(to_be_synced)
                    .setCurrentPrimaryStoreID(storeID).build();
            MutableLiveData<GetCartStatusForStoreResponse> requestLiveData = NetworkHelper.getClient().getCartStatusForStore(syncCartRequest);

            requestLiveData.observeForever(new Observer<GetCartStatusForStoreResponse>() {
                @Override
                public void onChanged(GetCartStatusForStoreResponse response) {
                    Logger.info(TAG, "onChanged:GetCartStatusForStoreResponse received :" + response);
                    requestLiveData.removeObserver(this);
                    if (response.isSuccessFull()) {
                        // The answer replaces the whole pending map with the server's view, keyed
                        // by product id, and then syncs it. An empty list (only removals were
                        // pending) leaves an empty cart.
                        List<BasketBean> list = response.getFlattenedList();
                        if (list != null) {
                            currentCart.itemsToBeSyncToCart.clear();
                            for (int i = 0; i < list.size(); i++) {
                                currentCart.itemsToBeSyncToCart.put(list.get(i).getProductId(), list.get(i));
                            }
                            syncWithServer();
                        } else {
                            // A successful response without a list is handled as a failure, and
                            // the pending map is kept.
                            onFailure(response, response.getLocalMessage());
                        }
                    } else {
                        onFailure(response, response.getLocalMessage());
                    }
                }
            });
        } else {
            Logger.info(TAG, "GetCartStatusForStoreResponse: no pending items to sync.");
            // Nothing pending means no request is made, and listeners get onServerSyncDone with
            // false.
            for (CartUpdateListener cartUpdateListener : mListeners) {
                cartUpdateListener.onServerSyncDone(false);
            }
        }
    }


    /**
     * get list of cart items to be sync to server
     *
     * @return parsed list of items
     */
    private Map<String, ItemDetails> getItemsToSync() {

        BasketBean bean;
        String key;
        Map<String, ItemDetails> itemDetailsOrders = new HashMap<>();


        // Each pending entry is cloned into itemsSyncInProgress under its own key; if cloning is
        // not supported, the live object is stored. The request itself is built from the live
        // bean, and entries with zero count are included so the server sees removals.
        for (Object o : currentCart.itemsToBeSyncToCart.keySet()) {
            key = (String) o;
            System.out.println("key : " + key);
            try {
                bean = currentCart.itemsToBeSyncToCart.get(key).clone();
            } catch (CloneNotSupportedException e) {
                bean = currentCart.itemsToBeSyncToCart.get(key);
            }
            currentCart.itemsSyncInProgress.put(key, bean);

            bean = currentCart.itemsToBeSyncToCart.get(key);
            // Entries are grouped by store id. For example, two items from store 12 and one from
            // store 7 give the groups "12" with two items and "7" with one. The store type of each
            // group comes from the first item seen for that store.
            key = bean.getCartStoreDetails().getStoreId() + "";
            ItemDetails itemDetails = itemDetailsOrders.get(key);
            List<Item> items;
            if (itemDetails == null) {
                itemDetails = new ItemDetails();
                itemDetails.setStoreType(bean.getCartStoreDetails().getStoreType());
                items = new ArrayList<>();
                itemDetails.setItems(items);
                itemDetailsOrders.put(key, itemDetails);
            } else {
                items = itemDetails.getItems();
                if (items == null) {
                    Logger.debug(TAG, "item list not found ");
                    items = new ArrayList<>();
                    itemDetails.setItems(items);
                }
            }
            Item item = new Item(bean.getMrpPrice(), bean.getOfferPrice(), bean.orderedQty, bean.getProductId() + "", bean.getProductName(), bean.getMeasureQuantity(), bean.getUnit());
            items.add(item);
        }
        return itemDetailsOrders;
    }


    /**
     * callback for sync items to server success
     *
     * @param response
     */
    @Override
    public <T extends BaseBean> void onSuccess(BaseResponse response) {
        if (response != null && response.isSuccessFull()) {
            // Only entries whose pending count still equals the snapshot count are settled: zero
            // counts leave the cart and others move into itemsInCart. For example, if 2 was sent
            // and the user raised it to 3 before the answer came, the entry stays pending for the
            // next sync.
            for (String variantId : currentCart.itemsSyncInProgress.keySet()) {
                BasketBean basketBean = currentCart.itemsToBeSyncToCart.get(variantId);

                if (basketBean != null && basketBean.getOrderedQty() == currentCart.itemsSyncInProgress.get(variantId).getOrderedQty()) {
                    if (basketBean.getOrderedQty() == 0) {
                        currentCart.itemsToBeSyncToCart.remove(variantId);
                    } else {
                        currentCart.itemsInCart.put(variantId, basketBean);
                        currentCart.itemsToBeSyncToCart.remove(variantId);
                    }
                }
            }
            for (CartUpdateListener cartUpdateListener : mListeners) {
                cartUpdateListener.onServerSyncDone(true);
            }
        }
        currentCart.itemsSyncInProgress.clear();
    }

    /**
     * Drops the snapshot, keeps every pending entry for a later retry, and passes the message to
     * each listener's onSyncError.
     */
    @Override
    public <T extends BaseBean> void onFailure(BaseResponse response, Message localMessage) {
        currentCart.itemsSyncInProgress.clear();
        for (CartUpdateListener cartUpdateListener : mListeners) {
            Logger.debug(TAG, "cartListener::" + cartUpdateListener.getClass().getSimpleName());
            cartUpdateListener.onSyncError(localMessage);
        }
    }


    /**
     * Count and value are worked out again for each listener. An exception from one listener is
     * logged and does not stop the others from being notified.
     */
    private void updateListeners() {
        for (CartUpdateListener cartUpdateListener : mListeners) {
            try {
                cartUpdateListener.onCartUpdate(getCartCount(), getCartValue());
            } catch (Exception ex) {
                Logger.error(TAG, "Error in notifying  update");
            }
        }
    }

    /**
     * Creates the list on first use. Adding the same listener twice registers it twice, so it is
     * then notified twice.
     */
    public void addListener(CartUpdateListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        mListeners.add(listener);
    }

    /**
     * ArrayList.remove drops the first matching registration only.
     */
    public void removeListener(CartUpdateListener listener) {
        if (mListeners == null || mListeners.isEmpty()) {
            return;
        }
        mListeners.remove(listener);
    }

    /**
     * Forgets the cart id in both the cache and UserState before clearing the maps, so a later
     * getCartId finds no stored id. Any exception is logged and not rethrown.
     */
    public void clearCart() {
        try {
            cartId = null;
            UserState.removeCartId();
            currentCart.clearAll();
            updateListeners();
        } catch (Exception e) {
            Logger.error(TAG, "Error in deleting local cart");
        }
    }

    /**
     * Reacts only when both stores are present and their ids differ, and in that case it only
     * logs; the cart itself is left unchanged.
     */
    @Override
    public void onStoreChange(Store oldStoreModel, Store newStoreModel) {
        /**
         * New store has been set and there's a different store change
         */
        if(oldStoreModel != null && newStoreModel !=null && oldStoreModel.getStoreId() != newStoreModel.getStoreId()) {
            Logger.info(TAG, "onStoreChange");
        }
    }

    /*
    * listener for cart update methods.
    * */
    public interface CartUpdateListener {

        // call after fetching latest cart details result
        void onFetchLatestCartResponse(GetBasketItemsResponse baseResponses);

        //        UI update for number of cart items  onCartUpdate
        void onCartUpdate(int count, int value);

        //        call after sync data with server is done
        void onServerSyncDone(boolean isUpdated);

        //        call when error occurred for server sync data
        void onSyncError(Message message);
    }

}
